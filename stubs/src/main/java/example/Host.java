// Example host: does Forge's and the server's part for the mod on the class path.
package example;

import com.mystic.atlantis.dimension.DimensionAtlantis;

import net.minecraft.block.Block;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Host {
    public static final World OVERWORLD = new World(RegistryKey.of(new ResourceLocation("minecraft", "overworld")));
    public static final World ATLANTIS = new World(DimensionAtlantis.ATLANTIS_WORLD_KEY);
    public static final Effect[] EFFECTS = {
            Effects.field_76427_o, Effects.field_76422_e, Effects.field_76439_r, Effects.field_206827_D,
    };

    public static void main(String[] args) throws Exception {
        // Forge logs through log4j; here log4j-api's own simple logger prints the mod's lines.
        System.setProperty("log4j2.provider", "org.apache.logging.log4j.simple.internal.SimpleProvider");
        System.setProperty("log4j2.simplelogLevel", "INFO");
        final Block portal = new Block(3);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("atlantis", "atlantis_portal"), portal);
        final ServerPlayerEntity alice = new ServerPlayerEntity(ATLANTIS);
        final ServerPlayerEntity bob = new ServerPlayerEntity(OVERWORLD);
        start(alice, bob);

        Class.forName("moe.ixrofen.atlantisfix.AtlantisFix").getConstructor().newInstance();
        setup();
        portal.func_176194_O().func_177619_a().forEach(state -> System.out.println("portal state light: " + state.getLightEmission()));
        post(new PlayerEvent.PlayerLoggedInEvent(alice));
        post(new PlayerEvent.PlayerLoggedInEvent(bob));
        print("after login", alice, bob);
        // The player is moved by assigning its world, and the dimension-change event is posted by
        // hand, whereas a Minecraft server posts that event itself when it moves a player.
        alice.field_70170_p = OVERWORLD;
        bob.field_70170_p = ATLANTIS;
        post(new PlayerEvent.PlayerChangedDimensionEvent(alice));
        post(new PlayerEvent.PlayerChangedDimensionEvent(bob));
        print("after alice left Atlantis and bob entered", alice, bob);
        for (final Effect effect : EFFECTS) bob.func_195063_d(effect);
        print("after bob's effects were taken off", alice, bob);
        ticks(100);
        print("after server tick 100", alice, bob);
        ticks(3900);
        print("after server tick 4000", alice, bob);
    }

    public static void start(ServerPlayerEntity... players) {
        final MinecraftServer server = new MinecraftServer();
        for (final ServerPlayerEntity player : players) server.func_184103_al().func_181057_v().add(player);
        ServerLifecycleHooks.handleServerAboutToStart(server);
    }

    /**
     * Can be called any number of times, unlike Forge, which posts this event once per mod during
     * loading.
     */
    public static void setup() {
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    public static void post(Object event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    private static void print(String step, ServerPlayerEntity alice, ServerPlayerEntity bob) {
        System.out.println(step + ":\n  alice" + describe(alice) + "\n  bob" + describe(bob));
    }

    private static String describe(ServerPlayerEntity player) {
        final StringBuilder text = new StringBuilder(" in " + player.field_70170_p.func_234923_W_());
        for (final Effect effect : EFFECTS) {
            final EffectInstance instance = player.func_70660_b(effect);
            if (instance != null) text.append("; ").append(instance);
        }
        return text.toString();
    }
}
