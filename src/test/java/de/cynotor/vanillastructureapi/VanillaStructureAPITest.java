package de.cynotor.vanillastructureapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.stream.Stream;

import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.level.chunk.Chunk;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;
import net.minecraft.world.level.levelgen.structure.StructureBoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.WorldGenFeatureRuinedPortalPieces;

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
    static final Location high = new Location(new CraftWorld(level), 100, 150, 200);
    static final Location lowGround = new Location(new CraftWorld(new WorldServer(new ChunkGenerator(63, 50), -64, 384)), 100, 150, 200);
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
                new StructureConfigs.DesertPyramid(at), new StructureConfigs.JunglePyramid(at),
                new StructureConfigs.Mineshaft(at, StructureConfigs.MineshaftType.NORMAL, 1F, false), new StructureConfigs.Stronghold(at, false),
                new StructureConfigs.NetherFortress(at, false), new StructureConfigs.EndCity(at, false), new StructureConfigs.WoodlandMansion(at, false),
                new StructureConfigs.BuriedTreasure(at, 1F), new StructureConfigs.NetherFossil(at, 10, 10), new StructureConfigs.Igloo(at, false, OptionalInt.empty()),
                new StructureConfigs.RuinedPortal(at, StructureConfigs.RuinedPortalType.STANDARD));
    }

    static StructureStart<?> place(StructureConfigs.StructureConfig config) {
        assertTrue(VanillaStructureAPI.placeStructure(config));
        Location location = config.getLocation();
        Chunk chunk = ((CraftWorld) location.getWorld()).getHandle().l(new BlockPosition(location.getBlockX(), 0, location.getBlockZ()));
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

    @Test
    void forcedHeightKeepsTheLocationsY() {
        for(StructureConfigs.StructureConfig config : List.of(new StructureConfigs.Mineshaft(high, StructureConfigs.MineshaftType.MESA, 1F, true),
                new StructureConfigs.Stronghold(high, true), new StructureConfigs.NetherFortress(high, true),
                new StructureConfigs.EndCity(lowGround, true), new StructureConfigs.WoodlandMansion(lowGround, true))) {
            assertEquals(150, place(config).a().h(), config.getType().name());
        }
        assertTrue(place(new StructureConfigs.Mineshaft(high, StructureConfigs.MineshaftType.MESA, 1F, false)).a().k() < 63 - 10);
        assertTrue(place(new StructureConfigs.Stronghold(high, false)).a().k() < 63 - 10);
        StructureBoundingBox fortress = place(new StructureConfigs.NetherFortress(high, false)).a();
        assertTrue(fortress.h() >= 48 && fortress.k() <= 70);
        assertEquals(70, place(new StructureConfigs.EndCity(high, false)).a().h());
        assertEquals(70, place(new StructureConfigs.WoodlandMansion(high, false)).a().h());
    }

    @Test
    void invalidStartIsLoggedAndNotPlaced() {
        List<String> logged = new ArrayList<>();
        plugin.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        assertFalse(VanillaStructureAPI.placeStructure(new StructureConfigs.Mineshaft(at, StructureConfigs.MineshaftType.NORMAL, 0F, true)));
        assertFalse(VanillaStructureAPI.placeStructure(new StructureConfigs.BuriedTreasure(at, 0F)));
        assertFalse(VanillaStructureAPI.placeStructure(new StructureConfigs.EndCity(lowGround, false)));
        assertEquals(List.of("StructureStart is Invalid for MINESHAFT at [6, 12]", "StructureStart is Invalid for BURIED_TREASURE at [6, 12]",
                "StructureStart is Invalid for END_CITY at [6, 12]"), logged);
    }

    @Test
    void iglooLaboratoryIsForcedAtItsLadderDepth() {
        Location unluckyChunk = new Location(new CraftWorld(level), 50, 20, 200);
        assertEquals(1, place(new StructureConfigs.Igloo(unluckyChunk, false, OptionalInt.of(2))).i().size());
        List<StructurePiece> pieces = place(new StructureConfigs.Igloo(unluckyChunk, true, OptionalInt.of(2))).i();
        assertEquals(20 - (2 + 4) * 3, pieces.get(1).f().h());
    }

    @Test
    void ruinedPortalSettingsReplaceTheTypesDefaults() {
        WorldGenFeatureRuinedPortalPieces jungle = (WorldGenFeatureRuinedPortalPieces) place(new StructureConfigs.RuinedPortal(at, StructureConfigs.RuinedPortalType.JUNGLE)
                .setVines(false).setMossinessProbability(0.1F).setGiantPortalProbability(1F)).i().get(0);
        assertEquals(List.of(true, false, 0.1F, false), List.of(jungle.properties.overgrown, jungle.properties.vines, jungle.properties.mossiness, jungle.properties.replaceWithBlackstone));
        WorldGenFeatureRuinedPortalPieces nether = (WorldGenFeatureRuinedPortalPieces) place(new StructureConfigs.RuinedPortal(at, StructureConfigs.RuinedPortalType.NETHER)
                .setAirPocket(true).setGiantPortalProbability(0F)).i().get(0);
        assertEquals(List.of(true, 0.0F, true, false), List.of(nether.properties.airPocket, nether.properties.mossiness, nether.properties.replaceWithBlackstone, nether.properties.vines));
        assertTrue(jungle.f().k() - jungle.f().h() > nether.f().k() - nether.f().h());
    }

    @Test
    void netherFossilStandsInsideItsHeightRange() {
        int y = place(new StructureConfigs.NetherFossil(at, 100, 270)).a().h();
        assertTrue(y >= -64 + 100 && y <= -64 + 384 - 1 - 270, "y " + y);
    }
}
