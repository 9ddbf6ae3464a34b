/*
 * Generates a vanilla structure of a configured type at the chunk holding a given location and
 * writes it into a loaded world. placeStructure collects the world's generator, registry and
 * template objects and hands them to generateStart. generateStart asks the type's piece generator
 * for a layout and wraps the pieces in a StructureStart. If that start is not the shared invalid
 * one, placeStructure places it through a manager read by reflection, then attaches it to every
 * chunk its pieces cover. The plugin must be enabled first, because the static instance used for
 * logging is only set in onEnable.
 */
package de.cynotor.vanillastructureapi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Predicate;
import java.util.logging.Level;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportSystemDetails;
import net.minecraft.ReportedException;
import net.minecraft.core.BlockPosition;
import net.minecraft.core.IRegistry;
import net.minecraft.core.IRegistryCustom;
import net.minecraft.core.SectionPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.level.ChunkCoordIntPair;
import net.minecraft.world.level.GeneratorAccessSeed;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeBase;
import net.minecraft.world.level.biome.WorldChunkManager;
import net.minecraft.world.level.chunk.Chunk;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.IChunkAccess;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.SeededRandom;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureBoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.DefinedStructureManager;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_18_R1.CraftWorld;
import org.bukkit.plugin.java.JavaPlugin;

public final class VanillaStructureAPI extends JavaPlugin {

    /**
     * Read only by the invalid-start branch of placeStructure, so it is null until the plugin has
     * been enabled.
     */
    private static VanillaStructureAPI main = null;

    @Override
    public void onEnable() {
        main = this;

    }

    @Override
    public void onDisable() {
    }


    /**
     * Returns true only when the start was valid and both placement and chunk registration
     * finished without an exception. A caught exception is printed and the method falls through to
     * false.
     */
    public static boolean placeStructure(StructureConfigs.StructureConfig structureConfig) {
        StructureFeaturePlacer structureType = structureConfig.getType();

        // The key is the type's name in lower case, so a mixed-case name still matches a
        // lower-case registry key.
        StructureGenerator<?> feature = StructureGenerator.b.get(structureType.getName().toLowerCase());

        Location loc = structureConfig.getLocation();
        WorldServer serverLevel = ((CraftWorld)loc.getWorld()).getHandle();
        IRegistryCustom registryAccess = serverLevel.t();
        ChunkGenerator chunkGenerator = serverLevel.k().g();

        WorldChunkManager biomeSource = chunkGenerator.e();
        DefinedStructureManager structureManager = serverLevel.p();

        // The fixed seed 1L feeds both the generator context and the piece random in
        // generateStart. references is passed unchanged to the StructureStart constructor.
        long structureseed = 1L;
        // The start is anchored to the chunk holding loc, not to the exact block, so any block in
        // one chunk gives the same chunkPos.
        ChunkCoordIntPair chunkPos = new ChunkCoordIntPair(loc.getChunk().getX(), loc.getChunk().getZ());
        int references = -100;

        WorldGenFeatureConfiguration featureConfiguration = structureConfig.getConfiguration();
        // Accepts every biome, so the biome test handed to the piece generator can never reject
        // the position.
        Predicate<BiomeBase> predicate = new Predicate<BiomeBase>() {
            public boolean test(BiomeBase holder) {
                return true;
            }
        };

        StructureStart<?> start = generateStart(structureConfig, structureType, feature, registryAccess, chunkGenerator, biomeSource, structureManager, structureseed, chunkPos, references, featureConfiguration, serverLevel, predicate);

        if(start != StructureStart.b) { //INVALID_START
            try{
                // The world's private field "ad" is read and cast to StructureManager. A missing
                // field or a failed cast is caught below, and the method then returns false.
                Field field = WorldServer.class.getDeclaredField("ad");
                field.setAccessible(true);
                StructureManager structureFeatureManager = (StructureManager) field.get(serverLevel);

                // A fresh, unseeded Random is passed here, so block-level randomness can differ
                // between calls even though the layout random uses a fixed seed. The box argument
                // uses the same start.a().a(100) expression as createReferences.
                start.a(serverLevel, structureFeatureManager, chunkGenerator, new Random(), start.a().a(100), chunkPos);

                Iterator<StructurePiece> iter = start.i().iterator();

                while(iter.hasNext()) {
                    StructurePiece structurePiece = iter.next();
                    StructureBoundingBox bb = structurePiece.f();
                    // The list is recreated for each piece, so a chunk covered by two pieces is
                    // handled once per piece rather than once overall.
                    List<Chunk> alreadyAdd = new ArrayList<>();
                    // Every column from bb.g() to bb.j() and bb.i() to bb.l() is visited at height
                    // bb.h(). A piece 40 columns by 20 columns makes 800 lookups, which the list
                    // collapses to the distinct chunks they fall in.
                    for(int x = bb.g(); x <= bb.j(); x++) {
                        for(int z = bb.i(); z <= bb.l(); z++) {
                            Chunk levelChunk = serverLevel.l(new BlockPosition(x, bb.h(), z));

                            if(!alreadyAdd.contains(levelChunk)) {
                                alreadyAdd.add(levelChunk);
                                // Each distinct chunk gets two calls keyed by the same feature:
                                // one with the new start and one with a value taken from the
                                // chunk's own f().a().
                                levelChunk.a(feature, start);
                                levelChunk.a(feature, levelChunk.f().a());
                            }

                        }
                    }
                }

                return true;
            }catch (Exception exception) {
                exception.printStackTrace();
            }
        }else {
            // Reached only when generateStart returned the shared invalid start. This needs main
            // to be set.
            main.getLogger().log(Level.INFO, "StructureStart is Invalid for "+structureType.name()+" at "+chunkPos);
        }

        return false;
    }

