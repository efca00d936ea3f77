// Stand-in for Minecraft's World: a dimension, known by its key.
package net.minecraft.world;

import net.minecraft.util.RegistryKey;

public class World {
    private final RegistryKey dimension;

    public World(RegistryKey dimension) {
        this.dimension = dimension;
    }

    /** The dimension's key. */
    public RegistryKey func_234923_W_() {
        return dimension;
    }
}
