// Stand-in for Minecraft's StateContainer: a block's states.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;

public class StateContainer {
    private final List<BlockState> states = new ArrayList<>();

    /**
     * Built from a bare count, unlike Minecraft's, which makes one state for each mix of the
     * block's property values.
     */
    public StateContainer(int count) {
        for (int i = 0; i < count; i++) states.add(new BlockState());
    }

    public List<BlockState> func_177619_a() {
        return states;
    }
}