    // Registers references in the given chunk to all valid structure starts within 8 chunks whose inflated bounds touch it
    private static void createReferences(GeneratorAccessSeed generatorAccess, StructureManager structureManager, IChunkAccess chunkAccess) {
        ChunkCoordIntPair chunkCoordPair = chunkAccess.f();
        int chunkX = chunkCoordPair.c;
        int chunkZ = chunkCoordPair.d;
        // These are the chunk's corner block coordinates, used below to build the chunk's 16 by 16
        // block square.
        int blockMinX = chunkCoordPair.d();
        int blockMinZ = chunkCoordPair.e();
        SectionPosition sectionPosition = SectionPosition.a(chunkAccess);

        // The scan covers a square 17 by 17, which is 289 chunk positions. For chunk (3,-2), x
        // runs from -5 to 11 and z runs from -10 to 6.
        for(int x = chunkX - 8; x <= chunkX + 8; ++x) {
            for(int z = chunkZ - 8; z <= chunkZ + 8; ++z) {
                long packedChunkPos = ChunkCoordIntPair.a(x, z);
                Iterator<StructureStart<?>> iterator = generatorAccess.a(x, z).g().values().iterator();

                while(iterator.hasNext()) {
                    StructureStart<?> structureStart = iterator.next();

                    // Starts failing b() are skipped without a bounds test. generateStart uses the
                    // same check.
                    boolean isValid = structureStart.b();
                    if (isValid) {
                        StructureBoundingBox boundingBox = structureStart.a().a(100);
                        // Adding 15 to each corner gives the 16 by 16 block square of the current
                        // chunk. For example, a chunk with corner 32,-16 tests the square from
                        // 32,-16 to 47,-1.
                        boolean intersects = boundingBox.a(blockMinX, blockMinZ, blockMinX + 15, blockMinZ + 15);
                        try {
                            if (intersects) {
                                // Each reference records the scanned chunk's packed position
                                // against this chunk's section position.
                                structureManager.a(sectionPosition, structureStart.h(), packedChunkPos, chunkAccess);
                            }
                        } catch (Exception exception) {
                            // The detail values are suppliers, so they are only computed when the
                            // report is rendered. The ReportedException ends the scan instead of
                            // skipping the failing start.
                            CrashReport crashReport = CrashReport.a(exception, "Generating structure reference");
                            CrashReportSystemDetails detailsSection = crashReport.a("Structure");
                            detailsSection.a("Id", () -> {
                                return IRegistry.aY.b(structureStart.h()).toString();
                            });
                            detailsSection.a("Name", () -> {
                                return structureStart.h().f();
                            });
                            detailsSection.a("Class", () -> {
                                return structureStart.h().getClass().getCanonicalName();
                            });
                            throw new ReportedException(crashReport);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns either a start that passed b(), or the shared StructureStart.b whenever the supplier
     * yields no generator or the built start fails b().
     */
    private static StructureStart<?> generateStart(StructureConfigs.StructureConfig config, StructureFeaturePlacer structureType, StructureGenerator<?> feature,
                                                   IRegistryCustom registryAccess, ChunkGenerator chunkGenerator, WorldChunkManager biomeSource,
                                                   DefinedStructureManager structureManager, long structureseed, ChunkCoordIntPair chunkPos,
                                                   int references, WorldGenFeatureConfiguration featureConfiguration, LevelHeightAccessor levelHeightAccessor, Predicate<BiomeBase> biomePredicate) {

        PieceGeneratorSupplier<?> pieceGenerator = structureType.getPieceGenerator(config);

            // The context bundles every argument passed in. An empty Optional means the supplier
            // declined this chunk, and the method goes straight to the invalid result.
            Optional<PieceGenerator<?>> optionalGenerator = pieceGenerator.createGenerator(new PieceGeneratorSupplier.a(chunkGenerator, biomeSource, structureseed, chunkPos, featureConfiguration, levelHeightAccessor, biomePredicate, structureManager, registryAccess));
            if (optionalGenerator.isPresent()) {

                StructurePiecesBuilder piecesBuilder = new StructurePiecesBuilder();
                // The random source is created with seed 0L, then reseeded through c() from
                // structureseed and the chunk's c and d coordinates. This makes its value a
                // function of those inputs and not of time.
                SeededRandom seededRandom = new SeededRandom(new LegacyRandomSource(0L));
                seededRandom.c(structureseed, chunkPos.c, chunkPos.d);

                optionalGenerator.get().generatePieces(piecesBuilder, new PieceGenerator.a(featureConfiguration, chunkGenerator, structureManager, chunkPos, levelHeightAccessor, seededRandom, structureseed));
                // The raw constructor takes the feature, the chunk, the reference count and the
                // pieces collected by the builder.
                StructureStart<WorldGenFeatureConfiguration> structureStart =  new StructureStart(feature, chunkPos, references, piecesBuilder.a());
                if (structureStart.b()) {
                    return structureStart;
                }
            }

        // This is the same shared value placeStructure compares against, so callers can tell
        // failure apart by identity.
        return StructureStart.b;
    }

}
