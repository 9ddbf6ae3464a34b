// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class WorldGenWoodlandMansionPieces extends StructurePiece {
    WorldGenWoodlandMansionPieces(BlockPosition position) { super(position, 33, 18, 33); }

    /**
     * Adds one piece; the server lays out many rooms at random.
     */
    public static void a(BlockPosition start, StructurePiecesBuilder builder, Random random) { builder.a(new WorldGenWoodlandMansionPieces(start)); }
}
