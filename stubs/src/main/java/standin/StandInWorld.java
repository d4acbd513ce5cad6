// Stand-in for the server's one world, "world" (shared/STAND-IN.md), with its entities and blocks.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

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
        return entity(type, location);
    }

    StandInEntity entity(EntityType type, Location location) {
        return new StandInEntity(type, location.clone());
    }

    Block block(Material type, Location location) {
        return new Block() {
            @Override
            public Material getType() {
                return type;
            }

            @Override
            public Location getLocation() {
                return location.clone();
            }
        };
    }

    /** Any entity that is not a player: a creature, a firework, a fireball or a dropped item. */
    static class StandInEntity implements LivingEntity, Fireball, Item {
        private final EntityType type;
        private Location location;

        StandInEntity(EntityType type, Location location) {
            this.type = type;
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
        public EntityType getType() {
            return type;
        }

        @Override
        public boolean teleport(Location location) {
            this.location = location.clone();
            return true;
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect) {
            return true;
        }

        @Override
        public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
            throw new UnsupportedOperationException("Only players launch projectiles here");
        }

        @Override
        public ItemStack getItemStack() {
            return null;
        }
    }
}
