// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.WorldGenMineshaft;

public record WorldGenMineshaftConfiguration(float probability, WorldGenMineshaft.Type type) implements WorldGenFeatureConfiguration {}
