/*
 * Groups two nested holders: send_info, with goods name, goods count, coordinates, address and a
 * picture, and delivery_info, with a note, a receipt picture and a picture. Each nested holder has
 * plain getters and setters, and either one may be null.
 */
package com.pelviren.measure_master.delegate.bean;

public class SendStrongBean {
    private SendInfoDTO send_info;
    private DeliveryInfoDTO delivery_info;

    public SendInfoDTO getSend_info() {
        return send_info;
    }

    public void setSend_info(SendInfoDTO send_info) {
        this.send_info = send_info;
    }

    public DeliveryInfoDTO getDelivery_info() {
        return delivery_info;
    }

    public void setDelivery_info(DeliveryInfoDTO delivery_info) {
        this.delivery_info = delivery_info;
    }

    public static class DeliveryInfoDTO {
        private String note;
        /**
         * The receipt picture is kept apart from the delivery pic, so the two are set and read on
         * their own.
         */
        private String receipt_pic;
        private String pic;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getReceipt_pic() {
            return receipt_pic;
        }

        public void setReceipt_pic(String receipt_pic) {
            this.receipt_pic = receipt_pic;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class SendInfoDTO {
        private String goods_name;
        /**
         * Kept as a String like every other field here, so counting with it needs parsing.
         */
        private String goods_num;
        /**
         * Latitude and longitude are Strings; code that places a map marker must parse them and
         * handle null or empty values.
         */
        private String lat;
        private String lng;
        private String address;
        /**
         * Separate from DeliveryInfoDTO.pic even though the names match; which one a caller reads
         * depends on which holder it asks.
         */
        private String pic;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
