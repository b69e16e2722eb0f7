/*
 * Shows the colour options of a product, ProductInfoNewBean.ColorBean entries, as a name plus a
 * Glide-loaded picture using the BaseAdapters base class. Tapping a picture reports the row
 * position to the listener passed to the constructor.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.base.BaseAdapters;
import com.pelviren.measure_master.base.BaseViewHolder;
import com.pelviren.measure_master.model.ProductInfoNewBean;

import java.util.List;

public class ColorProductAdapters extends BaseAdapters<ProductInfoNewBean.ColorBean> {

    /**
     * Called on every picture tap; it is used without a null check, so one must be supplied.
     */
    private ColorCardListener colorCardListener;

    public ColorProductAdapters(Context context, int layoutId, List<ProductInfoNewBean.ColorBean> datas, ColorCardListener colorCardListener) {
        super(context, layoutId, datas);
        this.colorCardListener = colorCardListener;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, final int position, final ProductInfoNewBean.ColorBean colorCard) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setTextView(R.id.tv_color_name, colorCard.getName());
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_color_pic);
        Glide.with(mContext).load(colorCard.getSrc()).into(imageView);
        // The position is fixed when the row is bound, so it goes out of date if the list changes
        // without a full rebind.
        imageView.setOnClickListener(v -> colorCardListener.backResult(position));
    }

    /**
     * Separate from the ColorCardAdapters listener of the same name; it receives only the tapped
     * position.
     */
    public static interface ColorCardListener {
        void backResult(int position);
    }
}
