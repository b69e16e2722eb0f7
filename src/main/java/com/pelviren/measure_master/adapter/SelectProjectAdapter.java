/*
 * Single-select list of projects, each row showing name, a shortened creation time, a cover image
 * and a checkbox bound to the bean's select flag. A row tap clears every project's flag, then sets
 * the tapped one to the inverse of its earlier value and redraws, so at most one project is
 * selected and tapping the selected one deselects it.
 */
package com.pelviren.measure_master.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectBean;

import java.util.List;

public class SelectProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    /**
     * Built once per adapter instance and applied to both the cover load and the default-drawable
     * load below.
     */
    RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .override(140)
            .dontAnimate();

    public SelectProjectAdapter(int layoutResId, List<ProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectBean item) {
        helper.setText(R.id.tv_name,item.getName());

        final ImageView imageView_cover = helper.getView(R.id.iv_measure);

        helper.addOnClickListener(R.id.rl_all);
        helper.getView(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the loop clears every flag, so the toggle is based on the state
                // before the tap.
                boolean select = item.isSelect();
                List<ProjectBean> data = SelectProjectAdapter.this.getData();

                for (int i = 0;i< data.size();i++){
                    data.get(i).setSelect(false);
                }

                data.get(helper.getAdapterPosition()).setSelect(!select);

                SelectProjectAdapter.this.notifyDataSetChanged();
            }
        });

        String created_at = item.getCreated_at();
        // Drops everything after the last colon, so a time part like 12:30:45 becomes 12:30; a
        // null value stays null and a value with no colon stays whole.
        int lastIndexOf = created_at == null ? -1 : created_at.lastIndexOf(":");
        String update_time = lastIndexOf < 0 ? created_at : created_at.substring(0, lastIndexOf);
        // A null or empty result hides the whole time row instead of showing a blank label;
        // setGone with true shows it.
        if (!TextUtils.isEmpty(update_time)){
            helper.setText(R.id.tv_create_time,update_time);
            helper.setGone(R.id.rl_create_time,true);
        }else {
            helper.setGone(R.id.rl_create_time,false);
        }

        if (!TextUtils.isEmpty(item.getCover_src())){
            // Loaded into the view, so a recycled row's earlier request is cancelled.
            Glide.with(mContext)
                    .load(item.getCover_src())
                    .apply(GLIDE_OPTIONS)
                    .into(imageView_cover);
        }else {
            // Without a cover, the default drawable is still loaded into the view, so a recycled
            // row does not keep the previous project's cover.
            Glide.with(mContext)
                    .load(R.drawable.project_defalut)
                    .apply(GLIDE_OPTIONS)
                    .into(imageView_cover);
        }

        CheckBox checkbox = helper.getView(R.id.checkbox);
        checkbox.setChecked(item.isSelect());

    }
}
