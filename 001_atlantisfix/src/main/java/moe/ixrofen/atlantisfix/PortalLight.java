package moe.ixrofen.atlantisfix;

import java.lang.reflect.Field;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;

/**
 * Makes the Atlantis portal block emit light by writing the light level directly
 * into the light emission field of each of its block states.
 */
final class PortalLight {

    private PortalLight() {}

    private static final ResourceLocation PORTAL = new ResourceLocation("atlantis", "atlantis_portal");

    /** Light level written into every portal state (the maximum). */
    private static final int LIGHT_LEVEL = 15;

    /**
     * {@code AbstractBlock.AbstractBlockState#field_215708_d} ({@code lightEmission}) in SRG
     * space, i.e. the field's name in the running (production, non-deobfuscated) JAR.
     */
    private static final String LIGHT_FIELD = "field_215708_d";

    static void apply() {
        // An unregistered name changes nothing and only logs a warning.
        final Block portal = ForgeRegistries.BLOCKS.getValue(PORTAL);
        if (!ForgeRegistries.BLOCKS.containsKey(PORTAL)) {
            LogManager.getLogger("moe_atlantisfix")
                    .warn("{} is not registered - portal light not applied", PORTAL);
            return;
        }
        try {
            // getDeclaredField sees only fields declared on AbstractBlockState itself, so the name
            // must belong to that class and not to a superclass.
            final Field lightEmission = AbstractBlock.AbstractBlockState.class.getDeclaredField(LIGHT_FIELD);
            // This is required for a non-public field. Without it setInt throws
            // IllegalAccessException, which the catch below only logs.
            lightEmission.setAccessible(true);
            // Each block state holds its own light value, so every state is written. A skipped
            // state would stay unlit.
            for (final BlockState state : portal.func_176194_O().func_177619_a()) {
                lightEmission.setInt(state, LIGHT_LEVEL);
            }
            LogManager.getLogger("moe_atlantisfix")
                    .info("{} now emits light level {}", PORTAL, LIGHT_LEVEL);
        } catch (final ReflectiveOperationException e) {
            // Non-fatal: the portal just stays unlit; the error is logged so a
            // mapping change that invalidates LIGHT_FIELD gets noticed at startup.
            LogManager.getLogger("moe_atlantisfix")
                    .error("could not set light level on " + PORTAL, e);
        }
    }
}
