/*
 * Groups the types for one goods order. The outer class has no fields of its own, and
 * MineShoppingDelegate reads each page's data array straight into a list of DataDTO.
 */
package com.pelviren.measure_master.delegate.points.bean;

public class MineShoppingItemBean {

    /**
     * One order. MineShoppingDelegate filters on delivery_method alone: 1 puts it under bought,
     * and any other value puts it under exchanged.
     */
    public static class DataDTO {
        private GoodsDTO goods;
        private String order_num;
        private String id;
        /**
         * An int, so an order with no delivery_method reads as 0 and lands on the exchanged tab.
         */
        private int delivery_method;
        /**
         * An int, so a missing status reads as 0, the same as a real zero.
         */
        private int payment_status;
        /**
         * Kept as the raw String from the response, not parsed into a date.
         */
        private String created_at;
        /**
         * An Integer rather than int, so an absent order_type stays null instead of becoming 0;
         * callers must check for null before unboxing.
         */
        private Integer order_type;

        public GoodsDTO getGoods() {
            return goods;
        }

        public void setGoods(GoodsDTO goods) {
            this.goods = goods;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDelivery_method() {
            return delivery_method;
        }

        public void setDelivery_method(int delivery_method) {
            this.delivery_method = delivery_method;
        }

        public int getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(int payment_status) {
            this.payment_status = payment_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public Integer getOrder_type() {
            return order_type;
        }

        public void setOrder_type(Integer order_type) {
            this.order_type = order_type;
        }

        /**
         * The goods attached to an order, holding only its image URL and name; getGoods() returns
         * null when the order has no goods object.
         */
        public static class GoodsDTO {
            private String goods_url;
            private String name;

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
