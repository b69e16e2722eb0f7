/*
 * Holds one android.graphics.Path by reference, so edits to that Path after setPath show through
 * getPath.
 */
package com.pelviren.measure_master.model;

import android.graphics.Path;

public class CanvasWindowGlasses {

    Path path;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
