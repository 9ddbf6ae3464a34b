// Stand-in: Spigot 1.18.1 server.
package org.bukkit.craftbukkit.v1_18_R1;

import net.minecraft.server.level.WorldServer;
import org.bukkit.World;

public record CraftWorld(WorldServer getHandle) implements World {}
