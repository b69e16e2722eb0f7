package com.pelviren.measure_master.delegate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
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
import com.pelviren.measure_master.ui.measure.MarkViewBoard;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {


    private CaveLocalBeanDao caveLocalBeanDao;
    private CaveLocalBean caveLocalBean;
    private Uri uri;
    int height;
    int width;
    int picWidth;
    int picHeight;
    String json;
    private int mDataType;
    private String mImageUrl;
    private String mImageMaraking;
    private int lineWidth;
    private int textSize;


    private boolean isDestoryed = false;
    private String thumbnailTempPath;
    private String thumbnailTempPath1;
    private String tempThumbnailPicPath1;
    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;

    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;

    private boolean isShowBoard;
    private boolean isShowLine;
    private boolean isHand;



    private String mName;
    String mImageUrlLocal;
    private String definitionArea;
    private String caveDetailId;
    private String projectId;
    Bitmap bitmap1;
    private String userType;
    private String caveTotalArea;


    private int rectLeft, rectRight, rectTop, rectBottom;
    private int color;


    /**
     * Freezes the current drawing into a PNG, compresses it and uploads it. If the upload fails it
     * stores the result locally instead. Runs only on the main thread, since it touches the view
     * and starts an AsyncTask.
     */
    private void uploadThumbnailDraw(String picUrl) {
        // Ending any action in progress and clearing the unfinished lines first keeps them out of
        // the snapshot drawn below.
        MarkViewBoard.cancelAction();
        //清空画线
        MarkViewBoard.clearAllLines();
        FileUtils.createOrExistsDir(tempThumbnailPicPath1);

        // Without an image URL and without the big-picture URL or Uri, there is nothing to attach
        // the lines to. It returns before the loader is shown, so nothing needs stopping.
        if (TextUtils.isEmpty(mImageUrl) && TextUtils.isEmpty(BigPicManager.getUrl()) && BigPicManager.getUri() == null) {
            ToastUtils.showLong("图片正在后台上传，请稍后再试");
            return;
        }
        if (!isDestoryed) {
            LatteLoader.showLoading(getContext());
            Bitmap bmp = MarkViewBoard.getSrcBmp();
            // A Canvas can only draw into a mutable bitmap, so the source is copied as mutable. A
            // null config falls back to ARGB_8888.
            Bitmap rBitmap = bmp.copy(bmp.getConfig() == null ? Bitmap.Config.ARGB_8888 : bmp.getConfig(), true);
            Bitmap bitmap;
            Matrix matrix = new Matrix();
            Canvas canvas;
            // When the view is zoomed out, the bitmap keeps its size and the marks are drawn at
            // scale 1.0. Otherwise the bitmap is enlarged by the view scale before the marks are
            // drawn on it.
            if (MarkViewBoard.getScale() < 1) {
                matrix.postScale(1, 1);
                bitmap = Bitmap.createBitmap(rBitmap, 0, 0, rBitmap.getWidth(), rBitmap.getHeight(), matrix, false);
                canvas = new Canvas(bitmap);
                MarkViewBoard.getMeasureView().doDraw(canvas, 1.0F, 1);
            } else {
                matrix.postScale(MarkViewBoard.getScale(), MarkViewBoard.getScale());
                bitmap = Bitmap.createBitmap(rBitmap, 0, 0, rBitmap.getWidth(), rBitmap.getHeight(), matrix, false);
                canvas = new Canvas(bitmap);
                MarkViewBoard.getMeasureView().doDraw(canvas, 1);
            }

            new AsyncTask<Bitmap, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Bitmap... bitmaps) {
                    // The last argument makes ImageUtils recycle the bitmap after saving. It must
                    // not be used again after this call.
                    return ImageUtils.save(bitmaps[0], thumbnailTempPath1, Bitmap.CompressFormat.PNG, true);
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    // The fragment may be gone by the time the file is written. Returning here
                    // stops compression and upload from starting against a dead context.
                    if (isDestoryed) {
                        return;
                    }
                    super.onPostExecute(aBoolean);
                    if (aBoolean) {
                        File file1 = FileUtils.getFileByPath(thumbnailTempPath1);
                        if (file1 != null && file1.exists()) {
                            // Luban's ignoreBy is in KB, and files below it are passed through
                            // uncompressed. A 4 MB PNG (4096 KB) is over 3000 and gets compressed.
                            // A 6 MB PNG raises the limit to 10000 KB, so it is uploaded as is.
                            int ignoreSize = 3000;//忽略3000KB以内的图片
                            if (file1.length() > 5 * 1024 * 1024) {
                                ignoreSize = 10000;
                            }

                            Luban.with(getContext()).load(thumbnailTempPath1).ignoreBy(ignoreSize).setTargetDir(tempThumbnailPicPath1)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Empty paths and GIFs are excluded from compression.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(final File file) {
                                            if (file == null || file.length() == 0) {
                                                ToastUtils.showLong("图片上传失败");
                                                Log.i("AAAA", "图片压缩失败");
                                            } else {
                                                RestClient.builder()
                                                        .url("/api/uploads")
                                                        .timeout()
                                                        .file(file)
                                                        .error(new SimpleError() {
                                                            @Override
                                                            public void onError(int code, String msg) {
                                                                super.onError(code, msg);
                                                                // In the Simple version a failed upload only ends
                                                                // the loading; nothing is kept locally.
                                                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
                                                                    LatteLoader.stopLoading();
                                                                    return;
                                                                }
                                                                // In type 4, createLocalData stops the loader and
                                                                // leaves the page itself. The other types save
                                                                // locally and stop the loader here.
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
                                                                if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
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
                                                            public void onSuccessResponse(final ResponseEntity entity) {
                                                                // A non-empty id whose length is not exactly 36
                                                                // keeps the lines local. The server response is then
                                                                // ignored and the temporary files are left in place.
                                                                if (!TextUtils.isEmpty(caveDetailId) && caveDetailId.length() != 36) {
                                                                    saveMeasureLinesLocal(thumbnailTempPath, file);
                                                                    LatteLoader.stopLoading();
                                                                } else {
                                                                    if (entity.isSuccessful()) {
                                                                        JSONObject jsonObject = JSON.parseObject(entity.getObj());
                                                                        final String obj = jsonObject.getString("src");
                                                                        // The server returns the stored path under "src".
                                                                        // That path, together with the original picture URL,
                                                                        // goes into the saved lines.
                                                                        saveMeasureLines(picUrl, obj);
                                                                    } else {
                                                                        ToastUtils.showLong(entity.getMsg());
                                                                    }
                                                                    // The compressed file and the PNG snapshot are
                                                                    // removed only on this branch, whether or not the
                                                                    // server reported success.
                                                                    FileUtils.delete(file);
                                                                    FileUtils.delete(thumbnailTempPath1);
                                                                }

                                                            }
                                                        })
                                                        .build()
                                                        .upload();
                                            }


                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                            LatteLoader.stopLoading();
                                        }
                                    }).launch();

                        } else {
                            ToastUtils.showLong("无法获取选中的图片");

                        }
                    } else {
                        ToastUtils.showLong("上传缩略图失败");
                        Log.i("AAAA", "缩略图保存失败");
                    }
                }
            }.execute(bitmap);
        }


    }

    /**
     * Creates a new local project holding one cave, plus its detail and install records. Then it
     * refreshes the home lists and closes this page.
     */
    private void createLocalData(String picUrl, File file) {
        // The timestamp has one-second resolution. It serves as id for the project, cave, detail
        // and install records, and as creation time for all of them.
        final String value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        ProjectLocalBean localBean = new ProjectLocalBean();
        localBean.setCreated_at(value);
        localBean.setId(value);
        localBean.setName(name);
        localBean.setUserId(AccountManager.getCurrentUser().getId());
        ProjectLocalBeanDao projectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();
        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();
        caveLocalBean = new CaveLocalBean();
        caveLocalBean.setId(value);
        caveLocalBean.setCreated_at(value);
        caveLocalBean.setName(mName);
        if (!TextUtils.isEmpty(projectId)) {
            caveLocalBean.setProject_id(projectId);
        } else {
            caveLocalBean.setProject_id(value);
        }
        CaveLocalBean.DataBeanX dataBeanX = new CaveLocalBean.DataBeanX();
        dataBeanX.setJson(json);
        dataBeanX.setPicture_of_marking(thumbnailTempPath1);
        dataBeanX.setThumbnail(picUrl);
        dataBeanX.setUrl(mImageUrl);
        dataBeanX.setHeight(String.valueOf(height));
        dataBeanX.setWidth(String.valueOf(width));
        dataBeanX.setPicWidth(String.valueOf(picWidth));
        dataBeanX.setPicHeight(String.valueOf(picHeight));


        caveLocalBean.setData(dataBeanX);
        List<CaveLocalBean.CaveDetailBean> datas = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(dataBeanX);
        caveDetailBean.setCreated_at(value);
        caveDetailBean.setId(value);
        // The entered area wins over the cave's total area. Float.valueOf throws if the text is
        // not a number, and an empty value becomes 0.
        if (!TextUtils.isEmpty(definitionArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
        } else {
            caveDetailBean.setTotal_area(0f);

        }
        datas.add(caveDetailBean);

        caveLocalBean.setCave_detail(datas);

        ProjectInstallBean installBean = caveLocalBean.getProject_install();
        if (installBean == null) {
            installBean = new ProjectInstallBean();
        }
        installBean.setName(mName);
        installBean.setId(value);
        caveLocalBean.setProject_install(installBean);
        if (!TextUtils.isEmpty(definitionArea)) {
            caveLocalBean.setTotal_area(definitionArea);
        } else if (!TextUtils.isEmpty(caveTotalArea)) {
            caveLocalBean.setTotal_area(caveTotalArea);
        } else {
            // The cave stores the area as text, so no area is stored as an empty string rather
            // than 0.
            caveLocalBean.setTotal_area("");
        }

        // The cave row is inserted before the project that lists it.
        caveLocalBeanDao.insert(caveLocalBean);


        List<CaveLocalBean> beans = localBean.getCaves();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest cave first.
        beans.add(0, caveLocalBean);
        localBean.setCaves(beans);
        localBean.setCover_src(picUrl);
        projectLocalBeanDao.insert(localBean);
        LatteLoader.stopLoading();
        // The three events refresh the home and local project lists before this page is popped.
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));
        getSupportDelegate().pop();
        ToastUtils.showLong("保存成功");


    }

    private void downLoad(String url) {
        // Only caches the remote image as a file. mImageUrlLocal is set only when the download
        // succeeds, so on failure it keeps its previous value.
        Glide.with(getContext()).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal handling.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                mImageUrlLocal = resource.getAbsolutePath();
                return false;
            }
        }).preload();

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens narrower than 1080 physical pixels take the other resolution mode.
        if (dm.widthPixels < 1080) {
            MarkViewBoard.setresolution(true);
        } else {
            MarkViewBoard.setresolution(false);
        }


        // For type 3 the image source is picked in this order: mImageUrl, then the passed Uri,
        // then the big-picture Uri. If none is set, no image layer is loaded.
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                BigPicManager.setUrl(mImageUrl);
                if (mImageUrl.startsWith("http://")) {
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                // The layer shown is the marking image, not mImageUrl itself.
                MarkViewBoard.setImageLayer(mImageMaraking);
            } else if (uri != null) {
                MarkViewBoard.setImageLayer(uri);
            } else {
                if (BigPicManager.getUri() != null) {
                    MarkViewBoard.setImageLayer(BigPicManager.getUri());
                }
            }

        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {
                MarkViewBoard.setImageLayer(BigPicManager.getUri());
            }

        } else if (mDataType == 4) {

            if (BigPicManager.getUri() != null) {
                MarkViewBoard.setImageLayer(BigPicManager.getUri());
            }

        } else if (mDataType == 5) {
            if (uri != null) {
                MarkViewBoard.setImageLayer(uri);
            } else {
                if (BigPicManager.getUri() != null) {
                    MarkViewBoard.setImageLayer(BigPicManager.getUri());
                }
            }
        }
        flScene.setVisibility(View.INVISIBLE);
        updatePartUIByPermission(userType);
        // This blue is overwritten by the color field when updateSpUI runs just below.
        MarkViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));

        updateTalkUI();
        updateSpUI();
        // A stored window rectangle is replayed only when its left edge is non-zero. A rectangle
        // starting at 0 is skipped.
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }

    }

    /**
     * Syncs the toolbar and the board with isShowBoard, isShowLine and isHand. Size, color and
     * line width are always reapplied at the end.
     */
    private void updateSpUI() {

        if (isShowBoard) {
            rlVoiceAction.setVisibility(View.GONE);
            llBoard.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board_on);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon will not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable, null, null);
            isShowBoard = true;
            // Board mode switches the tool to 100, hides the mouse pointer and clears anything
            // drawn so far.
            MarkViewBoard.changeTool(100);
            MarkViewBoard.setMousetVisible(false);
            tvMouseNotice.setVisibility(View.GONE);

            Drawable lineDrawable = getResources().getDrawable(R.drawable.measure_widandheight);
            lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
            ivLine.setCompoundDrawables(null, lineDrawable, null, null);
            MarkViewBoard.clearDraw();
            rlVoiceAction.setVisibility(View.GONE);
        } else {
            rlVoiceAction.setVisibility(View.VISIBLE);
            llBoard.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivBoard.setCompoundDrawables(null, drawable, null, null);
            isShowBoard = false;
            if (!isShowLine) {
                Drawable lineDrawable = getResources().getDrawable(R.drawable.measure_widandheight);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivLine.setCompoundDrawables(null, lineDrawable, null, null);
            } else {
                Drawable lineDrawable = getResources().getDrawable(R.drawable.measure_widandheight_select);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivLine.setCompoundDrawables(null, lineDrawable, null, null);
                MarkViewBoard.onDrawLine();
            }

            // In hand mode the mouse pointer is hidden and the notice is shown. The button then
            // offers "鼠标", while in mouse mode it offers "手指".
            if (isHand) {
                tvMouseNotice.setVisibility(View.VISIBLE);
                Drawable lineDrawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, lineDrawable, null, null);
                ivMouse.setText("鼠标");
                MarkViewBoard.setMousetVisible(false);
            } else {
                MarkViewBoard.setMousetVisible(true);
                tvMouseNotice.setVisibility(View.GONE);
                Drawable lineDrawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                lineDrawable.setBounds(0, 0, lineDrawable.getMinimumWidth(), lineDrawable.getMinimumHeight());
                ivMouse.setCompoundDrawables(null, lineDrawable, null, null);
                ivMouse.setText("手指");
            }
        }

        MarkViewBoard.updateSize(textSize);
        MarkViewBoard.updateColor(color);
        MarkViewBoard.updateLineWidth(lineWidth);
    }


}
