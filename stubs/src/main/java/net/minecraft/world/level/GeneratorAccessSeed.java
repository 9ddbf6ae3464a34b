// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level;

import net.minecraft.world.level.chunk.IChunkAccess;

public interface GeneratorAccessSeed {
    IChunkAccess a(int x, int z);
}
