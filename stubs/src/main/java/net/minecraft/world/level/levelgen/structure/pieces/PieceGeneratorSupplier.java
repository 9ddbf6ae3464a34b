// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.IRegistryCustom;
import net.minecraft.world.level.ChunkCoordIntPair;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeBase;
import net.minecraft.world.level.biome.WorldChunkManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.DefinedStructureManager;

public interface PieceGeneratorSupplier<C extends WorldGenFeatureConfiguration> {
    Optional<PieceGenerator<C>> createGenerator(a<C> context);

    /**
     * Lacks the validBiomeOnTop check that the server's context offers.
     */
    record a<C extends WorldGenFeatureConfiguration>(ChunkGenerator chunkGenerator, WorldChunkManager biomeSource, long seed, ChunkCoordIntPair chunkPos,
            C config, LevelHeightAccessor heightAccessor, Predicate<BiomeBase> validBiome, DefinedStructureManager structureManager, IRegistryCustom registryAccess) {}
}
