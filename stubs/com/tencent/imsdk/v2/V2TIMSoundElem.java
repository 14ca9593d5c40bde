// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): sound element; on sending, the file is copied to
// the stand-in's temp store under its uuid, and downloadSound copies it to the requested path.
package com.tencent.imsdk.v2;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    String uuid;
    private final String path;
    private final int duration;

    V2TIMSoundElem(String uuid, String path, int duration) {
        this.uuid = uuid;
        this.path = path;
        this.duration = duration;
    }

    void upload() throws java.io.IOException {
        uuid = UUID.randomUUID().toString();
        V2TIMManager.store(path, uuid);
    }

    public String getUUID() { return uuid; }

    /** The local file: set on the sender's copy only, empty on the receiver's until downloaded elsewhere. */
    public String getPath() { return path; }

    public int getDuration() { return duration; }

    /**
     * This stub never calls the callback's onProgress, unlike the SDK, which reports download
     * progress before success.
     */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        File src = uuid == null ? null : V2TIMManager.stored(uuid);
        try {
            if (src == null) throw new java.io.FileNotFoundException("no sound " + uuid);
            File dst = new File(path);
            if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            V2TIMManager.ok(callback);
        } catch (java.io.IOException | RuntimeException e) {
            V2TIMManager.error(callback, 6008, String.valueOf(e));
        }
    }
}
