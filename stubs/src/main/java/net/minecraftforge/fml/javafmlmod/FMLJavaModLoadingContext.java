// Stand-in for Forge's FMLJavaModLoadingContext: the mod's event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();

    /**
     * One context shared by all, unlike Forge's, which gives the loading mod's own.
     */
    public static FMLJavaModLoadingContext get() {
        return CONTEXT;
    }

    public EventBus getModEventBus() {
        return modEventBus;
    }
}
