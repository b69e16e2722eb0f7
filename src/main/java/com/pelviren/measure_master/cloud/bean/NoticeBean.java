/*
 * Holds a list of notice rows and a total. Each row has a title, an int id, a url, text content, a
 * creation time string and a list of files with String id and path. The row types are
 * Serializable, so a row and its files can be written out together.
 */
package com.pelviren.measure_master.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean {
    private List<DataDTO> data;
    /**
     * Stored independently of the data list. Nothing here ties it to data.size().
     */
    private int total;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Implementing Serializable lets a row be written into a Bundle or Intent as a Serializable
     * extra. The files field serializes only if both FilesDTO and the runtime list class are
     * serializable.
     */
    public static class DataDTO implements Serializable {
        private String title;
        private int id;
        private String url;
        private String content;
        /**
         * Kept as text. No date parsing or formatting happens here, so any ordering by time needs
         * parsing first.
         */
        private String created_at;
        private List<FilesDTO> files;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public List<FilesDTO> getFiles() {
            return files;
        }

        public void setFiles(List<FilesDTO> files) {
            this.files = files;
        }

        /**
         * Must stay Serializable too. Otherwise writing a DataDTO that has files fails with
         * NotSerializableException.
         */
        public static class FilesDTO implements Serializable {
            private String id;
            private String path;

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
        }
    }
}
