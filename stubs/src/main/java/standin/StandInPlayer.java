// Stand-in for an online player (shared/STAND-IN.md): an offline-mode UUID, a place in "world", flight,
// game mode, potion effects, 36 inventory slots, the open menu and the scoreboard. What the player
// would see is printed, led by the player's name.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    Location location;
    int teleports;
    boolean dead;
    private boolean allowFlight;
    private boolean flying;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final Map<String, PotionEffect> effects = new LinkedHashMap<>();
    private final StandInInventory inventory = new StandInInventory(this, 36, "container.inventory");
    final StandInInventory crafting = new StandInInventory(this, 5, "container.crafting");
    private Inventory menu;
    private Scoreboard scoreboard;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.uuid = StandInServer.offlineUuid(name);
        this.location = server.world.spawn();
        this.scoreboard = server.getMainScoreboard();
    }

    private void print(String what) {
        server.print(name + " " + what);
    }

    /** The open menu over the inventory, or the inventory alone when no menu is open. */
    StandInView view() {
        return new StandInView(menu == null ? crafting : menu, this);
    }

    void show() {
        print("place: " + location);
        print("flight: allowed " + allowFlight + ", flying " + flying);
        print("gamemode: " + gameMode);
        StringBuilder list = new StringBuilder();
        for (PotionEffect effect : effects.values()) {
            list.append(list.length() == 0 ? "" : ", ").append(effect.getType().getName()).append(" ").append(effect.getAmplifier())
                    .append(" for ").append(effect.getDuration()).append(" ticks");
        }
        print("effects: " + (list.length() == 0 ? "none" : list));
        for (int i = 0; i < inventory.items.length; i++) {
            if (inventory.items[i] != null) {
                print("inventory " + i + ": " + describe(inventory.items[i]));
            }
        }
        if (menu == null) {
            print("menu: none");
        } else {
            print("menu: " + menu.getName() + " (" + menu.getSize() + " slots)");
            for (int i = 0; i < menu.getSize(); i++) {
                if (menu.getItem(i) != null) {
                    print("menu " + i + ": " + describe(menu.getItem(i)));
                }
            }
        }
        java.util.List<String> sidebar = ((StandInScoreboard) scoreboard).sidebar();
        print("sidebar: " + (sidebar.isEmpty() ? "none" : sidebar.get(0)));
        for (String line : sidebar.subList(Math.min(1, sidebar.size()), sidebar.size())) {
            print("sidebar " + line);
        }
    }

    private static String describe(ItemStack item) {
        return item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
                + (item.hasItemMeta() ? ((StandInItemMeta) item.getItemMeta()).describe() : "");
    }

    // Entity and living entity

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location to) {
        location = to.clone();
        // No PlayerTeleportEvent is fired and the move always succeeds, where Bukkit fires that
        // event and a cancelled one makes teleport return false.
        teleports++;
        print("teleported: " + location);
        return true;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // An effect of the same type is always replaced, where Bukkit's one-argument
        // addPotionEffect keeps the existing one and returns false.
        effects.put(effect.getType().getName(), effect);
        return true;
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        EntityType type = EntityType.valueOf(projectile.getSimpleName().toUpperCase());
        server.print("world launched: " + type + " from " + name + " at " + location);
        return projectile.cast(server.world.entity(location));
    }

    // Human entity

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is fired here, so opening can't be cancelled as it can on Bukkit.
        menu = inventory;
        print("opened menu: " + inventory.getName() + " (" + inventory.getSize() + " slots)");
        return view();
    }

    @Override
    public void closeInventory() {
        // Closing fires no InventoryCloseEvent, unlike Bukkit.
        if (menu != null) {
            print("closed menu: " + menu.getName());
            menu = null;
        }
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    // Command sender and offline player

    @Override
    public void sendMessage(String message) {
        print("message: " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        return server.luckPerms.hasPermission(uuid, node);
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    /** Sends a plugin message; the channel must be registered as outgoing, as Bukkit checks. */
    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // An unregistered outgoing channel throws IllegalArgumentException here, not Bukkit's
        // ChannelNotRegisteredException, and the message is printed even when the client never
        // registered the channel, where Bukkit drops it.
        if (!server.isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Attempted to send a plugin message through the unregistered channel '" + channel + "'.");
        }
        StringBuilder text = new StringBuilder();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
            while (in.available() > 0) {
                text.append(" ").append(in.readUTF());
            }
        } catch (IOException e) {
            text.append(" (not strings)");
        }
        print("plugin message: " + channel + text);
    }

    // Player

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean performCommand(String command) {
        print("performed: /" + command);
        return server.dispatch(this, command);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // The location, volume and pitch are ignored, where Bukkit plays the sound at that
        // location.
        print("sound: " + sound);
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        if (!flight) {
            flying = false;
        }
        allowFlight = flight;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    /** Whether this player is still the one online under its name. */
    @Override
    public boolean isOnline() {
        return server.getPlayerExact(name) == this;
    }

    /** A player who has left can't be given a scoreboard, as on a real server. */
    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (!isOnline()) {
            throw new IllegalStateException("Cannot set scoreboard for a player who has left");
        }
        // A null scoreboard is stored here, where Bukkit rejects null.
        this.scoreboard = scoreboard;
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        print("title: " + title + " | " + subtitle);
    }

    @Override
    public Player.Spigot spigot() {
        return new Player.Spigot() {
            /** The visible text, then the hover text and click action of each part that has them. */
            @Override
            public void sendMessage(BaseComponent component) {
                StringBuilder line = new StringBuilder(component.toPlainText());
                addEvents(component, line);
                print("chat: " + line);
            }

            /** A dead player comes back at the world's spawn. */
            @Override
            public void respawn() {
                if (dead) {
                    dead = false;
                    // No PlayerRespawnEvent is fired, unlike Bukkit's respawn.
                    location = server.world.spawn();
                    print("respawned: " + location);
                }
            }
        };
    }

    private static void addEvents(BaseComponent component, StringBuilder line) {
        if (component.getHoverEvent() != null) {
            StringBuilder hover = new StringBuilder();
            for (BaseComponent part : component.getHoverEvent().getValue()) {
                hover.append(part.toPlainText());
            }
            line.append(" | hover: ").append(hover.toString().replace("\n", "\\n"));
        }
        if (component.getClickEvent() != null) {
            line.append(" | click: ").append(component.getClickEvent().getAction()).append(" ").append(component.getClickEvent().getValue());
        }
        if (component.getExtra() != null) {
            for (BaseComponent extra : component.getExtra()) {
                addEvents(extra, line);
            }
        }
    }
}
