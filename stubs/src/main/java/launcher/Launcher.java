// The launcher: does NeoForge's and the game's part for DecorZ, which cannot run here. It loads the
// mods as the loader does, then either reads world commands on standard input or runs data generation.
package launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.ralsavo.betterblockz.BetterBlockZ;
import net.ralsavo.decorz.DecorZ;
import net.ralsavo.decorz.datagen.DZDataGenerators;
import net.ralsavo.z_core.api.VariantRegistry;

/**
 * Unlike the NeoForge loader, which finds mods from their metadata, this launcher constructs a
 * fixed list of two mod classes and posts a chosen few lifecycle events itself.
 */
public class Launcher {
    private static IEventBus modBus;

    /** Loads the mods once per JVM and returns the mod bus. */
    public static synchronized IEventBus load() throws ReflectiveOperationException {
        if (modBus != null) return modBus;
        // The game's bootstrap: vanilla blocks and items exist before any mod loads.
        Class.forName(Blocks.class.getName());
        Class.forName(Items.class.getName());
        modBus = BusBuilder.builder().build();
        // The dependency loads first, as its mod's metadata requires.
        for (Class<?> modClass : List.of(BetterBlockZ.class, DecorZ.class)) {
            String modId = modClass.getAnnotation(Mod.class).value();
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
        }
        // NeoForge registers @EventBusSubscriber classes on the mod bus.
        modBus.register(DZDataGenerators.class);
        // RegisterEvent is posted here for only three registries; NeoForge posts one for every
        // registry.
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent());
        return modBus;
    }

    /** Posts the data event with that output folder and runs each provider it collected. */
    public static void runData(Path folder) throws Exception {
        // The registry lookup handed to providers is an empty anonymous object rather than the
        // game's registries, and only the client data event is posted.
        GatherDataEvent.Client event = load().post(new GatherDataEvent.Client(new PackOutput(folder),
                CompletableFuture.completedFuture(new HolderLookup.Provider() { })));
        for (DataProvider provider : event.getProviders()) {
            // Here run() returns a file count directly; the game's DataProvider.run takes a cached
            // output and returns a future.
            System.out.println(provider.getName() + ": " + provider.run() + " files");
        }
    }

    /** The player, looking into that face of the block at pos, holding the item. */
    public static BlockPlaceContext context(Level level, BlockItem item, BlockPos pos, Direction face, boolean sneak) {
        return new BlockPlaceContext(level, player(face, sneak), new ItemStack(item), hit(pos, face));
    }

    /** Right-click on the block at pos with an empty hand. */
    public static InteractionResult use(Level level, BlockPos pos, boolean sneak) {
        return level.getBlockState(pos).useWithoutItem(level, player(Direction.UP, sneak), hit(pos, Direction.UP));
    }

    private static Player player(Direction face, boolean sneak) {
        return new Player(new Vec3(-face.getStepX(), -face.getStepY(), -face.getStepZ()), sneak);
    }

    private static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5,
                pos.getZ() + 0.5 + face.getStepZ() * 0.5), face, pos, false);
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
            return;
        }
        load();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("decorz:decorz_tab"));
        List<ItemStack> items = tab.getDisplayItems();
        System.out.println("tab decorz:decorz_tab title " + tab.getDisplayName().key() + " icon " + tab.getIconItem());
        System.out.println(items.size() + " items: " + items.stream().map(ItemStack::toString).collect(Collectors.joining(" ")));
        System.out.println("z_core families: " + VariantRegistry.getFamilies().get(DecorZ.MODID).size());
        Level level = new Level();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(level, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("cannot read '" + line + "': " + e);
            }
        }
    }

    private static void run(Level level, String[] w) {
        if (!List.of("place", "use", "set", "rotate", "mirror", "show").contains(w[0])) {
            throw new IllegalArgumentException("unknown command " + w[0]);
        }
        int at = w[0].equals("place") ? 2 : 1;
        BlockPos pos = new BlockPos(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
        boolean sneak = w[w.length - 1].equals("sneak");
        BlockState state = level.getBlockState(pos);
        switch (w[0]) {
            case "place" -> {
                var item = BuiltInRegistries.ITEM.getValue(Identifier.parse(w[1]));
                if (!(item instanceof BlockItem blockItem)) throw new IllegalArgumentException("no block item " + w[1]);
                BlockPlaceContext ctx = context(level, blockItem, pos, Direction.valueOf(w[5].toUpperCase()), sneak);
                System.out.println(blockItem.place(ctx));
                pos = ctx.getClickedPos();
            }
            case "use" -> System.out.println(use(level, pos, sneak));
            case "set" -> {
                Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(w[4]));
                if (block == null) throw new IllegalArgumentException("no block " + w[4]);
                level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
            }
            case "rotate" -> level.setBlock(pos, state.rotate(Rotation.valueOf(w[4].toUpperCase())), Block.UPDATE_ALL);
            case "mirror" -> level.setBlock(pos, state.mirror(Mirror.valueOf(w[4].toUpperCase())), Block.UPDATE_ALL);
            default -> { }
        }
        BlockState now = level.getBlockState(pos);
        System.out.println(pos + ": " + now + " shape " + now.getShape(level, pos) + " light " + now.getLightEmission());
        level.takeSounds().forEach(sound -> System.out.println("sound " + sound.location()));
    }
}
