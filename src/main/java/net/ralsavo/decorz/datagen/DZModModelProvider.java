/*
 * Generates block-state definitions, block models and item models for every block in the mod's
 * color families and standalone families during data generation. registerModels walks both family
 * collections and pairs each block with its texture name and namespace. dispatch then looks up a
 * per-BlockType registrar in the registrars map, and types without an entry get nothing. Each
 * registrar fills one or more parent templates from the decorz namespace with that texture in the
 * ALL and PARTICLE slots. It then writes a multipart or variant block state that reuses those
 * models, rotated in 90° steps for each side, edge or connection, and finally an item model. The
 * registrars map is filled at construction and only read afterwards.
 */
package net.ralsavo.decorz.datagen;

import com.mojang.math.Quadrant;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.ConditionBuilder;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.ralsavo.decorz.block.DZModBlocks;
import net.ralsavo.decorz.block.builder.BlockType;
import net.ralsavo.decorz.block.core.BaseMultiEdgeBlock;
import net.ralsavo.decorz.block.core.BaseSingleFaceBlock;
import net.ralsavo.decorz.block.custom.CustomModularPanelBlock;
import net.ralsavo.decorz.block.custom.DecalBlock;

import org.jetbrains.annotations.NotNull;

/**
 * Each registrar writes its block models, block state and item definition through the output
 * consumers of the BlockModelGenerators it is handed.
 */
public class DZModModelProvider extends ModelProvider {
        /**
         * Maps each block type to the routine that emits its models. Map.ofEntries throws on a
         * repeated key, so each BlockType may appear only once. The factory calls run during field
         * initialization, but they only build lambdas, so nothing is written until dispatch
         * invokes them. A BlockType added to the enum without an entry here produces no models for
         * its blocks and raises no error.
         */
        private final Map<BlockType, BlockRegistrar> registrars = new EnumMap<>(Map.ofEntries(
                        Map.entry(BlockType.FLAT_LAMP, createMultiPartRegistrar("flat_lamp_template")),
                        Map.entry(BlockType.PLATE, createMultiPartRegistrar("plate_template")),
                        Map.entry(BlockType.COVER, createMultiPartRegistrar("cover_template")),
                        Map.entry(BlockType.HEXAGON_LAMP, createMultiPartRegistrar("hexagon_lamp_template")),
                        Map.entry(BlockType.PANEL, createModularBlockRegistrar("panel")),
                        Map.entry(BlockType.STRIP, createModularBlockRegistrar("strip")),
                        Map.entry(BlockType.CUT_PANEL, createModularBlockRegistrar("cut_panel")),
                        Map.entry(BlockType.LANTERN, createSingleFaceRegistrar("lantern_template")),
                        Map.entry(BlockType.QUAD_LANTERN, createSingleFaceRegistrar("quad_lantern_template")),
                        Map.entry(BlockType.EDGE_STRIP, (BlockRegistrar) this::registerEdgeStrip),
                        Map.entry(BlockType.DECAL, (BlockRegistrar) this::registerDecal)));

        public DZModModelProvider(PackOutput output) {
                super(output, "decorz");
        }

        @Override
        protected void registerModels(@NotNull BlockModelGenerators blockModels, @NotNull ItemModelGenerators itemModels) {
                DZModBlocks.getColorFamilyDefs()
                                .forEach(family -> family.blocks().forEach((color,
                                                typeMap) -> typeMap.forEach((type, block) -> dispatch(blockModels,
                                                                block.get(), type, new TextureInfo(
                                                                                family.textureFor(color),
                                                                                family.textureNamespace())))));

                DZModBlocks.getStandaloneFamilyDefs()
                                .forEach(family -> family.blocks()
                                                .forEach((type, block) -> dispatch(blockModels, block.get(), type,
                                                                new TextureInfo(family.textureName(),
                                                                                family.textureNamespace()))));
        }

