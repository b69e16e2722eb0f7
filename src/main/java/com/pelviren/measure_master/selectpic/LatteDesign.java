package com.pelviren.measure_master.selectpic;

import com.pelviren.measure_master.delegate.PermissionCheckerDelegate;

/**
 * Picture for TAG_UPLOAD_DESIGN: camera (request 15) or album (request 14).
 */
public class LatteDesign {

    public static void start(PermissionCheckerDelegate delegate) {
        new SelectWebHandler(delegate, null, 15, 14).beginSelectDialog();
    }
}
