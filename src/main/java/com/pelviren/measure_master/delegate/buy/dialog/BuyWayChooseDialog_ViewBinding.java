/*
 * Connects BuyWayChooseDialog's view fields to the views of its layout and releases them again.
 * The constructor looks up each id under source, which is the window's decor view passed to
 * ButterKnife.bind in show(), and stores the cast view in the matching field;
 * findRequiredViewAsType throws when a view is absent or of another type, naming the field in the
 * message. unbind() nulls every field and forgets the target, so it works once only.
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.buy.NumAddView;

public class BuyWayChooseDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; set to null by unbind() to mark the binding as released.
     */
    private BuyWayChooseDialog target;

    /**
     * All lookups run at once here, so after construction every listed field is non-null; the
     * order of the assignments does not affect the result.
     */
    public BuyWayChooseDialog_ViewBinding(BuyWayChooseDialog target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvMendianTitle = Utils.findRequiredViewAsType(source, R.id.tv_mendian_title, "field 'tvMendianTitle'", TextView.class);
        target.tvMendianDesc = Utils.findRequiredViewAsType(source, R.id.tv_mendian_desc, "field 'tvMendianDesc'", TextView.class);
        target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
        target.tvDadianTitle = Utils.findRequiredViewAsType(source, R.id.tv_dadian_title, "field 'tvDadianTitle'", TextView.class);
        target.tvDadianDesc = Utils.findRequiredViewAsType(source, R.id.tv_dadian_desc, "field 'tvDadianDesc'", TextView.class);
        target.llDadian = Utils.findRequiredViewAsType(source, R.id.ll_dadian, "field 'llDadian'", LinearLayout.class);
        target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
        target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        target.cbZfbPay = Utils.findRequiredViewAsType(source, R.id.cb_zfb_pay, "field 'cbZfbPay'", CheckBox.class);
        target.llZfbPay = Utils.findRequiredViewAsType(source, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.llRenew = Utils.findRequiredViewAsType(source, R.id.ll_renew, "field 'llRenew'", LinearLayout.class);
        target.llSwitchVer = Utils.findRequiredViewAsType(source, R.id.ll_switch_ver, "field 'llSwitchVer'", LinearLayout.class);
        target.tvRenewDesc = Utils.findRequiredViewAsType(source, R.id.tv_renew_desc, "field 'tvRenewDesc'", TextView.class);
        target.tvRenewPrice = Utils.findRequiredViewAsType(source, R.id.tv_renew_price, "field 'tvRenewPrice'", TextView.class);
        // NumAddView is a custom view, and the cast is checked against its class like the platform
        // widgets.
        target.numRenewYear = Utils.findRequiredViewAsType(source, R.id.num_renew_year, "field 'numRenewYear'", NumAddView.class);
        target.tvRenewTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_renew_total_price, "field 'tvRenewTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyWayChooseDialog target = this.target;
        // A second unbind() finds target null and throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the dialog's references to the views, so the old view tree is no longer
        // held through these fields.
        target.ivClose = null;
        target.tvMendianTitle = null;
        target.tvMendianDesc = null;
        target.llMendian = null;
        target.tvDadianTitle = null;
        target.tvDadianDesc = null;
        target.llDadian = null;
        target.cbWxPay = null;
        target.llWxPay = null;
        target.cbZfbPay = null;
        target.llZfbPay = null;
        target.cbProtocol = null;
        target.tvProtocol = null;
        target.tvBuy = null;
        target.llRenew = null;
        target.llSwitchVer = null;
        target.tvRenewDesc = null;
        target.tvRenewPrice = null;
        target.numRenewYear = null;
        target.tvRenewTotalPrice = null;
    }
}
