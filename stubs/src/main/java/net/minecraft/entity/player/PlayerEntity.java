// Stand-in for Minecraft's PlayerEntity: a player in a world, with active effects.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public abstract class PlayerEntity {
    /** The player's world; the host moves the player by setting it. */
    public World field_70170_p;
    private final Map<Effect, EffectInstance> effects = new HashMap<>();

    protected PlayerEntity(World world) {
        field_70170_p = world;
    }

    /** The active instance of the effect, or null. */
    public EffectInstance func_70660_b(Effect effect) {
        return effects.get(effect);
    }

    /** Adds the instance in place of any of the same effect. */
    public void func_195064_c(EffectInstance instance) {
        effects.put(instance.func_188419_a(), instance);
    }

    public void func_195063_d(Effect effect) {
        effects.remove(effect);
    }
}