        /**
         * Missing registrars are skipped silently, so a forgotten map entry shows up only as
         * absent model and block-state files.
         */
        private void dispatch(BlockModelGenerators bm, Block block, BlockType type, TextureInfo tex) {
                BlockRegistrar reg = registrars.get(type);
                if (reg != null)
                        reg.register(bm, block, tex);
        }

        /**
         * Builds two models from one texture, a horizontal edge and a vertical edge, and a
         * multipart block state in which each of the twelve edge booleans adds one rotated copy.
         * Multipart parts are additive, so any combination of edges can render at once.
         */
        private void registerEdgeStrip(BlockModelGenerators bm, Block block, TextureInfo tex) {
                // No suffix, so createModel gives this model the block's own model id,
                // block/<blockname>.
                ModelTemplate horizontalTemplate = new ModelTemplate(
                                Optional.of(Identifier.fromNamespaceAndPath("decorz",
                                                "block/edge_strip/edge_strip_template")),
                                Optional.empty(),
                                TextureSlot.ALL, TextureSlot.PARTICLE);

                // The "_vertical" suffix gives this model the id block/<blockname>_vertical.
                // Without it, the second createModel call would target the same file as the first.
                ModelTemplate verticalTemplate = new ModelTemplate(
                                Optional.of(Identifier.fromNamespaceAndPath("decorz",
                                                "block/edge_strip/edge_strip_vertical")),
                                Optional.of("_vertical"),
                                TextureSlot.ALL, TextureSlot.PARTICLE);

                Identifier horizontalModelId = createModel(bm, block, tex.texture(), tex.namespace(),
                                horizontalTemplate);
                Identifier verticalModelId = createModel(bm, block, tex.texture(), tex.namespace(),
                                verticalTemplate);

                MultiPartGenerator multipart = MultiPartGenerator.multiPart(block);

                // The horizontal model sits on the top north edge unrotated. Y turns move it
                // clockwise seen from above: R90 carries north to east, R180 to south, and R270 to
                // west.
                addEdge(multipart, getEdgeProperty("top_north"), horizontalModelId, null, null);
                addEdge(multipart, getEdgeProperty("top_south"), horizontalModelId, null, Quadrant.R180);
                addEdge(multipart, getEdgeProperty("top_east"), horizontalModelId, null, Quadrant.R90);
                addEdge(multipart, getEdgeProperty("top_west"), horizontalModelId, null, Quadrant.R270);

                // Bottom edges first flip the model 180° around X, which takes the top north edge to
                // the bottom south one, then turn it around Y from there.
                addEdge(multipart, getEdgeProperty("bottom_north"), horizontalModelId, Quadrant.R180, Quadrant.R180);
                // The X flip alone already lands the edge at bottom south. From there, Y270
                // continues round to east and Y90 to west, because Y turns go south, west, north,
                // east.
                addEdge(multipart, getEdgeProperty("bottom_south"), horizontalModelId, Quadrant.R180, null);
                addEdge(multipart, getEdgeProperty("bottom_east"), horizontalModelId, Quadrant.R180, Quadrant.R270);
                addEdge(multipart, getEdgeProperty("bottom_west"), horizontalModelId, Quadrant.R180, Quadrant.R90);

                // Vertical edges use the second model, which sits at north_vertical unrotated, and
                // turn only around Y with the same mapping as the top edges.
                addEdge(multipart, getEdgeProperty("north_vertical"), verticalModelId, null, null);
                addEdge(multipart, getEdgeProperty("south_vertical"), verticalModelId, null, Quadrant.R180);
                addEdge(multipart, getEdgeProperty("east_vertical"), verticalModelId, null, Quadrant.R90);
                addEdge(multipart, getEdgeProperty("west_vertical"), verticalModelId, null, Quadrant.R270);

                bm.blockStateOutput.accept(multipart);

                // The item gets its own item-side template rather than either block model, and
                // registerAutomatedItemModel writes it to item/<blockname>.
                ModelTemplate itemTemplate = new ModelTemplate(
                                Optional.of(Identifier.fromNamespaceAndPath("decorz", "item/edge_strip_item")),
                                Optional.empty(), TextureSlot.ALL, TextureSlot.PARTICLE);

                registerAutomatedItemModel(bm, block, tex, itemTemplate);
        }

