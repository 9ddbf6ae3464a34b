// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkCoordIntPair;

public class Chunk extends IChunkAccess {
    public Chunk(ChunkCoordIntPair pos) { super(pos); }
}
