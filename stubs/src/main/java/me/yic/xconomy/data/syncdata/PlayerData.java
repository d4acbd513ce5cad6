// Stand-in for the XConomy plugin's player data (shared/STAND-IN.md): a name and a balance.
package me.yic.xconomy.data.syncdata;

import java.math.BigDecimal;

public class PlayerData {
    private final String name;
    private final BigDecimal balance;

    public PlayerData(String name, BigDecimal balance) {
        this.name = name;
        this.balance = balance;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
