/*
 * Binds participant rows from each bean's participator: the avatar loads through Glide, and the
 * phone and an optional name are filled in. Each row also gets a selection checkbox and a click
 * target covering the whole row. Rows with no participator reset the avatar and texts, so a
 * recycled view does not keep a previous person's data.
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
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ParticipantPartBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ParticipantAdapter extends BaseQuickAdapter<OperatorParticipantBean, BaseViewHolder> {
    // Glide的配置
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    public ParticipantAdapter(int layoutResId, List<OperatorParticipantBean> listData) {
        super(layoutResId, listData);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OperatorParticipantBean bean) {
        ParticipantPartBean participant = bean.getParticipator();
        // Without a participator, the avatar falls back to the placeholder and phone and name are
        // cleared.
        if (participant != null) {
            String name = participant.getName();
            String phone = participant.getPhone();
            String avatar = participant.getAvatar();
            Glide.with(mContext)
                    .load(avatar)
                    .apply(GLIDE_OPTIONS)
                    .into((CircleImageView) holder.getView(R.id.iv_avatar));

            holder.setText(R.id.tv_phone, phone);

            // setGone(id, false) hides the name view. The name shows only when it is non-empty and
            // differs from the phone, so a name equal to the phone number is not printed twice.
            if (TextUtils.isEmpty(name)) {
                holder.setGone(R.id.tv_name, false);
            } else {
                if (name.equals(phone)) {
                    holder.setGone(R.id.tv_name, false);
                } else {
                    holder.setGone(R.id.tv_name, true);
                    holder.setText(R.id.tv_name, name);
                }
            }
        } else {
            CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
            // Clearing the Glide request first stops an earlier load aimed at this recycled view
            // from replacing the default avatar afterwards.
            Glide.with(mContext).clear(ivAvatar);
            ivAvatar.setImageResource(R.drawable.default_avatar);
            holder.setText(R.id.tv_phone, "");
            holder.setGone(R.id.tv_name, false);
        }
        holder.addOnClickListener(R.id.rl_all);
        CheckBox cbSelect = holder.getView(R.id.checkbox);
        // Set on every bind, so a recycled row shows this bean's select flag and not the previous
        // row's checked state.
        cbSelect.setChecked(bean.isSelect());
    }
}
