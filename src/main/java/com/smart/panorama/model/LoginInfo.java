/*
 * Holder for a login's result: integer type and status codes, an expiry time, an id and a token,
 * all behind plain getters and setters.
 */
package com.smart.panorama.model;

public class LoginInfo {
    private int type;
    private int status;
    /**
     * Kept as a string; nothing here parses it or compares it with the clock.
     */
    private String expire_time;
    private String id;
    private String token;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
