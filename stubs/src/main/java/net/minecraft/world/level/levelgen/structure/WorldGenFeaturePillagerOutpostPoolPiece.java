// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructurePoolTemplate;

public class WorldGenFeaturePillagerOutpostPoolPiece extends StructurePiece {
    private final WorldGenFeatureDefinedStructurePoolTemplate pool;

    public WorldGenFeaturePillagerOutpostPoolPiece(WorldGenFeatureDefinedStructurePoolTemplate pool, BlockPosition position) {
        // A fixed size, where the server's piece takes its box from its template.
        super(position, 12, 10, 12);
        this.pool = pool;
    }

    public String toString() { return super.toString() + " " + pool.name(); }
}
