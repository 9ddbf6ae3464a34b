// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature.structures;

/**
 * Holds only a name; the server's pool also lists its template elements.
 */
public record WorldGenFeatureDefinedStructurePoolTemplate(String name) {}
