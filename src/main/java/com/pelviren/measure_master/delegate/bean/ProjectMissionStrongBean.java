/*
 * Holds a project's number, progress_number and participants as Strings, plus one WorkerDTO and a
 * list of ParticipantWorkersDTO, each of which carries only an id. Plain getters and setters only,
 * with no checks.
 */
package com.pelviren.measure_master.delegate.bean;

import java.util.List;

public class ProjectMissionStrongBean {
    private String number;
    private String progress_number;
    /**
     * A single String kept alongside participant_workers; nothing here keeps the two consistent
     * with each other.
     */
    private String participants;
    /**
     * Null unless set; callers must check it before calling getId.
     */
    private WorkerDTO worker;
    private List<ParticipantWorkersDTO> participant_workers;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProgress_number() {
        return progress_number;
    }

    public void setProgress_number(String progress_number) {
        this.progress_number = progress_number;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public WorkerDTO getWorker() {
        return worker;
    }

    public void setWorker(WorkerDTO worker) {
        this.worker = worker;
    }

    public List<ParticipantWorkersDTO> getParticipant_workers() {
        return participant_workers;
    }

    public void setParticipant_workers(List<ParticipantWorkersDTO> participant_workers) {
        this.participant_workers = participant_workers;
    }

    /**
     * Has the same shape as WorkerDTO, a single String id, but is a separate type, so the two are
     * not interchangeable.
     */
    public static class ParticipantWorkersDTO {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class WorkerDTO {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
