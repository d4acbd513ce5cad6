// Stand-in for PlaceholderAPI (shared/STAND-IN.md): each %identifier_params% goes to the expansion
// registered under that identifier, in any letter case; the console's papi values stand for the
// placeholders of plugins that are not here. A null answer or an unknown identifier leaves the text.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%]+)%");
    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new ConcurrentHashMap<>();
    /** Stand-in: values set from the console for absent plugins' placeholders. */
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private PlaceholderAPI() {
    }

    public static String setPlaceholders(OfflinePlayer player, String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String placeholder = matcher.group(1);
            int split = placeholder.indexOf('_');
            String value = null;
            if (split > 0) {
                PlaceholderExpansion expansion = EXPANSIONS.get(placeholder.substring(0, split).toLowerCase());
                if (expansion != null) {
                    value = expansion.onRequest(player, placeholder.substring(split + 1));
                }
            }
            if (value == null) {
                value = placeholder.equalsIgnoreCase("player_name") && player != null ? player.getName() : VALUES.get(placeholder);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** Stand-in: called by PlaceholderExpansion.register. */
    public static boolean registerExpansion(PlaceholderExpansion expansion) {
        EXPANSIONS.put(expansion.getIdentifier().toLowerCase(), expansion);
        return true;
    }

    /** Stand-in: a new server starts with no expansions and no values. */
    public static void reset() {
        EXPANSIONS.clear();
        VALUES.clear();
    }
}
