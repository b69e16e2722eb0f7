package com.pelviren.measure_master.ui.recycler;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;

/**
 * Row holder of the multi-type adapters. imageView_cover is the row's iv_measure image, or null
 * when the row has none.
 */
public class MultipleViewHolder extends BaseViewHolder {
    public ImageView imageView_cover;

    private MultipleViewHolder(View view) {
        super(view);
        imageView_cover = view.findViewById(R.id.iv_measure);
    }

    public static MultipleViewHolder create(View view) {
        return new MultipleViewHolder(view);
    }
}
