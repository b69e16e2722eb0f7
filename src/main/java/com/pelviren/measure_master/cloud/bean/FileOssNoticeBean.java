/*
 * Holds a file's String id, path and numeric type for a multi-type list. Unlike FileOssBean, it
 * has no separate row-kind field.
 */
package com.pelviren.measure_master.cloud.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileOssNoticeBean implements MultiItemEntity {
    private String id;
    private String path;
    /**
     * Doubles as the row kind, so calling setType also changes which layout the list picks for
     * this item.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The list shows type 1 as an uploaded image and type 0 as the add tile.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
