/*
 * Shows a picture under a CaptureView frame and hands on the rectangle the user confirms. One of
 * two newInstance factories stores the arguments in a Bundle, and onBindView reads them back and
 * loads the picture. The isChange flag fixed at creation decides both how the picture is loaded
 * and what onConfirmClick does with the Rect. In change mode the Rect and the rotated drawable are
 * posted on the default EventBus as a WindowScene. Otherwise this page is popped and
 * CaveMarkDelegateNoBoard is started with the Rect's edges and the forwarded arguments.
 */
package com.pelviren.measure_master.delegate;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.WindowScene;
import com.pelviren.measure_master.ui.capture.CaptureView;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.image.BitmapUtil;

import me.next.captureview.OnButtonClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 裁剪图片区域页面
 */
public class WindowChangeBgDelegate extends LatteDelegate implements OnButtonClickListener {

    @BindView(R.id.iv_background)
    ImageView imageView;
    @BindView(R.id.ctv)
    CaptureView captureView;
    /**
     * Read from the arguments in onBindView. After the first factory only picPath is set and the
     * rest stay null, with dataType 0, since Bundle returns null or 0 for missing keys.
     */
    private String picPath, userType, id, data, caveId;
    private int dataType;
    private BitmapDrawable bitmapDrawable;
    private boolean isChange = false;

    public static WindowChangeBgDelegate newInstance(String picPath,boolean isChange) {

        WindowChangeBgDelegate delegate = new WindowChangeBgDelegate();
        Bundle arg = new Bundle();
        arg.putString("path", picPath);
        arg.putBoolean("isChange", isChange);
        delegate.setArguments(arg);
        return delegate;
    }

    /**
     * The Uri is stored as text via String.valueOf and parsed back with Uri.parse in
     * onConfirmClick. isChange is not stored, so getBoolean yields false and the crop flow is
     * used.
     */
    public static WindowChangeBgDelegate newInstance(String data, String id, Uri path, int dataType, String userType, String caveId) {

        WindowChangeBgDelegate delegate = new WindowChangeBgDelegate();
        Bundle arg = new Bundle();
        arg.putString("data", data);
        arg.putString("path", String.valueOf(path));
        arg.putInt("dataType", dataType);
        arg.putString("caveId", caveId);
        arg.putString("userType", userType);
        arg.putString("id", id);
        delegate.setArguments(arg);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_window_change_bg;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Bundle bundle = getArguments();
        picPath = bundle.getString("path");
        userType = bundle.getString("userType");
        dataType = bundle.getInt("dataType");
        data = bundle.getString("data");
        id = bundle.getString("id");
        caveId = bundle.getString("caveId");
        isChange =  bundle.getBoolean("isChange");
        if (isChange) {
            // In change mode the rotated bitmap is kept as a drawable for the posted WindowScene
            // and shown under the frame.
            Bitmap bitmap = BitmapUtil.rotatePic(picPath);
            bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
            imageView.setImageDrawable(bitmapDrawable);
        }else {
            // Without isChange the path goes straight to Glide, no rotation is applied and
            // bitmapDrawable stays null.
            Glide.with(this).load(picPath).into(imageView);
        }
        captureView.setOnButtonClickListener(this);
    }


    /**
     * Back and save both just call finishDelegate, so the selection leaves this page only through
     * onConfirmClick.
     */
    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishDelegate();
                break;
            case R.id.tv_save:
                finishDelegate();
                break;
            default:
        }
    }

    @Override
    public void onConfirmClick(Rect rect) {
        // This branch neither pops nor finishes the delegate.
        if (isChange) {
            WindowScene windowScene = new WindowScene(rect, bitmapDrawable);
            EventBus.getDefault().post(windowScene);
        }else {
            LatteLoader.showLoading(getContext());
            // Pops this delegate before starting the next one, and passes the Rect as left, right,
            // top, bottom in that order.
            getSupportDelegate().pop();
            getSupportDelegate().start(CaveMarkDelegateNoBoard.newInstance(data, id, caveId, Uri.parse(picPath), dataType, userType, rect.left, rect.right, rect.top, rect.bottom));
        }
    }

    @Override
    public void onCancelClick() {
    }
}