        /**
         * Turns a lower-case name such as "top_north" into the enum constant TOP_NORTH and returns
         * that edge's boolean property. A misspelt name stops generation with a RuntimeException
         * that names it, carrying the IllegalArgumentException from valueOf as its cause.
         */
        private BooleanProperty getEdgeProperty(String edgeName) {
                try {
                        var blockEdge = BaseMultiEdgeBlock.BlockEdge.valueOf(edgeName.toUpperCase());
                        return BaseMultiEdgeBlock.EDGE_PROPERTIES.get(blockEdge);
                } catch (IllegalArgumentException e) {
                        throw new RuntimeException("Unknown edge name: " + edgeName, e);
                }
        }

        /**
         * A null rotation leaves that axis at the Variant's default of no turn. Block states apply
         * X before Y, and the bottom-edge pairs depend on that order.
         */
        private void addEdge(MultiPartGenerator gen, BooleanProperty edgeProp, Identifier model, Quadrant xRot,
                        Quadrant yRot) {
                Variant v = new Variant(model);
                if (xRot != null)
                        v = v.withXRot(xRot);
                if (yRot != null)
                        v = v.withYRot(yRot);
                // A single-entry weighted list means no random pick happens: the part shows
                // exactly when its edge flag is true.
                gen.with(new ConditionBuilder().term(edgeProp, true).build(), new MultiVariant(WeightedList.of(v)));
        }

        /**
         * Builds a registrar for blocks mounted on one side: one model from block/<templateName>
         * and a variant block state with one rotation per FACING value. Each state therefore shows
         * exactly one copy, unlike the multipart registrars.
         */
        private BlockRegistrar createSingleFaceRegistrar(String templateName) {
                return (bm, block, tex) -> {
                        ModelTemplate template = new ModelTemplate(
                                        Optional.of(Identifier.fromNamespaceAndPath("decorz", "block/" + templateName)),
                                        Optional.empty(), TextureSlot.ALL, TextureSlot.PARTICLE);

                        Identifier modelId = createModel(bm, block, tex.texture(), tex.namespace(), template);

                        MultiVariantGenerator blockstateGenerator = MultiVariantGenerator
                                        .dispatch(block)
                                        .with(PropertyDispatch
                                                        .initial(BaseSingleFaceBlock.FACING)
                                                        .generate(dir -> {
                                                                Variant v = new Variant(modelId);

                                                                // The model is unrotated for DOWN, so its downward
                                                                // side is the one turned toward FACING. X90 takes
                                                                // down to south, X270 takes it to north, and X180
                                                                // takes it to up. WEST adds Y90 to carry south on to
                                                                // west, and EAST adds Y270 to carry south round to
                                                                // east. All six directions are listed, so the switch
                                                                // needs no default.
                                                                return switch (dir) {
                                                                        case DOWN -> new MultiVariant(
                                                                                        WeightedList.of(v));
                                                                        case UP -> new MultiVariant(WeightedList
                                                                                        .of(v.withXRot(Quadrant.R180)));
                                                                        case NORTH -> new MultiVariant(WeightedList
                                                                                        .of(v.withXRot(Quadrant.R270)));
                                                                        case SOUTH -> new MultiVariant(WeightedList
                                                                                        .of(v.withXRot(Quadrant.R90)));
                                                                        case WEST -> new MultiVariant(
                                                                                        WeightedList.of(v
                                                                                                        .withXRot(Quadrant.R90)
                                                                                                        .withYRot(
                                                                                                                        Quadrant.R90)));
                                                                        case EAST -> new MultiVariant(
                                                                                        WeightedList.of(v
                                                                                                        .withXRot(Quadrant.R90)
                                                                                                        .withYRot(
                                                                                                                        Quadrant.R270)));
                                                                };
                                                        }));

                        bm.blockStateOutput.accept(blockstateGenerator);

                        // The item reuses this block model unless the texture name marks it as
                        // transparent.
                        registerSimpleItemModel(bm, block, tex, modelId);
                };
        }

