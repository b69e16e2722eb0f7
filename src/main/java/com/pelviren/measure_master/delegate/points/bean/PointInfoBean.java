/*
 * Wraps a list of file entries that each carry only a path string. The list stays null until
 * setFiles is called, and nothing here checks the paths.
 */
package com.pelviren.measure_master.delegate.points.bean;

import java.util.List;

public class PointInfoBean {
    private List<FilesDTO> files;

    public List<FilesDTO> getFiles() {
        return files;
    }

    public void setFiles(List<FilesDTO> files) {
        this.files = files;
    }

    public static class FilesDTO {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
