// Stand-in for an item's meta (shared/STAND-IN.md): display name and lore.
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.meta.ItemMeta;

class StandInItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.setLore(lore);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name, lore and, for a head, its owner or texture, as show prints them. */
    String describe() {
        return (displayName == null ? "" : " name \"" + displayName + "\"") + (lore == null ? "" : " lore " + lore);
    }
}
