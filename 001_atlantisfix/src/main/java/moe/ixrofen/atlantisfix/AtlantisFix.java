package moe.ixrofen.atlantisfix;

import com.mystic.atlantis.dimension.DimensionAtlantis;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Keeps a fixed set of effects on players while they are in the Atlantis dimension
 * and removes them again when they leave.
 *
 * <p>The granted effects are Water Breathing, Haste, Night Vision and Dolphin's Grace,
 * all hidden (no particles, no icon), with a very long duration that is topped up
 * periodically.
 *
 * <p>{@link PortalLight} additionally makes the Atlantis portal block emit light.
 *
 * <p><b>Timing.</b> Players in Atlantis are re-checked every {@code RECHECK_TICKS} ticks.
 * Dimension changes, logins and respawns trigger an immediate update.
 */
@Mod("moe_atlantisfix")
public class AtlantisFix {

    /** Grant length. Comfortably beyond one re-check interval so it never lapses early. */
    private static final int DURATION = 888888888;

    /**
     * Top-up threshold. A grant is replaced only when its remaining time is at or below
     * this value. Grants with a remaining time above it and up to {@link #DURATION} are
     * treated as our own.
     */
    private static final int OURS_ABOVE = 800000000;

    /** Re-check every 5 seconds. */
    private static final int RECHECK_TICKS = 100;

    /** Effects granted in Atlantis, paired by index with {@link #AMPLIFIERS}. */
    private static final Effect[] EFFECTS = {
            Effects.field_76427_o,
            Effects.field_76422_e,
            Effects.field_76439_r,
            Effects.field_206827_D,
    };

    /**
     * Amplifiers count from zero, so 4 means level V and 0 means level I. This array must stay the
     * same length as EFFECTS, or the loops below index past its end.
     */
    private static final int[] AMPLIFIERS = { 4, 3, 0, 0 };

    /**
     * Counts server ticks since the last re-check. Only the server tick handler reads or writes
     * it.
     */
    private static int tickCounter = 0;

    public AtlantisFix() {
        MinecraftForge.EVENT_BUS.register(this);
        // register(this) hooks the instance @SubscribeEvent methods on the game bus. Common setup
        // belongs to the mod bus, so it is wired separately.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(AtlantisFix::onCommonSetup);
    }

    /** Mod-bus: deferred work for thread-safe synchronous object mutation. */
    private static void onCommonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(PortalLight::apply);
    }

    @SubscribeEvent
    public void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        update(event.getPlayer());
    }

    @SubscribeEvent
    public void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        update(event.getPlayer());
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        update(event.getPlayer());
    }

    /**
     * Re-applies while the player is in Atlantis, every {@code RECHECK_TICKS} ticks.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;  // fire once per tick, not twice
        // The pre-increment makes the re-check fire on the 100th tick, after which the count
        // restarts from zero.
        if (++tickCounter < RECHECK_TICKS) return;
        tickCounter = 0;
        final MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no running server there are no players to check, so this round is skipped.
        if (server == null) return;
        for (final ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
            if (inAtlantis(player)) apply(player);
        }
    }

    private static boolean inAtlantis(PlayerEntity player) {
        return player.field_70170_p.func_234923_W_() == DimensionAtlantis.ATLANTIS_WORLD_KEY;
    }

    /** In Atlantis → ensure the grants (enforce the floor). Anywhere else → undo them. */
    private static void update(PlayerEntity player) {
        // Login and respawn also come through here, so a player who arrives outside Atlantis loses
        // any grants still carried.
        if (inAtlantis(player)) apply(player);
        else strip(player);
    }

    /**
     * Ensure each effect is present at least at our amplifier with more than {@link #OURS_ABOVE}
     * ticks left. Anything already in such a state (e.g. admin-applied) is left untouched;
     * anything weaker/shorter is (re)granted to {@link #DURATION}.
     */
    private static void apply(final PlayerEntity player) {
        for (int i = 0; i < EFFECTS.length; i++) {
            final EffectInstance inst = player.func_70660_b(EFFECTS[i]);
            // A stronger amplifier counts as sufficient, but only while more than OURS_ABOVE ticks
            // remain. A fresh grant stays above that for 888888888 - 800000000 = 88888888 ticks,
            // about 51 days at 20 ticks per second, so top-ups are rare.
            final boolean sufficient = inst != null
                    && inst.func_76458_c() >= AMPLIFIERS[i]
                    && inst.func_76459_b() > OURS_ABOVE;
            if (sufficient) continue;
            player.func_195064_c(new EffectInstance(EFFECTS[i], DURATION, AMPLIFIERS[i], false, false));
        }
    }

    /**
     * Strip each effect we recognize as one of our own grants — exact amplifier and duration in
     * the near-max band we use. Admin-applied or other-sourced effects (different amplifier or
     * duration) are left untouched.
     */
    private static void strip(final PlayerEntity player) {
        for (int i = 0; i < EFFECTS.length; i++) {
            final EffectInstance inst = player.func_70660_b(EFFECTS[i]);
            if (inst == null) continue;
            // The amplifier must match exactly, so a stronger effect that apply left in place is
            // never stripped. A grant that has decayed to OURS_ABOVE or below is no longer
            // recognised either.
            final boolean ours = inst.func_76458_c() == AMPLIFIERS[i]
                    && inst.func_76459_b() > OURS_ABOVE
                    && inst.func_76459_b() <= DURATION;
            if (ours) player.func_195063_d(EFFECTS[i]);
        }
    }
}
