// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.structures;

import java.util.Optional;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureVillageConfiguration;
import net.minecraft.world.level.levelgen.structure.WorldGenFeaturePillagerOutpostPoolPiece;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

public class WorldGenFeatureDefinedStructureJigsawPlacement {
    public static Optional<PieceGenerator<WorldGenFeatureVillageConfiguration>> a(PieceGeneratorSupplier.a<WorldGenFeatureVillageConfiguration> context, BlockPosition position, boolean useHeightmap) {
        int y = useHeightmap ? context.chunkGenerator().getBaseHeight(position.getX(), position.getZ(), context.heightAccessor()) : position.getY();
        BlockPosition start = new BlockPosition(position.getX(), y, position.getZ());
        // Only one start-pool piece is added; the server also attaches jigsaw pieces up to the
        // configured depth.
        return Optional.of((builder, pieceContext) -> builder.a(new WorldGenFeaturePillagerOutpostPoolPiece(context.config().startPool().get(), start)));
    }
}
