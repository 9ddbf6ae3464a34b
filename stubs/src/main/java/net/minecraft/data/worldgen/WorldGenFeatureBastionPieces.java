// Stand-in: Spigot 1.18.1 server.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructurePoolTemplate;

public class WorldGenFeatureBastionPieces {
    public static final WorldGenFeatureDefinedStructurePoolTemplate a = new WorldGenFeatureDefinedStructurePoolTemplate("bastion/starts");
}
