/*
 * Shows a grid of at most four suggestion-image cells. A cell is either an "add image" tile (type
 * 5) or an image tile (type 6) that loads its URL through Glide. init registers one layout per
 * type and makes the adapter its own span lookup, so each cell's width comes from the entity's
 * SPAN_SIZE field. Taps on the add tile and on the delete icon are registered as child clicks, so
 * the host receives them through the adapter's child-click listener.
 */
package com.pelviren.measure_master.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;
import com.pelviren.measure_master.ui.recycler.MultipleViewHolder;

import java.util.List;

@SuppressWarnings("unchecked")
public class SuggestionImageAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> implements BaseQuickAdapter.SpanSizeLookup {

    /**
     * Same list handed to super, kept here so getItemCount can cap what is shown.
     */
    private List<MultipleItemEntity> data;
    /**
     * Shared by every image tile: caches both source and resized images, shows white while
     * loading, requests a 140 px image and skips the fade.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            .override(140)
            .dontAnimate();


    public SuggestionImageAdapter(List<MultipleItemEntity> data) {
        super(data);
        this.data = data;
        init();
    }

    public static SuggestionImageAdapter create(List<MultipleItemEntity> data) {
        return new SuggestionImageAdapter(data);
    }

    private void init() {
        // Stable ids rely on getItemId below, which is derived from the position.
        setHasStableIds(true);
        // 5: "add image" cell, 6: "show image" cell
        addItemType(5, R.layout.item_suggest_image_add);
        addItemType(6, R.layout.item_suggest_image_show);
        setSpanSizeLookup(this);
        openLoadAnimation();
        // Passing false replays the load animation each time a cell scrolls in, not only on its
        // first appearance.
        isFirstOnly(false);
    }

    @Override
    public int getItemCount() {
        // Entries past the fourth are never bound; with six entries, positions 4 and 5 are not
        // displayed.
        return data.size() <= 4 ? data.size() : 4;
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        final int type = (int) item.getField(MultipleFields.ITEM_TYPE);
        if(type == 5) {
            helper.addOnClickListener(R.id.rl_add_image);
        } else if (type == 6) {
            helper.addOnClickListener(R.id.iv_delete_image);
            final String imageUrl = (String) item.getField(MultipleFields.SUGGEST_IMAGE_SHOW);
            Glide.with(mContext).load(imageUrl).apply(GLIDE_OPTIONS).into((ImageView) helper.getView(R.id.iv_show_image));
        }

    }

    @Override
    protected MultipleViewHolder createBaseViewHolder(View view) {
        return MultipleViewHolder.create(view);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, not the item; position 0 gives "0".hashCode() = 48.
        return String.valueOf(position).hashCode();
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Each entity must carry SPAN_SIZE, or the grid cannot size the cell.
        return getData().get(position).getField(MultipleFields.SPAN_SIZE);
    }
}
