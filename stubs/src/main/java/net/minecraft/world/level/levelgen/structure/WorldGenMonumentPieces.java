// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;

public class WorldGenMonumentPieces {
    public static class WorldGenMonumentPiece1 extends StructurePiece {
        /**
         * Ignores random; no inner rooms are built.
         */
        public WorldGenMonumentPiece1(Random random, BlockPosition position) { super(position, 58, 23, 58); }
    }
}
