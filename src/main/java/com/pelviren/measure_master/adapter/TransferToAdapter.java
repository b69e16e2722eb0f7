/*
 * Binds one row per TransferInfoBean for picking a transfer recipient. Each row shows a display
 * name, an owner marker for the signed-in user, the phone, the avatar, and a checkbox that only
 * mirrors item.isSelect(). A row tap is reported as a child click on rl_all, so the host must
 * update the select flag and refresh the row.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.TransferInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TransferToAdapter extends BaseQuickAdapter<TransferInfoBean, BaseViewHolder> {

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    public TransferToAdapter(int layoutResId, List<TransferInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferInfoBean item) {
        Account account2 = item.getAccount2();

        String remark = item.getAccount2_nickname();
        String name = account2.getName();
        String phone = account2.getPhone();
        // The label falls back from nickname to account name to phone; with both nickname and name
        // empty, the phone is shown twice, as label and as phone line.
        if (!TextUtils.isEmpty(remark)) {
            helper.setText(R.id.tv_name, remark);
        } else if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_name, name);
        } else {
            helper.setText(R.id.tv_name, phone);
        }

        // true shows the owner marker; it appears only for the row whose account id matches the
        // signed-in user, and getAccount2_id must be non-null.
        if (item.getAccount2_id().equals(AccountManager.getCurrentUser().getId())) {
            helper.setGone(R.id.tv_owner, true);
        } else {
            helper.setGone(R.id.tv_owner, false);
        }
        helper.setText(R.id.tv_phone, phone);

        // The placeholder avatar shows while loading; images are fetched at 140 px and cached on
        // disk.
        Glide.with(mContext).load(account2.getAvatar())
                .apply(GLIDE_OPTIONS)
                .into((CircleImageView) helper.getView(R.id.iv_avatar));
        // Only the row container reports clicks; the checkbox state is set from the bean below.
        helper.addOnClickListener(R.id.rl_all);

        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isSelect());
    }
}
