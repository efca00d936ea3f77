// Stand-in for Minecraft's BlockState.
package net.minecraft.block;

public class BlockState extends AbstractBlock.AbstractBlockState {
}
