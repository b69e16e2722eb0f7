/*
 * Binds collected items (CollectBean.DataDTO, data read through getHall()) to full-size image_item
 * pages. Each page shows the full image, source, name and an optional tag, and it turns the like,
 * download and tag taps into LiveEventBus posts under keys starting with "collect". Share and call
 * taps go through BaseQuickAdapter's child-click mechanism, so the owning screen handles them.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.cloud.bean.CollectBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;

public class CollectImageAdapter extends BaseQuickAdapter<CollectBean.DataDTO, BaseViewHolder> {

    private Context context;

    public CollectImageAdapter(Context context) {
        super(R.layout.image_item);
        this.context = context;
    }

    /**
     * Scales the view to 2.7 times its size and raises its translationZ, animated through
     * ViewCompat.
     */
    public void focusedTo(View view) {
        ViewCompat.animate(view).scaleX(2.7f).scaleY(2.7f).translationZ(2.7f).start();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataDTO item) {
        PhotoView photo = helper.getView(R.id.photo);
        // Unlike the list adapters, this loads the unresized path, since the page shows the image
        // full-size in a PhotoView.
        Glide.with(context)
                .load(item.getHall().getFile().getPath())
                .into(photo);

        helper.setText(R.id.from_text, "@" + item.getHall().getFrom1())
                .setText(R.id.name_text, item.getHall().getName());
        // A null or empty tag hides the tag view; visibility is set in both branches because
        // recycled views keep the last row's state.
        if (item.getHall().getTag() != null && !item.getHall().getTag().equals("")) {
            helper.setVisible(R.id.type_text, true);
            helper.setText(R.id.type_text, item.getHall().getTag());
        } else {
            helper.setVisible(R.id.type_text, false);
        }


        ImageView likeIcon = helper.getView(R.id.like_icon);
        // Every bind starts the like icon in the liked state; no per-item flag is read here.
        likeIcon.setBackgroundResource(R.mipmap.love_icon);

        LinearLayout layout = helper.getView(R.id.like_btn);
        LottieAnimationView lottie = helper.getView(R.id.lottie_view);
        lottie.setAnimation(R.raw.like);


        //收藏
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only posts an unlike carrying the hall's id. Removing the item from the
                // list is left to whoever observes "collect_like".
                likeIcon.setBackgroundResource(R.mipmap.un_love_icon);
                LikeBean likeBean = new LikeBean(item.getHall().getId(), false);
                LiveEventBus.get("collect_like", LikeBean.class).post(likeBean);
            }
        });

        //下载
        LinearLayout download_btn = helper.getView(R.id.download_btn);
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the full file path on "collect_downLoad". A subscriber must use this exact
                // key, including its case.
                LiveEventBus.get("collect_downLoad", String.class).post(item.getHall().getFile().getPath());
            }
        });

        // These taps reach the owner's OnItemChildClickListener and are not handled here.
        helper.addOnClickListener(R.id.share_btn)
                .addOnClickListener(R.id.call_btn);

        //标签点击
        TextView type = helper.getView(R.id.type_text);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the hall's url on "collectCloudUrL" when the tag is tapped; the view is
                // hidden when there is no tag.
                LiveEventBus.get("collectCloudUrL", String.class).post(item.getHall().getUrl());
            }
        });


    }
}
