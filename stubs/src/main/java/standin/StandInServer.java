// Stand-in for a Bukkit/Spigot 1.8.8 server (shared/STAND-IN.md). It loads plugins/<jar> by its
// plugin.yml and runs the console verbs read from standard input, one line each; every line it
// prints is something a player would see or the server would log, led by who gets it.
package standin;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.jar.JarFile;
import me.clip.placeholderapi.PlaceholderAPI;
import me.yic.xconomy.api.XConomyAPI;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, Messenger, ScoreboardManager {
    private final File runDir;
    private final PrintStream out;
    final StandInWorld world = new StandInWorld(this);
    final LuckPermsStandIn luckPerms;
    private final Scoreboard mainScoreboard = new StandInScoreboard();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Set<String> channels = new HashSet<>();
    private final PriorityQueue<Task> tasks = new PriorityQueue<>();
    private long tick;
    private long order;
    private int nextTaskId = 1;
    private boolean stopped;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("console message: " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(File runDir, PrintStream out) throws ReflectiveOperationException {
        this.runDir = runDir;
        this.out = out;
        Bukkit.setServer(this);
        HandlerList.unregisterAll();
        PlaceholderAPI.reset();
        AlonsoLevelsAPI.LEVELS.clear();
        XConomyAPI.BALANCES.clear();
        luckPerms = new LuckPermsStandIn(this);
        commands.put("lp", luckPerms.command());
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(new File("."), out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.isStopped() && (line = in.readLine()) != null) {
            server.command(line);
        }
        if (!server.isStopped()) {
            server.command("stop");
        }
    }

    public void print(String line) {
        synchronized (out) {
            out.println(line);
        }
    }

    public void printError(String what, Throwable error) {
        synchronized (out) {
            out.println("[server] " + what);
            error.printStackTrace(out);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Loads and enables every jar in plugins/ by its plugin.yml. */
    public void start() throws Exception {
        // Jars load in the order the directory listing gives, and each depend entry must already
        // be loaded. Bukkit instead sorts plugins so that dependencies load first. softdepend and
        // loadbefore are never read.
        File[] jars = new File(runDir, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            Map<?, ?> description;
            try (JarFile file = new JarFile(jar)) {
                if (file.getEntry("plugin.yml") == null) {
                    print("[server] " + jar.getName() + " has no plugin.yml");
                    continue;
                }
                description = (Map<?, ?>) new Yaml().load(new InputStreamReader(file.getInputStream(file.getEntry("plugin.yml")), StandardCharsets.UTF_8));
            }
            String name = String.valueOf(description.get("name"));
            Object depend = description.get("depend");
            List<Object> missing = new ArrayList<>(depend instanceof List ? (List<?>) depend : new ArrayList<>());
            missing.removeIf(needed -> getPlugin(String.valueOf(needed)) != null);
            if (!missing.isEmpty()) {
                print("[server] Could not load " + jar.getName() + ": unknown dependencies " + missing);
                continue;
            }
            print("[server] Loading " + name + " v" + description.get("version"));
            Map<String, PluginCommand> own = new HashMap<>();
            PluginClassLoader loader;
            try {
                loader = new PluginClassLoader(getClass().getClassLoader(), jar, String.valueOf(description.get("main")), this, name,
                        new File(new File(runDir, "plugins"), name), own);
            } catch (ReflectiveOperationException | LinkageError e) {
                printError("Could not load " + jar.getName(), e);
                continue;
            }
            Object declared = description.get("commands");
            if (declared instanceof Map) {
                Constructor<PluginCommand> make = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
                make.setAccessible(true);
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) declared).entrySet()) {
                    PluginCommand command = make.newInstance(String.valueOf(entry.getKey()), loader.getPlugin());
                    if (entry.getValue() instanceof Map && ((Map<?, ?>) entry.getValue()).get("usage") != null) {
                        command.setUsage(String.valueOf(((Map<?, ?>) entry.getValue()).get("usage")));
                    }
                    // Only the declared name is registered, in lower case. Aliases, permission and
                    // description from plugin.yml are ignored, and unlike Bukkit no
                    // plugin-name-prefixed form of the command is added.
                    own.put(command.getName().toLowerCase(), command);
                }
            }
            commands.putAll(own);
            plugins.put(name, loader.getPlugin());
            print("[server] Enabling " + name + " v" + description.get("version"));
            try {
                loader.getPlugin().onEnable();
            } catch (Throwable e) {
                printError("Error occurred while enabling " + name, e);
            }
        }
        print("[server] Done");
    }

    /** Runs one console line. */
    public void command(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String[] words = line.split(" +");
        try {
            runVerb(line, words);
        } catch (Throwable e) {
            printError("Could not run: " + line, e);
        }
    }

    private void runVerb(String line, String[] words) throws Exception {
        switch (words[0]) {
            case "join": {
                if (players.containsKey(words[1].toLowerCase())) {
                    print("[server] " + words[1] + " is already online");
                    return;
                }
                StandInPlayer player = new StandInPlayer(this, words[1]);
                players.put(words[1].toLowerCase(), player);
                PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
                callEvent(join);
                broadcast(join.getJoinMessage());
                return;
            }
            case "quit": {
                StandInPlayer player = player(words[1]);
                PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
                callEvent(quit);
                players.remove(player.getName().toLowerCase());
                broadcast(quit.getQuitMessage());
                return;
            }
            case "as": {
                StandInPlayer player = player(words[1]);
                String typed = rest(line, 2);
                print(player.getName() + " issued server command: /" + typed);
                dispatch(player, typed);
                return;
            }
            case "click": {
                StandInPlayer player = player(words[1]);
                int slot = Integer.parseInt(words[2]);
                StandInView view = player.view();
                int raw = view.getTopInventory() == player.crafting ? view.getTopInventory().getSize() + slot : slot;
                InventoryClickEvent click = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, raw, ClickType.LEFT, InventoryAction.PICKUP_ALL);
                callEvent(click);
                print(player.getName() + " click " + slot + ": " + cancelled(click.isCancelled()));
                return;
            }
            case "use": {
                StandInPlayer player = player(words[1]);
                player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                PlayerInteractEvent use = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand(), null, BlockFace.SELF);
                callEvent(use);
                print(player.getName() + " use " + words[2] + ": " + cancelled(use.isCancelled()));
                return;
            }
            case "drop": {
                StandInPlayer player = player(words[1]);
                PlayerDropItemEvent drop = new PlayerDropItemEvent(player, world.entity(player.getLocation()));
                callEvent(drop);
                print(player.getName() + " drop: " + cancelled(drop.isCancelled()));
                return;
            }
            case "chat": {
                StandInPlayer player = player(words[1]);
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, player, rest(line, 2), new LinkedHashSet<Player>(players.values()));
                callEvent(chat);
                if (!chat.isCancelled()) {
                    String text = String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage());
                    for (Player recipient : chat.getRecipients()) {
                        recipient.sendMessage(text);
                    }
                }
                return;
            }
            case "move": {
                StandInPlayer player = player(words[1]);
                Location from = player.getLocation();
                Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), from.getYaw(), from.getPitch());
                int teleports = player.teleports;
                PlayerMoveEvent move = new PlayerMoveEvent(player, from, to);
                callEvent(move);
                // A teleport made by a handler takes the place of the move
                if (!move.isCancelled() && player.teleports == teleports) {
                    player.location = move.getTo().clone();
                    print(player.getName() + " moved: " + player.location);
                }
                return;
            }
            case "damage": {
                StandInPlayer player = player(words[1]);
                EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[2].toUpperCase()), 1);
                callEvent(damage);
                print(player.getName() + " damage " + damage.getCause() + ": " + cancelled(damage.isCancelled()));
                return;
            }
            case "die": {
                StandInPlayer player = player(words[1]);
                player.dead = true;
                PlayerDeathEvent death = new PlayerDeathEvent(player, new ArrayList<ItemStack>(), 0, player.getName() + " died");
                callEvent(death);
                broadcast(death.getDeathMessage());
                if (player.dead) {
                    print(player.getName() + " is dead");
                }
                return;
            }
            case "break": {
                StandInPlayer player = player(words[1]);
                BlockBreakEvent block = new BlockBreakEvent(world.block(), player);
                callEvent(block);
                print(player.getName() + " break: " + cancelled(block.isCancelled()));
                return;
            }
            case "place": {
                StandInPlayer player = player(words[1]);
                Material material = Material.valueOf(words[2].toUpperCase());
                BlockPlaceEvent block = new BlockPlaceEvent(world.block(), null,
                        world.block(), new ItemStack(material), player, true);
                callEvent(block);
                print(player.getName() + " place " + material + ": " + cancelled(block.isCancelled()));
                return;
            }
            case "gamemode": {
                StandInPlayer player = player(words[1]);
                player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                print(player.getName() + " gamemode: " + player.getGameMode());
                return;
            }
            case "spawn": {
                EntityType type = EntityType.valueOf(words[1].toUpperCase());
                CreatureSpawnEvent spawn = new CreatureSpawnEvent(world.entity(world.spawn()), CreatureSpawnEvent.SpawnReason.valueOf(words[2].toUpperCase()));
                callEvent(spawn);
                print("spawn " + type + " " + spawn.getSpawnReason() + ": " + cancelled(spawn.isCancelled()));
                return;
            }
            case "weather": {
                WeatherChangeEvent weather = new WeatherChangeEvent(world, words[1].equalsIgnoreCase("rain"));
                callEvent(weather);
                print("weather " + words[1] + ": " + cancelled(weather.isCancelled()));
                return;
            }
            case "wait":
                advance(Long.parseLong(words[1]));
                return;
            case "show":
                player(words[1]).show();
                return;
            case "papi":
                PlaceholderAPI.VALUES.put(words[1], rest(line, 2));
                print("papi: %" + words[1] + "% = " + PlaceholderAPI.VALUES.get(words[1]));
                return;
            case "parse": {
                StandInPlayer player = player(words[1]);
                print(player.getName() + " parsed: " + PlaceholderAPI.setPlaceholders(player, rest(line, 2)));
                return;
            }
            case "level":
                AlonsoLevelsAPI.LEVELS.put(offlineUuid(words[1]), Integer.parseInt(words[2]));
                print("level: " + words[1] + " = " + words[2]);
                return;
            case "money":
                XConomyAPI.BALANCES.put(words[1].toLowerCase(), new BigDecimal(words[2]));
                print("money: " + words[1] + " = " + words[2]);
                return;
            case "stop":
                stop();
                return;
            default:
                dispatch(console, line);
        }
    }

    private static String rest(String line, int words) {
        String[] parts = line.split(" +", words + 1);
        return parts.length > words ? parts[words] : "";
    }

    private static String cancelled(boolean cancelled) {
        return cancelled ? "cancelled" : "not cancelled";
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    void broadcast(String message) {
        if (message != null) {
            print("broadcast: " + message);
        }
    }

    public void stop() {
        print("[server] Stopping the server");
        // Plugins are disabled in load order, whereas Bukkit disables them in reverse order. Their
        // scheduled tasks stay in the queue, where Bukkit cancels each disabled plugin's tasks.
        for (Map.Entry<String, Plugin> plugin : plugins.entrySet()) {
            print("[server] Disabling " + plugin.getKey());
            try {
                plugin.getValue().onDisable();
            } catch (Throwable e) {
                printError("Error occurred while disabling " + plugin.getKey(), e);
            }
        }
        HandlerList.unregisterAll();
        stopped = true;
    }

    /** Runs a command line as the sender, as Bukkit does: an unknown command gets the help line. */
    boolean dispatch(CommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            printError("Unhandled exception executing command '" + words[0] + "'", e);
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }

    static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    // Scheduler: tasks run in tick order on the console's thread when `wait` moves the time on

    private final class Task implements BukkitTask, Comparable<Task> {
        final int id = nextTaskId++;
        final Runnable runnable;
        final long period;
        long due;
        long seq = order++;
        boolean cancelled;

        Task(Runnable runnable, long delay, long period) {
            this.runnable = runnable;
            this.due = tick + Math.max(delay, 1);
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public int compareTo(Task other) {
            return due != other.due ? Long.compare(due, other.due) : Long.compare(seq, other.seq);
        }
    }

    public BukkitTask schedule(BukkitRunnable runnable, long delay, long period) {
        Task task = new Task(runnable, delay, period);
        tasks.add(task);
        return task;
    }

    /** A cancelled task leaves the queue; one that is running is not put back. */
    public void cancel(BukkitTask task) {
        ((Task) task).cancelled = true;
        tasks.remove(task);
    }

    private void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            tick++;
            while (!tasks.isEmpty() && tasks.peek().due <= tick) {
                Task task = tasks.poll();
                try {
                    task.runnable.run();
                } catch (Throwable e) {
                    printError("Task #" + task.id + " generated an exception", e);
                }
                if (task.period > 0 && !task.cancelled) {
                    task.due += Math.max(task.period, 1);
                    task.seq = order++;
                    tasks.add(task);
                }
            }
        }
    }

    // Server

    @Override
    public String getBukkitVersion() {
        return "1.8.8-R0.1-SNAPSHOT";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /** The exact name in any letter case, else the online name that starts with it most closely. */
    @Override
    public Player getPlayer(String name) {
        Player found = players.get(name.toLowerCase());
        int delta = Integer.MAX_VALUE;
        for (Player player : found == null ? players.values() : new ArrayList<Player>()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && player.getName().length() - name.length() < delta) {
                found = player;
                delta = player.getName().length() - name.length();
            }
        }
        return found;
    }

    /** The online player of exactly that name, in any letter case. */
    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0 || title.length() > 32) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9 and a title of at most 32 characters");
        }
        return new StandInInventory(owner, size, title);
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new StandInScoreboard();
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        print((sender == console ? "console" : sender.getName()) + " dispatched: /" + commandLine);
        return dispatch(sender, commandLine);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Messenger getMessenger() {
        return this;
    }

    // PluginManager

    /** Adds each @EventHandler method to the HandlerList that its event class declares. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            // The priority and ignoreCancelled values of @EventHandler are never read here. Bukkit
            // orders handlers by priority and skips ignoreCancelled handlers once an event is
            // cancelled.
            if (method.getAnnotation(EventHandler.class) == null || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            method.setAccessible(true);
            handlerList(type).add(event -> {
                if (type.isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        printError("Could not pass event " + event.getEventName() + " to " + plugin.getName(), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }

    private static HandlerList handlerList(Class<?> type) {
        for (Class<?> c = type; c != null && Event.class.isAssignableFrom(c); c = c.getSuperclass()) {
            try {
                Method get = c.getDeclaredMethod("getHandlerList");
                get.setAccessible(true);
                return (HandlerList) get.invoke(null);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("Unable to find handler list for event " + type.getName() + ". Static getHandlerList method required!");
    }

    @Override
    public void callEvent(Event event) {
        for (java.util.function.Consumer<Event> handler : event.getHandlers().calls()) {
            handler.accept(event);
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return name.equals("LuckPerms") || name.equals("PlaceholderAPI") ? luckPerms.builtIn(name) : plugins.get(name);
    }

    // Messenger

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        channels.add(plugin.getName() + " " + channel);
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return channels.contains(plugin.getName() + " " + channel);
    }

    // Items

    public ItemMeta newItemMeta(Material type) {
        return type == Material.SKULL_ITEM ? new StandInSkullMeta() : new StandInItemMeta();
    }
}
