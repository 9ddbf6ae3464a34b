// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;

public class WorldGenNetherPieces {
    public static class WorldGenNetherPiece15 extends StructurePiece {
        /**
         * Ignores random, which turns the server's start piece.
         */
        public WorldGenNetherPiece15(Random random, BlockPosition position) { super(position, 19, 10, 19); }
    }
}
