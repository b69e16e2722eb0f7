/*
 * Holds a name, an id and a boolean flag, set through chained setters that each return this, for
 * example KeyBoardBean.create().setName(n).setId(i).setIsHighMark(true).
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class KeyBoardBean implements Serializable {

    private String name;
    private String id;
    private boolean isHighMark;

    /**
     * Returns a new instance with a null name and id and a false flag.
     */
    public static KeyBoardBean create() {
        return new KeyBoardBean();
    }

    public String getName() {
        return name;
    }

    public KeyBoardBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public KeyBoardBean setId(String id) {
        this.id = id;
        return this;
    }

    public boolean getIsHighMark() {
        return isHighMark;
    }

    public KeyBoardBean setIsHighMark(boolean isHighMark) {
        this.isHighMark = isHighMark;
        return this;
    }
}
