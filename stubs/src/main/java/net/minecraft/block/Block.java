// Stand-in for Minecraft's Block: a block with its states.
package net.minecraft.block;

import net.minecraft.state.StateContainer;

public class Block extends AbstractBlock {
    private final StateContainer stateContainer;

    /** A block with the given number of states, as its properties would give. */
    public Block(int states) {
        stateContainer = new StateContainer(states);
    }

    public StateContainer func_176194_O() {
        return stateContainer;
    }
}
