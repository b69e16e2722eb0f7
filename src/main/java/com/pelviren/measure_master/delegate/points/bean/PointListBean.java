/*
 * Holds a points total as text and a ListDTO whose data list holds entries of name, creation time,
 * integer status and points as text. The nesting has two levels, so callers reach the entries
 * through getList().getData(), and either step can be null when it was never set.
 */
package com.pelviren.measure_master.delegate.points.bean;

import java.util.List;

public class PointListBean {
    /**
     * A String here, while PointBean keeps its total as an int, so copying a value between the two
     * needs a conversion.
     */
    private String integral;
    private ListDTO list;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO {
            private String name;
            private String created_at;
            /**
             * The only numeric field of an entry, so it defaults to 0 when never set, while the
             * text fields default to null.
             */
            private int status;
            private String integral;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }
}
