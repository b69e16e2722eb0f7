// Stand-in for Tencent map SDK's marker animation.
package com.tencent.tencentmap.mapsdk.maps.model;

public abstract class Animation {
    long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
