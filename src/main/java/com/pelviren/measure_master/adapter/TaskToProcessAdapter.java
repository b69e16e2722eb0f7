/*
 * Renders a list of process steps. Each row shows the step content, the person's name, the time,
 * an optional first role, an optional note, and an avatar. The divider under a row is hidden only
 * for the last entry of processBeanList, which is the same list passed to super. Each bind points
 * the view fields at the current row's children before setting them.
 */
package com.pelviren.measure_master.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.designate.bean.TaskToProcessBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskToProcessAdapter extends BaseQuickAdapter<TaskToProcessBean, BaseViewHolder> {

    /**
     * Used only to find the last position, so it must stay the list the adapter actually displays.
     */
    private List<TaskToProcessBean> processBeanList;

    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    public TaskToProcessAdapter(int layoutResId, List<TaskToProcessBean> data) {
        super(layoutResId, data);
        processBeanList = data;
    }

    /**
     * These hold only the most recently bound row's views; they are reassigned at the start of
     * every convert call.
     */
    private View view;
    private TextView tvRole;
    private TextView tvNote;

    @Override
    protected void convert(BaseViewHolder helper, TaskToProcessBean item) {
        String name = item.getName();
        String avatar = item.getAvatar();
        String time = item.getTime();
        String content = item.getContent();
        String note = item.getNote();
        view = helper.getView(R.id.view_divider);
        tvRole = helper.getView(R.id.tv_role);
        tvNote = (TextView) helper.getView(R.id.tv_note);

        // Only the first role is shown; a null or empty role list hides the label with GONE.
        if (item.getRole() != null && item.getRole().size() > 0) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText(item.getRole().get(0).getName());
        } else {
            tvRole.setVisibility(View.GONE);
        }

        // An empty or null note hides the note line entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(note)) {
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(note);
        }


        // The step content fills tv_name and the person's name fills tv_phone.
        helper.setText(R.id.tv_name, content);
        helper.setText(R.id.tv_phone, name);
        helper.setText(R.id.tv_time, time);
        // hide the divider under the last entry
        if (helper.getAdapterPosition() == processBeanList.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Avatar loads show the default avatar placeholder at 140 px with full disk caching.
        Glide.with(mContext).load(avatar)
                .apply(GLIDE_OPTIONS)
                .into((CircleImageView) helper.getView(R.id.iv_avatar));

    }
}
