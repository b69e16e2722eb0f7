package com.pelviren.measure_master.selectpic;

import com.pelviren.measure_master.delegate.PermissionCheckerDelegate;

/**
 * Picture for TAG_PIC_SELECT: camera (request 10) or album (request 11).
 */
public class LatteSelect {

    public static void start(PermissionCheckerDelegate delegate) {
        new SelectWebHandler(delegate, null, 10, 11).beginSelectDialog();
    }
}
