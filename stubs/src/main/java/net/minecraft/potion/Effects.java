// Stand-in for Minecraft's Effects: the effects the mod grants.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76427_o = new Effect("water_breathing");
    public static final Effect field_76422_e = new Effect("haste");
    public static final Effect field_76439_r = new Effect("night_vision");
    public static final Effect field_206827_D = new Effect("dolphins_grace");
}
