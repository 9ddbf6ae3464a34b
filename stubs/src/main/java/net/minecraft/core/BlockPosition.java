// Stand-in: Spigot 1.18.1 server.
package net.minecraft.core;

public record BlockPosition(int getX, int getY, int getZ) {}
