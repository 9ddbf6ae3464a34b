// Stand-in: Spigot 1.18.1 server.
package net.minecraft;

public class ReportedException extends RuntimeException {
    /**
     * Passes title and cause up; the server class keeps the report for getReport.
     */
    public ReportedException(CrashReport report) { super(report.title(), report.cause()); }
}
