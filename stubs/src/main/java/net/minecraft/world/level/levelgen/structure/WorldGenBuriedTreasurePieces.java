// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPosition;

public class WorldGenBuriedTreasurePieces {
    public static class a extends StructurePiece {
        public a(BlockPosition position) { super(position, 1, 1, 1); }
    }
}
