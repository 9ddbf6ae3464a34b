// Stand-in: Spigot 1.18.1 server.
package net.minecraft.core;

import net.minecraft.world.level.levelgen.feature.StructureGenerator;

public interface IRegistry<T> {
    /**
     * Builds a string key from the name; the server registry returns a stored key object.
     */
    IRegistry<StructureGenerator<?>> aY = feature -> "minecraft:" + feature.f();
    String b(T value);
}
