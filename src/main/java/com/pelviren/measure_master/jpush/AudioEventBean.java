/*
 * Carries an audio resource id and a stage id to AudioService's play_audio handler.
 */
package com.pelviren.measure_master.jpush;

public class AudioEventBean {
    int resId = 0;
    int stageId = 0;
    public AudioEventBean(int resId,int stageId) {
        this.resId = resId;
        this.stageId = stageId;
    }
}
