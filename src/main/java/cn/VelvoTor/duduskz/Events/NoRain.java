package cn.VelvoTor.duduskz.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class NoRain implements Listener {
    /**
     * A change to rain is cancelled; a change to clear weather goes through.
     */
    @EventHandler
    public void Weather(WeatherChangeEvent event) {
        if (event.toWeatherState()) {
            event.setCancelled(true);
        }
    }
}
