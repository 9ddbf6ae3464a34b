// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level;

import net.minecraft.core.SectionPosition;
import net.minecraft.world.level.chunk.IChunkAccess;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;

public class StructureManager {
    public void a(SectionPosition section, StructureGenerator<?> feature, long reference, IChunkAccess chunk) { chunk.a(feature, reference); }
}
