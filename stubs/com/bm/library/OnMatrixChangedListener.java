// Stand-in for PhotoView (bm) OnMatrixChangedListener: hears where the image lies after each zoom or move.
package com.bm.library;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
