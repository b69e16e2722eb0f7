/*
 * Bundles a CaveBean with a user type string so both pass around as one Serializable value;
 * serializing it also serializes the CaveBean it holds.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class PackageCaveBean  implements Serializable {

    private CaveBean caveBean;
    private String userType;

    public CaveBean getCaveBean() {
        return caveBean;
    }

    public void setCaveBean(CaveBean caveBean) {
        this.caveBean = caveBean;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
