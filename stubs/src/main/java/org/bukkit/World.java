// Stand-in: Spigot 1.18.1 server.
package org.bukkit;

public interface World {}
