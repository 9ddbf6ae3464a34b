// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

/**
 * A record, so immutable; the server's box is changed in place by its move methods.
 */
public record StructureBoundingBox(int g, int h, int i, int j, int k, int l) {
    public StructureBoundingBox a(int n) { return new StructureBoundingBox(g - n, h - n, i - n, j + n, k + n, l + n); }
    public boolean a(int minX, int minZ, int maxX, int maxZ) { return j >= minX && g <= maxX && l >= minZ && i <= maxZ; }
}
