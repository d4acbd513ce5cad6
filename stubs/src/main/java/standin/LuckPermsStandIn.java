// Stand-in for the LuckPerms plugin (shared/STAND-IN.md). It implements the real net.luckperms:api
// interfaces the plugin reaches (LuckPerms, UserManager, User, CachedDataManager, CachedMetaData) as
// proxies, is what LuckPermsProvider.get() returns, keeps a prefix, a suffix and permission nodes per
// player set by its `lp` command, and serves %luckperms_prefix% and %luckperms_suffix%.
package standin;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedDataManager;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

class LuckPermsStandIn {
    private final StandInServer server;
    private final Map<UUID, String> prefixes = new ConcurrentHashMap<>();
    private final Map<UUID, String> suffixes = new ConcurrentHashMap<>();
    private final Map<UUID, Set<String>> nodes = new ConcurrentHashMap<>();

    LuckPermsStandIn(StandInServer server) throws ReflectiveOperationException {
        this.server = server;
        LuckPerms api = proxy(LuckPerms.class, (method, args) -> method.equals("getUserManager") ? proxy(UserManager.class,
                (userMethod, userArgs) -> userMethod.equals("getUser") && userArgs[0] instanceof UUID ? user((UUID) userArgs[0]) : null) : null);
        Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
        register.setAccessible(true);
        register.invoke(null, api);
        new PlaceholderExpansion() {
            @Override
            public String getIdentifier() {
                return "luckperms";
            }

            @Override
            public String getAuthor() {
                return "stand-in";
            }

            @Override
            public String getVersion() {
                return "1.0";
            }

            @Override
            public String onRequest(OfflinePlayer player, String params) {
                Map<UUID, String> meta = params.equalsIgnoreCase("prefix") ? prefixes : params.equalsIgnoreCase("suffix") ? suffixes : null;
                return meta == null || player == null ? null : meta.getOrDefault(player.getUniqueId(), "");
            }
        }.register();
    }

    private User user(UUID uuid) {
        CachedMetaData meta = proxy(CachedMetaData.class, (method, args) ->
                method.equals("getPrefix") ? prefixes.get(uuid) : method.equals("getSuffix") ? suffixes.get(uuid) : null);
        CachedDataManager data = proxy(CachedDataManager.class, (method, args) -> method.equals("getMetaData") ? meta : null);
        return proxy(User.class, (method, args) -> method.equals("getCachedData") ? data : method.equals("getUniqueId") ? uuid : null);
    }

    private interface Answer {
        Object answer(String method, Object[] args);
    }

    /** An implementation of the interface that answers the named methods and refuses the rest. */
    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(LuckPermsStandIn.class.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(self) : type.getSimpleName() + " stand-in";
            }
            Object[] given = args == null ? new Object[0] : args;
            Object result = answer.answer(method.getName(), given);
            // Any other method of these interfaces throws UnsupportedOperationException, and only
            // getPrefix and getSuffix may give null, unlike LuckPerms, whose objects implement
            // them all.
            if (result == null && !method.getName().matches("getPrefix|getSuffix")) {
                throw new UnsupportedOperationException("The LuckPerms stand-in has no " + type.getSimpleName() + "." + method.getName());
            }
            return result;
        }));
    }

    boolean hasPermission(UUID uuid, String node) {
        // Only exact nodes match, without the wildcard nodes LuckPerms resolves.
        return nodes.getOrDefault(uuid, new HashSet<>()).contains(node.toLowerCase());
    }

    /** LuckPerms and PlaceholderAPI are built in: getPlugin finds them by name. */
    Plugin builtIn(String name) {
        return new Plugin() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public void onEnable() {
            }

            @Override
            public void onDisable() {
            }
        };
    }

    /** lp user <player> permission set <node> | meta setprefix <text> | meta setsuffix <text> */
    Command command() {
        return new Command("lp") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                if (args.length < 4 || !args[0].equalsIgnoreCase("user")) {
                    sender.sendMessage("[LP] Usage: /lp user <player> permission set <node> | meta setprefix|setsuffix <text>");
                    return true;
                }
                UUID uuid = StandInServer.offlineUuid(args[1]);
                String text = String.join(" ", Arrays.copyOfRange(args, 3, args.length));
                String what = (args[2] + " " + args[3]).toLowerCase();
                if (what.equals("permission set") && args.length > 4) {
                    // Only granting is kept: a true or false after the node is ignored, unlike
                    // LuckPerms's permission set, which takes that value.
                    nodes.computeIfAbsent(uuid, id -> ConcurrentHashMap.newKeySet()).add(args[4].toLowerCase());
                    sender.sendMessage("[LP] Set " + args[4] + " to true for " + args[1] + ".");
                } else if (what.equals("meta setprefix") || what.equals("meta setsuffix")) {
                    // Every word after setprefix or setsuffix becomes the text, where LuckPerms
                    // reads a leading number there as the priority.
                    text = String.join(" ", Arrays.copyOfRange(args, 4, args.length));
                    (what.endsWith("prefix") ? prefixes : suffixes).put(uuid, text);
                    sender.sendMessage("[LP] Set " + args[3].substring(3) + " \"" + text + "\" for " + args[1] + ".");
                } else {
                    sender.sendMessage("[LP] Unknown: " + text);
                }
                return true;
            }
        };
    }
}
