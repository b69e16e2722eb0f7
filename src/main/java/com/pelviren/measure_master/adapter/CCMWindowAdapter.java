/*
 * Binds each CcmBean.DataDTO to a row built from the layout id passed to the constructor. The name
 * goes into a text view and Glide loads the picture URL with the shared options. The image
 * container gets a highlighted background only when the item reports itself checked.
 */
package com.pelviren.measure_master.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.CcmBean;
import com.pelviren.measure_master.app.MeasureApp;

import java.util.List;

public class CCMWindowAdapter extends BaseQuickAdapter<CcmBean.DataDTO, BaseViewHolder> {
    /**
     * Shared by every row: caches images on disk, shows the default avatar while loading, sizes to
     * 140 pixels and skips the fade animation.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();

    public CCMWindowAdapter(int layoutResId, @Nullable List<CcmBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CcmBean.DataDTO item) {
        ConstraintLayout imgLayout = helper.getView(R.id.cl_img);

        TextView tvName = helper.getView(R.id.tv_name);
        ImageView imageView = helper.getView(R.id.iv_window_img);
        tvName.setText(item.getName());
        Glide.with(MeasureApp.getInstance().getBaseContext()).load(item.getPic_url()).apply(GLIDE_OPTIONS).into(imageView);
        // Setting the background to null for unchecked items matters because rows are recycled;
        // without it a reused row would keep an earlier checked item's highlight.
        imgLayout.setBackground(item.isChecked() ? mContext.getResources().getDrawable(R.drawable.bg_line10_maincolor) : null);
    }

}
