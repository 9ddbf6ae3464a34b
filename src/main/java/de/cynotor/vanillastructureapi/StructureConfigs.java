/*
 * Holds one configuration class per vanilla structure, each pairing an attempt Location with a
 * StructureFeaturePlacer constant and a server WorldGenFeatureConfiguration built from its
 * constructor arguments. StructureConfig is the shared base. PoolStructureConfig adds a pool-based
 * village configuration used by villages, bastion remnants and pillager outposts, while the other
 * subclasses build their own configuration or return a shared static empty one. The enums at the
 * end translate public names into the server's own type values that the constructors pass on. Each
 * object is set up fully in its constructor, except RuinedPortal, whose optional extras are set
 * afterwards through chained setters.
 */
package de.cynotor.vanillastructureapi;

import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

import net.minecraft.data.worldgen.WorldGenFeatureBastionPieces;
import net.minecraft.data.worldgen.WorldGenFeatureDesertVillage;
import net.minecraft.data.worldgen.WorldGenFeaturePillagerOutpostPieces;
import net.minecraft.data.worldgen.WorldGenFeatureVillagePlain;
import net.minecraft.data.worldgen.WorldGenFeatureVillageSavanna;
import net.minecraft.data.worldgen.WorldGenFeatureVillageSnowy;
import net.minecraft.data.worldgen.WorldGenFeatureVillageTaiga;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.WorldGenFeatureRuinedPortal;
import net.minecraft.world.level.levelgen.feature.WorldGenMineshaft;
import net.minecraft.world.level.levelgen.feature.configurations.RangeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureConfigurationChance;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureEmptyConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureOceanRuinConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureRuinedPortalConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureShipwreckConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenFeatureVillageConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.WorldGenMineshaftConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.WorldGenFeatureDefinedStructurePoolTemplate;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;
import net.minecraft.world.level.levelgen.structure.WorldGenFeatureOceanRuin;

import org.bukkit.Location;

/* This class just contains configurations for every structure that mojang has.
   This class using nms stuff, so if updating to a newer version, it has to be fixed by hand.  */

public final class StructureConfigs {

    /**
     * Base for all configs: location and type are set only by the constructor, as there are no
     * setters. Subclasses narrow getConfiguration's return type to their concrete class, so a
     * caller holding a Mineshaft gets a WorldGenMineshaftConfiguration without a cast.
     */
    abstract static class StructureConfig {
        private Location location;
        private StructureFeaturePlacer type;

        /**
         * Neither argument is checked for null; both are stored as given.
         */
        public StructureConfig(Location attemptLocation, StructureFeaturePlacer type) {
            this.location = attemptLocation;
            this.type = type;
        }

        public Location getLocation() {
            return location;
        }

        public StructureFeaturePlacer getType() {
            return type;
        }

        /**
         * The implementations here return either a configuration built once in the constructor or
         * the static WorldGenFeatureEmptyConfiguration.b, so repeated calls give back the same
         * object.
         */
        public abstract WorldGenFeatureConfiguration getConfiguration();

    }

    /**
     * Private, so pool-based configs can only be made through Village, BastionRemnant and
     * PillagerOutpost. The configuration is built once, eagerly, from the pool supplier and
     * maxdepth, and maxdepth is passed on without a range check.
     */
    private static class PoolStructureConfig extends StructureConfig {

        private WorldGenFeatureVillageConfiguration configuration;

        public PoolStructureConfig(Location attemptLocation, StructureFeaturePlacer type, Supplier<WorldGenFeatureDefinedStructurePoolTemplate> poolSupplier, int maxdepth) {
            super(attemptLocation, type);
            configuration = new WorldGenFeatureVillageConfiguration(poolSupplier, maxdepth);
        }

        @Override
        public WorldGenFeatureVillageConfiguration getConfiguration() {
            return configuration;
        }
    }

    public static class Village extends PoolStructureConfig {

        public Village(Location attemptLocation, VillageType villageType, int maxdepth) {
            // The lambda captures villageType and calls getPool() only when the supplier is
            // invoked, so the pool is read at that point rather than by this constructor.
            super(attemptLocation, StructureFeaturePlacer.VILLAGE, () -> villageType.getPool(), maxdepth);
        }
    }

    public static class BastionRemnant extends PoolStructureConfig {


        public BastionRemnant(Location attemptLocation, int maxdepth) {
            // Unlike Village, the pool comes from one fixed static field, so every BastionRemnant
            // gets the same start pool and only maxdepth varies.
            super(attemptLocation, StructureFeaturePlacer.BASTION_REMNANT, () -> WorldGenFeatureBastionPieces.a, maxdepth);
        }
    }

