/*
 * Holds one file's path, numeric type and String id, plus the row kind that a multi-type list
 * adapter reads through getItemType.
 */
package com.pelviren.measure_master.cloud.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileOssBean implements MultiItemEntity {
    private String path;
    /**
     * Kept apart from itemType: setting type does not change which row kind getItemType reports.
     */
    private int type;
    private String id;
    private int itemType;

    public FileOssBean() {
    }

    /**
     * Sets only the row kind. Path and id stay null and type stays 0. The no-argument constructor
     * leaves itemType at 0.
     */
    public FileOssBean(int itemType) {
        this.itemType = itemType;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
