// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.WorldChunkManager;

public record ChunkGenerator(int getSeaLevel, int surfaceHeight) {
    public WorldChunkManager e() { return new WorldChunkManager(); }
    /**
     * Every column has this one height, unlike the server's terrain.
     */
    public int getBaseHeight(int x, int z, LevelHeightAccessor heightAccessor) { return surfaceHeight; }
}
