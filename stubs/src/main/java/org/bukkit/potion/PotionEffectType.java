// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType(1) {
        @Override
        public String getName() {
            return "SPEED";
        }
    };
    protected PotionEffectType(int id) {
    }

    public abstract String getName();
}
