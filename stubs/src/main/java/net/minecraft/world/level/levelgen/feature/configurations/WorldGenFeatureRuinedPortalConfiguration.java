// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.WorldGenFeatureRuinedPortal;

public record WorldGenFeatureRuinedPortalConfiguration(WorldGenFeatureRuinedPortal.Type portalType) implements WorldGenFeatureConfiguration {}
