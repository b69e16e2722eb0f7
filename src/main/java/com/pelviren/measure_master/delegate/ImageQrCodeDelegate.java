/*
 * Shows an image loaded from a URL in a zoomable PhotoView, together with a QR code bitmap
 * generated from a string. newInstance stores both strings in the arguments, and onCreate copies
 * them into fields. onBindView, which depends on those fields, loads the image and draws the code.
 * The back button pops the delegate.
 */
package com.pelviren.measure_master.delegate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.util.image.QRCodeUtil;

public class ImageQrCodeDelegate extends LatteDelegate {

    /**
     * Shared by all instances: it caches both the source and the transformed images on disk, shows
     * white while loading and skips the fade-in.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.white)
            // 禁用所有的动画
            .dontAnimate();

    @BindView(R.id.photoview)
    PhotoView photoView;
    @BindView(R.id.imgQR)
    ImageView ivQrcode;

    private String url;
    private String qrCode;

    @OnClick(R.id.iv_back)
    public void onClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.iv_back){
            getSupportDelegate().pop();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_image_qr_code;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Glide.with(getContext()).load(url).apply(GLIDE_OPTIONS).into(photoView);
        // Renders the code at 800 by 800 pixels, black on white, with UTF-8 as the charset.
        Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(qrCode, 800, 800, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE, null, 0.2F);
        ivQrcode.setImageBitmap(qrcode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        url = bundle.getString("url");
        qrCode = bundle.getString("qrCode");
    }

    public static ImageQrCodeDelegate newInstance(String url, String qrCode){
        ImageQrCodeDelegate imageQrCodeDelegate = new ImageQrCodeDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("qrCode", qrCode);
        imageQrCodeDelegate.setArguments(bundle);
        return imageQrCodeDelegate;
    }
}
