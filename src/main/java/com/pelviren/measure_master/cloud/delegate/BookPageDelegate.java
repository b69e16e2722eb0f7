/*
 * Displays one image, which Glide loads from the path passed to the constructor into the layout's
 * image view when the view is bound.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

public class BookPageDelegate extends LatteDelegate {
    @BindView(R.id.img)
    ImageView img;
    private String path;

    public BookPageDelegate(String path) {
        this.path = path;
    }

    @Override
    public Object setLayout() {
        return R.layout.book_photo_fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The path string goes to Glide unchanged, and Glide treats it as a URL or a file path
        // depending on its form.
        Glide.with(getContext()).load(path).into(img);
    }
}
