// Stand-in for RongCloud's image loader (io.rong.imageloader.core.ImageLoader): it loads nothing,
// so its disk cache holds no file.
package io.rong.imageloader.core;

import io.rong.imageloader.cache.disc.DiskCache;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public DiskCache getDiskCache() {
        return imageUri -> null;
    }
}
