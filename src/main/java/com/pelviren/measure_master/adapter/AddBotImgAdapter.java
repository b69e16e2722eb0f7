/*
 * Shows a grid of CaveDetailBean thumbnails loaded by Glide into iv_input_img. The cl_img overlay
 * is visible only while the item is checked. Taps on the image are delivered to the host as child
 * clicks; the host can change isCheck and rebind the row to update the overlay.
 */
package com.pelviren.measure_master.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.model.CaveBeanSimple;

import java.util.List;

public class AddBotImgAdapter extends BaseQuickAdapter<CaveBeanSimple.CaveDetailBean, BaseViewHolder> {
    /**
     * One shared options instance is used for every bind: corners rounded with a 20 px radius, all
     * variants cached on disk, a placeholder while loading, a 140 px target size, and no
     * crossfade.
     */
    private static final RequestOptions GLIDE_OPTIONS = RequestOptions.bitmapTransform(new RoundedCorners(20))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_error)
            .override(140)
            .dontAnimate();

    public AddBotImgAdapter(int layoutResId, @Nullable List<CaveBeanSimple.CaveDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaveBeanSimple.CaveDetailBean item) {
        ImageView imageView = helper.getView(R.id.iv_input_img);

        View clImg = helper.getView(R.id.cl_img);//选择蒙层

        // Loads through the application's base context, so the request is not bound to the hosting
        // Activity's lifecycle.
        Glide.with(MeasureApp.getInstance().getBaseContext())
                .load(item.getData().getThumbnail())
                .apply(GLIDE_OPTIONS)
                .into(imageView);

        Log.e("ll-LL","----"+item.getData().getThumbnail());

        helper.addOnClickListener(R.id.iv_input_img);//点击照片跳转的监听

        // Both branches set the visibility, so a recycled row never keeps the overlay state of the
        // item it showed before.
        if (item.isCheck()) {//照片被选中蒙层就显示
            clImg.setVisibility(View.VISIBLE);
        } else {//没选中蒙层隐藏
            clImg.setVisibility(View.GONE);
        }
    }
}
