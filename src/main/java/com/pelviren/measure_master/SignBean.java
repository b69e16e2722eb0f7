/*
 * Holds one sign-in record: a project id, an address, an int type and a list of files, each file
 * with its own int type and path. Longitude and latitude are kept as strings, so a caller must
 * parse them before doing any arithmetic.
 */
package com.pelviren.measure_master;

import java.util.List;

public class SignBean {
    private String project_id;
    private String address;
    /**
     * A primitive int, so a record that never sets it reads as 0.
     */
    private int type;
    /**
     * Null until set, and getFiles returns this same list object.
     */
    private List<FilesDTO> files;
    /**
     * Longitude and latitude are strings, not numbers, so no range or format is checked here.
     */
    private String longitude;
    private String latitude;

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setFiles(List<FilesDTO> files) {
        this.files = files;
    }

    public List<FilesDTO> getFiles() {
        return files;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * One attached file: a type code separate from the record's own type, plus a path.
     */
    public static class FilesDTO {
        private int type;
        private String path;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
