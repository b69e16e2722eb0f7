/*
 * Popup anchored at the bottom that shows a QR code bitmap with the current user's name, and lets
 * the user share it to WeChat or save it to the photo gallery. The constructor binds the views,
 * fills them and registers itself for both buttons. onClick then snapshots the content layout into
 * a bitmap, which is kept in bmp and reused by both actions until it is recycled. Each action
 * dismisses the popup whether or not it succeeded.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.util.wxutil.WeChatShareUtil;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

public class QRCodePop1 extends BasePopupWindow implements View.OnClickListener {

    private ImageView ivQrcode;
    private LinearLayout llContent;
    private TextView tvName;
    private LinearLayout llWechat;
    private Bitmap bmp;
    private LinearLayout llSave;
    /**
     * Target file path, fixed once at construction from the external storage root and the current
     * time in milliseconds, so repeated saves from the same popup reuse one name.
     */
    private String path = PathUtils.getExternalStoragePath() + "/DCIM/" + System.currentTimeMillis() + ".png";
    private Context mContext;
    private UserProfile mUser;
    public QRCodePop1(Context context, Bitmap bitmap) {
        super(context);
        mContext = context;
        mUser = AccountManager.getCurrentUser();
        ivQrcode = findViewById(R.id.iv_qrcode);
        llContent = findViewById(R.id.ll_content);
        tvName = findViewById(R.id.tv_name);
        llWechat = findViewById(R.id.ll_wechat);
        llSave = findViewById(R.id.ll_save);

        ivQrcode.setImageBitmap(bitmap);

        String name = mUser.getName();
        String phone = mUser.getPhone();
        // Falls back to the phone number when the name is null or empty.
        if (TextUtils.isEmpty(name)) {
            tvName.setText(phone);
        } else {
            tvName.setText(name);
        }

        isAllowDismissWhenTouchOutside();
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setViewClickListener(this, llWechat, llSave);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qrcode_1);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Renders the whole llContent layout, QR code and name together, but only when no
                // usable snapshot is cached.
                if (bmp == null || bmp.isRecycled()) {
                    bmp = ImageUtils.view2Bitmap(llContent);
                }
                if (bmp != null) {
                    WeChatShareUtil.getInstance(getContext()).sharePic(bmp, 0);
                }
                dismiss();
                break;
            case R.id.ll_save:
                if (bmp == null || bmp.isRecycled()) {
                    bmp = ImageUtils.view2Bitmap(llContent);
                }
                if (bmp != null) {
                    // After a successful PNG write, the file is inserted into the media store
                    // under its file name and a scan broadcast is sent for its URI. The written
                    // file is deleted afterwards.
                    if (ImageUtils.save(bmp, path, Bitmap.CompressFormat.PNG, true)) {
                        File file = new File(path);
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        mContext.sendBroadcast(intent);
                        ToastUtils.showLong("保存成功");
                        file.delete();
                    } else {
                        ToastUtils.showLong("保存失败");
                    }
                }
                dismiss();
                break;
        }
    }
}
