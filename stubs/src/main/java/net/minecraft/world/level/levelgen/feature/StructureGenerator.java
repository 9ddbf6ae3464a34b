// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;

/**
 * As a record, same-named features are equal, unlike the server's, which compare by identity.
 */
public record StructureGenerator<C extends WorldGenFeatureConfiguration>(String f) {
    public static final Map<String, StructureGenerator<?>> b = new HashMap<>();

    static {
        for (String name : ("pillager_outpost mineshaft mansion jungle_pyramid desert_pyramid igloo ruined_portal shipwreck swamp_hut"
                + " stronghold monument ocean_ruin fortress endcity buried_treasure village nether_fossil bastion_remnant").split(" ")) {
            b.put(name, new StructureGenerator<>(name));
        }
    }
}
