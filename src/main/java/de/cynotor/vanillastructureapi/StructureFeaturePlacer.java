/*
 * Turns a structure config into the piece generator that the server's structure code calls, with
 * one enum constant per vanilla structure kind. getPieceGenerator fixes the config's block
 * position and returns a supplier: VILLAGE, PILLAGER_OUTPOST and BASTION_REMNANT go to the jigsaw
 * placement, and every other constant gets a generator that runs generatePieces. generatePieces
 * switches on the constant, casts the config to the matching subtype and hands the pieces to the
 * builder; unless the config forces the height, it also has the builder move them. ruinedPortal
 * assembles the portal properties for that path, and a config of the wrong subtype fails with a
 * ClassCastException only when the generator runs.
 */
package de.cynotor.vanillastructureapi;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureVillageConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructureJigsawPlacement;
import net.minecraft.world.level.levelgen.structure.WorldGenBuriedTreasurePieces;
import net.minecraft.world.level.levelgen.structure.WorldGenDesertPyramidPiece;
import net.minecraft.world.level.levelgen.structure.WorldGenEndCityPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenFeatureOceanRuinPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenFeatureRuinedPortalPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenIglooPiece;
import net.minecraft.world.level.levelgen.structure.WorldGenJunglePyramidPiece;
import net.minecraft.world.level.levelgen.structure.WorldGenMineshaftPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenMonumentPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenNetherFossil;
import net.minecraft.world.level.levelgen.structure.WorldGenNetherPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenShipwreck;
import net.minecraft.world.level.levelgen.structure.WorldGenStrongholdPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenWitchHut;
import net.minecraft.world.level.levelgen.structure.WorldGenWoodlandMansionPieces;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

import org.bukkit.Location;

/* Builds each vanilla structure at the location of its config; the checks of the world generation (biome, chance) are not made. */

public enum StructureFeaturePlacer {

    VILLAGE("Village"),
    BASTION_REMNANT("Bastion_Remnant"),
    PILLAGER_OUTPOST("Pillager_Outpost"),
    MINESHAFT("Mineshaft"),
    RUINED_PORTAL("Ruined_Portal"),
    OCEAN_RUIN("Ocean_Ruin"),
    SHIPWRECK("Shipwreck"),
    BURIED_TREASURE("Buried_Treasure"),
    NETHER_FOSSIL("Nether_Fossil"),
    END_CITY("EndCity"),
    NETHER_BRIDGE("Fortress"),
    OCEAN_MONUMENT("Monument"),
    STRONGHOLD("Stronghold"),
    SWAMP_HUT("Swamp_Hut"),
    IGLOO("Igloo"),
    DESERT_PYRAMID("Desert_Pyramid"),
    JUNGLE_TEMPLE("Jungle_Pyramid"),
    WOODLAND_MANSION("Mansion");

    /**
     * Label returned by getName; it does not always follow the constant, e.g. NETHER_BRIDGE
     * carries "Fortress" and OCEAN_MONUMENT "Monument".
     */
    private String name;

    StructureFeaturePlacer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The location is read once here and the supplier is not run, so changing the Location
     * afterwards does not move a generator already made.
     */
    public PieceGeneratorSupplier<?> getPieceGenerator(StructureConfigs.StructureConfig config) {
        Location location = config.getLocation();
        // getBlockX floors, so x = -0.5 becomes block -1 and 10.9 becomes 10.
        BlockPosition position = new BlockPosition(location.getBlockX(), location.getBlockY(), location.getBlockZ());

        if(this == VILLAGE || this == PILLAGER_OUTPOST || this == BASTION_REMNANT) {
            // Only the position reaches the jigsaw call, not the config object. The flag, which
            // the called method names useHeightmap, is true for village and outpost and false for
            // the bastion.
            PieceGeneratorSupplier<WorldGenFeatureVillageConfiguration> jigsaw = context -> WorldGenFeatureDefinedStructureJigsawPlacement.a(context, position, this != BASTION_REMNANT);
            return jigsaw;
        }
        // The Optional is always present, so this step never refuses the structure; pieces may
        // still not come, e.g. on a failed mineshaft or treasure roll, or an end city or mansion
        // below 60.
        PieceGeneratorSupplier<WorldGenFeatureConfiguration> pieces = context -> Optional.of((builder, pieceContext) -> generatePieces(config, position, builder, pieceContext));
        return pieces;
    }

