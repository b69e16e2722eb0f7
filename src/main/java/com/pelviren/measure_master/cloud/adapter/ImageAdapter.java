/*
 * Binds home cloud items to full-size image_item pages with an image, source, name, optional tag
 * and a like toggle. The item's cloud_account_collect list is the like state: non-empty means
 * liked. Each tap flips it in place, so the next tap and the next bind agree without a reload.
 * Like, download and tag taps become LiveEventBus posts on "like", "downLoad" and "cloudUrL".
 * Share and call go to the owner through BaseQuickAdapter's child-click listener.
 */
package com.pelviren.measure_master.cloud.adapter;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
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
import com.pelviren.measure_master.cloud.bean.HomeBean;
import com.pelviren.measure_master.cloud.bean.LikeBean;

import java.util.ArrayList;

public class ImageAdapter extends BaseQuickAdapter<HomeBean.DataDTO, BaseViewHolder> {

    private Context context;

    public ImageAdapter(Context context) {
        super(R.layout.image_item);
        this.context = context;
    }

    /**
     * Scales the view to 2.7 times its size and lifts it in Z. The like branch calls it so the
     * Lottie burst is drawn larger than its layout box.
     */
    public void focusedTo(View view) {
        ViewCompat.animate(view).scaleX(2.7f).scaleY(2.7f).translationZ(2.7f).start();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataDTO item) {

        PhotoView photo = helper.getView(R.id.photo);
        // Loads the unresized path because the page shows the image full-size in a PhotoView.
        Glide.with(context)
                .load(item.getFile().getPath())
                .into(photo);

        helper.setText(R.id.from_text, "@" + item.getFrom1())
                .setText(R.id.name_text, item.getName());
        // Both branches set the tag view's visibility so recycled pages do not keep a previous
        // tag.
        if (item.getTag() != null && !item.getTag().equals("")) {
            helper.setVisible(R.id.type_text, true);
            helper.setText(R.id.type_text, item.getTag());
        } else {
            helper.setVisible(R.id.type_text, false);
        }


        ImageView likeIcon = helper.getView(R.id.like_icon);
        // The icon's initial state follows the list: non-empty shows love_icon, while null or
        // empty shows un_love_icon.
        if (item.getCloud_account_collect() != null) {
            if (item.getCloud_account_collect().size() != 0) {
                likeIcon.setBackgroundResource(R.mipmap.love_icon);

            } else {
                likeIcon.setBackgroundResource(R.mipmap.un_love_icon);

            }
        } else {
            likeIcon.setBackgroundResource(R.mipmap.un_love_icon);

        }

        LinearLayout layout = helper.getView(R.id.like_btn);
        LottieAnimationView lottie = helper.getView(R.id.lottie_view);
        // The animation is only set here; it plays only in the like branch of the tap.
        lottie.setAnimation(R.raw.like);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("adapter", "item.getCloud_account_collect()==null" +
                        (item.getCloud_account_collect() == null));
                if (item.getCloud_account_collect() != null) {
                    Log.e("adapter", "item.getCloud_account_collect()的大小" + item.getCloud_account_collect().size());
                }

                //已收藏，取消收藏
                if (item.getCloud_account_collect() != null && item.getCloud_account_collect().size() != 0) {




                    likeIcon.setBackgroundResource(R.mipmap.un_love_icon);

                    // Emptying the list in place marks the item unliked: the next tap takes the
                    // like branch, and a rebind shows un_love_icon.
                    item.getCloud_account_collect().clear();

                    LikeBean likeBean = new LikeBean(item.getId(), false);
                    // Posts the item id with false for the observer of "like" to act on the
                    // unlike.
                    LiveEventBus.get("like", LikeBean.class).post(likeBean);

                }
                //收藏该条数据
                else {

                    // cloud_account_collect may be null here, so an empty list is set first and
                    // the like is kept on the item.
                    if (item.getCloud_account_collect() == null) {
                        item.setCloud_account_collect(new ArrayList<>());
                    }
                    // The placeholder object only makes the list non-empty, size 1, so later taps
                    // and binds read the item as liked. Its contents are never read here.
                    item.getCloud_account_collect().add(new Object());


                    // Enlarges and shows the Lottie view before playing, so the burst covers the
                    // icon.
                    focusedTo(lottie);
                    lottie.setVisibility(View.VISIBLE);
                    lottie.playAnimation();

                    LikeBean likeBean = new LikeBean(item.getId(), true);
                    // The like is posted right away, without waiting for the animation to finish.
                    LiveEventBus.get("like", LikeBean.class).post(likeBean);
                    lottie.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The static icon is hidden while the animation plays so the two do
                            // not overlap.
                            likeIcon.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // At the end the burst view is removed and the icon comes back in the
                            // liked state. This is the only place the like branch sets love_icon.
                            lottie.setVisibility(View.GONE);
                            likeIcon.setBackgroundResource(R.mipmap.love_icon);
                            likeIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }

            }
        });


        //下载
        LinearLayout download_btn = helper.getView(R.id.download_btn);
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the full file path for the "downLoad" subscriber; the key must match
                // exactly, including its case.
                LiveEventBus.get("downLoad", String.class).post(item.getFile().getPath());
            }
        });

        helper.addOnClickListener(R.id.share_btn)
                .addOnClickListener(R.id.call_btn);

        //标签点击
        TextView type = helper.getView(R.id.type_text);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the item's url on "cloudUrL"; a subscriber must use that exact spelling.
                LiveEventBus.get("cloudUrL", String.class).post(item.getUrl());
            }
        });


    }


}
