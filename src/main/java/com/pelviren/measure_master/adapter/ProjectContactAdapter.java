/*
 * Lists project contacts. Each row shows a logo loaded through Glide, a name, and labelled
 * service, state and time texts taken from a ProjectContactDetail. StringUtil.getState turns the
 * stage id into the state text. Tapping a row starts a ProjectDetailDelegate for that contact's
 * new project id through the LatteDelegate passed to the constructor.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.projectDetail.ProjectDetailDelegate;
import com.pelviren.measure_master.model.ProjectConTactBean;
import com.pelviren.measure_master.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProjectContactAdapter extends RecyclerView.Adapter<ProjectContactAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference and indexed directly by position; getItemCount returns its size.
     */
    private List<ProjectConTactBean.ProjectContactDetail> contactDetails;
    private LatteDelegate latteDelegate;


    // Glide的配置
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    public ProjectContactAdapter(Context context, LatteDelegate latteDelegate, List<ProjectConTactBean.ProjectContactDetail> contactDetails) {
        this.contactDetails = contactDetails;
        this.context = context;
        this.latteDelegate = latteDelegate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ProjectConTactBean.ProjectContactDetail bean = contactDetails.get(position);
        // The default avatar shows while the logo loads, and override(140) has Glide decode the
        // logo at 140 by 140 pixels instead of at the view's size.
        Glide.with(context)
                .load(bean.getLogo())
                .apply(GLIDE_OPTIONS)
                .into(holder.circleImageView);

        holder.tvName.setText(bean.getName());
        // Each value gets a fixed Chinese label prefix; for example, a service name X is shown as
        // 服务：X.
        holder.tvService.setText("服务：" + bean.getService_name());
        int stateId = bean.getStage_id();
        holder.tvState.setText("状态：" + StringUtil.getState(stateId));
        holder.tvTime.setText("时间：" + bean.getCreated_at());

        // A new listener is set on each bind and captures this row's bean, so a recycled view
        // opens the project it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情页
                latteDelegate.getSupportDelegate().start(ProjectDetailDelegate.newInstance(bean.getNew_project_id(), true));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactDetails.size();
    }

    /**
     * Looks up the five row views once when a row is inflated; onBindViewHolder only fills them
     * in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView circleImageView;
        TextView tvService;
        TextView tvState;
        TextView tvTime;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tvService = (TextView) itemView.findViewById(R.id.tv_service);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
