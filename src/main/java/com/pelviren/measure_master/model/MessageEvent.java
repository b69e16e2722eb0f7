package com.pelviren.measure_master.model;

/**
 * EventBus message: a type string the subscribers switch on, a payload, and either an int (what)
 * or a string (id) beside it.
 */
public class MessageEvent {
    private String type;
    private Object obj;
    private int what;
    private String id;

    public MessageEvent(String type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public MessageEvent(String type, Object obj, int what) {
        this(type, obj);
        this.what = what;
    }

    public MessageEvent(String type, Object obj, String id) {
        this(type, obj);
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }

    public int getWhat() {
        return what;
    }

    public String getId() {
        return id;
    }
}
