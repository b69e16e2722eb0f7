/*
 * One screen entry: a url, a time string and a selected flag for list selection.
 */
package com.pelviren.measure_master.delegate.screen.bean;

public class ScreenBean {
    private boolean select;
    private String url;
    private String time;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
