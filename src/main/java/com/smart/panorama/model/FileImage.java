/*
 * Plain holder that pairs a file URL with the photo's name, both strings with unchecked accessors.
 */
package com.smart.panorama.model;

public class FileImage {
    private String fileUrl;
    private String photoName;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }
}
