// Stand-in for Forge's ForgeRegistries: the block registry, defaulted to air.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("minecraft", "air"), new Block(1));
}
