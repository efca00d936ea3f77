// Stand-in for Minecraft's AbstractBlock and its block state with its light emission.
package net.minecraft.block;

public abstract class AbstractBlock {
    public abstract static class AbstractBlockState {
        private int field_215708_d;

        public int getLightEmission() {
            return field_215708_d;
        }
    }
}
