/*
 * Binds one row per TaskInfoBean in a list for choosing a person. Each row shows a display name,
 * role labels, an owner marker for the signed-in user, the phone, the avatar, and a checkbox. The
 * checkbox only mirrors item.isSelect(), so the host must flip that flag after a row tap (reported
 * as a child click on rl_all) and refresh the row. The caller supplies the row layout, which must
 * contain every view id used here.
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
import com.pelviren.measure_master.delegate.account.bean.CurrencyBean;
import com.pelviren.measure_master.model.Account;
import com.pelviren.measure_master.model.TaskInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskToAdapter extends BaseQuickAdapter<TaskInfoBean, BaseViewHolder> {

    /**
     * Avatars show the default avatar while loading and are fetched at 140 px with full disk
     * caching and no fade.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    public TaskToAdapter(int layoutResId, List<TaskInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoBean item) {
        Account account2 = item.getAccount2();
        String remark = item.getAccount2_nickname();
        String name = account2.getName();
        String phone = account2.getPhone();
        // The name falls back from nickname to account name to phone; an empty nickname and an
        // empty name leave the phone as the label.
        if (!TextUtils.isEmpty(remark)) {
            helper.setText(R.id.tv_name, remark);
        } else if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tv_name, name);
        } else {
            helper.setText(R.id.tv_name, phone);
        }

        // Role names are joined with a trailing comma, which is then cut off; roles A and B become
        // "A,B," and then "A,B".
        String roles = "";
        List<CurrencyBean> role = item.getAccount2().getRole();
        if (role != null && role.size() > 0) {
            for (CurrencyBean currencyBean : role) {
                roles = roles + currencyBean.getName() + ",";
            }
            roles = roles.substring(0, roles.length() - 1);
        }
        // When is_manager is 1, the manager label goes in front, giving "label,A,B", or the label
        // alone if there are no roles.
        if (item.getIs_manager() == 1) {
            if (!TextUtils.isEmpty(roles)) {
                roles = mContext.getResources().getString(R.string.account_part_manager) + "," + roles;
            } else {
                roles = mContext.getResources().getString(R.string.account_part_manager);
            }
        }

        if (!TextUtils.isEmpty(roles)) {
            // With BaseViewHolder.setGone, true makes the view visible and false hides it with
            // GONE.
            helper.setGone(R.id.tv_account_type, true);
            helper.setText(R.id.tv_account_type, roles);
        } else {
            helper.setGone(R.id.tv_account_type, false);
        }

        // The owner marker appears only when the row's account id equals the signed-in user's id;
        // getAccount2_id must not be null, since equals is called on it.
        if (item.getAccount2_id().equals(AccountManager.getCurrentUser().getId())) {
            helper.setGone(R.id.tv_owner, true);
        } else {
            helper.setGone(R.id.tv_owner, false);
        }
        helper.setText(R.id.tv_phone, phone);

        // The avatar URL comes from account2, so getAccount2() must be non-null (it was already
        // dereferenced for the name).
        Glide.with(mContext).load(account2.getAvatar())
                .apply(GLIDE_OPTIONS)
                .into((CircleImageView) helper.getView(R.id.iv_avatar));
        helper.addOnClickListener(R.id.rl_all);

        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isSelect());
    }
}
