// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;

public class WorldGenStrongholdPieces {
    public static class WorldGenStrongholdStart extends StructurePiece {
        /**
         * Ignores random; the server's start turns by it.
         */
        public WorldGenStrongholdStart(Random random, BlockPosition position) { super(position, 5, 11, 5); }
    }
}
