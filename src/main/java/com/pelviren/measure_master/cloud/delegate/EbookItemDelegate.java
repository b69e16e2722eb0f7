/*
 * Shows one e-book page image together with the store offering it, and lets the user open a cloud
 * home screen, dial the store, or save the image to the device album. The constructor takes the
 * store bean, the file entry and the book name, and onBindView loads the image and avatar with
 * Glide and fills the texts. Saving runs in two steps: saveImgToLocal has Glide download the URL
 * into a local file, and its success callback hands that file to saveToAlbum, which copies it into
 * the DCIM directory and asks the media scanner to index it.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.cloud.bean.CloudShopBean;
import com.pelviren.measure_master.cloud.bean.EBookBean;
import com.pelviren.measure_master.delegate.LatteDelegate;

import java.io.File;

public class EbookItemDelegate extends LatteDelegate {
    @BindView(R.id.photo)
    PhotoView photoView;
    @BindView(R.id.from_text)
    TextView fromText;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.avatar)
    ImageView avatar;

    /**
     * The three constructor values must be non-null by onBindView, which dereferences the store
     * bean and file entry directly.
     */
    private CloudShopBean cloudShopBean;
    private EBookBean.DataDTO.FilesDTO filesDTO;
    private String bookName;

    public EbookItemDelegate(CloudShopBean cloudShopBean, EBookBean.DataDTO.FilesDTO filesDTO, String bookName) {
        this.cloudShopBean = cloudShopBean;
        this.filesDTO = filesDTO;
        this.bookName = bookName;
    }

    @Override
    public Object setLayout() {
        return R.layout.book_item;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        Glide.with(getContext()).load(filesDTO.getPath()).into(photoView);
        // A null store name shows a placeholder; otherwise the name is prefixed with "@", e.g.
        // "Shop" becomes "@Shop".
        fromText.setText(cloudShopBean.getStore_name() == null ? "暂无" : "@" + cloudShopBean.getStore_name());
        nameText.setText(bookName);

        // The avatar is loaded only for a non-empty URL, so otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(cloudShopBean.getAvatar())) {
            // CircleCrop crops the avatar bitmap to a circle before it is shown.
            Glide.with(getContext()).load(cloudShopBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
        }
    }

    @OnClick({R.id.avatar, R.id.call_btn, R.id.download_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                // Needs a logged-in user, since the current user's role index is read without a
                // null check.
                getSupportDelegate().start(new CloudHomeDelegateNew(AccountManager.getCurrentUser().getAccount_role_index()));
                break;
            case R.id.call_btn:
                dialPhoneNumber(cloudShopBean.getTel());
                break;
            case R.id.download_btn:
                saveImgToLocal(getContext(), filesDTO.getPath());
                break;
            default:
                break;
        }
    }

    /**
     * 方法描述：调用系统电话功能
     *
     * @param phoneNumber 电话号码
     */
    public void dialPhoneNumber(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended to the tel: scheme, so "12345" becomes "tel:12345".
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        getContext().startActivity(intent);
    }

    /**
     * @param filePath 图片的真实路径
     */
    private void saveToAlbum(Context context, String filePath) {
        String destFileDir = PathUtils.getExternalDcimPath();
        // The name is "content_" plus the current milliseconds plus ".png", so each save gets a
        // new file instead of overwriting.
        String destFileName = "content_" + System.currentTimeMillis() + ".png";
        File file = new File(destFileDir, destFileName);

        // The copy's boolean result picks which toast is shown, and the media scan is sent only
        // after a successful copy.
        if (FileUtils.copy(filePath, file.getAbsolutePath())) {
            // 发送广播，通知刷新图库的显示
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
    }

    // Downloads the image through Glide's cache, then copies it into the album
    private void saveImgToLocal(Context context, String url) {
        // downloadOnly yields the downloaded File instead of a decoded image, and preload starts
        // the request without a view target.
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        // Returning false lets Glide continue its normal failure handling after
                        // the toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                        // The album copy is made from Glide's local file, so it stays after that
                        // cached file is removed.
                        saveToAlbum(context, resource.getAbsolutePath());
                        return false;
                    }
                })
                .preload();
    }
}
