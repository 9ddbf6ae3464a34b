package de.cynotor.vanillastructureapi;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPosition;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureVillageConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructureJigsawPlacement;
import net.minecraft.world.level.levelgen.structure.WorldGenDesertPyramidPiece;
import net.minecraft.world.level.levelgen.structure.WorldGenFeatureOceanRuinPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenJunglePyramidPiece;
import net.minecraft.world.level.levelgen.structure.WorldGenMonumentPieces;
import net.minecraft.world.level.levelgen.structure.WorldGenShipwreck;
import net.minecraft.world.level.levelgen.structure.WorldGenWitchHut;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

import org.bukkit.Location;

/* Builds every vanilla structure at the location of its config, instead of where the world generation would place it.
   The checks of the world generation (biome, chance of the chunk) are not made. */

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

    private String name;

    StructureFeaturePlacer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PieceGeneratorSupplier<?> getPieceGenerator(StructureConfigs.StructureConfig config) {
        Location location = config.getLocation();
        BlockPosition position = new BlockPosition(location.getBlockX(), location.getBlockY(), location.getBlockZ());

        if(this == VILLAGE || this == PILLAGER_OUTPOST || this == BASTION_REMNANT) {
            PieceGeneratorSupplier<WorldGenFeatureVillageConfiguration> jigsaw = context -> WorldGenFeatureDefinedStructureJigsawPlacement.a(context, position, this != BASTION_REMNANT);
            return jigsaw;
        }
        PieceGeneratorSupplier<WorldGenFeatureConfiguration> pieces = context -> Optional.of((builder, pieceContext) -> generatePieces(config, position, builder, pieceContext));
        return pieces;
    }

    private void generatePieces(StructureConfigs.StructureConfig config, BlockPosition position, StructurePiecesBuilder builder, PieceGenerator.a<WorldGenFeatureConfiguration> context) {
        Random random = context.random();

        switch(this) {
            case OCEAN_RUIN -> WorldGenFeatureOceanRuinPieces.a(position, builder, random, ((StructureConfigs.OceanRuin) config).getConfiguration());
            case SHIPWRECK -> WorldGenShipwreck.a(position, builder, random, ((StructureConfigs.Shipwreck) config).getConfiguration());
            case OCEAN_MONUMENT -> builder.a(new WorldGenMonumentPieces.WorldGenMonumentPiece1(random, position));
            case SWAMP_HUT -> builder.a(new WorldGenWitchHut(random, position));
            case DESERT_PYRAMID -> builder.a(new WorldGenDesertPyramidPiece(random, position));
            case JUNGLE_TEMPLE -> builder.a(new WorldGenJunglePyramidPiece(random, position));
            default -> throw new UnsupportedOperationException(name);
        }
    }
}
