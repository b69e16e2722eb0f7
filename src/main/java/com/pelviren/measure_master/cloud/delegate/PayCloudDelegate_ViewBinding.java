/*
 * Connects PayCloudDelegate's annotated fields to views in its inflated layout and routes the back
 * view to its OnClick method. The constructor looks up each required id in source and stores the
 * view on the target. unbind reverses this by clearing those fields and the back listener. An
 * instance serves one bind/unbind cycle, and unbind throws once the target has been cleared.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class PayCloudDelegate_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a null target is how a second unbind is detected.
     */
    private PayCloudDelegate target;

    /**
     * Kept only so unbind can detach the listener set on it.
     */
    private View ivBackView;

    @UiThread
    public PayCloudDelegate_ViewBinding(final PayCloudDelegate target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from source or the view has another class. The
        // quoted text names the field in that message.
        target.dataRc = Utils.findRequiredViewAsType(source, R.id.dataRc, "field 'dataRc'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
        target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        target.cbZfbPay = Utils.findRequiredViewAsType(source, R.id.cb_zfb_pay, "field 'cbZfbPay'", CheckBox.class);
        target.llZfbPay = Utils.findRequiredViewAsType(source, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        // The debouncing listener drops clicks that arrive in rapid succession, so a double tap on
        // back pops only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayCloudDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails the check above.
        this.target = null;

        target.dataRc = null;
        target.time = null;
        target.cbWxPay = null;
        target.llWxPay = null;
        target.cbZfbPay = null;
        target.llZfbPay = null;
        target.tvBuy = null;
        target.cbProtocol = null;
        target.tvProtocol = null;
        target.buyBtn = null;

        // Removing the listener drops its reference to target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
