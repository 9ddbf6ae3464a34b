// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.BlockPosition;

public abstract class StructurePiece {
    private StructureBoundingBox box;

    protected StructurePiece(BlockPosition position, int width, int height, int depth) {
        this.box = new StructureBoundingBox(position.getX(), position.getY(), position.getZ(),
                position.getX() + width - 1, position.getY() + height - 1, position.getZ() + depth - 1);
    }

    public StructureBoundingBox f() { return box; }
    public void move(int y) { box = new StructureBoundingBox(box.g(), box.h() + y, box.i(), box.j(), box.k() + y, box.l()); }
    public String toString() { return getClass().getSimpleName() + " " + box; }

    /**
     * An empty list throws NoSuchElementException here, where the server throws an
     * IllegalStateException.
     */
    public static StructureBoundingBox createBoundingBox(List<StructurePiece> pieces) {
        return pieces.stream().map(StructurePiece::f).reduce((a, b) -> new StructureBoundingBox(Math.min(a.g(), b.g()), Math.min(a.h(), b.h()),
                Math.min(a.i(), b.i()), Math.max(a.j(), b.j()), Math.max(a.k(), b.k()), Math.max(a.l(), b.l()))).orElseThrow();
    }
}