    public static class PillagerOutpost extends PoolStructureConfig {

        public PillagerOutpost(Location attemptLocation, int maxdepth) {
            // Same fixed-pool pattern as BastionRemnant, using the outpost pieces' static pool.
            super(attemptLocation, StructureFeaturePlacer.PILLAGER_OUTPOST, () -> WorldGenFeaturePillagerOutpostPieces.a, maxdepth);
        }
    }

    public static class Mineshaft extends StructureConfig {

        private WorldGenMineshaftConfiguration configuration;
        /**
         * Only stored and exposed through isForcedHeight; it does not go into the
         * WorldGenMineshaftConfiguration.
         */
        private boolean forcedHeight;

        public Mineshaft(Location attemptLocation, MineshaftType mineshaftType, float probability, boolean forcedHeight) {
            super(attemptLocation, StructureFeaturePlacer.MINESHAFT);
            // mineshaftType.getType() runs right here, so a null mineshaftType throws a
            // NullPointerException at construction; probability goes into the configuration
            // unchecked.
            configuration = new WorldGenMineshaftConfiguration(probability, mineshaftType.getType());
            this.forcedHeight = forcedHeight;
        }

        @Override
        public WorldGenMineshaftConfiguration getConfiguration() {
            return configuration;
        }

        public boolean isForcedHeight() {
            return forcedHeight;
        }
    }


   // these variables gives the posibility that the user has just to set, what he wants, not more!
    public static class RuinedPortal extends StructureConfig {

        private WorldGenFeatureRuinedPortalConfiguration configuration;
        /**
         * Null means the option was never set. The getters return null straight through, so
         * callers must null-check before calling isPresent() or getAsDouble().
         */
        private OptionalDouble mossinessProbability = null;
        private OptionalDouble giantPortalProbability = null;
        /**
         * Boxed Booleans, so null can mean unset and stay distinct from an explicit false.
         */
        private Boolean airPocket = null;
        private Boolean overgrown = null;
        private Boolean replaceWithBlackstone = null;
        private Boolean vines = null;


        public RuinedPortal(Location attemptLocation, RuinedPortalType ruinedPortalType) {
            super(attemptLocation, StructureFeaturePlacer.RUINED_PORTAL);
            // Only the portal type goes into the server configuration; the optional fields are
            // kept separately and read back only through the getters.
            configuration = new WorldGenFeatureRuinedPortalConfiguration(ruinedPortalType.getType());
        }

        /**
         * Passing null clears the option back to unset. A Float is unboxed and widened to double,
         * so 0.1f is stored as about 0.10000000149011612, not exactly 0.1. Returns this so calls
         * chain, e.g. new RuinedPortal(loc,
         * RuinedPortalType.DESERT).setVines(true).setAirPocket(false).
         */
        public RuinedPortal setMossinessProbability(Float probability) {
            if(probability == null) {
                this.mossinessProbability = null;
            } else {
                this.mossinessProbability = OptionalDouble.of(probability);
            }
            return this;
        }

        /**
         * Same rules as setMossinessProbability: null clears the option, and a float is widened to
         * double.
         */
        public RuinedPortal setGiantPortalProbability(Float probability) {
            if(probability == null) {
                this.giantPortalProbability = null;
            } else {
                this.giantPortalProbability = OptionalDouble.of(probability);
            }
            return this;
        }

        /**
         * Stores the Boolean as given, null included, so null resets the option to unset; the
         * other Boolean setters follow the same rule.
         */
        public RuinedPortal setAirPocket(Boolean airPocket) {
            this.airPocket = airPocket;
            return this;
        }

        public RuinedPortal setOvergrown(Boolean overgrown) {
            this.overgrown = overgrown;
            return this;
        }

        public RuinedPortal setReplaceWithBlackstone(Boolean replaceWithBlackstone) {
            this.replaceWithBlackstone = replaceWithBlackstone;
            return this;
        }

        public RuinedPortal setVines(Boolean vines) {
            this.vines = vines;
            return this;
        }

        /**
         * Returns null when the option was never set or was cleared.
         */
        public OptionalDouble getMossinessProbability() {
            return mossinessProbability;
        }

        public OptionalDouble getGiantPortalProbability() {
            return giantPortalProbability;
        }

        public Boolean getAirPocket() {
            return airPocket;
        }

        public Boolean getOvergrown() {
            return overgrown;
        }

        public Boolean getReplaceWithBlackstone() {
            return replaceWithBlackstone;
        }

        public Boolean getVines() {
            return vines;
        }

        @Override
        public WorldGenFeatureRuinedPortalConfiguration getConfiguration() {
            return configuration;
        }
    }


    public static class OceanRuin extends StructureConfig {

