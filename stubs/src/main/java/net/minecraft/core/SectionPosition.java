// Stand-in: Spigot 1.18.1 server.
package net.minecraft.core;

import net.minecraft.world.level.chunk.IChunkAccess;

public record SectionPosition(int x, int z) {
    /**
     * Keeps only x and z, where the server's section position also carries a y.
     */
    public static SectionPosition a(IChunkAccess chunk) { return new SectionPosition(chunk.f().c, chunk.f().d); }
}
