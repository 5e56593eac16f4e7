// Plain stand-in for PictureSelector v2's LocalMedia (com.luck.picture.lib.entity): one picked file on local
// storage. No compression is done here, so the compressed path is the picked file itself.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
