// Stand-in for the Atlantis dimension mod's DimensionAtlantis.
package com.mystic.atlantis.dimension;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class DimensionAtlantis {
    public static final RegistryKey ATLANTIS_WORLD_KEY = RegistryKey.of(new ResourceLocation("atlantis", "atlantis"));
}
