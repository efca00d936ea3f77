/*
 * Checks that players in Atlantis get the four host effects at amplifiers 4, 3, 0 and 0 for 6000
 * ticks on login, respawn or dimension change, and that a player elsewhere keeps its own effect
 * and gets nothing. Once a server runs, the grant repeats on every 4000th end tick.
 */
package moe.ixrofen.atlantisfix;

import static example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AtlantisFixTest {
    @BeforeAll
    static void load() {
        new AtlantisFix();
    }

    @Test
    void grantsInAtlantisOnly() {
        final ServerPlayerEntity[] inside = { new ServerPlayerEntity(ATLANTIS), new ServerPlayerEntity(ATLANTIS), new ServerPlayerEntity(ATLANTIS) };
        final ServerPlayerEntity outside = new ServerPlayerEntity(OVERWORLD);
        // A visible 100-tick amplifier-0 instance of the first effect must come through the
        // outside player's login untouched, checked by identity.
        final EffectInstance own = new EffectInstance(EFFECTS[0], 100, 0, false, true);
        outside.func_195064_c(own);
        // Each player gets only one of the three events, so each event must grant on its own.
        post(new PlayerEvent.PlayerLoggedInEvent(inside[0]));
        post(new PlayerEvent.PlayerRespawnEvent(inside[1]));
        post(new PlayerEvent.PlayerChangedDimensionEvent(inside[2]));
        post(new PlayerEvent.PlayerLoggedInEvent(outside));
        for (final ServerPlayerEntity player : inside) assertGranted(player);
        assertSame(own, outside.func_70660_b(EFFECTS[0]));
        assertNull(outside.func_70660_b(EFFECTS[1]));
    }

    @Test
    void refreshesOnEvery4000thEndTick() {
        // End ticks 1 to 4000 pass with no server, so ticks 4001 to 7999 must not grant and tick
        // 8000 must.
        ticks(4000);  // no server yet: the round is skipped
        final ServerPlayerEntity player = new ServerPlayerEntity(ATLANTIS);
        start(player);
        ticks(3999);
        assertNull(player.func_70660_b(EFFECTS[0]));
        ticks(1);
        assertGranted(player);
    }

    private static void assertGranted(ServerPlayerEntity player) {
        final int[] amplifiers = { 4, 3, 0, 0 };
        for (int i = 0; i < EFFECTS.length; i++) {
            assertEquals(amplifiers[i], player.func_70660_b(EFFECTS[i]).func_76458_c());
            assertEquals(6000, player.func_70660_b(EFFECTS[i]).func_76459_b());
        }
    }
}
