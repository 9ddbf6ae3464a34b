// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.Random;
import net.minecraft.world.level.ChunkCoordIntPair;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.DefinedStructureManager;

public interface PieceGenerator<C extends WorldGenFeatureConfiguration> {
    void generatePieces(StructurePiecesBuilder builder, a<C> context);

    /**
     * random is a plain Random, where the server's context holds a worldgen random.
     */
    record a<C extends WorldGenFeatureConfiguration>(C config, ChunkGenerator chunkGenerator, DefinedStructureManager structureManager,
            ChunkCoordIntPair chunkPos, LevelHeightAccessor heightAccessor, Random random, long seed) {}
}
