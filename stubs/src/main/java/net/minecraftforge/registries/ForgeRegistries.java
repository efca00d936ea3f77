// Stand-in for Forge's ForgeRegistries: the block registry.
package net.minecraftforge.registries;

import net.minecraft.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
}
