/*
 * Pairs a url and a time string with float x and y coordinates, which read as 0 until set. url and
 * time can be written, but only x and y have getters in this class.
 */
package com.pelviren.measure_master.delegate.simple.order.measure;

public class VoiceDrawBean {
    private String url;
    private String time;
    private float x;
    private float y;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
