package com.pelviren.measure_master.ui.banner;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Guide page of the banner: the page's root ImageView shows the drawable resource of its item.
 */
public class SplashHolder extends Holder<Integer> {
    private ImageView mImageView;

    public SplashHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = (ImageView) itemView;
    }

    @Override
    public void updateUI(Integer data) {
        mImageView.setBackgroundResource(data);
    }
}
