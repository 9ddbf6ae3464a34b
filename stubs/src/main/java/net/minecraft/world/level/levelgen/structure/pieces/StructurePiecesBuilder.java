// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.world.level.levelgen.structure.StructureBoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public void a(StructurePiece piece) { pieces.add(piece); }
    /**
     * Returns a copied list, where the server's builder wraps the pieces in a container.
     */
    public List<StructurePiece> a() { return List.copyOf(pieces); }

    public void moveBelowSeaLevel(int seaLevel, int minY, Random random, int offset) {
        StructureBoundingBox box = StructurePiece.createBoundingBox(pieces);
        int top = seaLevel - offset;
        int y = box.k() - box.h() + 1 + minY + 1;
        if (y < top) {
            y += random.nextInt(top - y);
        }
        moveVertically(y - box.k());
    }

    public void moveInsideHeights(Random random, int minY, int maxY) {
        StructureBoundingBox box = StructurePiece.createBoundingBox(pieces);
        int room = maxY - minY + 1 - (box.k() - box.h() + 1);
        moveVertically((room > 1 ? minY + random.nextInt(room) : minY) - box.h());
    }

    private void moveVertically(int y) { pieces.forEach(piece -> piece.move(y)); }
}
