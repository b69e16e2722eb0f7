/*
 * Wraps a ParticipantPartBean with two boolean flags, select and all, plus participant_id and id
 * strings. Both flags default to false and are set independently, so nothing here keeps all in
 * step with select.
 */
package com.pelviren.measure_master.model;

public class OperatorParticipantBean {
    private boolean select;
    private boolean all;
    /**
     * Held by reference; null until setParticipator is called.
     */
    private ParticipantPartBean participator;
    private String participant_id;
    private String id;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public ParticipantPartBean getParticipator() {
        return participator;
    }

    public void setParticipator(ParticipantPartBean participator) {
        this.participator = participator;
    }

    public String getParticipant_id() {
        return participant_id;
    }

    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
