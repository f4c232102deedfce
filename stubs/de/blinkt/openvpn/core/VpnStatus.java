// Stand-in for the OpenVPN engine's status log (the real engine is not available here).
package de.blinkt.openvpn.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class VpnStatus {
    private static File logFile;

    public static void initLogCache(File cacheDir) {
        logFile = new File(cacheDir, "vpnstatus.log");
    }

    /** Appends one status line to the log in the cache folder, once one is set. */
    public static void logStatus(String state, String message) {
        if (logFile == null) return;
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(System.currentTimeMillis() + " " + state + " " + message + "\n");
        } catch (IOException ignored) {
        }
    }
}
