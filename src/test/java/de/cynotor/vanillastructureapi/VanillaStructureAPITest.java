/*
 * Checks VanillaStructureAPI.placeStructure against in-memory server objects: the plugin class
 * named in plugin.yml is created and enabled once, then each test builds structure configs, places
 * them and inspects what ends up in the target chunk. The place helper is the shared path. It
 * asserts that placement reported success and passes the config's block x and z to the world
 * handle to get a Chunk. It then looks up the feature by the lowercased type name, requires a
 * reference to it under the chunk's own packed position, and returns the stored start. The worlds
 * and the plugin are static and shared by every test, so enableFromPluginYml has to run before any
 * of them.
 */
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

import de.cynotor.vanillastructureapi.StructureConfigs.*;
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

    /**
     * at and high share this WorldServer, so placements from every test that uses them go to the
     * same level object.
     */
    static final WorldServer level = new WorldServer(new ChunkGenerator(63, 70), -64, 384);
    /**
     * Block (100, 20, 200) lies in chunk (6, 12), since 100 >> 4 = 6 and 200 >> 4 = 12; the logged
     * messages below quote this chunk.
     */
    static final Location at = new Location(new CraftWorld(level), 100, 20, 200);
    static final Location high = new Location(new CraftWorld(level), 100, 150, 200);
    /**
     * Its ChunkGenerator differs from level's only in the second argument, 50 instead of 70; the
     * end city checks use it to tell forced from unforced placement.
     */
    static final Location lowGround = new Location(new CraftWorld(new WorldServer(new ChunkGenerator(63, 50), -64, 384)), 100, 150, 200);
    static JavaPlugin plugin;

    @BeforeAll
    static void enableFromPluginYml() throws Exception {
        Properties yml = new Properties();
        // Properties also accepts ':' as a key/value separator, so a flat line main: some.Class
        // reads as key main; a missing resource gives a null stream and load throws a
        // NullPointerException.
        yml.load(VanillaStructureAPITest.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        // onEnable is called directly on the reflectively built instance, before any test runs.
        plugin.onEnable();
    }

    /**
     * Eighteen configs, all at at, as many as the names StructureGenerator.b registers;
     * placesStructureAtTheLocation runs once per config.
     */
    static Stream<StructureConfig> configs() {
        return Stream.of(new Village(at, VillageType.PLAINS, 6), new BastionRemnant(at, 6), new PillagerOutpost(at, 6),
                new OceanRuin(at, OceanRuinType.WARM, 0.3F, 0.9F), new Shipwreck(at, false), new OceanMonument(at), new SwampHut(at),
                new DesertPyramid(at), new JunglePyramid(at), new Mineshaft(at, MineshaftType.NORMAL, 1F, false), new Stronghold(at, false),
                new NetherFortress(at, false), new EndCity(at, false), new WoodlandMansion(at, false), new BuriedTreasure(at, 1F),
                new NetherFossil(at, 10, 10), new Igloo(at, false, OptionalInt.empty()), new RuinedPortal(at, RuinedPortalType.STANDARD));
    }

    static StructureStart<?> place(StructureConfig config) {
        assertTrue(VanillaStructureAPI.placeStructure(config));
        Location location = config.getLocation();
        Chunk chunk = ((CraftWorld) location.getWorld()).getHandle().l(new BlockPosition(location.getBlockX(), 0, location.getBlockZ()));
        // StructureGenerator.b is keyed by lowercase names such as bastion_remnant, hence
        // toLowerCase; a type name with no key gives a null feature here.
        StructureGenerator<?> feature = StructureGenerator.b.get(config.getType().getName().toLowerCase());
        // ChunkCoordIntPair.a() puts x in the low 32 bits and z in the high 32, e.g. chunk (6, 12)
        // gives 6 | 12L << 32 = 51539607558; the chunk must list that value for the feature.
        assertTrue(chunk.getReferencesForFeature(feature).contains(chunk.f().a()));
        // StructureGenerator is a record, so this instance finds a start stored under any feature
        // with the same name.
        return chunk.g().get(feature);
    }

    @Test
    void pluginYmlNamesThePlugin() {
        assertEquals(VanillaStructureAPI.class, plugin.getClass());
    }

    @ParameterizedTest
    @MethodSource("configs")
    void placesStructureAtTheLocation(StructureConfig config) {
        // StructurePiece fills a box as (x, y, z, x+width-1, y+height-1, z+depth-1), so g() and
        // i() are the first piece's lowest x and z, expected to be 100 and 200.
        StructureBoundingBox box = place(config).i().get(0).f();
        assertEquals(List.of(100, 200), List.of(box.g(), box.i()));
    }

    @Test
    void villageAndOutpostStartAtTheSurfaceBastionAtTheLocation() {
        // h() is a box's lowest y: village and outpost are expected at 70 although at has y 20,
        // while the bastion keeps the location's y of 20.
        assertEquals(70, place(new Village(at, VillageType.DESERT, 6)).i().get(0).f().h());
        assertEquals(70, place(new PillagerOutpost(at, 6)).i().get(0).f().h());
        assertEquals(20, place(new BastionRemnant(at, 6)).i().get(0).f().h());
    }

    @Test
    void forcedHeightKeepsTheLocationsY() {
        // With the force flag, each box should start at the location's y of 150; the end city and
        // mansion use lowGround, where invalidStartIsLoggedAndNotPlaced expects an unforced end
        // city to fail.
        for(StructureConfig config : List.of(new Mineshaft(high, MineshaftType.MESA, 1F, true), new Stronghold(high, true),
                new NetherFortress(high, true), new EndCity(lowGround, true), new WoodlandMansion(lowGround, true))) {
            assertEquals(150, place(config).a().h(), config.getType().name());
        }
        // StructurePiecesBuilder.moveBelowSeaLevel with seaLevel 63 and offset 10 draws the top
        // below 53, i.e. at most 52, unless span + minY + 1 is already 53 or more and no draw
        // happens.
        assertTrue(place(new Mineshaft(high, MineshaftType.MESA, 1F, false)).a().k() < 63 - 10);
        assertTrue(place(new Stronghold(high, false)).a().k() < 63 - 10);
        // StructurePiecesBuilder.moveInsideHeights(random, 48, 70) allows this range: a 10-high
        // box gets room 23 - 10 = 13, a lowest y of 48..60 and a top of at most 69.
        StructureBoundingBox fortress = place(new NetherFortress(high, false)).a();
        assertTrue(fortress.h() >= 48 && fortress.k() <= 70);
        // Unforced, end city and mansion on high are expected at 70, the height the village and
        // outpost reach from y 20.
        assertEquals(70, place(new EndCity(high, false)).a().h());
        assertEquals(70, place(new WoodlandMansion(high, false)).a().h());
    }

    @Test
    void invalidStartIsLoggedAndNotPlaced() {
        List<String> logged = new ArrayList<>();
        // Collects every message sent to the plugin's logger from here on; getMessage is the raw
        // text, with no parameters filled in.
        plugin.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        // A probability of 0 for the mineshaft and the buried treasure, and an unforced end city
        // on lowGround, are each expected to give an invalid start.
        assertFalse(VanillaStructureAPI.placeStructure(new Mineshaft(at, MineshaftType.NORMAL, 0F, true)));
        assertFalse(VanillaStructureAPI.placeStructure(new BuriedTreasure(at, 0F)));
        assertFalse(VanillaStructureAPI.placeStructure(new EndCity(lowGround, false)));
        // [6, 12] is ChunkCoordIntPair.toString for the chunk of x 100 and z 200; the three
        // messages must come in call order and be the only ones logged.
        assertEquals(List.of("StructureStart is Invalid for MINESHAFT at [6, 12]", "StructureStart is Invalid for BURIED_TREASURE at [6, 12]",
                "StructureStart is Invalid for END_CITY at [6, 12]"), logged);
    }

    @Test
    void iglooLaboratoryIsForcedAtItsLadderDepth() {
        // x 50 puts this location in chunk (3, 12), because 50 >> 4 = 3.
        Location unluckyChunk = new Location(new CraftWorld(level), 50, 20, 200);
        // One piece means WorldGenIglooPiece.a's nextDouble draw in this chunk is expected to be
        // 0.5 or more, so no second piece is added without forcing.
        assertEquals(1, place(new Igloo(unluckyChunk, false, OptionalInt.of(2))).i().size());
        List<StructurePiece> pieces = place(new Igloo(unluckyChunk, true, OptionalInt.of(2))).i();
        // Follows WorldGenIglooPiece.a with 2 as the nextInt(8) result: 2 + 4 = 6 ladders put the
        // second piece 6 * 3 = 18 below y 20, at 2.
        assertEquals(20 - (2 + 4) * 3, pieces.get(1).f().h());
    }

    @Test
    void ruinedPortalSettingsReplaceTheTypesDefaults() {
        StructurePiece jungle = place(new RuinedPortal(at, RuinedPortalType.JUNGLE).setVines(false).setMossinessProbability(0.1F).setGiantPortalProbability(1F)).i().get(0);
        WorldGenFeatureRuinedPortalPieces.Properties properties = ((WorldGenFeatureRuinedPortalPieces) jungle).properties;
        // Jungle is expected overgrown, with vines turned off, mossiness 0.1 in place of the
        // Properties default of 0.2, and no blackstone.
        assertEquals(List.of(true, false, 0.1F, false), List.of(properties.overgrown, properties.vines, properties.mossiness, properties.replaceWithBlackstone));
        StructurePiece nether = place(new RuinedPortal(at, RuinedPortalType.NETHER).setAirPocket(true).setGiantPortalProbability(0F)).i().get(0);
        properties = ((WorldGenFeatureRuinedPortalPieces) nether).properties;
        // For the nether type mossiness 0 replaces the default 0.2, blackstone replacement is on
        // and vines stay off.
        assertEquals(List.of(true, 0.0F, true, false), List.of(properties.airPocket, properties.mossiness, properties.replaceWithBlackstone, properties.vines));
        // WorldGenFeatureRuinedPortalPieces makes a giant piece 18 high and a normal one 9, so
        // maxY - minY is 17 against 8.
        assertTrue(jungle.f().k() - jungle.f().h() > nether.f().k() - nether.f().h());
    }

    @Test
    void netherFossilStandsInsideItsHeightRange() {
        // -64 + 100 = 36 and -64 + 384 - 1 - 270 = 49 are VerticalAnchor.b(100) and c(270) for a
        // minimum build height of -64 and height 384, so y must lie in 36..49.
        int y = place(new NetherFossil(at, 100, 270)).a().h();
        assertTrue(y >= -64 + 100 && y <= -64 + 384 - 1 - 270, "y " + y);
    }
}
