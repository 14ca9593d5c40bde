// Stand-in for RongCloud IMLib 2.x (io.rong.common.FileUtils): copies a file into a folder.
package io.rong.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
    /** Copies src to path + name; the copy, or null when it fails. */
    public static File copyFile(File src, String path, String name) {
        File dest = new File(path, name);
        try {
            dest.getParentFile().mkdirs();
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return dest;
        } catch (IOException e) {
            return null;
        }
    }
}
