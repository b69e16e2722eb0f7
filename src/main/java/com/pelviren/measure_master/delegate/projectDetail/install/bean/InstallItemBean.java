/*
 * A named option with a selected flag, such as one tick box in a list of install items.
 */
package com.pelviren.measure_master.delegate.projectDetail.install.bean;

public class InstallItemBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
