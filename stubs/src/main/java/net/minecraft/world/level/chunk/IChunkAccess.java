// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.level.ChunkCoordIntPair;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class IChunkAccess {
    private final ChunkCoordIntPair pos;
    private final Map<StructureGenerator<?>, StructureStart<?>> starts = new HashMap<>();
    private final Map<StructureGenerator<?>, Set<Long>> references = new HashMap<>();

    public IChunkAccess(ChunkCoordIntPair pos) { this.pos = pos; }

    public ChunkCoordIntPair f() { return pos; }
    /**
     * Returns the live map, where the server hands back an unmodifiable view.
     */
    public Map<StructureGenerator<?>, StructureStart<?>> g() { return starts; }
    public void a(StructureGenerator<?> feature, StructureStart<?> start) { starts.put(feature, start); }
    public void a(StructureGenerator<?> feature, long reference) { references.computeIfAbsent(feature, key -> new HashSet<>()).add(reference); }
    public Set<Long> getReferencesForFeature(StructureGenerator<?> feature) { return references.getOrDefault(feature, Set.of()); }
}
