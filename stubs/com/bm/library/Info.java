// Stand-in for PhotoView (bm) Info: where a PhotoView shows its image.
package com.bm.library;

import android.graphics.RectF;

public class Info {
    private final RectF mImgRect;

    public Info(RectF imgRect) {
        mImgRect = new RectF(imgRect);
    }

    /** The image's rect in the view's coordinates. */
    public RectF getmImgRect() {
        return mImgRect;
    }
}
