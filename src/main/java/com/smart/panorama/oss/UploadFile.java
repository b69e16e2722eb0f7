/*
 * Describes one picture to upload: its size, file name, storage object key and path on the device.
 * OSSUploadUtils reads the path to build the request body and the key to build the target address.
 * It uses the name only in failure messages.
 */
package com.smart.panorama.oss;

public class UploadFile {
    /**
     * A long that the uploader in this document never reads.
     */
    private long fileSize;
    private String fileName;
    private String objectKey;
    private String localPath;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
