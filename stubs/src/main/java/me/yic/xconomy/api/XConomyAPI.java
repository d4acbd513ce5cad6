// Stand-in for the XConomy plugin's API (shared/STAND-IN.md): balances set by the console's money verb.
package me.yic.xconomy.api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import me.yic.xconomy.data.syncdata.PlayerData;

public class XConomyAPI {
    /** Stand-in: balances by player name; a player with none has 0. */
    public static final Map<String, BigDecimal> BALANCES = new ConcurrentHashMap<>();

    public PlayerData getPlayerData(String name) {
        return new PlayerData(name, BALANCES.getOrDefault(name.toLowerCase(), BigDecimal.ZERO));
    }

    /** The amount with two decimals. */
    public String getdisplay(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
