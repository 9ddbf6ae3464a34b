// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature;

public class WorldGenFeatureRuinedPortal {
    public enum Type { a, b, c, d, e, f, g }
}
