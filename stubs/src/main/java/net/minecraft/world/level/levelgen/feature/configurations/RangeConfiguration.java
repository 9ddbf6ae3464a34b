// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

/**
 * Takes only a uniform height, where the server accepts any height provider.
 */
public record RangeConfiguration(UniformHeight height) implements WorldGenFeatureConfiguration {}