        /**
         * Builds a registrar for panel-like blocks, using three models under block/<basePath>/: a
         * face, an arm, and a wall arm. The wall arm serves sideways connections on wall-mounted
         * faces. The _arm and _wall_arm suffixes keep those two models' ids apart from the face
         * model's id.
         */
        private BlockRegistrar createModularBlockRegistrar(String basePath) {
                return (BlockModelGenerators bm, Block block, TextureInfo tex) -> {
                        ModelTemplate faceTempl = new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("decorz",
                                        "block/" + basePath + "/" + basePath + "_template")), Optional.empty(),
                                        TextureSlot.ALL, TextureSlot.PARTICLE);

                        ModelTemplate armTempl = new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath("decorz",
                                        "block/" + basePath + "/" + basePath + "_arm")), Optional.of("_arm"),
                                        TextureSlot.ALL, TextureSlot.PARTICLE);

                        ModelTemplate wallArmTempl = new ModelTemplate(
                                        Optional.of(Identifier.fromNamespaceAndPath("decorz",
                                                        "block/" + basePath + "/" + basePath + "_arm_wall")),
                                        Optional.of("_wall_arm"),
                                        TextureSlot.ALL, TextureSlot.PARTICLE);

                        ModelTemplate itemVisualTemplate = new ModelTemplate(Optional.of(Identifier.fromNamespaceAndPath(
                                        "decorz",
                                        "item/" + basePath + "_item")), Optional.empty(), TextureSlot.ALL,
                                        TextureSlot.PARTICLE);

                        // All three models share the block's texture and land at
                        // block/<blockname>, block/<blockname>_arm and block/<blockname>_wall_arm.
                        Identifier faceId = createModel(bm, block, tex.texture(), tex.namespace(), faceTempl);
                        Identifier armId = createModel(bm, block, tex.texture(), tex.namespace(), armTempl);
                        Identifier wallArmId = createModel(bm, block, tex.texture(), tex.namespace(), wallArmTempl);

                        MultiPartGenerator multipart = MultiPartGenerator.multiPart(block);

                        // The direction passed is the side the face rests against. addSingleFace
                        // inverts it for the FACING condition, so this unrotated floor face shows
                        // when FACING is UP. The rotations match the single-face registrar's
                        // table.
                        addSingleFace(multipart, Direction.DOWN, faceId, null, null);
                        addSingleFace(multipart, Direction.UP, faceId, Quadrant.R180, null);
                        addSingleFace(multipart, Direction.NORTH, faceId, Quadrant.R270, null);
                        addSingleFace(multipart, Direction.SOUTH, faceId, Quadrant.R90, null);
                        addSingleFace(multipart, Direction.WEST, faceId, Quadrant.R90, Quadrant.R90);
                        addSingleFace(multipart, Direction.EAST, faceId, Quadrant.R90, Quadrant.R270);

                        // Each group of four adds the arms for one mounting side. An arm shows
                        // when FACING matches and its connection flag is true, so a face and any
                        // subset of its arms render together. Ceiling arms first flip X180, which
                        // swaps north and south; CONN_NORTH then needs Y180 to swap back, and
                        // CONN_EAST needs Y270 to carry south round to east.
                        addBarConn(multipart, Direction.UP, CustomModularPanelBlock.CONN_NORTH, armId, Quadrant.R180,
                                        Quadrant.R180);
                        addBarConn(multipart, Direction.UP, CustomModularPanelBlock.CONN_SOUTH, armId, Quadrant.R180,
                                        null);
                        addBarConn(multipart, Direction.UP, CustomModularPanelBlock.CONN_EAST, armId, Quadrant.R180,
                                        Quadrant.R270);
                        addBarConn(multipart, Direction.UP, CustomModularPanelBlock.CONN_WEST, armId, Quadrant.R180,
                                        Quadrant.R90);

                        // On the floor the arm model points north unrotated, so Y90, Y180 and Y270
                        // carry it to east, south and west.
                        addBarConn(multipart, Direction.DOWN, CustomModularPanelBlock.CONN_NORTH, armId, null, null);
                        addBarConn(multipart, Direction.DOWN, CustomModularPanelBlock.CONN_SOUTH, armId, null,
                                        Quadrant.R180);
                        addBarConn(multipart, Direction.DOWN, CustomModularPanelBlock.CONN_EAST, armId, null,
                                        Quadrant.R90);
                        addBarConn(multipart, Direction.DOWN, CustomModularPanelBlock.CONN_WEST, armId, null,
                                        Quadrant.R270);

                        // On walls, the up and down connections reuse the plain arm tilted by X90
                        // or X270, which turn north to down and to up respectively. The sideways
                        // connections use the wall arm instead.
                        addBarConn(multipart, Direction.NORTH, CustomModularPanelBlock.CONN_DOWN, armId, Quadrant.R90,
                                        Quadrant.R180);
                        addBarConn(multipart, Direction.NORTH, CustomModularPanelBlock.CONN_UP, armId, Quadrant.R270,
                                        null);
                        addBarConn(multipart, Direction.NORTH, CustomModularPanelBlock.CONN_EAST, wallArmId, null, null);
                        addBarConn(multipart, Direction.NORTH, CustomModularPanelBlock.CONN_WEST, wallArmId,
                                        Quadrant.R180,
                                        Quadrant.R180);

                        addBarConn(multipart, Direction.SOUTH, CustomModularPanelBlock.CONN_DOWN, armId, Quadrant.R90,
                                        null);
                        addBarConn(multipart, Direction.SOUTH, CustomModularPanelBlock.CONN_UP, armId, Quadrant.R270,
                                        Quadrant.R180);
                        addBarConn(multipart, Direction.SOUTH, CustomModularPanelBlock.CONN_EAST, wallArmId,
                                        Quadrant.R180, null);
                        addBarConn(multipart, Direction.SOUTH, CustomModularPanelBlock.CONN_WEST, wallArmId, null,
                                        Quadrant.R180);

                        addBarConn(multipart, Direction.EAST, CustomModularPanelBlock.CONN_DOWN, armId, Quadrant.R90,
                                        Quadrant.R270);
                        addBarConn(multipart, Direction.EAST, CustomModularPanelBlock.CONN_UP, armId, Quadrant.R270,
                                        Quadrant.R90);
                        addBarConn(multipart, Direction.EAST, CustomModularPanelBlock.CONN_NORTH, wallArmId,
                                        Quadrant.R180,
                                        Quadrant.R270);
                        addBarConn(multipart, Direction.EAST, CustomModularPanelBlock.CONN_SOUTH, wallArmId, null,
                                        Quadrant.R90);

                        addBarConn(multipart, Direction.WEST, CustomModularPanelBlock.CONN_DOWN, armId, Quadrant.R90,
                                        Quadrant.R90);
                        addBarConn(multipart, Direction.WEST, CustomModularPanelBlock.CONN_UP, armId, Quadrant.R270,
                                        Quadrant.R270);
                        addBarConn(multipart, Direction.WEST, CustomModularPanelBlock.CONN_NORTH, wallArmId, null,
                                        Quadrant.R270);
                        addBarConn(multipart, Direction.WEST, CustomModularPanelBlock.CONN_SOUTH, wallArmId,
                                        Quadrant.R180,
                                        Quadrant.R90);

                        bm.blockStateOutput.accept(multipart);
                        // Writes item/<blockname> from the item/<basePath>_item template, so the
                        // inventory shape differs from any single multipart piece.
                        registerAutomatedItemModel(bm, block, tex, itemVisualTemplate);
                };
        }

        /**
         * Shows the face model when FACING equals the opposite of dir. Passing DOWN therefore
         * matches FACING=UP, which is a face lying on the floor.
         */
        private void addSingleFace(MultiPartGenerator gen, Direction dir, Identifier model, Quadrant x, Quadrant y) {
                Variant v = new Variant(model);
                if (x != null)
                        v = v.withXRot(x);
                if (y != null)
                        v = v.withYRot(y);

                gen.with(
                                new ConditionBuilder().term(BlockStateProperties.FACING, dir.getOpposite()).build(),
                                new MultiVariant(WeightedList.of(v)));
        }

        /**
         * Both terms sit in one condition, so an arm needs the matching FACING and its own
         * connection flag. A flag set on a face mounted another way shows no arm from this group.
         */
        private void addBarConn(MultiPartGenerator gen, Direction facing, BooleanProperty connProp, Identifier model,
                        Quadrant x, Quadrant y) {
                Variant v = new Variant(model);
                if (x != null)
                        v = v.withXRot(x);
                if (y != null)
                        v = v.withYRot(y);

                gen.with(
                                new ConditionBuilder()
                                                .term(BlockStateProperties.FACING, facing.getOpposite())
                                                .term(connProp, true)
                                                .build(),
                                new MultiVariant(WeightedList.of(v)));
        }

        /**
         * Builds a registrar for blocks that can cover several sides at once. The one model is
         * placed on each side whose boolean property is true. For example, DOWN and NORTH both
         * true shows an unrotated copy plus one tilted X270.
         */
        private BlockRegistrar createMultiPartRegistrar(String templateName) {
                return (bm, block, tex) -> {
                        ModelTemplate template = new ModelTemplate(
                                        Optional.of(Identifier.fromNamespaceAndPath("decorz", "block/" + templateName)),
                                        Optional.empty(), TextureSlot.ALL, TextureSlot.PARTICLE);
                        Identifier modelId = createModel(bm, block, tex.texture(), tex.namespace(), template);

                        MultiPartGenerator multipart = MultiPartGenerator.multiPart(block);
                        // The template sits on the bottom side, and each rotation turns that
                        // bottom toward the named side, using the same table as the single-face
                        // registrar.
                        addPart(multipart, BlockStateProperties.DOWN, modelId, null, null);
                        addPart(multipart, BlockStateProperties.UP, modelId, Quadrant.R180, null);
                        addPart(multipart, BlockStateProperties.NORTH, modelId, Quadrant.R270, null);
                        addPart(multipart, BlockStateProperties.SOUTH, modelId, Quadrant.R90, null);
                        addPart(multipart, BlockStateProperties.WEST, modelId, Quadrant.R90, Quadrant.R90);
                        addPart(multipart, BlockStateProperties.EAST, modelId, Quadrant.R90, Quadrant.R270);

                        bm.blockStateOutput.accept(multipart);

                        registerSimpleItemModel(bm, block, tex, modelId);
                };
        }

        /**
         * Unlike addSingleFace, the condition tests the property directly, with no inversion. A
         * true DOWN property shows the copy on the bottom side.
         */
        private void addPart(MultiPartGenerator gen, BooleanProperty prop, Identifier model, Quadrant x, Quadrant y) {
                Variant v = new Variant(model);
                if (x != null)
                        v = v.withXRot(x);
                if (y != null)
                        v = v.withYRot(y);
                gen.with(new ConditionBuilder().term(prop, true).build(), new MultiVariant(WeightedList.of(v)));
        }

        /**
         * Decals carry their digit in the block state, so ten block models are made, each from the
         * shared number_decal_base parent with its own texture. A variant is then chosen for every
         * mix of attach face, horizontal facing and digit.
         */
        private void registerDecal(BlockModelGenerators bm, Block block, TextureInfo tex) {
                String blockPath = BuiltInRegistries.BLOCK.getKey(block).getPath();

                ModelTemplate template = new ModelTemplate(
                                Optional.of(Identifier.fromNamespaceAndPath("decorz", "block/number_decal_base")),
                                Optional.empty(),
                                TextureSlot.ALL, TextureSlot.PARTICLE);

                // The generator lambda reads modelIds[number], so every value DecalBlock.NUMBER
                // allows must lie in 0..9, or generation fails with an array index exception.
                Identifier[] modelIds = new Identifier[10];

                // One model per digit, each with its own number texture
                for (int i = 0; i <= 9; i++) {
                        // For a block named x, digit 3 yields model decorz:block/x_3 and texture
                        // decorz:block/number/x_3.
                        String digitPath = blockPath + "_" + i;
                        Identifier modelId = Identifier.fromNamespaceAndPath("decorz", "block/" + digitPath);

                        Material mat = new Material(
                                        Identifier.fromNamespaceAndPath("decorz", "block/number/" + digitPath));
                        TextureMapping mapping = new TextureMapping()
                                        .put(TextureSlot.ALL, mat)
                                        .put(TextureSlot.PARTICLE, mat);

                        // This create overload takes an explicit id rather than deriving one from
                        // the block, so the digit suffix comes from modelId instead of a template
                        // suffix.
                        template.create(modelId, mapping, bm.modelOutput);
                        modelIds[i] = modelId;
                }

                bm.blockStateOutput.accept(
                                MultiVariantGenerator.dispatch(block)
                                                .with(PropertyDispatch
                                                                .initial(BlockStateProperties.ATTACH_FACE,
                                                                                BlockStateProperties.HORIZONTAL_FACING,
                                                                                DecalBlock.NUMBER)
                                                                .generate((face, facing, number) -> {
                                                                        Variant variant = new Variant(
                                                                                        modelIds[number]);

                                                                        return switch (face) {
                                                                                // Floor decals turn toward the opposite of facing.
                                                                                // Facing NORTH becomes SOUTH and gets Y180; facing
                                                                                // EAST becomes WEST and gets Y270.
                                                                                case FLOOR -> new MultiVariant(
                                                                                                WeightedList.of(
                                                                                                                applyYRotation(
                                                                                                                                variant,
                                                                                                                                facing.getOpposite())));

                                                                                // Ceiling decals flip X180 first, then take the same
                                                                                // Y turn as the floor.
                                                                                case CEILING -> {
                                                                                        Variant flipped = variant
                                                                                                        .withXRot(Quadrant.R180);
                                                                                        yield new MultiVariant(
                                                                                                        WeightedList.of(
                                                                                                                        applyYRotation(
                                                                                                                                        flipped,
                                                                                                                                        facing.getOpposite())));
                                                                                }

                                                                                // Wall decals tilt X90 and then turn by facing
                                                                                // itself, not its opposite. Facing EAST gives X90
                                                                                // with Y90.
                                                                                case WALL -> new MultiVariant(
                                                                                                WeightedList.of(
                                                                                                                applyXYRotation(
                                                                                                                                variant,
                                                                                                                                Quadrant.R90,
                                                                                                                                facing)));

                                                                                default -> new MultiVariant(
                                                                                                WeightedList.of(variant));
                                                                        };
                                                                })));

                // The icon is a flat sprite that uses block/number/<blockname>, a texture with no
                // digit suffix. It is written as item/<blockname>_icon, separate from the ten
                // digit models.
                Identifier flatItemModelId = Identifier.fromNamespaceAndPath("decorz", "item/" + blockPath + "_icon");
                Identifier textureId = Identifier.fromNamespaceAndPath("decorz", "block/number/" + blockPath);

                TextureMapping itemTexMap = new TextureMapping()
                                .put(TextureSlot.LAYER0, new Material(textureId));

                ModelTemplates.FLAT_ITEM.create(flatItemModelId, itemTexMap, bm.modelOutput);

                bm.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(flatItemModelId));
        }

        /**
         * Returns the Y turn that takes a north-facing model to the given horizontal direction:
         * NORTH 0, EAST 90, SOUTH 180, WEST 270. UP and DOWN fall to the default and leave the
         * variant unchanged.
         */
        private Variant applyYRotation(Variant variant, Direction facing) {
                return switch (facing) {
                        case NORTH -> variant;
                        case SOUTH -> variant.withYRot(Quadrant.R180);
                        case WEST -> variant.withYRot(Quadrant.R270);
                        case EAST -> variant.withYRot(Quadrant.R90);
                        default -> variant;
                };
        }

        /**
         * Sets the X tilt and then the facing turn. Block states apply X before Y, so R90 first
         * stands a floor model upright and the Y turn then aims it.
         */
        private Variant applyXYRotation(Variant variant, Quadrant xRot, Direction facing) {
                return applyYRotation(variant.withXRot(xRot), facing);
        }

        /**
         * Points both ALL and PARTICLE at <namespace>:block/<tex>, so breaking particles match the
         * surface. The model id is the block's own model location plus the template's suffix. Two
         * templates used on one block therefore need different suffixes, or both writes target the
         * same file. The returned id is what block states reference.
         */
        private Identifier createModel(BlockModelGenerators bm, Block block, String tex, String namespace,
                        ModelTemplate template) {
                Material mat = new Material(Identifier.fromNamespaceAndPath(namespace, "block/" + tex));
                return template.create(block, new TextureMapping()
                                .put(TextureSlot.ALL, mat)
                                .put(TextureSlot.PARTICLE, mat), bm.modelOutput);
        }

        /**
         * Records only which model the item uses and writes no model file. For transparent
         * textures, item/<blockname> is referenced here but not produced.
         */
        private void registerSimpleItemModel(BlockModelGenerators bm, Block block, TextureInfo tex,
                        Identifier blockModelId) {
                String blockPath = BuiltInRegistries.BLOCK.getKey(block).getPath();
                // Transparent textures point to a separate item model instead of the block model
                Identifier itemModelTarget = tex.texture().contains("transparent")
                                ? Identifier.fromNamespaceAndPath("decorz", "item/" + blockPath)
                                : blockModelId;

                bm.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(itemModelTarget));
        }

        /**
         * Writes item/<blockname> from the given template with the block's texture, then points
         * the item at it. The item then shows this item-specific shape rather than a block model.
         */
        private void registerAutomatedItemModel(BlockModelGenerators bm, Block block, TextureInfo tex,
                        ModelTemplate itemVisualTemplate) {
                String blockPath = BuiltInRegistries.BLOCK.getKey(block).getPath();

                Identifier generatedItemModelFile = Identifier.fromNamespaceAndPath("decorz", "item/" + blockPath);

                // Built the same way as in createModel, so the item and block models resolve to
                // the same texture.
                Material mat = new Material(Identifier.fromNamespaceAndPath(tex.namespace(), "block/" + tex.texture()));
                TextureMapping mapping = new TextureMapping()
                                .put(TextureSlot.ALL, mat)
                                .put(TextureSlot.PARTICLE, mat);

                itemVisualTemplate.create(generatedItemModelFile, mapping, bm.modelOutput);

                bm.itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(generatedItemModelFile));
        }

        /**
         * texture is a path under block/ within namespace; for example ("steel_plate", "decorz")
         * resolves to decorz:block/steel_plate.
         */
        private record TextureInfo(String texture, String namespace) {
        }

        /**
         * The shape shared by every lambda and method reference in registrars. An implementation
         * writes its models and block state through bm's outputs for the given block.
         */
        @FunctionalInterface
        private interface BlockRegistrar {
                void register(BlockModelGenerators bm, Block block, TextureInfo texture);
        }
}
