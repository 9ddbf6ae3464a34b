// Stand-in: Spigot 1.18.1 server.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPosition;

public class WorldGenFeatureRuinedPortalPieces extends StructurePiece {
    public final Properties properties;

    public WorldGenFeatureRuinedPortalPieces(BlockPosition position, Properties properties, boolean giant) {
        super(position, giant ? 14 : 7, giant ? 18 : 9, giant ? 14 : 7);
        this.properties = properties;
    }

    /**
     * Has no cold field, which the server's properties also carry.
     */
    public static class Properties {
        public boolean airPocket;
        public float mossiness = 0.2F;
        public boolean overgrown;
        public boolean vines;
        public boolean replaceWithBlackstone;
    }
}
