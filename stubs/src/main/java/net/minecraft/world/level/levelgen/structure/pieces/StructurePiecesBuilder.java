// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public void a(StructurePiece piece) { pieces.add(piece); }
    public List<StructurePiece> a() { return List.copyOf(pieces); }
}
