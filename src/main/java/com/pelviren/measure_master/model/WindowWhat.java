/*
 * Pairs a named item (name and id) with a list of structures. Each structure is itself just an id
 * and a name, stored as a StructuresBean in list order.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class WindowWhat {
    private String name;
    private String id;
    /**
     * This is null until setStructures is called. The list passed in is stored as is, not copied,
     * so later changes to it show through getStructures.
     */
    private List<StructuresBean> structures;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<StructuresBean> getStructures() {
        return structures;
    }

    public void setStructures(List<StructuresBean> structures) {
        this.structures = structures;
    }

    public static class StructuresBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
