/*
 * Forms the request body for saving a project picture entry. ProjectImageAddDelegate fills in note
 * and detail_data.url and serializes the bean with fastjson, which turns the getters into the keys
 * note and detail_data.
 */
package com.pelviren.measure_master.delegate.projectDetail.image;

public class EditBean {
    private String note;
    private DetailDataDTO detail_data;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public DetailDataDTO getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(DetailDataDTO detail_data) {
        this.detail_data = detail_data;
    }

    public static class DetailDataDTO {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
