/*
 * Holds one visit record: a visit time, a purpose and a result. All three are strings that
 * RecordAdapter shows unchanged.
 */
package com.pelviren.measure_master.delegate.contact.bean;

public class RecordBean {
    /**
     * The time is kept as text. It is neither parsed nor formatted here.
     */
    private String visit_at;
    private String purpose;
    private String result;

    public String getVisit_at() {
        return visit_at;
    }

    public void setVisit_at(String visit_at) {
        this.visit_at = visit_at;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
