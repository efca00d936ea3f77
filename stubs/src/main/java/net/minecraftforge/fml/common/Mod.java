// Stand-in for Forge's Mod: marks the class Forge constructs to load a mod.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();
}
