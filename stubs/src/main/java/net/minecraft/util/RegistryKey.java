// Stand-in for Minecraft's RegistryKey: one key per name, so keys compare with ==.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public final class RegistryKey {
    private static final Map<ResourceLocation, RegistryKey> KEYS = new HashMap<>();
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation location) {
        this.location = location;
    }

    public static synchronized RegistryKey of(ResourceLocation location) {
        return KEYS.computeIfAbsent(location, RegistryKey::new);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
