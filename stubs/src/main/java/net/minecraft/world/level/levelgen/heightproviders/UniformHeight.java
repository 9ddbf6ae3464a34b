// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.heightproviders;

import java.util.Random;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public record UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
    public static UniformHeight a(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) { return new UniformHeight(minInclusive, maxInclusive); }

    public int sample(Random random, LevelHeightAccessor level) {
        int min = minInclusive.resolveY(level);
        int max = maxInclusive.resolveY(level);
        // An empty range returns min silently; the server also logs a warning.
        return min > max ? min : min + random.nextInt(max - min + 1);
    }
}
