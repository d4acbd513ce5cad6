// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
    boolean addPotionEffect(PotionEffect effect);

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
