// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen;

import java.util.Random;

public class SeededRandom extends Random {
    public SeededRandom(LegacyRandomSource source) { super(source.seed()); }

    public void c(long seed, int x, int z) {
        setSeed(seed);
        setSeed(x * nextLong() ^ z * nextLong() ^ seed);
    }
}
