// Stand-in for authlib's Property (shared/STAND-IN.md): a named value, such as a skin texture.
package com.mojang.authlib.properties;

public class Property {
    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
