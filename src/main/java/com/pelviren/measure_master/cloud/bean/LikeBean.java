/*
 * Pairs a String id with a like flag. The two-argument constructor sets both at once. The
 * no-argument constructor leaves id null and like false.
 */
package com.pelviren.measure_master.cloud.bean;

public class LikeBean {
    private String id;
    private boolean like;

    public LikeBean() {
    }

    public LikeBean(String id, boolean like) {
        this.id = id;
        this.like = like;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
