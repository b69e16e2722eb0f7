/*
 * One saved entry of the secretary's chat history: a ChatTypeEnum kind and a String payload. It is
 * Serializable so a list of entries can be stored. The setters return this, so entries can be
 * chained, as new SaveBean().setType(t).setData(d).
 */
package com.pelviren.measure_master.delegate.secretary.bean;

import java.io.Serializable;

public class SaveBean implements Serializable {
    private ChatTypeEnum type;
    private String data;

    public ChatTypeEnum getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public SaveBean setType(ChatTypeEnum type) {
        this.type = type;
        return this;
    }

    public SaveBean setData(String data) {
        this.data = data;
        return this;
    }
}
