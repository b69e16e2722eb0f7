/*
 * Binds OperatorParticipantBean rows for a project, showing avatar, name, phone and a role label
 * worked out against the held ProjectBean. The project must be set before any row is bound, and
 * setProjectBean replaces it for later bindings. setSelect switches whether checkboxes show, with
 * manager rows kept free of them. Taps on the row container go to the host through the base
 * adapter's child-click callback.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.util.project.ProjectUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CheckParticipantAdapter extends BaseQuickAdapter<OperatorParticipantBean, BaseViewHolder> {

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    /**
     * Project used to read the manager list and to resolve other roles; convert dereferences it
     * without a null check, so it must be non-null.
     */
    private ProjectBean mBean;

    /**
     * When true, rows past the manager count show a checkbox; when false, no row shows one.
     */
    private boolean select = false;

    public CheckParticipantAdapter(int layoutResId, @Nullable List<OperatorParticipantBean> data, ProjectBean bean) {
        super(layoutResId, data);
        mBean = bean;
    }

    public void setProjectBean(ProjectBean b) {
        mBean = b;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorParticipantBean item) {
        mBean.getManager_id();
        List<String> manager_persons = mBean.getManager_persons();
        mBean.getWorker_id();
        String participant_id = item.getParticipant_id();
        if (select) {
            // Assumes managers fill the first positions: with three managers, positions 0 to 2
            // hide the checkbox and position 3 onward show it. The manager list must be non-null
            // while select is on.
            if (helper.getAdapterPosition() < manager_persons.size()) {
                helper.setGone(R.id.checkbox, false);
            } else
                helper.setGone(R.id.checkbox, true);
        } else
            helper.setGone(R.id.checkbox, false);

        // Registers the row container for the adapter's child-click callback, so the host decides
        // what a tap does.
        helper.addOnClickListener(R.id.rl_all);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Checkbox state is taken from the item's own select flag, not from the adapter.
        checkBox.setChecked(item.isSelect());
        // Rows without a participator keep their checkbox state, show the default avatar with no
        // name or phone, and skip the type label.
        if (item.getParticipator() == null) {
            CircleImageView ivAvatar = helper.getView(R.id.iv_avatar);
            Glide.with(mContext).clear(ivAvatar);
            ivAvatar.setImageResource(R.drawable.default_avatar);
            helper.setText(R.id.tv_phone, "");
            helper.setGone(R.id.tv_name, false);
            return;
        }
        Glide.with(mContext).load(item.getParticipator().getAvatar()).apply(GLIDE_OPTIONS).into((CircleImageView) helper.getView(R.id.iv_avatar));
        String nickName = item.getParticipator().getName();
        String phone = item.getParticipator().getPhone();

        // When the name equals the phone, only the phone is shown so the same value does not
        // appear twice; an empty name also hides the name view.
        if (!TextUtils.isEmpty(nickName)) {
            if (nickName.equals(phone)) {
                helper.setGone(R.id.tv_name, false);
                helper.setText(R.id.tv_phone, phone);
            } else {
                helper.setGone(R.id.tv_name, true);
                helper.setText(R.id.tv_name, nickName);
                helper.setText(R.id.tv_phone, phone);
            }
        } else {
            helper.setGone(R.id.tv_name, false);
            helper.setText(R.id.tv_phone, phone);
        }
        // Membership in the project's manager list wins over any other role and shows in yellow.
        // Other participants get their role from ProjectUtil, or the participant label when that
        // is empty, in the main colour.
        if (manager_persons != null && manager_persons.contains(participant_id)) {
            helper.setText(R.id.tv_user_type, "管理人");
            helper.setTextColor(R.id.tv_user_type, ContextCompat.getColor(mContext, R.color.account_user_type_text_yellow));
        } else {
            String type = ProjectUtil.getOperatorType(mBean, participant_id);
            if (TextUtils.isEmpty(type)) {
                helper.setText(R.id.tv_user_type, "参与人");
            } else
                helper.setText(R.id.tv_user_type, type);
            helper.setTextColor(R.id.tv_user_type, ContextCompat.getColor(mContext, R.color.mainColor));
        }
    }

    /**
     * Affects only rows bound afterwards, so the caller must refresh the adapter for visible rows
     * to change.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
