package app.core.util;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Folder sizes and byte counts written as number and unit (1024 steps: B, KB, MB, GB, TB). The
 * number uses a dot and no grouping, so it can be read back with Float.parseFloat.
 */
public class FileSizeUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Total size of the files under a folder (or the size of a single file); 0 if missing. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    /** {number, unit}, e.g. 1536 gives {"1.5", "KB"}. */
    public static String[] formatSizeParts(double size) {
        if (size < 0) {
            size = 0;
        }
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return new String[]{format.format(size), UNITS[unit]};
    }

    /** Number and unit joined by a comma, e.g. "1.5,KB". */
    public static String formatSize(double size) {
        String[] parts = formatSizeParts(size);
        return parts[0] + "," + parts[1];
    }
}
