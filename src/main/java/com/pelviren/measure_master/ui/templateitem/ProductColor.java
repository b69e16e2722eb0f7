/*
 * Shows a label, a color title and an image. The public setters fill these directly, and the image
 * is loaded from a URL with Glide. Its IViewBean methods neither read nor store a bean, so the
 * setters are the only way the view gets content.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;

public class ProductColor extends FrameLayout implements IViewBean {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title_color)
    TextView tvTitleColor;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    private View rootView;
    private NowDataBean dataBean;

    public ProductColor(Context context) {
        this(context, null);
    }

    public ProductColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_color_view, this, false);
        ButterKnife.bind(this, rootView);
        this.addView(rootView);
    }

    public void setLabel(String text) {
        tvLabel.setText(text);
    }


    public void setValue(String text) {
        tvTitleColor.setText(text);
    }

    /**
     * Glide loads the URL in the background and puts it into ivImage when ready, with the request
     * tied to this view's context.
     */
    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(ivImage);
    }


    @Override
    public NowDataBean getDataBean() {
        return null;
    }

    @Override
    public void setDataBean(NowDataBean nowDataBean) {
    }

}
