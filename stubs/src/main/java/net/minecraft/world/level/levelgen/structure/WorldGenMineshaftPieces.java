// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.WorldGenMineshaft;

public class WorldGenMineshaftPieces {
    public static class WorldGenMineshaftRoom extends StructurePiece {
        /**
         * Fixed size; the server's room gets a random size.
         */
        public WorldGenMineshaftRoom(Random random, BlockPosition position, WorldGenMineshaft.Type type) { super(position, 7, 5, 7); }
    }
}
