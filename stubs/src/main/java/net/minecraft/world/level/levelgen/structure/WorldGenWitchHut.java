// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;

public class WorldGenWitchHut extends StructurePiece {
    /**
     * Ignores random, unlike the server.
     */
    public WorldGenWitchHut(Random random, BlockPosition position) { super(position, 7, 7, 9); }
}
