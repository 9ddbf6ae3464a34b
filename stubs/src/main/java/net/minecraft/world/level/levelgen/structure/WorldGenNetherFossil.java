// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.Random;
import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class WorldGenNetherFossil extends StructurePiece {
    WorldGenNetherFossil(BlockPosition position) { super(position, 5, 7, 5); }

    /**
     * Ignores random; the server picks the fossil and its rotation from it.
     */
    public static void a(StructurePiecesBuilder builder, Random random, BlockPosition start) { builder.a(new WorldGenNetherFossil(start)); }
}
