/*
 * Holds one file's extension, path and name as strings, with no checking or normalising. It
 * implements Serializable so it can travel inside the resolvedFiles list of TiandongContractBean.
 */
package com.pelviren.measure_master.delegate.projectDetail.contract.bean;

import java.io.Serializable;

public class TiandongFileBean implements Serializable {
    private String extension;
    private String path;
    private String name;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
