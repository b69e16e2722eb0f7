// Stand-in for Tencent map SDK's fade animation.
package com.tencent.tencentmap.mapsdk.maps.model;

public class AlphaAnimation extends Animation {
    final float fromAlpha, toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
