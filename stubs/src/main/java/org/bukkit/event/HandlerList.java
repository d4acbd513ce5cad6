// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Every event class keeps one; registerEvents adds each handler method to its event's list. */
public class HandlerList {
    private static final List<HandlerList> allLists = new ArrayList<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public HandlerList() {
        synchronized (allLists) {
            allLists.add(this);
        }
    }

    /** Removes every handler from every list. */
    public static void unregisterAll() {
        synchronized (allLists) {
            for (HandlerList list : allLists) {
                list.handlers.clear();
            }
        }
    }

    /** Stand-in: adds one handler call. */
    public void add(Consumer<Event> handler) {
        handlers.add(handler);
    }

    /** Stand-in: the handler calls in registration order. */
    public List<Consumer<Event>> calls() {
        return new ArrayList<>(handlers);
    }
}
