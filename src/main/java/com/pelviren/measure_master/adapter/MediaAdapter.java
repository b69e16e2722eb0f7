/*
 * Shows up to six media tiles in a grid. Each entity's ITEM_TYPE field picks the tile: 12 is an
 * add tile, 13 a picture and 14 a video, each mapped to its own layout in init. convert fills a
 * tile by loading its thumbnail URL with Glide and registering child views whose clicks reach the
 * hosting screen through the adapter's child click callback. The delete icon on picture and video
 * tiles depends on the stage id and user type set through setStageId and setUserType. Each tile's
 * column span comes from the entity's SPAN_SIZE field.
 */
package com.pelviren.measure_master.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.recycler.MultipleViewHolder;

import java.util.List;

// 响应事件需对子项使用helper.addOnClickListener(R.id.view)
public class MediaAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup {
    // Glide的配置
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();
    private List<MultipleItemEntity> medias;
    //传入进度
    private int mStageId;
    /**
     * Read when a picture or video tile binds and the stage is neither 0 nor 6, because equals is
     * then called on it, so setUserType must run before such tiles bind.
     */
    private String mUserType;

    public void setStageId(int mStageId) {
        this.mStageId = mStageId;
    }

    public void setUserType(String userType) {
        this.mUserType = userType;
    }

    public MediaAdapter(List<MultipleItemEntity> data) {
        super(data);
        this.medias = data;
        init();
    }

    private void init() {
        setHasStableIds(true);

        addItemType(12, R.layout.item_cave_media_add);
        addItemType(13, R.layout.item_cave_media_pic);
        addItemType(14, R.layout.item_cave_media_video);

        setSpanSizeLookup(this);

        openLoadAnimation();
        // With isFirstOnly(false) the load animation plays each time an item comes into view, not
        // only the first time.
        isFirstOnly(false);
    }

    public static MediaAdapter create(List<MultipleItemEntity> data) {
        return new MediaAdapter(data);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        InstallMediaBean media;
        final int itemType = entity.getField(MultipleFields.ITEM_TYPE);
        switch (itemType) {
            // 图片
            case 13:
                // The delete icon shows only outside stages 0 and 6 and for user types other than
                // USER_TYPE_PARTICIPANT; for example, stage 3 with another user type shows it,
                // while stage 6 hides it for every user.
                if (mStageId != 0 && mStageId != 6 && !mUserType.equals("USER_TYPE_PARTICIPANT")) {
                    holder.setVisible(R.id.iv_delete_pic, true);
                } else {
                    holder.setVisible(R.id.iv_delete_pic, false);
                }
                holder.addOnClickListener(R.id.iv_delete_pic);
                holder.addOnClickListener(R.id.iv_show_pic);

                media = entity.getField(MultipleFields.CAVE_INSTALL_PIC);
                Glide.with(mContext)
                        .load(media.getPicUrl())
                        .apply(GLIDE_OPTIONS)
                        .into((ImageView) holder.getView(R.id.iv_show_pic));
                break;
            // 视频
            case 14:
                if (mStageId != 0 && mStageId != 6 && !mUserType.equals("USER_TYPE_PARTICIPANT")) {
                    holder.setVisible(R.id.iv_delete_video, true);
                } else {
                    holder.setVisible(R.id.iv_delete_video, false);
                }
                holder.addOnClickListener(R.id.iv_delete_video);
                holder.addOnClickListener(R.id.iv_show_video);
                media = entity.getField(MultipleFields.CAVE_INSTALL_VIDEO);
                Glide.with(mContext)
                        .load(media.getPicUrl())
                        .apply(GLIDE_OPTIONS)
                        .into((ImageView) holder.getView(R.id.iv_show_video));
                break;
            // 添加
            case 12:
                holder.addOnClickListener(R.id.rl_add_media);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Caps the tiles at six: a list of 8 entities still shows only its first 6, while a list
        // of 4 shows all 4.
        return medias.size() <= 6 ? medias.size() : 6;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The span comes straight from the entity, so one item can fill a whole row while others
        // share a row.
        return getData().get(position).getField(MultipleFields.SPAN_SIZE);
    }
}
