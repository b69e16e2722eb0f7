package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Delegate for the mark view; the code here turns the marked picture into a thumbnail, then
 * uploads it or stores it locally, and can also export it to the gallery.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    private String projectId;
    private String caveDetailId;

    private boolean isDestoryed;
    private String picUrl;

    private Context context;
    private int mDataType;
    private boolean isCaveOffLine;
    private UserProfile mUser;

    private boolean isMenc;
    private boolean isClickSave = false;

    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(com.pelviren.measure_master.R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;

    private String thumbnailTempPath;
    private String tempThumbnailPicPath;

    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    boolean isReturn;

    /**
     * Static, so these values are shared by every instance and outlive a single delegate.
     */
    private static String mImageUrl;
    private static boolean isNeedSave;


    /**
     * 图片上传
     */
    private void uploadThumbnail() {
        FileUtils.createOrExistsDir(tempThumbnailPicPath);
        Log.e("file", "thumbnailTempPath:" + thumbnailTempPath);
        Log.e("uploadThumbnail", "mImageUrl:" + mImageUrl);
        // With no image url, no big-picture url and no uri, the source image is still uploading,
        // so the user is asked to retry.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) && BigPicManager.getUri() == null) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (isDestoryed) {
            return;
        }

        LatteLoader.showLoading(getContext());

        Bitmap srcScaledBitmap = markViewBoard.getSrcBmp();
        Bitmap.Config config;
        if (srcScaledBitmap != null && srcScaledBitmap.getConfig() != null) {
            config = srcScaledBitmap.getConfig();
        } else {
            config = Bitmap.Config.ARGB_8888;
        }

        if (srcScaledBitmap == null) {
            ToastUtils.showLong("未获取到图片，请稍后再试");
            return;
        }

        // Drawing goes onto a copy, so the bitmap held by the view is not altered.
        Bitmap bitmap = srcScaledBitmap.copy(config, true);
        Matrix matrix = new Matrix();
        Bitmap bitmapClip;
        // Below scale 1 the picture is kept at its own size and marks are drawn at factor 1.0;
        // otherwise the picture is enlarged by the view scale and the marks use the view's default
        // draw.
        if (markViewBoard.getScale() < 1) {
            matrix.postScale(1f, 1f);
            bitmapClip = Bitmap.createBitmap(bitmap, (int) 0, (int) 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            Canvas srcTempCanvas = new Canvas(bitmapClip);
            markViewBoard.getMeasureView().doDraw(srcTempCanvas, 1.0F);
        } else {
            matrix.postScale(markViewBoard.getScale(), markViewBoard.getScale());
            bitmapClip = Bitmap.createBitmap(bitmap, (int) 0, (int) 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            Canvas srcTempCanvas = new Canvas(bitmapClip);
            markViewBoard.getMeasureView().doDraw(srcTempCanvas);
        }


        // SAVE_IMAGE defaults to true; the GuiGui version never exports to the gallery. This must
        // run before the task below, which recycles bitmapClip after writing it.
        if (SPUtils.getInstance().getBoolean("SAVE_IMAGE", true) && VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            saveBitmap(bitmapClip);
        }

        // The PNG write runs off the main thread; the last argument to save recycles the bitmap
        // afterwards.
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                return ImageUtils.save(bitmaps[0], thumbnailTempPath, Bitmap.CompressFormat.PNG, true);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The delegate may be gone by the time the file is written.
                if (isDestoryed) return;
                super.onPostExecute(result);
                if (result) {

                    // Luban leaves files smaller than ignoreBy KB uncompressed. A 4 MB PNG (4096
                    // KB > 3000) is compressed, while a 6 MB one raises the limit to 10000 KB and
                    // stays as is.
                    int ignoreBy = 3000;
                    File fileByPath = FileUtils.getFileByPath(thumbnailTempPath);
                    if (fileByPath != null && fileByPath.exists()) {
                        long length = fileByPath.length();
                        if (length > 5 * 1024 * 1024) {
                            ignoreBy = 10000;
                        }
                    } else {
                        ToastUtils.showLong("无法获取选中的图片");
                        Log.e("hwx", "无法5");
                        return;
                    }

                    Log.e("AAAAHWX", "Big:" + BigPicManager.getUrl());
                    Luban.with(getContext())
                            .load(thumbnailTempPath)
                            .ignoreBy(ignoreBy)
                            .setTargetDir(tempThumbnailPicPath)
                            .filter(new CompressionPredicate() { //过滤
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIFs are passed through uncompressed.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // An empty compressed file counts as a failed upload.
                                    if (file == null || file.length() == 0) {
                                        ToastUtils.showLong("图片上传失败");
                                        Log.i("AAAA", "图片压缩失败");
                                        return;
                                    }
                                    Log.e("hwx", "判读在线离线" + isCaveOffLine);
                                    // This local-save branch is checked before the offline and
                                    // online ones. It applies outside the Simple and GuiGui
                                    // versions and when not Menc, for a detail id whose length is
                                    // not 36, or for data type 2 whose image url does not start
                                    // with "http".
                                    if (!VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple) && !isMenc
                                            && !VersionManager.currentVersion().equals(VersionManager.VersionEnum.GuiGui) &&
                                            ((!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36) || mDataType == 2 && !mImageUrl.startsWith("http"))) {
                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                        Log.e("ff85", "2");
                                        isReturn = false;
                                        LatteLoader.stopLoading();
                                        return;
                                    } else if (isCaveOffLine) {
                                        Log.e("保存的压缩", "压缩：+" + file.getPath());
                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                            LatteLoader.stopLoading();
                                            return;
                                        }
                                        Log.e("hwx96", "当前的thumbnailTempPath:" + thumbnailTempPath);
                                        if (mDataType == 4) {
                                            createLocalData(thumbnailTempPath, file);
                                            Log.e("hwx", "createLocalData");
                                        } else {
                                            // After an explicit save, the static isNeedSave flag
                                            // is raised and the stored image url is used instead
                                            // of the compressed file.
                                            if (isClickSave) {
                                                isNeedSave = true;
                                                Log.e("saveMeasureLinesLocal", "saveMeasureLinesLocal的size" + mMarkList.size());
                                                saveMeasureLinesLocal(thumbnailTempPath, new File(mImageUrl));
                                            } else {
                                                Log.e("saveMeasureLinesLocal11", "saveMeasureLinesLocal:" + thumbnailTempPath);
                                                if (isMenc) {
                                                    if (mImageUrl == null) {
                                                        saveMeasureLinesLocal(thumbnailTempPath, file);
                                                    } else {
                                                        saveMeasureLinesLocal(thumbnailTempPath, new File(mImageUrl));
                                                    }
                                                } else {
                                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                                }

                                                LatteLoader.stopLoading();

                                                Log.e("ff85", "3");
                                            }
                                        }
                                    } else {
                                        // Online: the compressed file is uploaded, with an empty
                                        // phone when the user has none.
                                        RestClient.builder()
                                                .url("/api/uploads")
                                                .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                                .timeout()
                                                .file(file)
                                                .error(new SimpleError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        Log.e("hwx1319", "error" + projectId);
                                                        super.onError(code, msg);

                                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                            LatteLoader.stopLoading();
                                                            return;
                                                        }

                                                        // On a server error the local compressed path stands
                                                        // in as the picture url, also for BigPicManager.
                                                        picUrl = file.getPath();
                                                        BigPicManager.setUrl(picUrl);

                                                        if (mDataType == 4) {
                                                            createLocalData(thumbnailTempPath, file);
                                                            Log.e("hwx", "createLocalData");
                                                        } else {
                                                            Log.e("hwx96", "saveMeasureLinesLocal");

                                                            Log.e("ff85", "4");
                                                            saveMeasureLinesLocal(thumbnailTempPath, file);

                                                            LatteLoader.stopLoading();
                                                        }
                                                    }
                                                })
                                                .failure(new SimpleFailure() {
                                                    @Override
                                                    public void onFailure() {
                                                        super.onFailure();
                                                        // Unlike onError, picUrl and BigPicManager are left
                                                        // unchanged here.
                                                        Log.e("hwx1319", "onFailure" + projectId);


                                                        if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                            LatteLoader.stopLoading();
                                                            return;
                                                        }

                                                        if (mDataType == 4) {
                                                            createLocalData(thumbnailTempPath, file);
                                                            Log.e("hwx", "createLocalData");
                                                        } else {
                                                            Log.e("hwx", "saveMeasureLinesLocal");
                                                            Log.e("ff85", "5");
                                                            saveMeasureLinesLocal(thumbnailTempPath, file);
                                                            LatteLoader.stopLoading();
                                                        }


                                                    }
                                                })
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity response) {
                                                        if (isDestory) return;
                                                        if (response.isSuccessful()) {
                                                            // The response object is JSON whose "src" field
                                                            // holds the uploaded picture url.
                                                            JSONObject jsonObject = JSON.parseObject(response.getObj());
                                                            picUrl = jsonObject.getString("src");
                                                            Log.e("picUrlpicUrlpicUrl", "jsonObject:" + picUrl);

                                                            // Only Menc with data type 4 or 2 replaces the
                                                            // shared image url with the uploaded one.
                                                            if (isMenc && (mDataType == 4 || mDataType == 2)) {
                                                                mImageUrl = picUrl;
                                                            }

                                                            saveMeasureLines(picUrl);
                                                        } else {
                                                            ToastUtils.showLong(response.getMsg());
                                                        }
                                                    }
                                                })
                                                .build()
                                                .upload();
                                    }
                                }

                                // A compression error only stops the loader; no message is shown.
                                @Override
                                public void onError(Throwable e) {
                                    Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                    LatteLoader.stopLoading();
                                }
                            })
                            .launch();
                } else {
                    ToastUtils.showLong("上传缩略图失败");
                    Log.i("AAAA", "缩略图保存失败");
                }
            }
        }.execute(bitmapClip);
    }

    /**
     * Scales to exactly the given size without keeping the aspect ratio, with filtering. For
     * example, 200x100 to 60x50 gives factors 0.3 and 0.5.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 获取原始图片的宽度和高度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 创建一个新的矩阵
        Matrix matrix = new Matrix();

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 将矩阵应用于缩放操作
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * Exports the marked picture to the gallery. Unless is_tiandong is set, the bottom bar is
     * rendered and laid over the lower left corner as a watermark.
     */
    private void saveBitmap(Bitmap bitmap) {
        // For a width of 1000 this gives newWidth 300 and newHeight 250.
        int newWidth = (int) (bitmap.getWidth() * 0.3);
        int newHeight = (int) (bitmap.getWidth() * 0.25);

        Bitmap bitmap1;

        // is_tiandong defaults to false.
        if (!SPUtils.getInstance().getBoolean("is_tiandong")){
            // The view's cache flags are remembered so they can be restored once its image is
            // taken.
            boolean drawingCacheEnabled = rlBottomDownload.isDrawingCacheEnabled();
            boolean willNotCacheDrawing = rlBottomDownload.willNotCacheDrawing();
            rlBottomDownload.setDrawingCacheEnabled(true);
            rlBottomDownload.setWillNotCacheDrawing(false);
            Bitmap drawingCache = rlBottomDownload.getDrawingCache();
            // With no cache yet, the bar is measured and laid out at its current size so a cache
            // can be built.
            if (drawingCache == null) {
                rlBottomDownload.measure(View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getHeight(), View.MeasureSpec.EXACTLY));
                rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(), rlBottomDownload.getMeasuredHeight());

                //在调用这个函数之前要传入rlBottomDownload.setDrawingCacheEnabled(true)告诉控件，要缓存一个控件的视图。否则buildDrawingCache()方法很不起作用。
                rlBottomDownload.buildDrawingCache();
                bitmap1 = Bitmap.createBitmap(rlBottomDownload.getDrawingCache());
            } else {
                bitmap1 = Bitmap.createBitmap(drawingCache);
            }
            //用毕记得销毁
            rlBottomDownload.destroyDrawingCache();
            rlBottomDownload.setWillNotCacheDrawing(willNotCacheDrawing);
            rlBottomDownload.setDrawingCacheEnabled(drawingCacheEnabled);
        }else {
            // Without a watermark the picture itself is used, so the null check below passes.
            bitmap1 = bitmap;
        }
        if (bitmap1 == null) {
            ToastUtils.showShort("保存失败，请稍后重试");
            return;
        }

        // Places the watermark 30 px above the bottom edge. For a height of 1200 and newHeight
        // 250, top is 920.
        int top = bitmap.getHeight() - newHeight - 30;
        boolean isSucc = false;
        String rootPath = PathUtils.getExternalDcimPath();
        // Millisecond time stamps keep file names distinct between exports.
        String fileName = System.currentTimeMillis() + ".jpg";
        if (!SPUtils.getInstance().getBoolean("is_tiandong")) {
            // 在左下角叠加底部栏的水印
            Bitmap outputBitmap = ImageUtils.addImageWatermark(bitmap, getNewBitmap(bitmap1, newWidth, newHeight), 20, top, 255, false);
            Bitmap outputBitmap2 = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());

            // 尝试保存到沙盒外部
            isSucc = ImageUtils.save(outputBitmap2, new File(rootPath, fileName), Bitmap.CompressFormat.JPEG);
        }else {
            isSucc = ImageUtils.save(bitmap, new File(rootPath, fileName), Bitmap.CompressFormat.JPEG);
        }

        // 插入系统相册并通知媒体扫描
        if (isSucc) {
            File file = new File(rootPath, fileName);
            Log.e("20231222","path:"+rootPath);
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);

            // insertImage stores its own copy in MediaStore, so deleting the DCIM file leaves that
            // entry in place.
            file.delete();
        }
    }

}