    /**
     * Random, sea level and minimum build height come from the context once, e.g. 63 and -64 in
     * the example world. The config must be the subtype of this constant wherever a case reads it.
     */
    private void generatePieces(StructureConfigs.StructureConfig config, BlockPosition position, StructurePiecesBuilder builder, PieceGenerator.a<WorldGenFeatureConfiguration> context) {
        Random random = context.random();
        int seaLevel = context.chunkGenerator().getSeaLevel();
        int minBuildHeight = context.heightAccessor().getMinBuildHeight();

        // VILLAGE, PILLAGER_OUTPOST and BASTION_REMNANT have no case because getPieceGenerator
        // returns before their generator could reach here.
        switch(this) {
            case MINESHAFT -> {
                StructureConfigs.Mineshaft mineshaft = (StructureConfigs.Mineshaft) config;
                // nextDouble lies in [0, 1), so probability 1 always builds, 0 never, and 0.004
                // about 4 in 1000; on a miss the builder gets nothing.
                if(random.nextDouble() < mineshaft.getConfiguration().probability()) {
                    builder.a(new WorldGenMineshaftPieces.WorldGenMineshaftRoom(random, position, mineshaft.getConfiguration().type()));
                    // The builder is asked to move the pieces below sea level, with 10 as the
                    // offset passed, only without forced height; with it the room keeps the
                    // config's Y.
                    if(!mineshaft.isForcedHeight()) {
                        builder.moveBelowSeaLevel(seaLevel, minBuildHeight, random, 10);
                    }
                }
            }
            case STRONGHOLD -> {
                builder.a(new WorldGenStrongholdPieces.WorldGenStrongholdStart(random, position));
                if(!((StructureConfigs.Stronghold) config).isForcedHeight()) {
                    builder.moveBelowSeaLevel(seaLevel, minBuildHeight, random, 10);
                }
            }
            case NETHER_BRIDGE -> {
                builder.a(new WorldGenNetherPieces.WorldGenNetherPiece15(random, position));
                if(!((StructureConfigs.NetherFortress) config).isForcedHeight()) {
                    // Without forced height the builder is asked to fit the pieces between 48 and
                    // 70 instead of keeping the config's Y.
                    builder.moveInsideHeights(random, 48, 70);
                }
            }
            case END_CITY, WOODLAND_MANSION -> {
                // without forced height both stand at the surface, and not at all where it is below 60
                boolean forcedHeight = config instanceof StructureConfigs.EndCity endCity ? endCity.isForcedHeight() : ((StructureConfigs.WoodlandMansion) config).isForcedHeight();
                // The surface is read even with forced height, where the check below ignores it;
                // e.g. surface 72 starts at (x, 72, z), while surface 59 builds nothing unless
                // forced.
                int surface = context.chunkGenerator().getBaseHeight(position.getX(), position.getZ(), context.heightAccessor());
                BlockPosition start = forcedHeight ? position : new BlockPosition(position.getX(), surface, position.getZ());
                if(forcedHeight || surface >= 60) {
                    if(this == END_CITY) {
                        WorldGenEndCityPieces.a(start, builder, random);
                    } else {
                        WorldGenWoodlandMansionPieces.a(start, builder, random);
                    }
                }
            }
            case BURIED_TREASURE -> {
                // nextFloat is compared with the configured probability; on a hit the piece is
                // made at the config's exact position, its Y included.
                if(random.nextFloat() < ((StructureConfigs.BuriedTreasure) config).getConfiguration().probability()) {
                    builder.a(new WorldGenBuriedTreasurePieces.a(position));
                }
            }
            case NETHER_FOSSIL -> {
                // Only x and z of the config are used; y is drawn from the configuration's height
                // provider with this random, so each placement can differ in height.
                int y = ((StructureConfigs.NetherFossil) config).getConfiguration().height().sample(random, context.heightAccessor());
                WorldGenNetherFossil.a(builder, random, new BlockPosition(position.getX(), y, position.getZ()));
            }
            case IGLOO -> {
                StructureConfigs.Igloo igloo = (StructureConfigs.Igloo) config;
                // Each argument is null where the config leaves that option unset. The ladder
                // function ignores the bound it gets and returns the configured number, read at
                // each call.
                AlwaysTrueRandom iglooRandom = new AlwaysTrueRandom(igloo.isForceGenerateLaboratory() ? () -> 0.0 : null,
                        igloo.getLadderAdjustment().isPresent() ? bound -> igloo.getLadderAdjustment().getAsInt() : null);
                // Seeding from one nextLong moves the context random only once, however many draws
                // the igloo takes.
                iglooRandom.setSeed(random.nextLong());
                WorldGenIglooPiece.a(position, builder, iglooRandom);
            }
            case RUINED_PORTAL -> builder.a(ruinedPortal((StructureConfigs.RuinedPortal) config, position, random));
            case OCEAN_RUIN -> WorldGenFeatureOceanRuinPieces.a(position, builder, random, ((StructureConfigs.OceanRuin) config).getConfiguration());
            case SHIPWRECK -> WorldGenShipwreck.a(position, builder, random, ((StructureConfigs.Shipwreck) config).getConfiguration());
            // Monument, swamp hut, desert pyramid and jungle temple do not read the config, so its
            // subtype is not checked for them.
            case OCEAN_MONUMENT -> builder.a(new WorldGenMonumentPieces.WorldGenMonumentPiece1(random, position));
            case SWAMP_HUT -> builder.a(new WorldGenWitchHut(random, position));
            case DESERT_PYRAMID -> builder.a(new WorldGenDesertPyramidPiece(random, position));
            case JUNGLE_TEMPLE -> builder.a(new WorldGenJunglePyramidPiece(random, position));
        }
    }

