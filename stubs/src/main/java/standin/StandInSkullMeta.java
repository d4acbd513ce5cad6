// Stand-in for a head's meta (shared/STAND-IN.md): an owner, and the private field "profile" that
// holds an authlib GameProfile, where a plugin puts a skin texture by reflection.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import org.bukkit.inventory.meta.SkullMeta;

class StandInSkullMeta extends StandInItemMeta implements SkullMeta {
    private GameProfile profile;

    @Override
    public boolean setOwner(String owner) {
        profile = owner == null ? null : new GameProfile(StandInServer.offlineUuid(owner), owner);
        return true;
    }

    @Override
    public StandInSkullMeta clone() {
        return (StandInSkullMeta) super.clone();
    }

    @Override
    String describe() {
        String head = "";
        if (profile != null && profile.getName() != null) {
            head = " owner " + profile.getName();
        }
        if (profile != null) {
            for (Property texture : profile.getProperties().get("textures")) {
                head += " texture " + texture.getValue();
            }
        }
        return super.describe() + head;
    }
}
