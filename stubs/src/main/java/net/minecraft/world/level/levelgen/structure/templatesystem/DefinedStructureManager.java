// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class DefinedStructureManager {}
