/*
 * Shows a multi-select list of CaveBean rows, each with name, creation time, a Glide thumbnail and
 * a checkbox that mirrors the bean's select flag. Tapping a row flips that flag on the bean itself
 * and redraws the whole list, so the checkbox state always comes from the data rather than from
 * the view.
 */
package com.pelviren.measure_master.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.CaveBean;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<CaveBean, BaseViewHolder> {

    /**
     * Shared by every row: images are cached on disk, resized to 140 pixels, show the default
     * project drawable while loading and appear without a fade.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.project_defalut)
            .override(140)
            .dontAnimate();

    public SelectAdapter(int layoutResId, List<CaveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaveBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.addOnClickListener(R.id.rl_all);
        helper.getView(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = item.isSelect();

                // Other rows keep their flags, so several items can be selected at once.
                item.setSelect(!select);

                SelectAdapter.this.notifyDataSetChanged();
            }
        });

        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(GLIDE_OPTIONS)
                .into((ImageView) helper.getView(R.id.iv_measure));
        helper.setText(R.id.tv_create_time,item.getCreated_at());

        CheckBox checkbox = helper.getView(R.id.checkbox);
        checkbox.setChecked(item.isSelect());
    }
}
