/*
 * Shows one image per Integer item, loaded with Glide into the row's ImageView, and registers that
 * image as a clickable child so the host's item-child click listener receives taps on it.
 */
package com.pelviren.measure_master.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;

import java.util.List;

public class InputImgAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140).dontAnimate();
    public InputImgAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView view = helper.getView(R.id.iv_input_img);
            // The application's base context is used, so each load follows the application's
            // lifetime rather than a screen's. Glide treats an Integer model as a resource id, and
            // these loads use Glide's defaults, not GLIDE_OPTIONS.
            Glide.with(MeasureApp.getInstance().getBaseContext())
                    .load(item)
                    .into(view);
            helper.addOnClickListener(R.id.iv_input_img);
    }


}
