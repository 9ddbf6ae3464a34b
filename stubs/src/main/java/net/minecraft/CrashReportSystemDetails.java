// Stand-in: Spigot 1.18.1 server.
package net.minecraft;

import java.util.concurrent.Callable;

public class CrashReportSystemDetails {
    /**
     * The detail is dropped; the server's class records it.
     */
    public void a(String name, Callable<String> detail) {}
}
