/*
 * Holds a list of payment records. Each record has a price, a status code, a pay time and a nested
 * type info carrying a times string. All values are stored as given.
 */
package com.pelviren.measure_master.cloud.bean;

import java.util.List;

public class PayListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The price is kept as a String, so a caller must parse it before any arithmetic and
         * handle null or non-numeric text.
         */
        private String price;
        private TypeInfoDTO type_info;
        /**
         * An int code stored without a range check. Its meaning is not decided inside this class.
         */
        private int status;
        private String pay_time;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public TypeInfoDTO getType_info() {
            return type_info;
        }

        public void setType_info(TypeInfoDTO type_info) {
            this.type_info = type_info;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public static class TypeInfoDTO {
            /**
             * Also a String, not a number, so it is displayed or parsed by the caller as needed.
             */
            private String times;

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }
        }
    }
}
