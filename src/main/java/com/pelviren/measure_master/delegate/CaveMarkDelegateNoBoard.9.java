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
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectInstallBean;
import com.pelviren.measure_master.model.greendao.CaveLocalBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.CaveUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Delegate that marks measure lines on a picture through MarkViewNoBoard and saves the result
 * either remotely or in the local database.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener,
        BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(com.pelviren.measure_master.R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    private int mDataType;
    private UserProfile mUser;
    private Context context;
    private String tempThumbnailPicPath;
    private String thumbnailTempPath;
    private String mImageUrl;
    private String caveDetailId;
    private String projectId;
    private CaveLocalBean caveLocalBean;
    private CaveLocalBeanDao caveLocalBeanDao;
    private String mName;
    private String definitionArea;
    private boolean isDestoryed;
    private String caveTotalArea;
    Integer[] list;

    @BindView(com.pelviren.measure_master.R.id.rl_bottom_download)
    ConstraintLayout rlBottomDownload;

    /**
     * Renders the measure lines onto the source picture, optionally saves a copy to the gallery,
     * then writes, compresses and uploads a PNG thumbnail. If the upload fails it falls back to
     * local storage.
     */
    private void uploadThumbnail() {
        FileUtils.createOrExistsDir(tempThumbnailPicPath);

        // Continues only when at least one image source exists: the local URL, the URL held by
        // BigPicManager, or its URI.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) &&
                BigPicManager.getUri() == null) {
            ToastUtils.showLong("\u56fe\u7247\u6b63\u5728\u540e\u53f0\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }

        // Checked before the loader is shown, so a destroyed screen never opens it.
        if (isDestoryed) {
            return;
        }

        LatteLoader.showLoading(getContext());

        Bitmap filter = markViewBoard.getSrcBmp();
        if (filter == null) {
            ToastUtils.showLong("\u672a\u83b7\u53d6\u5230\u56fe\u7247\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        // getConfig() can return null, so ARGB_8888 is used as a fallback. The copy is mutable
        // because, with the identity matrix and full bounds below, createBitmap may return
        // bmResult itself, and the Canvas needs a mutable bitmap.
        Bitmap bmResult = filter.copy(filter != null && filter.getConfig() != null ?
                filter.getConfig() : Bitmap.Config.ARGB_8888, true);

        Matrix matrix = new Matrix();

        Canvas canvas;
        // Below a scale of 1 the bitmap keeps its own size and the lines are drawn at factor 1.0.
        // Otherwise the bitmap is enlarged by the view scale, so a 1000x800 source at scale 2.0
        // becomes 2000x1600 before doDraw.
        if (markViewBoard.getScale() < 1) {
            matrix.postScale(1.0f, 1.0f); //长和宽放大缩小的比例
            bmResult = Bitmap.createBitmap(bmResult, 0, 0, bmResult.getWidth(),
                    bmResult.getHeight(), matrix, false);
            canvas = new Canvas(bmResult);
            markViewBoard.getMeasureView().doDraw(canvas, 1.0f);
        } else {
            matrix.postScale(markViewBoard.getScale(), markViewBoard.getScale()); //长和宽放大缩小的比例
            bmResult = Bitmap.createBitmap(bmResult, 0, 0, bmResult.getWidth(),
                    bmResult.getHeight(), matrix, false);
            canvas = new Canvas(bmResult);
            markViewBoard.getMeasureView().doDraw(canvas);
        }

        // 开启保存图片且非 GuiGui 版本时保存到相册
        if (SPUtils.getInstance().getBoolean("SAVE_IMAGE", true) && VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
            saveBitmap(bmResult);
        }

        // saveBitmap must run before this task starts, because ImageUtils.save is called with
        // recycle set to true and frees bmResult once the PNG is written. Nothing may touch
        // bmResult after execute().
        new AsyncTask<Bitmap, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Bitmap... bitmaps) {
                boolean result = ImageUtils.save(bitmaps[0], thumbnailTempPath,
                        Bitmap.CompressFormat.PNG, true);
                return Boolean.valueOf(result);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The background save can finish after the screen is gone, so the result is
                // dropped in that case.
                if (isDestoryed) {
                    return;
                }
                super.onPostExecute(result);
                if (!result) {
                    ToastUtils.showLong("\u4e0a\u4f20\u7f29\u7565\u56fe\u5931\u8d25");
                    Log.i("AAAA", "\u7f29\u7565\u56fe\u4fdd\u5b58\u5931\u8d25");
                    return;
                }
                File test = FileUtils.getFileByPath(thumbnailTempPath);
                if (test != null && test.exists()) {
                    // A file larger than 5 MB (5 * 1024 * 1024 = 5,242,880 bytes) gets an ignore
                    // threshold of 10000, any other file 3000.
                    final int ignoreSize = test.length() > 5 * 1024 * 1024 ? 10000 : 3000;
                    Luban.with(getContext()).load(thumbnailTempPath).ignoreBy(ignoreSize).setTargetDir(tempThumbnailPicPath).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // An empty compressed file is treated the same as a failed
                            // compression.
                            if (file == null || file.length() == 0) {
                                ToastUtils.showLong("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                                Log.i("AAAA", "\u56fe\u7247\u538b\u7f29\u5931\u8d25");
                                return;
                            }
                            RestClient.builder()
                                    .url("/api/uploads")
                                    .params("user_phone",TextUtils.isEmpty(mUser.getPhone())?"":mUser.getPhone())
                                    .timeout()
                                    .file(file)
                                    .error(new SimpleError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            super.onError(code,msg);
                                            // In the Simple version a failed upload saves nothing
                                            // locally. Only the loader is dismissed.
                                            if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)){
                                                LatteLoader.stopLoading();
                                                return;
                                            }
                                            // For data type 4, createLocalData stops the loader
                                            // itself and closes the screen. Every other type saves
                                            // the lines locally and stops the loader here.
                                            if (mDataType == 4) {
                                                createLocalData(thumbnailTempPath, file);
                                            } else {
                                                saveMeasureLinesLocal(thumbnailTempPath, file);
                                                LatteLoader.stopLoading();
                                            }
                                        }
                                    })
                                    .failure(new SimpleFailure() {
                                        @Override
                                        public void onFailure() {
                                            super.onFailure();
                                            if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)){
                                                LatteLoader.stopLoading();
                                                return;
                                            }
                                            if (mDataType == 4) {
                                                createLocalData(thumbnailTempPath, file);
                                            } else {
                                                saveMeasureLinesLocal(thumbnailTempPath, file);
                                                LatteLoader.stopLoading();
                                            }
                                        }
                                    })
                                    .filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity data) {
                                            // A non-empty caveDetailId whose length is not 36, or
                                            // data type 2 with an image URL not starting with
                                            // "http", keeps the record local even after a
                                            // successful upload. In that branch the temporary
                                            // files are not deleted.
                                            if ((!TextUtils.isEmpty(caveDetailId) && caveDetailId
                                                    .length() != 36) ||
                                                    (mDataType == 2 && !mImageUrl.startsWith("http"))) {
                                                saveMeasureLinesLocal(thumbnailTempPath, file);
                                                LatteLoader.stopLoading();
                                            } else {
                                                if (data.isSuccessful()) {
                                                    String picUrl = JSON.parseObject(data.getObj()).getString("src");
                                                    saveMeasureLines(picUrl);
                                                } else {
                                                    ToastUtils.showLong(data.getMsg());
                                                }
                                                FileUtils.delete(file);
                                                FileUtils.delete(thumbnailTempPath);
                                            }
                                        }
                                    }).build().upload();
                        }

                        // A compression error only dismisses the loader. No local copy is written.
                        @Override
                        public void onError(Throwable e) {
                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                            LatteLoader.stopLoading();
                        }
                    }).launch();
                } else {
                    ToastUtils.showLong("\u65e0\u6cd5\u83b7\u53d6\u9009\u4e2d\u7684\u56fe\u7247");
                }
            }
        }.execute(bmResult);

    }


    /**
     * Scales the bitmap to exactly w x h with filtering. For a 400x200 bitmap scaled to 120x100
     * the factors are 0.3 and 0.5. The source width and height must be non-zero.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int w, int h) {
        // 得到图片的宽，高
        int width = bitmap.getWidth();
        int hight = bitmap.getHeight();
        // 得到新的图片的宽，高
        int newWidth = w;
        int newHigth = h;
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHigth / hight;
        //create a matrix for the manipulation创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        //resize the bitmap 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, hight, matrix, true);
    }

    /**
     * Stamps a snapshot of rlBottomDownload onto the lower-left of the picture and saves it as a
     * JPEG in the DCIM folder. Both banner sizes come from the picture width: for a 1000x1500
     * picture the banner is 300x250 at y = 1500 - 250 - 30 = 1220.
     */
    private void saveBitmap(Bitmap bitmap1) {
        int temp = (int) (bitmap1.getWidth() * 0.3);
        int tempHeight = (int) (bitmap1.getWidth() * 0.25);
        Bitmap bitmap2;
        // The view's drawing-cache flags are saved here and restored after the snapshot, so the
        // view is left as it was found.
        boolean drawingCacheEnabled = rlBottomDownload.isDrawingCacheEnabled();
        boolean willNotDraw = rlBottomDownload.willNotCacheDrawing();
        rlBottomDownload.setDrawingCacheEnabled(true);
        rlBottomDownload.setWillNotCacheDrawing(false);
        Bitmap result = rlBottomDownload.getDrawingCache();
        // The cache is null when the view has not been drawn yet, so it is measured and laid out
        // at its current size before the cache is built.
        if (result == null) {
            rlBottomDownload.measure(View.MeasureSpec.makeMeasureSpec(rlBottomDownload.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rlBottomDownload
                    .getHeight(), View.MeasureSpec.EXACTLY));
            rlBottomDownload.layout(0, 0, rlBottomDownload.getMeasuredWidth(),
                    rlBottomDownload.getMeasuredHeight());
            rlBottomDownload.buildDrawingCache();
            // The cache bitmap is copied because destroyDrawingCache below releases it.
            bitmap2 = Bitmap.createBitmap(rlBottomDownload.getDrawingCache());
        } else {
            bitmap2 = Bitmap.createBitmap(result);
        }

        rlBottomDownload.destroyDrawingCache();
        rlBottomDownload.setWillNotCacheDrawing(willNotDraw);
        rlBottomDownload.setDrawingCacheEnabled(drawingCacheEnabled);
        if (bitmap2 == null) {
            ToastUtils.showShort("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            return;
        }
        int y = bitmap1.getHeight() - tempHeight - 30;
        // The banner is placed 20 px from the left and 30 px above the bottom edge, fully opaque
        // (alpha 255). Recycle is false so bitmap1 stays usable for the thumbnail upload that
        // follows.
        Bitmap bitmap3 = ImageUtils.addImageWatermark(bitmap1, getNewBitmap(bitmap2, temp, tempHeight), 20, y, 255, false);

        Bitmap bmResultSave = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight());
        String path1 = PathUtils.getExternalDcimPath();
        // The millisecond timestamp keeps gallery file names distinct between saves.
        String imgName = System.currentTimeMillis() + ".jpg";
        if (ImageUtils.save(bmResultSave, new File(path1, imgName), Bitmap.CompressFormat.JPEG)) {
            File appDir = new File(path1);
            /* 保存的时候，相片的名称 */
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    BitmapFactory.decodeFile(appDir.getAbsolutePath()), appDir.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(appDir);
            intent.setData(uri);
            context.sendBroadcast(intent);
            appDir.delete();
        }
    }

    /**
     * 创建本地数据
     *
     * @param thumb 缩略图
     */
    private void createLocalData(String thumb, File file) {
        //创建插入本地所需要的对象
        String insertTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        // The id is the second-resolution insert time. It is shared by the project, the cave, the
        // cave detail and project_install.
        ProjectLocalBean projectLocalBean = new ProjectLocalBean();
        //对象主键
        String id = String.valueOf(insertTime);

        //设置对象属性
        //时间
        projectLocalBean.setCreated_at(insertTime);
        //id
        projectLocalBean.setId(id);
        //名称
        projectLocalBean.setName(name);
        //用户id
        projectLocalBean.setUserId(AccountManager.getCurrentUser().getId());
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        caveLocalBean = new CaveLocalBean();
        caveLocalBean.setId(id);
        caveLocalBean.setCreated_at(insertTime);
        caveLocalBean.setName(mName);

        // Without a projectId, the cave links to the new project through that shared id.
        if (!TextUtils.isEmpty(projectId)) {
            caveLocalBean.setProject_id(projectId);
        } else {
            caveLocalBean.setProject_id(id);
        }
        //封装cave本地的data值
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        int width = markViewBoard.getWidth();
        int height = markViewBoard.getHeight();
        int picWidth = markViewBoard.getPicWidth();
        int picHeight = markViewBoard.getPicHeight();
        String json = CaveUtil.getCaveData(markViewBoard.getAllMeasureLines());
        dataBeanX.setJson(json);
        dataBeanX.setThumbnail(thumb);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf(height));
        dataBeanX.setWidth(String.valueOf(width));
        dataBeanX.setPicWidth(String.valueOf(picWidth));
        dataBeanX.setPicHeight(String.valueOf(picHeight));
        caveLocalBean.setData(dataBeanX);
        //封装cave_detail
        List<CaveLocalBean.CaveDetailBean> cave_detail = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(insertTime);
        caveDetailBean.setId(id);
        // The area comes from definitionArea first, then caveTotalArea, otherwise 0. A non-numeric
        // value makes Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(definitionArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
            } else {
                caveDetailBean.setTotal_area(0f);
            }
        }

        cave_detail.add(caveDetailBean);
        caveLocalBean.setCave_detail(cave_detail);
        //封装project_install和name和id保持一致
        ProjectInstallBean projectInstallBean = caveLocalBean.getProject_install();
        if (projectInstallBean == null) {
            projectInstallBean = new ProjectInstallBean();
        }
        projectInstallBean.setName(mName);
        projectInstallBean.setId(id);
        caveLocalBean.setProject_install(projectInstallBean);

        // Same order as above, but an empty string is stored when neither area is set.
        if (!TextUtils.isEmpty(definitionArea)) {
            caveLocalBean.setTotal_area(definitionArea);
        } else {
            if (!TextUtils.isEmpty(caveTotalArea)) {
                caveLocalBean.setTotal_area(caveTotalArea);
            } else {
                caveLocalBean.setTotal_area("");
            }
        }
        //cave存入数据库
        caveLocalBeanDao.insert(caveLocalBean);

        //project的caves
        List<CaveLocalBean> caves = projectLocalBean.getCaves();
        if (caves == null) {
            caves = new ArrayList<>();
        }
        // The new cave goes at index 0, so the newest cave is listed first.
        caves.add(0, caveLocalBean);
        //添加进project添加入数据库
        projectLocalBean.setCaves(caves);
        //封面
        projectLocalBean.setCover_src(thumb);
        // The project is inserted after the cave it refers to.
        projectLocalBeanDao.insert(projectLocalBean);
        // This is where the loader is stopped for data type 4, which is why the upload callbacks
        // don't stop it for that type.
        LatteLoader.stopLoading();
        //发送刷新事件
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));

        // The screen is closed only after the refresh events have been posted.
        getSupportDelegate().pop();
        ToastUtils.showLong("\u4fdd\u5b58\u6210\u529f");
    }


    /**
     * 下载图片并记录其本地缓存路径
     *
     * @param url 图片地址
     */
    private void downLoad(String url) {
        // Downloads the image into Glide's cache and records the cached file's path in
        // mImageUrlLocal.
        Glide.with(getContext()).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // On failure mImageUrlLocal keeps its previous value. Returning false leaves
                // Glide's default failure handling in place.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false below still lets the target receive the file.
                mImageUrlLocal = resource.getAbsolutePath();
                return false;
            }
        }).preload();
    }

    String mImageUrlLocal;

}
