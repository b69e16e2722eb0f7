/*
 * Holds a list of dispatch-status entries beside an int type. Each entry carries a dispatcher, a
 * worker, the created and assigned times, a list of process entries and a number. None of these
 * types implements Serializable, and none declares a constructor or any logic. Unset object fields
 * stay null and the int stays 0.
 */
package com.pelviren.measure_master.delegate.designate.bean;

import java.util.List;

public class StrongHistoryBean {
    /**
     * Reads 0 until setType is called.
     */
    private int type;
    private List<ProjectDispatchStatusDTO> project_dispatch_status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ProjectDispatchStatusDTO> getProject_dispatch_status() {
        return project_dispatch_status;
    }

    public void setProject_dispatch_status(List<ProjectDispatchStatusDTO> project_dispatch_status) {
        this.project_dispatch_status = project_dispatch_status;
    }

    /**
     * Unlike StrongDetailBean, this entry and its nested types do not implement Serializable, so
     * they cannot go through Java object serialization as they stand.
     */
    public static class ProjectDispatchStatusDTO {
        private DispatcherDTO dispatcher;
        private WorkerDTO worker;
        private String created_at;
        private String assign_time;
        private List<ProcessDTO> process;
        private String number;

        public DispatcherDTO getDispatcher() {
            return dispatcher;
        }

        public void setDispatcher(DispatcherDTO dispatcher) {
            this.dispatcher = dispatcher;
        }

        public WorkerDTO getWorker() {
            return worker;
        }

        public void setWorker(WorkerDTO worker) {
            this.worker = worker;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getAssign_time() {
            return assign_time;
        }

        public void setAssign_time(String assign_time) {
            this.assign_time = assign_time;
        }

        public List<ProcessDTO> getProcess() {
            return process;
        }

        public void setProcess(List<ProcessDTO> process) {
            this.process = process;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * This DispatcherDTO is separate from the one in StrongDetailBean: it holds name and
         * avatar, with no id.
         */
        public static class DispatcherDTO {
            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * Each process entry here carries only a progress_number string.
         */
        public static class ProcessDTO {
            private String progress_number;

            public String getProgress_number() {
                return progress_number;
            }

            public void setProgress_number(String progress_number) {
                this.progress_number = progress_number;
            }
        }

        /**
         * Holds only a name, unlike the worker types elsewhere, which also keep an id.
         */
        public static class WorkerDTO {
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
