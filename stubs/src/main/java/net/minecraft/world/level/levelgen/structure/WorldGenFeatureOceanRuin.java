// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

public class WorldGenFeatureOceanRuin {
    public enum Temperature { a, b }
}
