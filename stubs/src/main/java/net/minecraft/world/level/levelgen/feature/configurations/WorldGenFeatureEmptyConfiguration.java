// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.configurations;

public class WorldGenFeatureEmptyConfiguration implements WorldGenFeatureConfiguration {
    public static final WorldGenFeatureEmptyConfiguration b = new WorldGenFeatureEmptyConfiguration();
}
