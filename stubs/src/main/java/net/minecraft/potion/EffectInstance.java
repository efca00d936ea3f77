// Stand-in for Minecraft's EffectInstance (not kept: whether it is ambient, as nothing reads it).
package net.minecraft.potion;

public class EffectInstance {
    private final Effect effect;
    private final int duration;
    private final int amplifier;
    private final boolean showParticles;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.showParticles = showParticles;
    }

    public EffectInstance(EffectInstance other) {
        this(other.effect, other.duration, other.amplifier, false, other.showParticles);
    }

    public Effect func_188419_a() {
        return effect;
    }

    /** The amplifier, counting levels from zero. */
    public int func_76458_c() {
        return amplifier;
    }

    /** The duration in ticks. */
    public int func_76459_b() {
        return duration;
    }

    @Override
    public String toString() {
        return effect + " amplifier " + amplifier + ", " + duration + " ticks" + (showParticles ? "" : ", hidden");
    }
}
