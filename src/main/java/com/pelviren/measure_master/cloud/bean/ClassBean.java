/*
 * Holds a category with a name, a count, an id and cloud_hall entries that each wrap a file path.
 * Child categories sit in sub as SubDTO, which repeats those fields and has its own sub, so the
 * tree can nest to any depth. Code walking it has to stop where sub is null or empty.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class ClassBean {
    /**
     * Counts are strings here and in SubDTO, so parse them before doing arithmetic.
     */
    private String count;
    private String name;
    private List<CloudHall> cloud_hall;
    private List<SubDTO> sub;
    /**
     * The id is a String at this level but a Long in SubDTO, so ids from the two levels can't be
     * compared directly.
     */
    private String id;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CloudHall> getCloud_hall() {
        return cloud_hall;
    }

    public void setCloud_hall(List<CloudHall> cloud_hall) {
        this.cloud_hall = cloud_hall;
    }

    public List<SubDTO> getSub() {
        return sub;
    }

    public void setSub(List<SubDTO> sub) {
        this.sub = sub;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class CloudHall {
        private FileDTO file;

        public FileDTO getFile() {
            return file;
        }

        public void setFile(FileDTO file) {
            this.file = file;
        }

        public static class FileDTO {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }

    public static class SubDTO {
        private String name;
        /**
         * A boxed Long that may be null; unboxing it to long then throws NullPointerException.
         */
        private Long id;
        private String count;
        private List<CloudHall> cloud_hall;
        /**
         * This self-reference is what lets the tree nest.
         */
        private List<SubDTO> sub;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<CloudHall> getCloud_hall() {
            return cloud_hall;
        }

        public void setCloud_hall(List<CloudHall> cloud_hall) {
            this.cloud_hall = cloud_hall;
        }

        public List<SubDTO> getSub() {
            return sub;
        }

        public void setSub(List<SubDTO> sub) {
            this.sub = sub;
        }
    }
}
