/*
 * Keeps four potion effects on players while they are in the Atlantis dimension. Login, respawn
 * and dimension-change events apply them at once. A server tick counter reapplies them to each
 * listed player every 4000 ticks, before the 6000-tick duration runs out. Every path goes through
 * applyIfInAtlantis, which skips players in other dimensions and gives each player new
 * EffectInstance objects built from shared templates.
 */
package moe.ixrofen.atlantisfix;

import com.mystic.atlantis.dimension.DimensionAtlantis;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

@Mod("moe_atlantisfix")
public class AtlantisFix {
    /**
     * 20 * 60 * 5 = 6000 ticks; with a refresh every 4000 ticks, effects are renewed with about
     * 2000 ticks still left.
     */
    private static final int EFFECT_DURATION_TICKS = 20 * 60 * 5;
    private static final int REFRESH_INTERVAL_TICKS = 4000;
    /**
     * These are shared templates; each application builds a new EffectInstance from them rather
     * than passing these objects to a player.
     */
    private static final EffectInstance WATER_BREATHING = new EffectInstance(Effects.field_76427_o, EFFECT_DURATION_TICKS, 4, false, false);
    private static final EffectInstance HASTE = new EffectInstance(Effects.field_76422_e, EFFECT_DURATION_TICKS, 3, false, false);
    private static final EffectInstance NIGHT_VISION = new EffectInstance(Effects.field_76439_r, EFFECT_DURATION_TICKS, 0, false, false);
    private static final EffectInstance DOLPHINS_GRACE = new EffectInstance(Effects.field_206827_D, EFFECT_DURATION_TICKS, 0, false, false);
    /**
     * It is static, so there is one count for the whole server.
     */
    private static int tickCounter = 0;

    public AtlantisFix() {
        // Registration lets the instance's non-static @SubscribeEvent methods receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        applyIfInAtlantis(event.getPlayer());
    }

    @SubscribeEvent
    public void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        applyIfInAtlantis(event.getPlayer());
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        applyIfInAtlantis(event.getPlayer());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so the counter advances once per server tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Refresh the effects before they run out
        tickCounter++;
        if (tickCounter < REFRESH_INTERVAL_TICKS) {
            return;
        }

        // The reset comes before the null check, so when there is no server the code simply waits
        // another full interval.
        tickCounter = 0;
        MinecraftServer currentServer = ServerLifecycleHooks.getCurrentServer();
        if (currentServer == null) {
            return;
        }

        for (ServerPlayerEntity playerEntity : currentServer.func_184103_al().func_181057_v()) {
            applyIfInAtlantis(playerEntity);
        }
    }

    private static void applyIfInAtlantis(PlayerEntity playerEntity) {
        // Players in any other dimension get no effects from this method.
        if (playerEntity.field_70170_p.func_234923_W_() != DimensionAtlantis.ATLANTIS_WORLD_KEY) {
            return;
        }

        playerEntity.func_195064_c(new EffectInstance(WATER_BREATHING));
        playerEntity.func_195064_c(new EffectInstance(HASTE));
        playerEntity.func_195064_c(new EffectInstance(NIGHT_VISION));
        playerEntity.func_195064_c(new EffectInstance(DOLPHINS_GRACE));
    }
}
