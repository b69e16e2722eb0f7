/*
 * Gives every tab page a double-press exit: the first back press records the time and shows a
 * toast, and a second press within two seconds finishes the host activity.
 */
package com.pelviren.measure_master.delegate.bottom;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.delegate.LatteDelegate;

public abstract class BottomItemDelegate extends LatteDelegate {

    private long TOUCH_TIME = 0;//记录第一次点击返回键时的时间
    private static final long WAIT_TIME = 2000;

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME starts at 0, so the first press always shows the toast. For example, presses
        // at 10000 and 11500 ms finish the activity.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showLong("双击退出" + Latte.getApplicationContext().getString(R.string.app_name));
        }
        return true;
    }
}
