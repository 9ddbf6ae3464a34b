// Stand-in: Spigot 1.18.1 server.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

/**
 * Constructible anywhere here; Bukkit's class requires its plugin class loader.
 */
public abstract class JavaPlugin {
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    public void onEnable() {}
    public void onDisable() {}
    public Logger getLogger() { return logger; }
}
