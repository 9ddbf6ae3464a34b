// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureShipwreckConfiguration;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class WorldGenShipwreck extends StructurePiece {
    WorldGenShipwreck(BlockPosition position) { super(position, 9, 9, 28); }

    /**
     * Ignores random and configuration, which the server uses for rotation and template.
     */
    public static void a(BlockPosition position, StructurePiecesBuilder builder, Random random, WorldGenFeatureShipwreckConfiguration configuration) {
        builder.a(new WorldGenShipwreck(position));
    }
}
