// Stand-in for Minecraft's AbstractBlock and its block state with its light emission.
package net.minecraft.block;

public abstract class AbstractBlock {
    public abstract static class AbstractBlockState {
        /** Light emission, 0 to 15. */
        private int field_215708_d;

        /** The light the state emits, as the host reads it. */
        public int getLightEmission() {
            return field_215708_d;
        }
    }
}
