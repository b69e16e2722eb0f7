/*
 * Holds a list of client rows, each with a name, an int renewal flag, an agency with a phone and
 * an expiry, and a nested chain ending in an account name. The types only store values, and each
 * reference is null until it is set.
 */
package com.pelviren.measure_master.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class ClientBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String name;
        /**
         * An int, so it reads as 0 when never set.
         */
        private int has_renew;
        /**
         * May be null, so check it before reading the phone or expire_at.
         */
        private AgencyDTO agency;
        private FenxiaoAccountLogDTO fenxiao_account_log;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHas_renew() {
            return has_renew;
        }

        public void setHas_renew(int has_renew) {
            this.has_renew = has_renew;
        }

        public AgencyDTO getAgency() {
            return agency;
        }

        public void setAgency(AgencyDTO agency) {
            this.agency = agency;
        }

        public FenxiaoAccountLogDTO getFenxiao_account_log() {
            return fenxiao_account_log;
        }

        public void setFenxiao_account_log(FenxiaoAccountLogDTO fenxiao_account_log) {
            this.fenxiao_account_log = fenxiao_account_log;
        }

        /**
         * Only this nested type is Serializable, so it can go into a Bundle on its own; the
         * enclosing DataDTO is not, and can't.
         */
        public static class AgencyDTO implements Serializable {
            private String phone;
            /**
             * Kept as text; parse it before comparing dates.
             */
            private String expire_at;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }
        }

        /**
         * Reaching the name takes getFenxiao_account_log().getFenxiao_account().getName(), and any
         * step in that chain may return null.
         */
        public static class FenxiaoAccountLogDTO {
            private FenxiaoAccountDTO fenxiao_account;

            public FenxiaoAccountDTO getFenxiao_account() {
                return fenxiao_account;
            }

            public void setFenxiao_account(FenxiaoAccountDTO fenxiao_account) {
                this.fenxiao_account = fenxiao_account;
            }

            public static class FenxiaoAccountDTO {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