        private WorldGenFeatureOceanRuinConfiguration configuration;


        public OceanRuin(Location attemptLocation, OceanRuinType oceanRuinType, float large_probability, float clusterProbability) {
            super(attemptLocation, StructureFeaturePlacer.OCEAN_RUIN);
            // Both probabilities go to the configuration unchanged, with no range check.
            // oceanRuinType.getType() runs here, so a null type fails at construction.
            configuration = new WorldGenFeatureOceanRuinConfiguration(oceanRuinType.getType(), large_probability, clusterProbability);
        }

        @Override
        public WorldGenFeatureOceanRuinConfiguration getConfiguration() {
            return configuration;
        }
    }


    public static class Shipwreck extends StructureConfig {

        private WorldGenFeatureShipwreckConfiguration configuration;


        public Shipwreck(Location attemptLocation, boolean isBeached) {
            super(attemptLocation, StructureFeaturePlacer.SHIPWRECK);
            // The isBeached flag is the configuration's only input.
            configuration = new WorldGenFeatureShipwreckConfiguration(isBeached);
        }

        @Override
        public WorldGenFeatureShipwreckConfiguration getConfiguration() {
            return configuration;
        }
    }

    public static class BuriedTreasure extends StructureConfig {

        private WorldGenFeatureConfigurationChance configuration;

        public BuriedTreasure(Location attemptLocation, float probability) {
            super(attemptLocation, StructureFeaturePlacer.BURIED_TREASURE);
            // probability goes straight into the chance configuration, unchecked.
            configuration = new WorldGenFeatureConfigurationChance(probability);
        }

        @Override
        public WorldGenFeatureConfigurationChance getConfiguration() {
            return configuration;
        }
    }
    public static class NetherFossil extends StructureConfig {

        private RangeConfiguration configuration;

        public NetherFossil(Location attemptLocation, int bottomDistance, int topDistance) {
            super(attemptLocation, StructureFeaturePlacer.NETHER_FOSSIL);
            // bottomDistance goes to VerticalAnchor.b and topDistance to VerticalAnchor.c, then
            // both anchors go to UniformHeight.a. Nothing here checks the order or range of the
            // two values.
            configuration = new RangeConfiguration(UniformHeight.a(VerticalAnchor.b(bottomDistance), VerticalAnchor.c(topDistance)));
        }

        @Override
        public RangeConfiguration getConfiguration() {
            return configuration;
        }
    }

    public static class EndCity extends StructureConfig {

        /**
         * This class has no configuration of its own; the flag is only carried alongside it and
         * read through isForcedHeight.
         */
        private boolean forcedHeight;


        public EndCity(Location attemptLocation, boolean forcedHeight) {
            super(attemptLocation, StructureFeaturePlacer.END_CITY);
            this.forcedHeight = forcedHeight;
        }

        public boolean isForcedHeight() {
            return forcedHeight;
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            // Returns the same static instance on every call, shared with the other
            // empty-configuration structures below.
            return WorldGenFeatureEmptyConfiguration.b;
        }
    }


    public static class NetherFortress extends StructureConfig {

        private boolean forcedHeight;

        public NetherFortress(Location attemptLocation, boolean forcedHeight) {
            // Paired with the NETHER_BRIDGE placer constant, whose name differs from the class
            // name.
            super(attemptLocation, StructureFeaturePlacer.NETHER_BRIDGE);
            this.forcedHeight = forcedHeight;
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }

        public boolean isForcedHeight() {
            return forcedHeight;
        }
    }

    public static class OceanMonument extends StructureConfig {

        public OceanMonument(Location attemptLocation) {
            super(attemptLocation, StructureFeaturePlacer.OCEAN_MONUMENT);
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }
    }

    public static class Stronghold extends StructureConfig {

        private boolean forcedHeight;

        public Stronghold(Location attemptLocation, boolean forcedHeight) {
            super(attemptLocation, StructureFeaturePlacer.STRONGHOLD);
            this.forcedHeight = forcedHeight;
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }

        public boolean isForcedHeight() {
            return forcedHeight;
        }
    }

    public static class SwampHut extends StructureConfig {

        public SwampHut(Location attemptLocation) {
            super(attemptLocation, StructureFeaturePlacer.SWAMP_HUT);
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }
    }

    public static class Igloo extends StructureConfig {

        private boolean forceGenerateLaboratory;
        /**
         * Stored as given, so it may be empty or even null. Neither it nor forceGenerateLaboratory
         * goes into the configuration, which stays the shared empty one.
         */
        private OptionalInt ladderAdjustment;

