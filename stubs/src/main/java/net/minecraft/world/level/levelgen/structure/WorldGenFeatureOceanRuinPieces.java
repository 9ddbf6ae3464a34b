// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureOceanRuinConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class WorldGenFeatureOceanRuinPieces extends StructurePiece {
    WorldGenFeatureOceanRuinPieces(BlockPosition position) { super(position, 13, 8, 16); }

    /**
     * Ignores random and configuration, which the server uses to pick the ruins.
     */
    public static void a(BlockPosition position, StructurePiecesBuilder builder, Random random, WorldGenFeatureOceanRuinConfiguration configuration) {
        builder.a(new WorldGenFeatureOceanRuinPieces(position));
    }
}
