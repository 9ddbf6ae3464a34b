// Stand-in: Spigot 1.18.1 server.
package net.minecraft;

public record CrashReport(Throwable cause, String title) {
    public static CrashReport a(Throwable cause, String title) { return new CrashReport(cause, title); }
    /**
     * The category is not kept in the report here, unlike the server's, which records it.
     */
    public CrashReportSystemDetails a(String category) { return new CrashReportSystemDetails(); }
}
