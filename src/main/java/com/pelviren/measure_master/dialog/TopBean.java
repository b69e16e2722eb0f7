/*
 * Wraps a list of DataDTO entries, each holding top and at_times as boxed Integers. Because they
 * are Integer and not int, a value missing from the data stays null, and unboxing that null into
 * an int throws a NullPointerException.
 */
package com.pelviren.measure_master.dialog;

import java.util.List;

public class TopBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private Integer top;
        private Integer at_times;

        public Integer getTop() {
            return top;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public Integer getAt_times() {
            return at_times;
        }

        public void setAt_times(Integer at_times) {
            this.at_times = at_times;
        }
    }
}
