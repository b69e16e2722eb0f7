package com.pelviren.measure_master.delegate.projectDetail.image;

public class EditBean {
    private String note;
    private DetailDataDTO detail_data;

    public void setNote(String note) {
        this.note = note;
    }

    public void setDetail_data(DetailDataDTO detail_data) {
        this.detail_data = detail_data;
    }

    public static class DetailDataDTO {
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
