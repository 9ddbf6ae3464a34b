// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class WorldGenEndCityPieces extends StructurePiece {
    WorldGenEndCityPieces(BlockPosition position) { super(position, 10, 11, 10); }

    /**
     * Adds one piece; the server grows many towers at random.
     */
    public static void a(BlockPosition start, StructurePiecesBuilder builder, Random random) { builder.a(new WorldGenEndCityPieces(start)); }
}
