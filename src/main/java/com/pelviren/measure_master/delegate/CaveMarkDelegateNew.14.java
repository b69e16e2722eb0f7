package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.CaveLocalBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanDao;
import com.pelviren.measure_master.model.CaveBeanSimple;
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
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import com.pelviren.measure_master.util.file.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener,  BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.fl_scene)
    FrameLayout flScene;

    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;

    @BindView(R.id.iv_line)
    TextView ivLine;

    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.iv_board2)
    TextView ivBoard2;

    @BindView(R.id.iv_board)
    TextView ivBoard;

    @BindView(R.id.iv_mouse)
    TextView ivMouse;

    @BindView(R.id.iv_mouse2)
    TextView ivMous2e;


    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;

    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;

    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;

    @BindView(R.id.rv_bot)
    RecyclerView recyclerView;

    @BindView(R.id.rv_bot_new)
    RecyclerView recyclerViewNew;

    AddBotImgAdapter mBotAdapter;

    private UserProfile mUser;

    private int measureType;//测量模式
    private int mDataType;//数据类型
    private static String mImageUrl; //图

    String mImageUrlLocal;

    private String mImageMaraking;//带有标记点的图
    private String mName;//项目名

    private boolean isTalking;
    private String userType;
    private boolean isFirstIn = true;

    private final String tempBigPicPath;

    private int color;
    private int textSize;//线条字号大小
    private boolean isShowBoard;
    private boolean isHand;//是否灵敏模式
    private boolean isShowLine;//是否显示长宽高

    private int lineWidth;//线条宽度

    private Context context;

    private String projectId;

    private int rectLeft;
    private int rectRight;
    private int rectTop;
    private int rectBottom;
    private boolean isMenc;
    private String timeId;
    private String caveDetailId;
    private Uri uri;


    private String caveTotalArea;
    private String definitionArea;
    private CaveLocalBeanDao caveLocalBeanDao;
    private CaveLocalBean caveLocalBean;

    Integer[] list;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    String checkCaveDetailId;
    boolean isReturn;

    /**
     * Saves the current marks as a new local project holding one cave, then either closes the
     * screen or refreshes it in place. Both rows use the same second-resolution time string as
     * ids.
     */
    private void createLocalData(String temp, File file) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        // Compact 14-digit form of the time with no separators, used as the project's display
        // name.
        String nameTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        ProjectLocalBean mProjectLocalBean = new ProjectLocalBean();
        mProjectLocalBean.setCreated_at(time);
        mProjectLocalBean.setId(time);
        mProjectLocalBean.setName(nameTime);
        mProjectLocalBean.setUserId(AccountManager.getCurrentUser().getId());


        ProjectLocalBeanDao mProjectLocalBeanDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanDao();

        caveLocalBeanDao = MeasureApp.getInstance().getDaoSession().getCaveLocalBeanDao();

        caveLocalBean = new CaveLocalBean();
        // A preset timeId keeps the cave's id; otherwise the id is the creation time string.
        caveLocalBean.setId(timeId==null?time:timeId);
        caveLocalBean.setCreated_at(time);
        caveLocalBean.setName(mName);
        if (!TextUtils.isEmpty(projectId)){
            caveLocalBean.setProject_id(projectId);
        }else {
            //创建新的项目，id为时间戳
            caveLocalBean.setProject_id(time);
        }

        CaveLocalBean.DataBeanX mDataBean = new CaveLocalBean.DataBeanX();
        // The names are swapped here and swapped back when stored, so Height ends up as the view
        // height and Width as the view width. A 1080 x 1920 view gives Width "1080" and Height
        // "1920".
        int height = markViewBoard.getWidth();
        int width = markViewBoard.getHeight();
        int width1 = markViewBoard.getPicWidth();
        int height1 = markViewBoard.getPicHeight();
        String data = CaveUtil.getCaveData(markViewBoard.getAllMeasureLines());
        mDataBean.setJson(data);
        mDataBean.setThumbnail(temp);
        mDataBean.setUrl(mImageUrl);
        mDataBean.setHeight(String.valueOf(width));
        mDataBean.setWidth(String.valueOf(height));
        mDataBean.setPicWidth(String.valueOf(width1));
        mDataBean.setPicHeight(String.valueOf(height1));
        caveLocalBean.setData(mDataBean);

        List<CaveLocalBean.CaveDetailBean> caveDetailBeans = new ArrayList<>();
        CaveLocalBean.CaveDetailBean caveDetailBean = new CaveLocalBean.CaveDetailBean();
        caveDetailBean.setIs_shortcut(0);
        caveDetailBean.setData(mDataBean);
        caveDetailBean.setCreated_at(time);
        caveDetailBean.setId(time);
        // Area priority is definitionArea, then caveTotalArea, then 0. Float.valueOf throws
        // NumberFormatException if the chosen string is not numeric.
        if (!TextUtils.isEmpty(definitionArea)){//更新洞总面积
            caveDetailBean.setTotal_area(Float.valueOf(definitionArea));
        }else if (! TextUtils.isEmpty(caveTotalArea)){
            caveDetailBean.setTotal_area(Float.valueOf(caveTotalArea));
        }else {
            caveDetailBean.setTotal_area((float)0);//面积
        }


        caveDetailBeans.add(caveDetailBean);
        caveLocalBean.setCave_detail(caveDetailBeans);


        // An existing install record is reused; otherwise a new one is created. Its name and id
        // are overwritten either way.
        ProjectInstallBean project_install = caveLocalBean.getProject_install();//安装数据

        if (project_install == null) {
            project_install  = new ProjectInstallBean();
        }
        project_install.setName(mName);
        project_install.setId(time);
        caveLocalBean.setProject_install(project_install);
        // Same priority as the detail area, but the cave-level field falls back to an empty string
        // instead of 0.
        if (!TextUtils.isEmpty(definitionArea)){//更新洞总面积
            caveLocalBean.setTotal_area(definitionArea);
        }else if (! TextUtils.isEmpty(caveTotalArea)){
            caveLocalBean.setTotal_area(caveTotalArea);
        }else {
            caveLocalBean.setTotal_area("");//面积
        }
        // The cave is inserted before the project that lists it.
        caveLocalBeanDao.insert(caveLocalBean);//插入本地洞
        List<CaveLocalBean> caves = mProjectLocalBean.getCaves();

        if (caves == null) {
            caves = new ArrayList<>();
        }
        // Index 0 puts this cave first in the project's list.
        caves.add(0, caveLocalBean);//插入洞
        mProjectLocalBean.setCaves(caves);

        mProjectLocalBean.setCover_src(temp);//封面
        mProjectLocalBeanDao.insert(mProjectLocalBean);//插入项目

        // Refresh events go out only after both inserts, so listeners read the saved rows.
        LatteLoader.stopLoading();
        EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_OFFLINE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
        EventBus.getDefault().post(new MessageEvent("PROJECT_LOCAL_REFRESH", null));

          // Outside isMenc the screen closes. In isMenc it stays open and reloads the detail, but
          // only on Lollipop and later.
          if (! isMenc){
              getSupportDelegate().pop();
          }else {

              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  Log.e("hwx","创建本地数据");
                  updateView(caveDetailId);
              }

          }

        Log.i("savess-","保存成功饿8");
        Log.i("hwx","保存成功饿8");

    }

    /**
     * Caches the remote image so mImageUrlLocal can point at a local file. The field is set
     * asynchronously and stays unchanged if the load fails.
     */
    private void downLoad(String mImageUrl) {
        Glide.with(getContext())
                .downloadOnly()
                .load(mImageUrl)
                .listener(new RequestListener<File>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        String absolutePath = resource.getAbsolutePath();
                        mImageUrlLocal = absolutePath;

                        return false;
                    }
                })
                .preload();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);



        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // Screens narrower than 1080 px switch the mark view to reduced resolution.
        if (  width < 1080){
            markViewBoard.setresolution(true);
        }else {//完整分辨率
            markViewBoard.setresolution(false);
        }

        updateBgUI();
        flScene.setVisibility(View.INVISIBLE);
        updatePartUIByPermission(userType);

        markViewBoard.updateColor(ContextCompat.getColor(getContext(), R.color.edit_blue));

        updateTalkUI();

        updateSpUI();

        // A saved rect is restored only when its left edge is non-zero. A rect starting at x = 0
        // is skipped.
        if (rectLeft != 0) {
            LatteLoader.showLoading(getContext());
            receiverWindowRect(rectLeft, rectRight, rectTop, rectBottom);
        }

        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui||isMenc) {
            isReturn = false;
            List<CaveBeanSimple.CaveDetailBean> mMarkList = this.mMarkList;
            // The first checked item sets checkCaveDetailId, scrolls the matching list into view
            // and returns. The adapter is refreshed only when no item is checked. A null or empty
            // list does nothing.
            if (mMarkList != null && mMarkList.size() > 0) {
                for (int i = 0; i < mMarkList.size(); i++) {
                    CaveBeanSimple.CaveDetailBean caveDetailBean = mMarkList.get(i);
                    if (caveDetailBean.isCheck()) {
                        checkCaveDetailId = caveDetailBean.getId();
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
                            recyclerView.scrollToPosition(i);
                        }
                        if (isMenc){
                            recyclerViewNew.scrollToPosition(i);
                        }
                        Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();7");
                        return;
                    }
                }
                // no checked item found
                mBotAdapter.notifyDataSetChanged();
            }
        }

    }



    /**
     * Picks the background source by mDataType. Types other than 2, 3, 4 and 5 leave the mark view
     * untouched.
     */
    private void updateBgUI() {
        if (mDataType == 3) {
            if (!TextUtils.isEmpty(mImageUrl)) {
                BigPicManager.setUrl(mImageUrl);//赋url
                // Any "http" prefix, including https, is downloaded. Anything else is treated as a
                // local path.
                if (mImageUrl.startsWith("http")) {//网络链接
                    downLoad(mImageUrl);
                } else {
                    mImageUrlLocal = mImageUrl;
                }
                // The marked image is preferred over the plain one when both exist.
                markViewBoard.setImageLayer(TextUtils.isEmpty(mImageMaraking) ? mImageUrl : mImageMaraking);
                Log.e("setImageLayer", "setImageLayer7");
            } else {
                // Without a URL, the explicit uri wins over the shared BigPicManager uri.
                if (uri != null) {
                    markViewBoard.setImageLayer(uri);
                    Log.e("setImageLayer", "setImageLayer8");
                } else {
                    if (BigPicManager.getUri() != null) {
                        markViewBoard.setImageLayer(BigPicManager.getUri());
                    }

                }
            }
        } else if (mDataType == 2) {
            if (BigPicManager.getUri() != null) {

                markViewBoard.setImageLayer(BigPicManager.getUri());
                Log.e("setImageLayer", "setImageLayer9");
            }
        } else if (mDataType == 4) {
            if (BigPicManager.getUri() != null) {
                markViewBoard.setImageLayer(BigPicManager.getUri());
                Log.e("setImageLayer", "setImageLayer10");
            }
        } else if (mDataType == 5) {
            if (uri != null) {
                markViewBoard.setImageLayer(uri);
                Log.e("setImageLayer", "setImageLayer11");
            } else {
                if (BigPicManager.getUri() != null) {
                    markViewBoard.setImageLayer(BigPicManager.getUri());
                    Log.e("setImageLayer", "setImageLayer12");
                }

            }
        }

    }


    private void updateSpUI() {
        // isMenc shows the board icon on ivBoard2; other layouts use ivBoard.
        if (isShowBoard) {
            rlVoiceAction.setVisibility(View.GONE);
            llBoard.setVisibility(View.VISIBLE);

            Drawable img_boardOn = getResources().getDrawable(R.drawable.cave_mark_board_on);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has zero size.
            img_boardOn.setBounds(0, 0, img_boardOn.getMinimumWidth(), img_boardOn.getMinimumHeight());
            if (isMenc){
                ivBoard2.setCompoundDrawables(null, img_boardOn, null, null);
            }else {
                ivBoard.setCompoundDrawables(null, img_boardOn, null, null);
            }


            ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
        } else {
            rlVoiceAction.setVisibility(View.VISIBLE);
            llBoard.setVisibility(View.GONE);
            Drawable img_board = getResources().getDrawable(R.drawable.cave_mark_board);
            img_board.setBounds(0, 0, img_board.getMinimumWidth(), img_board.getMinimumHeight());

            if (isMenc){
                ivBoard2.setCompoundDrawables(null, img_board, null, null);
            }else {
                ivBoard.setCompoundDrawables(null, img_board, null, null);
            }

            ivGGBoard.setBackground(null);
        }

        if (!isShowLine) {//长宽高
            Drawable img_wh = getResources().getDrawable(R.drawable.measure_widandheight);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());
            ivLine.setCompoundDrawables(null, img_wh, null, null);
        } else {
            Drawable img_wh = getResources().getDrawable(R.drawable.measure_widandheight_select);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());
            ivLine.setCompoundDrawables(null, img_wh, null, null);
            // The dimension lines are drawn only when enabled. Turning them off here does not
            // redraw.
            markViewBoard.onDrawLine();

        }

        // Sensitive mode hides the on-screen mouse and shows the notice. The icon target is
        // ivMouse under isMenc and ivMous2e otherwise.
        if (isHand) {//灵敏模式
            tvMouseNotice.setVisibility(View.VISIBLE);

            Drawable img_wh = getResources().getDrawable(R.drawable.cave_mark_mouse);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());

            if (isMenc){
                ivMouse.setCompoundDrawables(null, img_wh, null, null);
                ivMouse.setText("鼠标");
            }else {
                ivMous2e.setCompoundDrawables(null, img_wh, null, null);
                ivMous2e.setText("鼠标");
            }
            markViewBoard.setMousetVisible(false);
        } else {
            markViewBoard.setMousetVisible(true);
            tvMouseNotice.setVisibility(View.GONE);

            Drawable img_wh = getResources().getDrawable(R.drawable.cave_mark_hand);
            img_wh.setBounds(0, 0, img_wh.getMinimumWidth(), img_wh.getMinimumHeight());

            if (isMenc){
                ivMouse.setCompoundDrawables(null, img_wh, null, null);
                ivMouse.setText("手指");
            }else {
                ivMous2e.setCompoundDrawables(null, img_wh, null, null);
                ivMous2e.setText("手指");
            }
        }

        // Text size, color and line width are reapplied on every call, so the view always matches
        // the current settings.
        markViewBoard.updateSize(textSize);//设置文字大小
        markViewBoard.updateColor(color);
        markViewBoard.updateLineWidth(lineWidth);
    }



    /**
     * Saves the bitmap at quality 100, compresses it with Luban and uploads the result. The stored
     * big-picture URL is updated whether the upload succeeds or fails.
     */
    private void uploadPic(final Bitmap mBitmap) {
        File file = FileUtil.saveBitmap(mBitmap, tempBigPicPath, 100);
        if (file != null && file.exists()) {
            //判断文件大小
            long fileSize = file.length();
            int ignoreSize;
            if (fileSize > 1024 * 1024 * 5) {
                ignoreSize = 5000;
            } else if (fileSize > 1024 * 1024 * 10) {
                ignoreSize = 9000;
            } else {
                ignoreSize = 3000;
            }

            Luban.with(context).load(file).ignoreBy(ignoreSize).setTargetDir(tempBigPicPath).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Returning false skips compression, so GIFs and empty paths are passed
                    // through unchanged.
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(final File file) {
                            // An empty or missing compressed file is reported as an upload failure
                            // without any network call.
                            if (file != null && file.length() != 0) {
                                RestClient.builder()
                                        .url("/api/uploads")
                                        .params("user_phone", TextUtils.isEmpty(mUser.getPhone()) ? "" : mUser.getPhone())
                                        .file(file)
                                        .error(new SimpleError() {

                                            @Override
                                            public void onError(int code, String msg) {
                                                super.onError(code, msg);
                                            }

                                        })
                                        .failure(new SimpleFailure() {
                                            @Override
                                            public void onFailure() {//失败更新
                                                Log.e("hwx", "UPLOAD_PIC-----------------onFailure");
                                                // On network failure the local compressed path is
                                                // stored instead, so a picture is still available.
                                                BigPicManager.setUrl(file.getPath());
                                            }
                                        })
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                                // Responses arriving after the fragment is destroyed
                                                // are ignored.
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (responseEntity.isSuccessful()) {
                                                    JSONObject jsonObject = JSON.parseObject(responseEntity.getObj());
                                                    // The server's "src" field becomes the big-picture
                                                    // URL.
                                                    String upLoadUrl = jsonObject.getString("src");
                                                    BigPicManager.setUrl(upLoadUrl);

                                                } else {
                                                    Log.i("AAAA", "上传原图失败");
                                                }
                                            }
                                        })
                                        .build()
                                        .upload();
                            } else {
                                ToastUtils.showLong("图片上传失败");
                                Log.i("AAAA", "图片压缩失败");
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
            Log.e("hwx", "无法6");
        }
    }


    /**
     * 112 is broadcast mode and 111 is normal mode. The first call after opening only sets
     * visibility and stays silent. isFirstIn is cleared only in these two branches.
     */
    private void updateTalkUI() {//播报测量模式
        if (measureType == 112) {
            tvStartVoice.setVisibility(View.VISIBLE);

            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.broadcast_measure_model);
                ToastUtils.showLong("开启播报测量模式");
            }

        } else if (measureType == 111) {//常规模式
            tvStartVoice.setVisibility(View.GONE);

            if (isFirstIn) {
                isFirstIn = false;
            } else {
                playNativeVoice(R.raw.normal_measure_model);
                ToastUtils.showLong("开启常规测量模式");
            }

        }

        // The view always receives the type, including unrecognised values.
        markViewBoard.updateMeasureType(measureType);
    }


    /**
     * Any running clip is stopped first so sounds never overlap. isTalking is true from start
     * until stop or completion.
     */
    private void playNativeVoice(int soundId) {
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + soundId);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri audioUri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri audioUri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri audioUri) {
                isTalking = false;
            }
        });
    }


    /**
     * Same as playNativeVoice but routed through startPlayBoard.
     */
    private void playNativeVoiceBoard(int soundId) {
        Uri uri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + soundId);
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlayBoard(getContext(), uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri audioUri) {
                isTalking = true;
            }

            @Override
            public void onStop(Uri audioUri) {
                isTalking = false;
            }

            @Override
            public void onComplete(Uri audioUri) {
                isTalking = false;
            }
        });
    }



}
