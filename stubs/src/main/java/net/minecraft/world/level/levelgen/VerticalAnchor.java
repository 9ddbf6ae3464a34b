// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;

public interface VerticalAnchor {
    int resolveY(LevelHeightAccessor level);
    static VerticalAnchor b(int distance) { return level -> level.getMinBuildHeight() + distance; }
    static VerticalAnchor c(int distance) { return level -> level.getMinBuildHeight() + level.getHeight() - 1 - distance; }
}