    // the properties of the portal type as vanilla sets them, then each one that the config sets
    private static WorldGenFeatureRuinedPortalPieces ruinedPortal(StructureConfigs.RuinedPortal portal, BlockPosition position, Random random) {
        WorldGenFeatureRuinedPortalPieces.Properties properties = new WorldGenFeatureRuinedPortalPieces.Properties();
        // Fields a case leaves alone keep the defaults of Properties. Cases a, c, e and g draw one
        // nextFloat for the air pocket, so the giant roll below gets a later value than with b, d
        // or f.
        switch(portal.getConfiguration().portalType()) {
            case a, e -> properties.airPocket = random.nextFloat() < 0.5F;
            case b -> properties.mossiness = 0.0F;
            case c -> {
                properties.airPocket = random.nextFloat() < 0.5F;
                properties.mossiness = 0.8F;
                properties.overgrown = true;
                properties.vines = true;
            }
            case d -> {
                properties.mossiness = 0.5F;
                properties.vines = true;
            }
            case f -> properties.mossiness = 0.8F;
            case g -> {
                properties.airPocket = random.nextFloat() < 0.5F;
                properties.mossiness = 0.0F;
                properties.replaceWithBlackstone = true;
            }
        }
        // A null getter keeps the value from the switch and any other replaces it, so the config
        // wins, e.g. type c with vines false gives no vines.
        Optional.ofNullable(portal.getAirPocket()).ifPresent(airPocket -> properties.airPocket = airPocket);
        Optional.ofNullable(portal.getOvergrown()).ifPresent(overgrown -> properties.overgrown = overgrown);
        Optional.ofNullable(portal.getVines()).ifPresent(vines -> properties.vines = vines);
        Optional.ofNullable(portal.getReplaceWithBlackstone()).ifPresent(blackstone -> properties.replaceWithBlackstone = blackstone);
        Optional.ofNullable(portal.getMossinessProbability()).ifPresent(mossiness -> properties.mossiness = (float) mossiness.getAsDouble());

        // Without a config value the giant roll uses 0.05, about 1 portal in 20; 1 makes every
        // portal giant and 0 none.
        double giantProbability = portal.getGiantPortalProbability() == null ? 0.05 : portal.getGiantPortalProbability().getAsDouble();
        return new WorldGenFeatureRuinedPortalPieces(position, properties, random.nextFloat() < giantProbability);
    }
}
