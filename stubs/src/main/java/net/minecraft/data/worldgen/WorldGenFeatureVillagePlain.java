// Stand-in: Spigot 1.18.1 server.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructurePoolTemplate;

public class WorldGenFeatureVillagePlain {
    public static final WorldGenFeatureDefinedStructurePoolTemplate a = new WorldGenFeatureDefinedStructurePoolTemplate("village/plains/town_centers");
}
