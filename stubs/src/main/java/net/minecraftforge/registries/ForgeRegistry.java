// Stand-in for Forge's ForgeRegistry: entries by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    /** Called by the host. */
    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    /** The value registered under name, or null. */
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
