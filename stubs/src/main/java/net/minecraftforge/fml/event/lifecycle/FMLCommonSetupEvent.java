// Stand-in for Forge's FMLCommonSetupEvent, posted on each mod's bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
    /** Runs work; Forge queues it for the main thread, which here is the thread that posts the event. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
