/*
 * Models a cart group: a name and address, a group-level check flag, and a list of cart entries.
 * Each entry has its own check flag, a status and a nested record of a cave's name and size data.
 * Both flags are plain fields, so selecting the group does not select its entries; a caller that
 * wants them to match must loop over cart and set each itemCheck itself.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class BuyCarBean {
    /**
     * Null until set, so code that walks the cart checks for null first.
     */
    private List<CartBean> cart;
    /**
     * Defaults to false; isCheck reads only this field, not the state of the entries.
     */
    private boolean check;
    private String name;
    private String address;

    public List<CartBean> getCart() {
        return cart;
    }

    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public static class CartBean {
        /**
         * A String status, so callers compare text, not numbers.
         */
        private String status;
        /**
         * Per-entry flag, false by default; a group with three entries, two of them checked, still
         * reports whatever setCheck last stored.
         */
        private boolean itemCheck;
        private String id;
        private CavesBean caves;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isItemCheck() {
            return itemCheck;
        }

        public void setItemCheck(boolean itemCheck) {
            this.itemCheck = itemCheck;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CavesBean getCaves() {
            return caves;
        }

        public void setCaves(CavesBean caves) {
            this.caves = caves;
        }

        public static class CavesBean {
            private String name;
            private DataBean data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            /**
             * Every size here is a String, so totalWidth "120" and totalHeight "80" must be parsed
             * before any area or scaling is worked out.
             */
            public static class DataBean {
                private String totalWidth;
                private String totalHeight;
                private String platformhit;
                private String thumbnail;

                public String getTotalWidth() {
                    return totalWidth;
                }

                public void setTotalWidth(String totalWidth) {
                    this.totalWidth = totalWidth;
                }

                public String getTotalHeight() {
                    return totalHeight;
                }

                public void setTotalHeight(String totalHeight) {
                    this.totalHeight = totalHeight;
                }

                public String getPlatformhit() {
                    return platformhit;
                }

                public void setPlatformhit(String platformhit) {
                    this.platformhit = platformhit;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }
            }
        }
    }
}
