// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class WorldGenIglooPiece extends StructurePiece {
    WorldGenIglooPiece(BlockPosition position) { super(position, 7, 5, 8); }

    /**
     * Adds no ladder pieces and puts the igloo first, unlike the server.
     */
    public static void a(BlockPosition position, StructurePiecesBuilder builder, Random random) {
        builder.a(new WorldGenIglooPiece(position));
        if (random.nextDouble() < 0.5) {
            int ladders = random.nextInt(8) + 4;
            builder.a(new WorldGenIglooPiece(new BlockPosition(position.getX(), position.getY() - ladders * 3, position.getZ())));
        }
    }
}
