package com.pelviren.measure_master.delegate;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MeasureIrregBean;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

public class CaveMarkDelegateNew extends LatteDelegate implements
        MarkViewNoBoard.ActionListener,
        BleDeviceManager.BleIndicateListener,
        ColorCardAdapters.ColorCardListener,
        BleDeviceManager.BleReadListener {
    private final int MEASURE_TYPE_VOICE = 112;
    private final int MEASURE_TYPE_NORMAL = 111;
    @BindView(R.id.wv_detailview)
    WindowView wvDetail;
    private boolean isSaveAction = false;//只要按下了保存就不会再次保存
    private boolean isDestoryed = false;//模块已经关闭
    private String data;
    private int mDataType;
    private Uri uri;
    private String mCaveId;
    private String projectId;
    private static String mImageUrl;
    private String mName;
    private String caveDetailId;
    private CaveBean caveBean;
    private int measureType;
    private int rectLeft, rectTop, rectRight, rectBottom;
    private String userType;
    private static boolean isNeedSave = false;
    private boolean fromWindowFlag;
    private boolean isMenc;
    private String type = "";
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    private View clickView = null;
    private BottomSheetDialog bottomSheetDialog;
    AddBotImgAdapter mBotAdapter;
    /**
     * The timestamp makes this path unique per instance. The other temp paths are fixed names, so
     * each instance overwrites the same files.
     */
    private String thumbnailTempPath = PathUtils.getInternalAppFilesPath() + "/" + System.currentTimeMillis() + "_temppic.png";
    private String tempThumbnailPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_thumbnial_pic.png";
    private final String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_big_pic";
    private final String IrrPicPath = PathUtils.getInternalAppFilesPath() + "/" + "irren_img_pic";
    private final String addImgPath = PathUtils.getInternalAppFilesPath() + "/" + "add_img_pic";//缓存 图片
    private String tempThumbnailPath = PathUtils.getInternalAppFilesPath() + "/" + "temp_lift_pic";
    private String mImageMaraking = "";
    private Boolean isChangedBg = false;//背景改变
    private boolean isShowLine = false;
    private int lineWidth = 6;// 画笔粗的值
    private int textSize = 90;// 文字大小
    private boolean isHand = false;//是否是惯用手
    private boolean isBgMove = false;//背景图片是否移动过了
    private String caveTotalArea = "";//当前洞壁总面积
    private String definitionArea = "";//当前选中面积
    private boolean isHmcCave = false;//当前洞穴是否是回测洞穴
    private boolean isShowBoard = false;
    private boolean isHideBackgroud = false;//隐藏照片
    private boolean isblueTooch = false;//是否正在使用蓝牙设备
    private boolean isShowImg = false;//是否显示图片
    private boolean isShowPolygon = false;//标记面类型
    private boolean isLineType = false;//是否是铅笔 画线标记 折线标记
    private boolean isRuler = false;//是AI 测量
    Integer[] list = {
            R.drawable.tubiao_1, R.drawable.tubiao_2, R.drawable.tubiao_3, R.drawable.tubiao_4,
            R.drawable.tubiao_5, R.drawable.tubiao_6, R.drawable.tubiao_7, R.drawable.tubiao_8,
            R.drawable.tubiao_9, R.drawable.tubiao_10, R.drawable.tubiao_11, R.drawable.tubiao_12,
            R.drawable.tubiao_13, R.drawable.tubiao_14, R.drawable.tubiao_15, R.drawable.tubiao_16,
            R.drawable.tubiao_17, R.drawable.tubiao_18, R.drawable.tubiao_19, R.drawable.tubiao_20,
            R.drawable.tubiao_21};
    /**
     * Holds only the first two icons of list.
     */
    Integer[] listP = {list[0], list[1]};
    private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
    private final int EDIT_OR_ADD = 1;//编辑还是添加
    private final int EDIT_OR_SELECT = 2;//编辑还是选择
    int upLoad = -1;//上传功能1、2
    private int windowType = 1;//房间类型
    private List<WindowMangeBean> windowMangeList = new ArrayList<>();//窗口信息的集合
    private List<WindowMangeBean> windowMangeList1 = new ArrayList<>();//窗口信息的集合1

    String widthAI = "";
    String heightAI = "";
    String platform = "0";
    private boolean isHmc = false;
    private boolean isCaveOffLine = false;
    private Long hmc_id = -1L;
    String checkCaveDetailId = "";

    private int pos = 0;
    private int selectPosition = 0;//所选中的position
    boolean isReturn = true;//是否返回还是保存
    boolean isAISave = false;
    //按时间倒序排列
    Comparator<IMeasureItem> comparator = new Comparator<IMeasureItem>() {
        @Override
        public int compare(IMeasureItem s1, IMeasureItem s2) {
            return s2.getTime().compareTo(s1.getTime());
        }
    };
    int postNum = 0;
    int allNum = 0;
    boolean isLast = false;
    List<MeasureIrregBean> poList = new ArrayList<>();

    private int isDevicesNew = 0;
    private BleDevice mFindDevice = null;
    String path_irr = "";
    //处理背景图片生成结果(what=711)
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 711 is handled. The bitmap may be null. If the background was not changed,
            // it is applied when present, a loader is shown and loadLingSet(1000) runs; otherwise
            // it goes to setBackChangeColor. bottomSheetDialog is dismissed in both branches, so
            // it must exist before 711 is posted.
            if (msg.what == 711) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if (!isChangedBg) {
                    if (bitmap != null) {
                        wvDetail.setBitmapShaer(bitmap);
                    }
                    LatteLoader.showLoading(getContext());
                    loadLingSet(1000);
                } else {
                    setBackChangeColor(bitmap);
                }
                bottomSheetDialog.dismiss();
            }
        }
    };
    private Handler mHandler = new Handler();
    //未连接蓝牙时每10秒扫描一次，已连接则停止
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every 10000 ms until the "IS_CONNECT_BLUE" preference is true.
            // removeCallbacks then drops any pending copy, so at most one scan loop is queued.
            if (SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE", false)) {
                mHandler.removeCallbacks(runnable);
                Log.e("caveScanning-remo", "" + System.currentTimeMillis());
            } else {
                Log.e("caveScanning-ing", "" + System.currentTimeMillis());
                sacnBlueTooth();
                mHandler.postDelayed(runnable, 10000L);
            }
        }
    };

    /**
     * Each factory writes only its own keys. onCreate reads every key, so keys a factory leaves
     * out come back as null, 0 or false, or as the default given there.
     */
    public static CaveMarkDelegateNew newInstance(int dataType, String id,
                                                  String userType, int measureType) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("dataType", dataType);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance1");
        return fragment;
    }

    public static ISupportFragment newInstance(String data2d, String id, String caveId, Uri uri, int dateType, String userType, int left, int right,
                                               int top, int bottom) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putString("data", data2d);
        bundle.putInt("dataType", dateType);
        bundle.putString("uri", String.valueOf(uri));
        bundle.putString("userType", userType);
        bundle.putInt("rectLeft", left);
        bundle.putInt("rectRight", right);
        bundle.putInt("rectTop", top);
        bundle.putString("id", id);
        bundle.putInt("rectBottom", bottom);
        bundle.putString("caveId", caveId);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance2");
        return fragment;
    }

    public static ISupportFragment newInstance(int dateType, String id, CaveBean bean, String imageUrl,
                                               String caveId, String caveDetailId, String userType, int measureType) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("url", imageUrl);
        bundle.putSerializable("bean", bean);
        bundle.putString("id", id);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance3");
        return fragment;
    }

    public static ISupportFragment newInstance(int dateType, String id, CaveBean bean, String imageUrl,
                                               String caveId, String caveDetailId, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> mMarkList) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("url", imageUrl);
        bundle.putSerializable("bean", bean);
        bundle.putString("id", id);
        bundle.putString("caveId", caveId);
        bundle.putString("caveDetailId", caveDetailId);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isRuler", isRuler);
        bundle.putSerializable("mMarkList", (Serializable) mMarkList);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance4");
        return fragment;
    }

    public static ISupportFragment newInstance(String caveId, String id, int dateType, String userType, int measureType) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance5");
        return fragment;
    }

    public static ISupportFragment newInstance(String caveId, String id, int dateType, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> mMarkList) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isRuler", isRuler);
        bundle.putSerializable("mMarkList", (Serializable) mMarkList);
        fragment.setArguments(bundle);
        // Only this factory arms the static save flag, and it does so at construction time. The
        // flag is therefore already set before the fragment is shown.
        isNeedSave = true;
        Log.e("AAAA", "newInstance6");
        return fragment;
    }

    public static ISupportFragment newInstance(String caveId, String id, int dateType, String userType, int measureType, boolean isRuler, List<CaveBeanSimple.CaveDetailBean> mMarkList, boolean isCaveOffLine) {
        CaveMarkDelegateNew fragment = new CaveMarkDelegateNew();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dateType);
        bundle.putString("caveId", caveId);
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        bundle.putInt("measureType", measureType);
        bundle.putBoolean("isRuler", isRuler);
        bundle.putSerializable("mMarkList", (Serializable) mMarkList);
        // The boolean is stored with putSerializable, boxed as Boolean.
        bundle.putSerializable("isCaveOffLine", isCaveOffLine);
        fragment.setArguments(bundle);
        Log.e("AAAA", "newInstance7");
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕不息屏
        getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isMenc = SPUtils.getInstance().getBoolean("IS_MENC");
        Bundle bundle = getArguments();
        mDataType = bundle.getInt("dataType");
        Log.e("hwx", "mDataType:" + mDataType);
        caveBean = (CaveBean) bundle.getSerializable("bean");
        mCaveId = bundle.getString("caveId");
        caveDetailId = bundle.getString("caveDetailId");
        data = bundle.getString("data");
        // mImageUrl is static. Each new instance overwrites the value seen by all others, and it
        // is null when the factory passed no "url".
        mImageUrl = bundle.getString("url");
        // Factories store String.valueOf(uri). Only those that never put "uri" leave it empty and
        // skip parsing.
        if (!TextUtils.isEmpty(bundle.getString("uri"))) {
            uri = Uri.parse(bundle.getString("uri"));
        }
        projectId = bundle.getString("id");
        // Defaults to MEASURE_TYPE_NORMAL (111) when the factory did not put "measureType".
        // fromWindowFlag below overrides it to MEASURE_TYPE_VOICE (112).
        measureType = bundle.getInt("measureType", MEASURE_TYPE_NORMAL);
        rectLeft = bundle.getInt("rectLeft");
        rectRight = bundle.getInt("rectRight");
        rectTop = bundle.getInt("rectTop");
        rectBottom = bundle.getInt("rectBottom");
        mName = bundle.getString("name");
        userType = bundle.getString("userType");
        fromWindowFlag = bundle.getBoolean("fromWindowFlag", false);
        isRuler = bundle.getBoolean("isRuler", false);
        Log.e("跳转1:", "id:" + projectId);
        // Replaces the field's empty list with the bundle value. This is null for factories that
        // do not put "mMarkList", and the observers below index into it directly.
        mMarkList = (List<CaveBeanSimple.CaveDetailBean>) bundle.getSerializable("mMarkList");
        // Offline rule. With network, a non-null id whose length is not 36 is offline; a null id
        // stays online. Without network, a null id or a length other than 36 is offline. A
        // 36-character id with network keeps the field default, false.
        if (isNetConnected(getContext())) {
            if (mCaveId != null) {
                if (mCaveId.length() != 36) {
                    isCaveOffLine = true;
                }
            } else {
                isCaveOffLine = false;
            }
        } else {
            if (mCaveId == null) {
                isCaveOffLine = true;
            } else {
                if (mCaveId.length() != 36) {
                    isCaveOffLine = true;
                } else {
                    isCaveOffLine = false;
                }
            }
        }
        // The marking image falls back to the plain url when picture_of_marking is empty.
        if (caveBean != null) {
            if (TextUtils.isEmpty(caveBean.getData().getPicture_of_marking())) {
                mImageMaraking = caveBean.getData().getUrl();
            } else {
                mImageMaraking = caveBean.getData().getPicture_of_marking();
            }
        }
        if (fromWindowFlag) {
            measureType = MEASURE_TYPE_VOICE;
        }

        // position must be a valid index into mMarkList. mBotAdapter must be set before the event
        // arrives. Earlier checks are not cleared, so several entries can stay checked.
        LiveEventBus.get("position", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                Log.e("AAAA", "需要选中了");
                mMarkList.get(position).setCheck(true);
                mBotAdapter.notifyDataSetChanged();
                Log.e("mB更新", "mBotAdapter.notifyDataSetChanged();1");
            }
        });
        LiveEventBus.get("ccClose", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // Logs only the class of the top fragment; it needs a non-null activity when the
                // event arrives.
                Log.e("ccClose", "ccClose：" + SupportHelper.getTopFragment(getActivity().getSupportFragmentManager()).getClass().getName());
            }
        });

        LiveEventBus.get("hmc_id", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                hmc_id = value;
                isHmc = true;
                Log.e("AAAA", "收到的hmc_id:" + String.valueOf(hmc_id));
            }
        });
        LiveEventBus.get("save", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // Save requests are ignored below API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    backSave();
                }
            }
        });
        LiveEventBus.get("saveInside", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.e("7788", "saveInside:-" + isNeedSave);
                    Log.e("7788", "saveInside:--" + mCaveId);
                    Log.e("7788", "saveInside:---" + markViewBoard.isChanged());
                    // isNeedSave is static, so it is shared by every instance. newInstance6 sets
                    // it, and the first "saveInside" received by any live instance saves
                    // unconditionally and clears it. Later events fall through to the change
                    // checks below.
                    if (isNeedSave) {
                        backSave();
                        isNeedSave = false;
                    } else {
                        // Runs when the board is unchanged. Takes the id of the first checked
                        // entry, or "" if none is checked. It then saves only if no entry has that
                        // id. A checked entry always matches its own id, so this saves only when
                        // nothing is checked and no entry has an empty id.
                        if (!markViewBoard.isChanged()) {
                            boolean isSave = true;
                            String id = "";
                            for (int i = 0; i < mMarkList.size(); i++) {
                                if (mMarkList.get(i).isCheck()) {
                                    id = mMarkList.get(i).getId();
                                    break;
                                }
                            }
                            for (int i = 0; i < mMarkList.size(); i++) {
                                if (id.equals(mMarkList.get(i).getId())) {
                                    isSave = false;
                                    break;
                                }
                            }
                            if (isSave) {
                                backSave();
                            }
                        } else {
                            // With changes on the board, mDataType is forced to 3 before backSave.
                            // markViewBoard.setChanged() is called only after the save.
                            isNeedSave = false;
                            mDataType = 3;
                            backSave();
                            markViewBoard.setChanged();
                        }
                    }

                    // Fires 200 ms after the event and sets mDataType to 3 whatever branch ran.
                    // hmc_id stays -1 until a "hmc_id" event arrives; once one has arrived, the
                    // add dialog is never shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDataType = 3;
                            if (hmc_id != -1) {
                                isHmc = true;
                            }
                            if (!isHmc) {
                                showAddDialog();
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * 判断是否有可用网络（用户离线模式视为无网络）
     */
    public static boolean isNetConnected(Context context) {
        // A null context or no active network gives false. The "isUserOffLine" preference forces
        // false even when a network is available.
        if (null != context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：" + networkInfo.isAvailable());
                boolean isOffLine = SPUtils.getInstance().getBoolean("isUserOffLine", false);
                if (isOffLine) {
                    return false;
                }
                return networkInfo.isAvailable();
            }
        }
        LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：" + false);
        return false;
    }


}
