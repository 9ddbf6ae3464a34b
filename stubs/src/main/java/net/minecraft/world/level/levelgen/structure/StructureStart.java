// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import java.util.Random;
import net.minecraft.world.level.ChunkCoordIntPair;
import net.minecraft.world.level.GeneratorAccessSeed;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;

public record StructureStart<C extends WorldGenFeatureConfiguration>(StructureGenerator<C> h, ChunkCoordIntPair chunkPos, int references, List<StructurePiece> i) {
    public static final StructureStart<?> b = new StructureStart<>(null, null, 0, List.of());

    public boolean b() { return !i.isEmpty(); }
    public StructureBoundingBox a() { return StructurePiece.createBoundingBox(i); }
    /**
     * Places nothing; the server's start places each piece that meets the box.
     */
    public void a(GeneratorAccessSeed level, StructureManager structureManager, ChunkGenerator generator, Random random, StructureBoundingBox box, ChunkCoordIntPair chunkPos) {}
}
