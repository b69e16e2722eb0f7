/*
 * Empty subclass of JPush's JCommonService with no behaviour of its own.
 */
package com.pelviren.measure_master.jpush;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
