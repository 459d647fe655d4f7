package net.ralsavo.decorz;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Loads the mod once through the launcher and acts in a fresh world as the player does.
 */
public class TestWorld {
    public final Level level = new Level();

    public TestWorld() {
        try {
            Launcher.load();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Block block(String path) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(DecorZ.MODID, path));
    }

    public BlockState at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z));
    }

    public void set(int x, int y, int z, Block block) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), Block.UPDATE_ALL);
    }

    public void stone(int x, int y, int z) {
        set(x, y, z, Blocks.STONE);
    }

    /** Looks into that face of the block at x y z and uses the block's item; returns where it acted. */
    public BlockPos place(String path, int x, int y, int z, Direction face, boolean sneak) {
        BlockItem item = (BlockItem) block(path).asItem();
        BlockPlaceContext ctx = Launcher.context(level, item, new BlockPos(x, y, z), face, sneak);
        item.place(ctx);
        return ctx.getClickedPos();
    }
}
