package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class RootDetector {
    private static Boolean cachedResult;

    /**
     * Checks if the device provides root access indicators
     *
     * @return true if any indicator is found
     */
    private static boolean checkRootIndicators() {
        return hasBinaryFile() || hasProcessOutput() || hasSuCommand() || hasRootFile();
    }

    /**
     * Checks if any of the listed files exist
     *
     * @return true if any listed file is found
     */
    private static boolean hasRootFile() {
        String[] targets = new String[]{};

        for (int i = 0; i < targets.length; i++) {
            String target = targets[i];
            if (new File(target).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a command built from a decoded prefix and the given argument
     *
     * @param command the command argument to append
     * @return true if the command printed at least one line
     */
    private static boolean canRunCommand(String command) {
        try {
            Process process = Runtime.getRuntime().exec(xorDecode(new byte[]{}, new byte[]{}) + command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static boolean isEmulatorBuild() {
        String manufacturer = Build.MANUFACTURER;
        String buildModel = Build.MODEL;
        return manufacturer.equalsIgnoreCase(xorDecode(new byte[]{}, new byte[]{})) &&
                buildModel.toLowerCase().contains(xorDecode(new byte[]{}, new byte[]{}));
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] encodedData, byte[] keyBytes) {
        byte[] xorRes = encodedData;
        int i = 0;
        int o = 0;
        int keyByteSize = keyBytes.length;
        while (i < xorRes.length - RootDetector.class.getName().length() + RootDetector.class.getName().length()) {
            if (o >= keyByteSize) {
                o = 0;
            }
            xorRes[i] ^= keyBytes[o];
            i++;
            o++;
        }
        return xorRes;
    }

    public static String xorDecode(byte[] encodedData, byte[] keyBytes){
        return new String(xorBytes(encodedData, keyBytes), StandardCharsets.UTF_8);
    }
    /**
     * Checks if executing a command produces output
     *
     * @return true if the command printed at least one line
     */
    private static boolean hasProcessOutput() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Exception ignored) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Checks if the device is rooted by evaluating various indicators
     *
     * @return true if the device is likely rooted
     */
    public static boolean isRooted() {
        if (cachedResult == null) {
            cachedResult = checkRootIndicators() || isEmulatorBuild();
        }
        return cachedResult;
    }

    /**
     * Checks if any of the listed commands produces output
     *
     * @return true if a command printed at least one line
     */
    private static boolean hasSuCommand() {
        String[] commands = new String[]{};
        for (int i = 0; i < commands.length; i++) {
            String command = commands[i];
            try {
                if (canRunCommand(command)) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Checks if any of the listed binary files exist
     *
     * @return true if a binary file is found
     */
    private static boolean hasBinaryFile() {
        String[] targets = new String[]{};

        for (int i = 0; i < targets.length; i++) {
            String target = targets[i];
            if (new File(target).exists()) {
                return true;
            }
        }
        return false;
    }
}
