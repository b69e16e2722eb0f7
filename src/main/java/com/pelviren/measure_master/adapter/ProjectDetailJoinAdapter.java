/*
 * Builds each participant row for a project's member list from an OperatorParticipantBean and the
 * current ProjectBean. convert loads the participant's avatar with shared Glide options and
 * chooses between name plus phone or phone alone. It shows the creator badge when the
 * participant's id matches the project creator's id, and wires the call area to a single call
 * dialog created lazily. setProjectBean only swaps the bean; it does not refresh the list, so the
 * new creator check applies to rows bound afterwards.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailJoinDelegate;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProjectDetailJoinAdapter extends BaseQuickAdapter<OperatorParticipantBean, BaseViewHolder> {

    /**
     * Built on the first tap of a call area with a non-empty phone, then reused by every row of
     * this adapter.
     */
    private CallPopDialog callPopDialog;

    /**
     * Shared by all instances: the whole image is cached on disk, the default avatar shows while
     * loading, it is decoded at 140 by 140 pixels, and no transition animation is played.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    private ProjectBean mBean;
    private ProjectDetailJoinDelegate projectDetailJoinDelegate;


    public ProjectDetailJoinAdapter(int layoutResId, List<OperatorParticipantBean> data, ProjectBean bean,
                                    ProjectDetailJoinDelegate projectDetailJoinDelegate) {
        super(layoutResId, data);
        this.mBean = bean;
        this.projectDetailJoinDelegate = projectDetailJoinDelegate;
    }


    public void setProjectBean(ProjectBean bean){
        this.mBean = bean;
    }


    @Override
    protected void convert(BaseViewHolder helper, OperatorParticipantBean item) {


        Glide.with(mContext)
                .load(item.getParticipator().getAvatar())
                .apply(GLIDE_OPTIONS)
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

        String name = item.getParticipator().getName();

        String phone = item.getParticipator().getPhone();

        // The name line is hidden whenever it would add nothing: an empty name, or a name
        // identical to the phone. In those cases only the phone is shown, so the same text never
        // appears twice.
        if (!TextUtils.isEmpty(name)){
            if (name.equals(phone)){
                helper.setGone(R.id.tv_name, false);
                helper.setText(R.id.tv_phone, phone);
            }else{
                helper.setGone(R.id.tv_name, true);
                helper.setText(R.id.tv_name, name);
                helper.setText(R.id.tv_phone, phone);
            }
        }else{
            helper.setGone(R.id.tv_name, false);
            helper.setText(R.id.tv_phone, phone);
        }

        // The project bean, its creator and the creator's id must be non-null whenever a row
        // binds.
        if (mBean.getCreator().getId().equals(item.getParticipator().getId())) {
            helper.setGone(R.id.tv_create_manager,true);
        }else {
            helper.setGone(R.id.tv_create_manager, false);
        }
        // The listener is replaced on every bind and captures this row's phone. When that phone is
        // empty, a tap does nothing.
        helper.setOnClickListener(R.id.rl_call, view -> {
            if (!TextUtils.isEmpty(phone)) {
                if (callPopDialog ==null){
                    callPopDialog= CallPopDialog.Companion.create(projectDetailJoinDelegate.getParentDelegate().requireContext());
                }
                callPopDialog.showDialog();
                callPopDialog.setPhone(phone);
            }
        });

    }
}
