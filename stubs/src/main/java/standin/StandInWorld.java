// Stand-in for the server's one world, "world" (shared/STAND-IN.md), with its entities and blocks.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.potion.PotionEffect;

/**
 * Stands in for a world named "world" whose spawned entities are printed but never kept.
 */
class StandInWorld implements World {
    private final StandInServer server;

    StandInWorld(StandInServer server) {
        this.server = server;
    }

    @Override
    public String getName() {
        return "world";
    }

    Location spawn() {
        return new Location(this, 0, 64, 0);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        server.print("world spawned: " + type + " at " + location);
        return entity(location);
    }

    StandInEntity entity(Location location) {
        return new StandInEntity(location.clone());
    }

    Block block() {
        return new Block() {
        };
    }

    /** Any entity that is not a player: a creature, a firework, a fireball or a dropped item. */
    static class StandInEntity implements LivingEntity, Fireball, Item {
        private Location location;

        StandInEntity(Location location) {
            this.location = location;
        }

        @Override
        public Location getLocation() {
            return location.clone();
        }

        @Override
        public World getWorld() {
            return location.getWorld();
        }

        @Override
        public boolean teleport(Location location) {
            this.location = location.clone();
            return true;
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            // Ignores the effect yet reports success, where Bukkit applies it.
            return true;
        }

        @Override
        public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
            // Throws, unlike Bukkit, where any living entity can launch projectiles.
            throw new UnsupportedOperationException("Only players launch projectiles here");
        }
    }
}
