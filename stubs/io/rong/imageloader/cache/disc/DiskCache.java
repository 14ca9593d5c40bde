// Stand-in for RongCloud's image loader (io.rong.imageloader.cache.disc.DiskCache).
package io.rong.imageloader.cache.disc;

import java.io.File;

public interface DiskCache {
    File get(String imageUri);
}
