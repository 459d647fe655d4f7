// Stand-in for the game's Blocks: the vanilla blocks the launcher and the tests set in a world.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block REDSTONE_BLOCK = register("redstone_block");

    private static Block register(String name) {
        return BuiltInRegistries.BLOCK.register(Identifier.parse(name), new Block(BlockBehaviour.Properties.of()));
    }
}
