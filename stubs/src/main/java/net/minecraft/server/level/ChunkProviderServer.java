// Stand-in: Spigot 1.18.1 server.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public record ChunkProviderServer(ChunkGenerator g) {}
