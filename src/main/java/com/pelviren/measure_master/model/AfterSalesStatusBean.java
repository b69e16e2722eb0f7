/*
 * Carries only the name of the worker tied to an after-sales status, nested one level under
 * worker.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class AfterSalesStatusBean implements Serializable {
    private WorkerDTO worker;

    public WorkerDTO getWorker() {
        return worker;
    }

    public void setWorker(WorkerDTO worker) {
        this.worker = worker;
    }

    /**
     * Must stay Serializable, since serializing the outer bean also writes worker.
     */
    public static class WorkerDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
