// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature;

public class WorldGenMineshaft {
    public enum Type { a, b }
}
