/*
 * Describes a list of entries with a name, a style, an address, a main picture, further pictures
 * and a project's city and district. The nested types only hold strings, and nothing links the
 * fields to each other. References start null, and the numeric ids start at 0, until their setters
 * run.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class ExampleBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Holds only a path. The matching picture id is kept flat in main_pic_id rather than
         * inside this object.
         */
        private MainpicDTO mainpic;
        private String style;
        private String name;
        /**
         * Carries only the project's city and district, while project_id below is a separate
         * String. Nothing here checks that the two refer to the same project.
         */
        private ProjectDTO project;
        private String project_id;
        /**
         * Declared long, unlike the int id of the entry, so a value such as 3000000000 (above
         * Integer.MAX_VALUE, 2147483647) is kept without overflow.
         */
        private long main_pic_id;
        private String address;
        /**
         * Further pictures beyond the main one. Each OtherpicDTO carries a String id and a path,
         * whereas MainpicDTO keeps only a path.
         */
        private List<OtherpicDTO> otherpic;
        private int id;

        public MainpicDTO getMainpic() {
            return mainpic;
        }

        public void setMainpic(MainpicDTO mainpic) {
            this.mainpic = mainpic;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ProjectDTO getProject() {
            return project;
        }

        public void setProject(ProjectDTO project) {
            this.project = project;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public long getMain_pic_id() {
            return main_pic_id;
        }

        public void setMain_pic_id(long main_pic_id) {
            this.main_pic_id = main_pic_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<OtherpicDTO> getOtherpic() {
            return otherpic;
        }

        public void setOtherpic(List<OtherpicDTO> otherpic) {
            this.otherpic = otherpic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class MainpicDTO {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        public static class OtherpicDTO {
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

        /**
         * Keeps only location parts. The free-text address of the entry is stored separately in
         * the address field.
         */
        public static class ProjectDTO {
            private String city;
            private String district;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }
        }
    }
}
