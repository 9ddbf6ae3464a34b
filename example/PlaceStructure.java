/*
 * Runs the plugin outside a server: it builds a world of 384 levels from -64 whose generator has
 * sea level 63 and surface 64, enables the plugin class that plugin.yml names, places a plains
 * village of size 6 at the block given by the three arguments, and prints the result and what that
 * block's chunk holds for "village".
 */
import java.util.Properties;

import de.cynotor.vanillastructureapi.StructureConfigs;
import de.cynotor.vanillastructureapi.VanillaStructureAPI;
import net.minecraft.core.BlockPosition;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.StructureGenerator;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_18_R1.CraftWorld;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceStructure {

    public static void main(String[] args) throws Exception {
        WorldServer level = new WorldServer(new ChunkGenerator(63, 64), -64, 384);
        Properties yml = new Properties();
        // Properties can read the YAML line "main: ..." because it also takes ':' as the separator
        // between key and value.
        yml.load(PlaceStructure.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();

        // Needs three integer arguments; with fewer the array index fails, and a non-number throws
        // NumberFormatException.
        int x = Integer.parseInt(args[0]), y = Integer.parseInt(args[1]), z = Integer.parseInt(args[2]);
        Location location = new Location(new CraftWorld(level), x, y, z);
        System.out.println(VanillaStructureAPI.placeStructure(new StructureConfigs.Village(location, StructureConfigs.VillageType.PLAINS, 6)));
        level.l(new BlockPosition(x, y, z)).g().get(StructureGenerator.b.get("village")).i().forEach(System.out::println);
    }
}
