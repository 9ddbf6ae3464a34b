// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level;

public class ChunkCoordIntPair {
    public final int c;
    public final int d;

    public ChunkCoordIntPair(int x, int z) { c = x; d = z; }
    public static long a(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    public long a() { return a(c, d); }
    public int d() { return c << 4; }
    public int e() { return d << 4; }
    public String toString() { return "[" + c + ", " + d + "]"; }
}
