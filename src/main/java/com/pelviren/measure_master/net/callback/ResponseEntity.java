package com.pelviren.measure_master.net.callback;

/**
 * The server's reply envelope as RequestCallbacks hands it on: the code (as text), the message and
 * the data member as raw JSON text.
 */
public class ResponseEntity {

    private final String code;
    private final String msg;
    private final String obj;

    /**
     * The fourth argument is the place of a value RequestCallbacks does not fill (it passes null);
     * nothing reads it.
     */
    public ResponseEntity(String code, String msg, String obj, Object unused) {
        this.code = code;
        this.msg = msg;
        this.obj = obj;
    }

    /**
     * True for the code "0", the server's success code.
     */
    public boolean isSuccessful() {
        return "0".equals(code);
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The data member as JSON text; null when the reply had none.
     */
    public String getObj() {
        return obj;
    }
}
