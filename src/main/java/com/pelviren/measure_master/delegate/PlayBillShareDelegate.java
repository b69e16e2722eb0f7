/*
 * Shows a share poster: it encodes a link as a QR image, shows it inside a rounded layout, and on
 * save renders that layout to a PNG that is added to the device gallery. newInstance stores the
 * link in the arguments, onCreate copies it into the link field, and onBindView then encodes it,
 * so the three must run in that order. The save button captures rlContent once into a cached
 * bitmap, writes it to path, inserts it into the media store and broadcasts a scan before deleting
 * the written file; the back button pops this fragment.
 */
package com.pelviren.measure_master.delegate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.widget.RoundRectLayout;
import com.pelviren.measure_master.util.image.QRCodeUtil;

import java.io.File;

import me.yokeyword.fragmentation.ISupportFragment;

public class PlayBillShareDelegate extends LatteDelegate {

    /**
     * Computed once per instance, when the fragment object is built, so every save from one
     * instance targets the same "<external storage>/DCIM/<millis>.png" file.
     */
    private String path = PathUtils.getExternalStoragePath() + "/DCIM/"
            + System.currentTimeMillis() + ".png";

    //预览界面二维码链接
    private String link = "http://qrcode.example/#/cave?";

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.rl_content)
    RoundRectLayout rlContent;

    /**
     * Cached render of rlContent: it is rebuilt only when null or recycled, so later saves reuse
     * the first capture unless save recycled it.
     */
    private Bitmap bmp; // 转换得到的bitmap
    private String mId;

    public static PlayBillShareDelegate newInstance(String shareurl) {
        Bundle bundle = new Bundle();
        PlayBillShareDelegate fragment = new PlayBillShareDelegate();
        // "link" is the key onCreate reads back into the link field.
        bundle.putString("link", shareurl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        mId = args.getString("id");
        link = args.getString("link");

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_playbill_share;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        //二维码生成
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(link,
                800,
                800,
                "UTF-8",
                "H",
                "1",
                Color.BLACK,
                Color.WHITE,
                null,
                0.2f);

        ivQrcode.setImageBitmap(bitmap);


    }

    @OnClick({R.id.btn_save, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (bmp == null || bmp.isRecycled()) {
                    bmp = ImageUtils.view2Bitmap(rlContent);
                }
                if (bmp != null) {
                    // The last argument asks ImageUtils to recycle bmp after writing it, which is
                    // why the capture above checks isRecycled before reuse; a false return takes
                    // the failure toast.
                    if (ImageUtils.save(bmp, path, Bitmap.CompressFormat.PNG, true)) {
                        File file = new File(path);
                        // 图库刷新
                        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        getContext().sendBroadcast(intent);
                        ToastUtils.showLong("保存成功");
                        // Runs after the insert and the scan request, so the PNG written to path
                        // does not stay on disk beyond this call.
                        file.delete();
                    } else {
                        ToastUtils.showLong("保存失败");
                    }
                }
                break;
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }


}
