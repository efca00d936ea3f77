/*
 * Runs the mod on the example host and checks what it does. Setup lights every state of a
 * registered atlantis:atlantis_portal block to 15. Atlantis players get the four host effects at
 * amplifiers 4, 3, 0 and 0 for 888888888 ticks. A dimension change outside Atlantis strips some
 * instances, as traced below. The grant repeats every hundredth end tick once a server runs.
 */
package moe.ixrofen.atlantisfix;

import static example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AtlantisFixTest {
    @BeforeAll
    static void load() {
        // The tests post to buses held in static fields, so this one mod receives the events of
        // every test.
        new AtlantisFix();
    }

    @Test
    void portalLightsEveryStateOnceRegistered() {
        final ResourceLocation name = new ResourceLocation("atlantis", "atlantis_portal");
        // Three states, each with light 0 until the mod's setup changes them.
        final Block portal = new Block(3);
        setup();  // unregistered: air stays unlit
        // Before registration, the lookup falls back to the registry's default air block, whose
        // single state must stay at 0.
        assertEquals(0, ForgeRegistries.BLOCKS.getValue(name).func_176194_O().func_177619_a().get(0).getLightEmission());
        ForgeRegistries.BLOCKS.register(name, portal);
        // Setup is posted again after registering, because the lookup finds the portal only once
        // it is in the registry.
        setup();
        for (final BlockState state : portal.func_176194_O().func_177619_a()) assertEquals(15, state.getLightEmission());
    }

    @Test
    void grantsInAtlantisKeepingOnlyStrongerLongerEffects() {
        final ServerPlayerEntity player = new ServerPlayerEntity(ATLANTIS);
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertGranted(player);
        // These are checked by identity later. At the granted amplifier 4, a duration of 800000001
        // survives the respawn, and so does amplifier 1 over the granted 0.
        final EffectInstance[] kept = { give(player, 0, 4, 800000001), give(player, 3, 1, 888888888) };
        give(player, 1, 2, 888888888);
        // Amplifier 2 under the granted 3, and a duration of 800000000 at the granted amplifier,
        // are both replaced by the 888888888-tick grant.
        give(player, 2, 0, 800000000);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertSame(kept[0], player.func_70660_b(EFFECTS[0]));
        assertSame(kept[1], player.func_70660_b(EFFECTS[3]));
        assertEquals(3, player.func_70660_b(EFFECTS[1]).func_76458_c());
        assertEquals(888888888, player.func_70660_b(EFFECTS[2]).func_76459_b());
    }

    @Test
    void stripsOnlyOwnGrantsOutside() {
        final ServerPlayerEntity other = new ServerPlayerEntity(OVERWORLD);
        give(other, 0, 4, 800000001);
        // Outside Atlantis the amplifier-4, 800000001-tick instance is removed. An amplifier of 2
        // against the granted 3, or a duration of 800000000 or 888888889, keeps its instance.
        final EffectInstance[] kept = { give(other, 1, 2, 888888888), give(other, 2, 0, 800000000), give(other, 3, 0, 888888889) };
        post(new PlayerEvent.PlayerChangedDimensionEvent(other));
        assertNull(other.func_70660_b(EFFECTS[0]));
        for (int i = 1; i < EFFECTS.length; i++) assertSame(kept[i - 1], other.func_70660_b(EFFECTS[i]));
    }

    @Test
    void rechecksOnEveryHundredthEndTick() {
        ticks(100);  // no server yet: the round is skipped
        final ServerPlayerEntity inside = new ServerPlayerEntity(ATLANTIS);
        final ServerPlayerEntity outside = new ServerPlayerEntity(OVERWORLD);
        start(inside, outside);
        // End ticks 1 to 100 passed with no server, so ticks 101 to 199 must not grant and tick
        // 200 must.
        ticks(99);
        assertNull(inside.func_70660_b(EFFECTS[0]));
        ticks(1);
        assertGranted(inside);
        assertNull(outside.func_70660_b(EFFECTS[0]));
    }

    private static EffectInstance give(ServerPlayerEntity player, int effect, int amplifier, int duration) {
        final EffectInstance instance = new EffectInstance(EFFECTS[effect], duration, amplifier, false, false);
        player.func_195064_c(instance);
        return instance;
    }

    private static void assertGranted(ServerPlayerEntity player) {
        final int[] amplifiers = { 4, 3, 0, 0 };
        for (int i = 0; i < EFFECTS.length; i++) {
            assertEquals(amplifiers[i], player.func_70660_b(EFFECTS[i]).func_76458_c());
            assertEquals(888888888, player.func_70660_b(EFFECTS[i]).func_76459_b());
        }
    }
}
