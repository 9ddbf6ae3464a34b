package de.cynotor.vanillastructureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;
import java.util.stream.Stream;

import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.level.chunk.Chunk;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;
import net.minecraft.world.level.levelgen.structure.StructureBoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_18_R1.CraftWorld;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class VanillaStructureAPITest {

    static final WorldServer level = new WorldServer(new ChunkGenerator(63, 70), -64, 384);
    static final Location at = new Location(new CraftWorld(level), 100, 20, 200);
    static JavaPlugin plugin;

    @BeforeAll
    static void enableFromPluginYml() throws Exception {
        Properties yml = new Properties();
        yml.load(VanillaStructureAPITest.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    static Stream<StructureConfigs.StructureConfig> configs() {
        return Stream.of(new StructureConfigs.Village(at, StructureConfigs.VillageType.PLAINS, 6), new StructureConfigs.BastionRemnant(at, 6),
                new StructureConfigs.PillagerOutpost(at, 6), new StructureConfigs.OceanRuin(at, StructureConfigs.OceanRuinType.WARM, 0.3F, 0.9F),
                new StructureConfigs.Shipwreck(at, false), new StructureConfigs.OceanMonument(at), new StructureConfigs.SwampHut(at),
                new StructureConfigs.DesertPyramid(at), new StructureConfigs.JunglePyramid(at));
    }

    static StructureStart<?> place(StructureConfigs.StructureConfig config) {
        assertTrue(VanillaStructureAPI.placeStructure(config));
        Chunk chunk = level.l(new BlockPosition(config.getLocation().getBlockX(), 0, config.getLocation().getBlockZ()));
        StructureGenerator<?> feature = StructureGenerator.b.get(config.getType().getName().toLowerCase());
        assertTrue(chunk.getReferencesForFeature(feature).contains(chunk.f().a()));
        return chunk.g().get(feature);
    }

    @Test
    void pluginYmlNamesThePlugin() {
        assertEquals(VanillaStructureAPI.class, plugin.getClass());
    }

    @ParameterizedTest
    @MethodSource("configs")
    void placesStructureAtTheLocation(StructureConfigs.StructureConfig config) {
        StructureBoundingBox box = place(config).i().get(0).f();
        assertEquals(at.getBlockX(), box.g());
        assertEquals(at.getBlockZ(), box.i());
    }

    @Test
    void villageAndOutpostStartAtTheSurfaceBastionAtTheLocation() {
        assertEquals(70, place(new StructureConfigs.Village(at, StructureConfigs.VillageType.DESERT, 6)).i().get(0).f().h());
        assertEquals(70, place(new StructureConfigs.PillagerOutpost(at, 6)).i().get(0).f().h());
        assertEquals(20, place(new StructureConfigs.BastionRemnant(at, 6)).i().get(0).f().h());
    }
}
