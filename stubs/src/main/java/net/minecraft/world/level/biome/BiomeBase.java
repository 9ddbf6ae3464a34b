// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.biome;

public class BiomeBase {}
