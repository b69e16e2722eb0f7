/*
 * Carries a book name, a style name and an int type with plain accessors. The strings start null
 * and type starts at 0.
 */
package com.pelviren.measure_master.cloud.bean;

public class MakeBean {
    private String bookName;
    private String styleName;
    /**
     * Kept without any range check, so any int value passed to setType is stored unchanged.
     */
    private int type;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