        public Igloo(Location attemptLocation, boolean forceGenerateLaboratory, OptionalInt ladderAdjustment) {
            super(attemptLocation, StructureFeaturePlacer.IGLOO);
            this.forceGenerateLaboratory = forceGenerateLaboratory;
            this.ladderAdjustment = ladderAdjustment;
        }

        public OptionalInt getLadderAdjustment() {
            return ladderAdjustment;
        }

        public boolean isForceGenerateLaboratory() {
            return forceGenerateLaboratory;
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }
    }

    public static class DesertPyramid extends StructureConfig {

        public DesertPyramid(Location attemptLocation) {
            super(attemptLocation, StructureFeaturePlacer.DESERT_PYRAMID);
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }
    }

    public static class JunglePyramid extends StructureConfig {

        public JunglePyramid(Location attemptLocation) {
            // Uses the JUNGLE_TEMPLE placer constant, whose name differs from the class name.
            super(attemptLocation, StructureFeaturePlacer.JUNGLE_TEMPLE);
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }
    }

    public static class WoodlandMansion extends StructureConfig {

        /**
         * Kept and exposed the same way as in EndCity, NetherFortress and Stronghold, next to an
         * empty configuration.
         */
        private boolean forcedHeight;

        public WoodlandMansion(Location attemptLocation, boolean forcedHeight) {
            super(attemptLocation, StructureFeaturePlacer.WOODLAND_MANSION);
            this.forcedHeight = forcedHeight;
        }

        @Override
        public WorldGenFeatureEmptyConfiguration getConfiguration() {
            return WorldGenFeatureEmptyConfiguration.b;
        }

        public boolean isForcedHeight() {
            return forcedHeight;
        }
    }


    /* ====================================================================================================================== */
    /*          ONLY ENUMS BELOW        */
    /* ====================================================================================================================== */


    public enum OceanRuinType {

        /**
         * Each constant wraps one server Temperature value, so callers pick a public name;
         * OceanRuin reads the value through getType().
         */
        WARM(WorldGenFeatureOceanRuin.Temperature.a),
        COLD(WorldGenFeatureOceanRuin.Temperature.b);

        private WorldGenFeatureOceanRuin.Temperature type;


        OceanRuinType(WorldGenFeatureOceanRuin.Temperature type) {
            this.type = type;
        }

        public WorldGenFeatureOceanRuin.Temperature getType() {
            return type;
        }
    }

    public enum RuinedPortalType {
        /**
         * Seven public names mapped one-to-one onto server portal types; RuinedPortal passes the
         * chosen one into its configuration.
         */
        STANDARD(WorldGenFeatureRuinedPortal.Type.a),
        DESERT(WorldGenFeatureRuinedPortal.Type.b),
        JUNGLE(WorldGenFeatureRuinedPortal.Type.c),
        SWAMP(WorldGenFeatureRuinedPortal.Type.d),
        MOUNTAIN(WorldGenFeatureRuinedPortal.Type.e),
        OCEAN(WorldGenFeatureRuinedPortal.Type.f),
        NETHER(WorldGenFeatureRuinedPortal.Type.g);

        private WorldGenFeatureRuinedPortal.Type type;

        RuinedPortalType(WorldGenFeatureRuinedPortal.Type type) {
            this.type = type;
        }

        public WorldGenFeatureRuinedPortal.Type getType() {
            return type;
        }
    }

    public enum MineshaftType {

        /**
         * The two constants wrap the server mineshaft types that the Mineshaft constructor reads
         * through getType().
         */
        NORMAL(WorldGenMineshaft.Type.a),
        MESA(WorldGenMineshaft.Type.b);

        private WorldGenMineshaft.Type type;

        MineshaftType(WorldGenMineshaft.Type type) {
            this.type = type;
        }

        public WorldGenMineshaft.Type getType() {
            return type;
        }
    }

    public enum VillageType {
        /**
         * Each constant's pool field is read once, when VillageType is first initialised, and held
         * from then on; the lone semicolon after TAIGA ends the constant list.
         */
        PLAINS(WorldGenFeatureVillagePlain.a),
        DESERT(WorldGenFeatureDesertVillage.a),
        SAVANNA(WorldGenFeatureVillageSavanna.a),
        SNOWY(WorldGenFeatureVillageSnowy.a),
        TAIGA(WorldGenFeatureVillageTaiga.a),
        ;
        private WorldGenFeatureDefinedStructurePoolTemplate pool;

        VillageType(WorldGenFeatureDefinedStructurePoolTemplate start) {
            pool = start;
        }

        /**
         * Protected rather than public, so outside this package the pool is reachable only through
         * Village, whose supplier calls this method.
         */
        protected WorldGenFeatureDefinedStructurePoolTemplate getPool() {
            return pool;
        }

    }

}
