// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.structure.WorldGenFeatureOceanRuin;

public class WorldGenFeatureOceanRuinConfiguration implements WorldGenFeatureConfiguration {
    /**
     * The arguments are dropped; the server's configuration keeps all three.
     */
    public WorldGenFeatureOceanRuinConfiguration(WorldGenFeatureOceanRuin.Temperature temperature, float largeProbability, float clusterProbability) {}
}
