// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.function.Supplier;
import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructurePoolTemplate;

public record WorldGenFeatureVillageConfiguration(Supplier<WorldGenFeatureDefinedStructurePoolTemplate> startPool) implements WorldGenFeatureConfiguration {
    /**
     * maxDepth is dropped, while the server's configuration keeps it.
     */
    public WorldGenFeatureVillageConfiguration(Supplier<WorldGenFeatureDefinedStructurePoolTemplate> startPool, int maxDepth) { this(startPool); }
}
