/*
 * Wraps a list of ProjectDispatchStatusDTO entries, each holding a progress_number and a number,
 * with plain getters and setters only.
 */
package com.pelviren.measure_master.delegate.bean;

import java.util.List;

public class MyMissionStrongBean {
    private List<ProjectDispatchStatusDTO> project_dispatch_status;

    public List<ProjectDispatchStatusDTO> getProject_dispatch_status() {
        return project_dispatch_status;
    }

    public void setProject_dispatch_status(List<ProjectDispatchStatusDTO> project_dispatch_status) {
        this.project_dispatch_status = project_dispatch_status;
    }

    public static class ProjectDispatchStatusDTO {
        /**
         * Both values are Strings, so any comparison or arithmetic needs the caller to parse them
         * first and handle null or non-numeric text.
         */
        private String progress_number;
        private String number;

        public String getProgress_number() {
            return progress_number;
        }

        public void setProgress_number(String progress_number) {
            this.progress_number = progress_number;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
