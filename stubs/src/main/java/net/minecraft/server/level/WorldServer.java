// Stand-in: Spigot 1.18.1 server.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPosition;
import net.minecraft.core.IRegistryCustom;
import net.minecraft.world.level.ChunkCoordIntPair;
import net.minecraft.world.level.GeneratorAccessSeed;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.Chunk;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.DefinedStructureManager;

public class WorldServer implements GeneratorAccessSeed, LevelHeightAccessor {
    private final StructureManager ad = new StructureManager();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final ChunkProviderServer chunkSource;
    private final int minBuildHeight;
    private final int height;

    public WorldServer(ChunkGenerator generator, int minBuildHeight, int height) {
        this.chunkSource = new ChunkProviderServer(generator);
        this.minBuildHeight = minBuildHeight;
        this.height = height;
    }

    public IRegistryCustom t() { return new IRegistryCustom(); }
    public ChunkProviderServer k() { return chunkSource; }
    public DefinedStructureManager p() { return new DefinedStructureManager(); }
    public Chunk l(BlockPosition pos) { return a(pos.getX() >> 4, pos.getZ() >> 4); }
    /**
     * Any chunk asked for is made empty here and kept; the server loads or generates the chunk
     * with its terrain instead.
     */
    public Chunk a(int x, int z) { return chunks.computeIfAbsent(ChunkCoordIntPair.a(x, z), key -> new Chunk(new ChunkCoordIntPair(x, z))); }
    public int getMinBuildHeight() { return minBuildHeight; }
    public int getHeight() { return height; }
}
