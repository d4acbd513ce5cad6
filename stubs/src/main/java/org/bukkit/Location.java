// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit;

public class Location implements Cloneable {
    private World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        // This stub gives the world name and bare coordinates, unlike Bukkit's Location, whose
        // text has the form Location{world=...,x=...}.
        return (world == null ? "null" : world.getName()) + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
    }
}
