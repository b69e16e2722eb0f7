/*
 * Holds one android.graphics.Path by reference without copying, so the caller and this object
 * share it.
 */
package com.pelviren.measure_master.model;

import android.graphics.Path;

/**
 * 窗户的包墙
 */
public class CanvasWindowWall {

    Path path;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
