// Stand-in for Forge's ForgeRegistry: entries by name, and a default for names it lacks.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();
    private final V defaultValue;

    ForgeRegistry(ResourceLocation defaultName, V defaultValue) {
        this.defaultValue = defaultValue;
        register(defaultName, defaultValue);
    }

    /**
     * Accepts entries at any time, unlike Forge's registries, which lock once loading ends.
     */
    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    public V getValue(ResourceLocation name) {
        return entries.getOrDefault(name, defaultValue);
    }

    public boolean containsKey(ResourceLocation name) {
        return entries.containsKey(name);
    }
}
