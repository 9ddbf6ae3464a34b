// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;

public class WorldGenDesertPyramidPiece extends StructurePiece {
    /**
     * Ignores random, where the server draws the piece's facing from it.
     */
    public WorldGenDesertPyramidPiece(Random random, BlockPosition position) { super(position, 21, 15, 21); }
}
