// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): image element; on sending, the file is copied to
// the stand-in's temp store and listed as origin (0), thumbnail (1) and large (2) images whose url is
// the stored copy's path.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    final String path;
    private final List<V2TIMImage> images = new ArrayList<>();

    V2TIMImageElem(String path) { this.path = path; }

    void upload() throws java.io.IOException {
        File f = V2TIMManager.store(path, null);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        // All three entries carry the original's width and height, while Tencent IM scales its
        // thumbnail and large images down.
        for (int type = 0; type < 3; type++) images.add(new V2TIMImage(type, f.getAbsolutePath(), o.outWidth, o.outHeight));
    }

    public List<V2TIMImage> getImageList() { return images; }

    public static class V2TIMImage {
        private final int type;
        private final String url;
        private final int width;
        private final int height;

        V2TIMImage(int type, String url, int width, int height) {
            this.type = type;
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getType() { return type; }

        public String getUrl() { return url; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
