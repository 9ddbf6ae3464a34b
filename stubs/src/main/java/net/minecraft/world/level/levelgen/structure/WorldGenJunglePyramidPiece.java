// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;

public class WorldGenJunglePyramidPiece extends StructurePiece {
    /**
     * Ignores random; the server turns the piece by it, which can swap width and depth.
     */
    public WorldGenJunglePyramidPiece(Random random, BlockPosition position) { super(position, 12, 10, 15); }
}
