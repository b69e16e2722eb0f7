/*
 * Shows the detail screen of one measured opening (a "cave"): it loads the cave from the server,
 * or from the local GreenDAO project store when the request fails, and shows its details in three
 * two-column grids for shortcut entries, photo-mark entries and the single video. onBindView reads
 * the arguments and decides whether the cave is local. onSupportVisible clears the lists,
 * registers the media callbacks and calls onloadData, and every load path ends in updateView.
 * updateView fills the grids and then builds either a template form in llList or a product form in
 * llListProduct, depending on the app version, the cave's now_data and its product type. New
 * photos go through doNext, Luban compression and upload before the marking screen opens. Recorded
 * videos arrive through EventBus and are uploaded, then patched onto the cave, and Save sends the
 * collected form values with a PATCH.
 */
package com.pelviren.measure_master.delegate.simple;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.CaveMarkDelegateModeUser;
import com.pelviren.measure_master.delegate.CaveMarkDelegateNew;
import com.pelviren.measure_master.delegate.CaveMediaDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.VideoDelegate;
import com.pelviren.measure_master.delegate.modelmeasure.ModelMeasureDelegate;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBean;
import com.pelviren.measure_master.delegate.simple.order.measure.DataBeanX;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.CaveBeanSimpleModel;
import com.pelviren.measure_master.model.InstallMediaBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProductBean;
import com.pelviren.measure_master.model.ProductInfoNewBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.greendao.ProjectLocalBeanList;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveAddDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.FastBean;
import com.pelviren.measure_master.ui.product.PViewBean;
import com.pelviren.measure_master.ui.product.ProductColorView;
import com.pelviren.measure_master.ui.product.ProductDoorOpenView;
import com.pelviren.measure_master.ui.product.ProductOpenWayView;
import com.pelviren.measure_master.ui.product.ProductProductView;
import com.pelviren.measure_master.ui.product.ProductTextView;
import com.pelviren.measure_master.ui.product.ProductTypeView;
import com.pelviren.measure_master.ui.templateitem.CheckBoxView;
import com.pelviren.measure_master.ui.templateitem.CutTextView;
import com.pelviren.measure_master.ui.templateitem.DividerView;
import com.pelviren.measure_master.ui.templateitem.IViewBean;
import com.pelviren.measure_master.ui.templateitem.ImgView;
import com.pelviren.measure_master.ui.templateitem.LengthView;
import com.pelviren.measure_master.ui.templateitem.MuiltyTextView;
import com.pelviren.measure_master.ui.templateitem.RadioView2;
import com.pelviren.measure_master.ui.templateitem.SelectView;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 过程测量的详情页
 */
public class MeasureDetailDelegate extends LatteDelegate {

  /**
   * ButterKnife binds these views from delegate_measure_detail. They can only be used after
   * binding, which is why all view work starts in onBindView or later.
   */
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_title1)
  TextView tvTitle1;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  @BindView(R.id.tv_title2)
  TextView tvTitle2;
  @BindView(R.id.tv_title3)
  TextView tvTitle3;

  /**
   * Cave id from the "id" argument. A 36-character id is treated as a server cave and any other
   * length as a cave stored only on the device. It is also the path segment of every cave GET and
   * PATCH.
   */
  private String mCaveId;

  /**
   * The three grids below are wired to the three adapters declared near the end of the class by
   * initRecyclerView, each with two columns.
   */
  @BindView(R.id.rv_shortcut)
  RecyclerView rvShortcut;

  @BindView(R.id.rv_mark)
  RecyclerView rvMark;

  @BindView(R.id.rv_video)
  RecyclerView rvVideo;

  /**
   * Backing lists for the shortcut, mark and video adapters. They are cleared in onSupportVisible,
   * only appended to in updateView, and edited in place by the delete handlers. Each edit is
   * followed by notifyDataSetChanged on the adapter that was given the same list.
   */
  private List<CaveBeanSimple.CaveDetailBean> mShortCutList = new ArrayList<>();
  private List<CaveBeanSimple.CaveDetailBean> mMarkList = new ArrayList<>();
  private List<CaveBeanSimple> mVideoList = new ArrayList<>();

  /**
   * Read from SPUtils with a default of true, so a device with no stored flag is treated as a
   * tourist. Tourists lose the save button and the delete icons in all three grids.
   */
  private boolean isTourist;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.tv_title4)
  TextView tvTitle4;
  @BindView(R.id.ll_list)
  LinearLayout llList;
  @BindView(R.id.ll_measure)
  LinearLayout llMeasure;
  /**
   * Form rows shown in llCustomize or llList. The list is cleared and rebuilt from a template on
   * each product or template response, taking the cave's saved values where the Chinese names
   * match.
   */
  private List<NowDataBean> nowDataBeans = new ArrayList<>();
  /**
   * Measure-type code passed unchanged to every CaveMarkDelegateNew this screen opens.
   */
  private final int MEASURE_TYPE_NORMAL = 111;

  private CaveAddDialog caveAddDialog;

  /**
   * Directory where Luban writes compressed photos. It is set in onBindView and created on demand
   * in doNext1 before each compression.
   */
  private String tempBigPicPath;
  /**
   * Hides the measure block when true, outside the GuiGui version.
   */
  private boolean hasOrder = false;//是否已经下单
  private boolean isOffline = false;//是否为离线项目

  /**
   * Project DAO that is read only when the cave request fails and the project itself is marked
   * offline.
   */
  private ProjectBeanDao projectBeanDao;

  @BindView(R.id.tv_title5)
  TextView tvTitle5;
  @BindView(R.id.ll_customize)
  LinearLayout llCustomize;
  @BindView(R.id.tv_product)
  TextView tvProduct;
  @BindView(R.id.ll_list_product)
  LinearLayout llListProduct;
  @BindView(R.id.ll_product_type_list)
  LinearLayout llProductTypeList;
  /**
   * The fields down to outColorList are rebuilt from the product-type response in
   * addView(ProductInfoNewBean). product, colorList, inColorList and outColorList are filled
   * together, so index i in each list refers to the same product.
   */
  private ProductInfoNewBean productInfoBean;
  private int productType = 0;
  private ArrayList<String> product = new ArrayList<>();
  private ArrayList<String> glassList = new ArrayList<>();
  private ArrayList<String> hardwareList = new ArrayList<>();
  private CaveBeanSimpleModel caveBeanSimpleModel;
  private String userType;
  private List<List<ProductInfoNewBean.ColorBean>> colorList = new ArrayList<>();
  private List<List<ProductInfoNewBean.ColorBean>> inColorList = new ArrayList<>();
  private List<List<ProductInfoNewBean.ColorBean>> outColorList = new ArrayList<>();
  /**
   * Index in product of the product name picked last, or -1 before any pick. It is not reset when
   * a picked name is missing from the list.
   */
  private int pos = -1;
  /**
   * Product types from the store request, after filtering by the cave's measure_type. It is also
   * the source of the type chips built by addView(int).
   */
  private List<ProductBean> productList;
  /**
   * First entry of the unfiltered product-type list. It is kept as the fallback when the filter
   * removes every entry.
   */
  private ProductBean bean;
  /**
   * One working copy per product type, 1 to 4. Every product-form listener writes into the copy
   * that matches the current productType, and Save reads the same copy. initProductType swaps the
   * loaded cave into the slot for its type so that the form is prefilled from it.
   */
  private CaveBeanSimple caveBeanSimple1 = new CaveBeanSimple();
  private CaveBeanSimple caveBeanSimple2 = new CaveBeanSimple();
  private CaveBeanSimple caveBeanSimple3 = new CaveBeanSimple();
  private CaveBeanSimple caveBeanSimple4 = new CaveBeanSimple();
  @BindView(R.id.ll_product_select)
  LinearLayout llProductSelect;
  /**
   * Only the first newInstance overload sets this flag. It is forwarded to every marking screen
   * opened from here.
   */
  private boolean isRuler = false;

  /**
   * The cave on show. It starts from the optional "caveBeanSimple" argument and is then replaced
   * by the server parse or by a local lookup. updateView does nothing while it is null.
   */
  private CaveBeanSimple caveBeanSimple;
  /**
   * Starts from the argument and is overwritten in updateView with the loaded cave's own project
   * id. Later local lookups and navigation therefore use the cave's value.
   */
  private String projectId;
  private ProjectLocalBeanListDao projectLocalBeanListDao;
  /**
   * Set once in onBindView. It decides the local-store fallback, hides the product type chooser,
   * skips the cc fields on the marking screen, and turns Save and delete into local-only or
   * local-store actions.
   */
  private boolean isCaveOffLine = false;

  /**
   * Layout inflated by the base delegate before onBindView runs.
   */
  @Override
  public Object setLayout() {
    return R.layout.delegate_measure_detail;
  }

  /**
   * Factory used when the caller needs the ruler flag. Arguments go into a Bundle so that they
   * survive the fragment being recreated.
   */
  public static MeasureDetailDelegate newInstance(String id, boolean hasOrder, String userType, boolean isOffline, String projectId,boolean isRuler) {

    Bundle args = new Bundle();
    args.putSerializable("id", id);
    args.putBoolean("hasOrder", hasOrder);
    args.putString("userType", userType);
    args.putString("projectId", projectId);
    args.putBoolean("isOffline", isOffline);
    args.putBoolean("isRuler",isRuler);
    MeasureDetailDelegate fragment = new MeasureDetailDelegate();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Same as the ruler factory without "isRuler", so onBindView falls back to false for it.
   */
  public static MeasureDetailDelegate newInstance(String id, boolean hasOrder, String userType, boolean isOffline, String projectId) {

    Bundle args = new Bundle();
    args.putSerializable("id", id);
    args.putBoolean("hasOrder", hasOrder);
    args.putString("userType", userType);
    args.putString("projectId", projectId);
    args.putBoolean("isOffline", isOffline);
    MeasureDetailDelegate fragment = new MeasureDetailDelegate();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Factory that also hands over an already loaded cave. It needs CaveBeanSimple to be
   * Serializable, and the other overloads leave the key absent, so the argument reads back as
   * null.
   */
  public static MeasureDetailDelegate newInstance(String id, boolean hasOrder, String userType, boolean isOffline, String projectId,
                                                  CaveBeanSimple caveBeanSimple) {

    Bundle args = new Bundle();
    args.putSerializable("id", id);
    args.putBoolean("hasOrder", hasOrder);
    args.putString("userType", userType);
    args.putString("projectId", projectId);
    args.putBoolean("isOffline", isOffline);
    args.putSerializable("caveBeanSimple", caveBeanSimple);
    MeasureDetailDelegate fragment = new MeasureDetailDelegate();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Registers with EventBus first, paired with the unregister in onDestroyView. It then reads the
   * arguments before any method that depends on them runs.
   */
  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    EventBus.getDefault().register(this);
    projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
    projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();

    isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
    mCaveId = getArguments().getString("id");
    hasOrder = getArguments().getBoolean("hasOrder", false);
    isOffline = getArguments().getBoolean("isOffline", false);
    isRuler = getArguments().getBoolean("isRuler", false);
    userType = getArguments().getString("userType");
    projectId = getArguments().getString("projectId");
    caveBeanSimple = (CaveBeanSimple) getArguments().getSerializable("caveBeanSimple");

    // From API 30 the photo cache moves to the app-specific external directory. Earlier versions
    // use a folder under the shared external storage root.
    if (Build.VERSION.SDK_INT > 29) {
      tempBigPicPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/temp_big_pic";
    } else {
      tempBigPicPath = PathUtils.getExternalStoragePath() + "/temp_big_pic";
    }

    Log.e("mCaveId","mCaveId:"+mCaveId);

    // 服务端洞口id为36位，其它长度视为本地离线洞口
    if(isNetConnected(getContext())){
      // With a network: a 36-character id gives false, an id of any other length, for example 10
      // characters, gives true, and a null id gives false. Without a network the same length rule
      // applies, but a null id gives true.
      if(mCaveId!=null){
        if(mCaveId.length()!=36){
          isCaveOffLine = true;
        }else{
          isCaveOffLine = false;
        }
      }else{
        isCaveOffLine = false;
      }
    }else{
      if(mCaveId==null){
        isCaveOffLine = true;
      }else {
        if(mCaveId.length()!=36){
          isCaveOffLine = true;
        }else{
          isCaveOffLine = false;
        }
      }
    }

    // Back arrow closes the screen through finishDelegate.
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishDelegate();
      }
    });

    // The adapters must be attached to their lists before any load result calls
    // notifyDataSetChanged on them.
    initRecyclerView();

    // Tourists and USER_TYPE_PARTICIPANT users lose the save button. Other users see the measure
    // block unless the app is the GuiGui version or an order has already been placed.
    if (isTourist) {
      tvSave.setVisibility(isTourist ? View.GONE : View.VISIBLE);
    } else if ("USER_TYPE_PARTICIPANT".equals(userType)) {
      tvSave.setVisibility(View.GONE);
    } else {
      if(VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
        llMeasure.setVisibility(View.GONE);
      }else {
        llMeasure.setVisibility(hasOrder ? View.GONE : View.VISIBLE);
      }
    }
  }

  /**
   * Returns false for a null context, when there is no active network, or when the "isUserOffLine"
   * preference is set, even if a network is up. Otherwise it returns NetworkInfo.isAvailable(). It
   * is static so that it only touches the context it is given.
   */
  public static boolean isNetConnected(Context context) {
    if (context != null) {
      ConnectivityManager connectivityManager = (ConnectivityManager) context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null) {
        LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：" + networkInfo.isAvailable());
        if (SPUtils.getInstance().getBoolean("isUserOffLine", false)) {
          return false;
        }else {
          return networkInfo.isAvailable();
        }
      } else {
        LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：false");
        return false;
      }
    } else {
      LogUtils.d("isNetConnected", "isNetConnected", "当前是否有网络：false");
      return false;
    }
  }

  /**
   * The three callback tags used by the add dialog, for picking, taking or installing a photo, all
   * send the resulting Uri to doNext. This runs on every call to onSupportVisible.
   */
  private void initListener() {
    CallbackManager.getInstance().
            addCallback(CallbackType.TAG_INSTALL_MEDIA, new SimpleGlobalCallback<Uri>() {
              @Override
              public void executeCallback(final Uri args) {
                doNext(args);
              }
            });

    CallbackManager.getInstance().
            addCallback(CallbackType.TAG_TAKE_PHOTO, new SimpleGlobalCallback<Uri>() {
              @Override
              public void executeCallback(final Uri args) {
                doNext(args);
              }
            });

    CallbackManager.getInstance().
            addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
              @Override
              public void executeCallback(final Uri args) {
                doNext(args);
              }
            });
  }

  /**
   * Runs each time the screen becomes visible again, for example on return from the marking
   * screen. The lists are cleared first because updateView only appends, so a reload without
   * clearing would show every entry twice.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    Log.e("xyz","onSupportVisible");
    mShortCutList.clear();
    mMarkList.clear();
    mVideoList.clear();
    initListener();
    onloadData();

  }


  /**
   * Ends the EventBus registration made in onBindView so that events stop reaching a destroyed
   * view.
   */
  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  /**
   * GETs the cave by id. A server error falls back to the local project list. A network failure
   * picks a local source depending on the offline flags. A successful non-empty body is merged
   * into caveBeanSimple by AccountUtil. Each path that finds data ends in updateView.
   */
  private void onloadData() {
    Log.e("xyz","onloadData");
    RestClient.builder().url("/api/account/caves/" + mCaveId)
            .error(new IError() {
              @Override
              public void onError(int code, String msg) {

                dealCaveBeanSimple(mCaveId);
              }
            })
            .failure(new IFailure() {
              @Override
              public void onFailure() {
                Log.e("xyz","onFailure------------------");
                // A cave in an online project is read from the local list store. Local-only caves
                // use the lookup that starts updateView for each match, and server caves use the
                // conversion that always starts updateView.
                if (!isOffline) {
                  Log.e("xyz","不是离线+"+isCaveOffLine);
                  if(isCaveOffLine){
                    dealCaveBeanSimpleCaveOffline(mCaveId);
                  }else {
                    dealCaveBeanSimple(mCaveId);
                  }
                } else {
                  Log.e("xyz","是离线");
                  // For an offline project the cave is looked up in the project record. When no id
                  // matches, caveBeanSimple keeps its previous value, which may be null, and
                  // updateView then changes nothing.
                  List<CaveBean> caves = projectBeanDao.load(projectId).getCaves();
                  if (caves != null && caves.size() > 0) {
                    for (CaveBean bean : caves) {
                      if (bean.getId().equals(mCaveId)) {
                        caveBeanSimple = bean.getCaveBeanSimple();
                        break;
                      }
                    }
                  }
                  Log.e("xyz","updateView();1");
                  updateView();
                }
              }
            })
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(final ResponseEntity response) {
                // The response may arrive after the view is gone, and touching views then would
                // fail.
                if (isDestory) return;
                if (response.isSuccessful()) {
                  final String obj = response.getObj();
                  // Empty bodies such as "{}" or "[]" leave the screen as it is, with the lists
                  // still empty after onSupportVisible cleared them.
                  if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {
                    try {
                      // If parsing throws, the assignment is skipped, so updateView redraws from
                      // the previous cave object.
                      caveBeanSimple = AccountUtil.parseCaveBeanSimple(caveBeanSimple, obj);
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                    updateView();
                    Log.e("xyz","updateView();2");
                  }
                }
              }
            })
            .build()
            .get();

  }

  /**
   * Looks up the project in the local list store and converts the cave whose id matches into a
   * CaveBeanSimple. updateView runs even when the project or the cave is missing, in which case
   * the previous cave is shown again.
   */
  private void dealCaveBeanSimple(String mCaveId) {
    ProjectLocalBeanList projectLocalBeanList = projectLocalBeanListDao.load(projectId);

    if (projectLocalBeanList != null && projectLocalBeanList.getProjectBean() != null) {
      ProjectBean projectBean = projectLocalBeanList.getProjectBean();
      List<CaveBean> caves = projectBean.getCaves();
      for (CaveBean bean : caves) {
        if (bean.getId().equals(mCaveId)) {
          for (int i=0;i<bean.getCave_detail().size();i++){
            Log.e("xyz85","转换id:"+bean.getCave_detail().get(i).getId());
          }
          caveBeanSimple = AccountUtil.getCaveSimpleBean(bean);
          break;
        }
      }
    }
    updateView();
    Log.e("xyz85", "mCaveId:" + mCaveId);
    Log.e("xyz","updateView();3");
  }

  //从本地项目数据中读取洞口
  private void dealCaveBeanSimpleCaveOffline(String mCaveId) {
    Log.e("xyz","dealCaveBeanSimpleCaveOffline");
    // The local project record for projectId must exist, because the load result is dereferenced
    // directly.
    List<CaveBean> caves= projectLocalBeanListDao.load(projectId).getProjectBean().getCaves();
    Log.e("xyz","caves.size"+caves.size());
    // Every cave whose id matches is converted and drawn. When none matches, updateView is never
    // called and the grids stay empty.
    for(int i = 0;i<caves.size();i++){
      if(caves.get(i).getId().equals(mCaveId)){
        Log.e("xyz","caves.get(i).getCave_detail().size():"+caves.get(i).getCave_detail().size());
        caveBeanSimple = AccountUtil.getCaveSimpleBean(caves.get(i));
        Log.e("xyz","11111111111111111111"+JSON.toJSONString(caveBeanSimple.getCave_detail()));
        updateView();
        Log.e("xyz","updateView();4");
      }
    }
  }

  /**
   * GETs the options for one product type: production names and colours, glass, hardware and a
   * measure form. A non-empty result rebuilds the product form through
   * addView(ProductInfoNewBean).
   */
  private void requestProduct(int product_type) {
    RestClient.builder()
            .url("api/account/production-type/" + product_type + "/show")
            .error(new SimpleError())
            .failure(new SimpleFailure())
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(ResponseEntity response) {

                if (isDestory) return;
                if (response.isSuccessful()) {
                  String obj = response.getObj();
                  // An empty successful body stops here and leaves the current product form
                  // unchanged.
                  if (TextUtils.isEmpty(obj) || obj.equals("{}") || obj.equals("[]")) {
                    return;
                  }
                }

                productInfoBean = new Gson().fromJson(response.getObj(), ProductInfoNewBean.class);
                if (productInfoBean == null) return;
                addView(productInfoBean);
              }
            })
            .build()
            .get();
  }

  /**
   * Rebuilds the whole product form in llListProduct from a product-type response. It resets the
   * option lists, fills the custom fields into llCustomize, creates every possible option view
   * bound to the slot for productType, and adds the subset that the type uses.
   */
  private void addView(ProductInfoNewBean bean) {
    llListProduct.removeAllViews();
    product = new ArrayList<>();
    colorList = new ArrayList<>();
    inColorList = new ArrayList<>();
    outColorList = new ArrayList<>();
    glassList = new ArrayList<>();
    hardwareList = new ArrayList<>();
    List<ProductInfoNewBean.ProductionBean> pro = bean.getProduction();
    if(pro!=null&&pro.size()>0){
      for(int i =0;i<pro.size();i++){
        // Null production entries are skipped for the names and for all three colour lists
        // together, so the indices stay aligned.
        if(pro.get(i)!=null){
          product.add(pro.get(i).getName());
          List<ProductInfoNewBean.ColorBean> l = new ArrayList<>();
          // Falls back to the default colours when a product has no colours of its own, including
          // when the list is empty.
          if(pro.get(i).getNew_color()==null||pro.get(i).getNew_color().size()==0){
            l = pro.get(i).getNew_default_color();
          }else {
            l = pro.get(i).getNew_color();
          }

          colorList.add(l);
          List<ProductInfoNewBean.ColorBean> i_l = pro.get(i).getNew_in_color();
          inColorList.add(i_l);
          List<ProductInfoNewBean.ColorBean> o_l = pro.get(i).getNew_out_color();
          outColorList.add(o_l);
        }
      }
    }

    List<ProductInfoNewBean.GalssBean> gl = bean.getGalss();
    if(gl!=null&&gl.size()>0){
      for(ProductInfoNewBean.GalssBean g:gl){
          glassList.add(g.getSpec());
      }
    }

    List<ProductInfoNewBean.HardwareBean> hh = bean.getHardware();
    if(hh!=null&&hh.size()>0){
      for(ProductInfoNewBean.HardwareBean h:hh){
        hardwareList.add(h.getSpec());
      }
    }

    // Only the first measure form of the response supplies the custom fields. Without a form, the
    // custom section is hidden.
    List<ProductInfoNewBean.MeasureFormBean> productNowData = bean.getMeasureForm();
    if(productNowData!=null&&productNowData.size()>0){
      List<NowDataBean> productNowDataList = productNowData.get(0).getData();
      nowDataBeans.clear();
      for(NowDataBean n:productNowDataList){
        NowDataBean nN = new NowDataBean();
        // A row takes the cave's saved value when a now_data entry has the same Chinese name, and
        // the template value otherwise. Example: template rows A=0 and B=0 with saved data B=120
        // give A=0 and B=120.
        if(caveBeanSimple.getNow_data()!=null&&caveBeanSimple.getNow_data().size()>0){
          for(NowDataBean now:caveBeanSimple.getNow_data()){
            if(TextUtils.equals(now.getChinese_name(),n.getChinese_name())){
              nN.setValue(now.getValue());
              break;
            }else{
              nN.setValue(n.getValue());
            }
          }
        }else{
          nN.setValue(n.getValue());
        }
        nN.setPlaceholder(n.getPlaceholder());
        nN.setOptions(n.getOptions());
        nN.setAttr(n.getAttr());
        nN.setAddValue(n.getAddValue());
        nN.setChinese_name(n.getChinese_name());
        nN.setCol_chinese_name(n.getCol_chinese_name());
        nN.setCol_english_name(n.getCol_english_name());
        nowDataBeans.add(nN);
      }
      if (nowDataBeans != null && nowDataBeans.size() > 0) {
        tvTitle5.setVisibility(View.VISIBLE);
        llCustomize.setVisibility(View.VISIBLE);
        setData(nowDataBeans,llCustomize);
      }
    }else {
      tvTitle5.setVisibility(View.GONE);
      llCustomize.setVisibility(View.GONE);
    }

    // This local variable hides the field of the same name. It picks the working slot for the
    // current type, and the views below are prefilled from it. Type 0 or an unknown type gets a
    // fresh empty bean.
    CaveBeanSimple caveBeanSimple = new CaveBeanSimple();
    if (productType == 1) {
      caveBeanSimple = caveBeanSimple1;
    } else if (productType == 2) {
      caveBeanSimple = caveBeanSimple2;
    } else if (productType == 3) {
      caveBeanSimple = caveBeanSimple3;
    } else if (productType == 4) {
      caveBeanSimple = caveBeanSimple4;
    }

    ProductProductView productProductView = new ProductProductView(getContext(),caveBeanSimple);

    ProductColorView productColorView = new ProductColorView(getContext(),"颜色：","选择颜色",1,caveBeanSimple,this);
    ProductColorView productInColorView = new ProductColorView(getContext(),"内色：","选择内色",2,caveBeanSimple,this);
    ProductColorView productOutColorView = new ProductColorView(getContext(),"外色：","选择外色",3,caveBeanSimple,this);
    // Preselects the colour choices of the product already stored in the slot by finding its name
    // in product and using the same index in each colour list.
    if(product!=null&&product.size()>0){
      for(int i = 0;i<product.size();i++){
        if(!TextUtils.isEmpty(caveBeanSimple.getProduct_name())&&product.get(i).equals(caveBeanSimple.getProduct_name())){
          if(colorList!=null&&colorList.size()>0){
            productColorView.setColor(colorList.get(i));
          }
          if(inColorList!=null&&inColorList.size()>0){
            productInColorView.setColor(inColorList.get(i));
          }
          if(outColorList!=null&&outColorList.size()>0){
            productOutColorView.setColor(outColorList.get(i));
          }
          break;
        }
      }
      productProductView.setList(product);
      // On a pick, the method stores the name and the matching colour lists in the slot, then
      // points the colour views at the same index. A name missing from the list leaves pos
      // unchanged, and the colour lists are then applied only when pos is a valid index.
      productProductView.setOnActionListener(new ProductProductView.OnActionListener() {
        @Override
        public void onSelect(String s) {
          for(int i = 0;i<product.size();i++){
            if(product.get(i).equals(s)){
              pos = i;
              break;
            }
          }
          if (productType == 1) {
            caveBeanSimple1.setProduct_name(s);
            caveBeanSimple1.setColorList(colorList);
          } else if (productType == 2) {
            caveBeanSimple2.setProduct_name(s);
            caveBeanSimple2.setColorInList(inColorList);
            caveBeanSimple2.setColorOutList(outColorList);
          } else if (productType == 3) {
            caveBeanSimple3.setProduct_name(s);
            caveBeanSimple3.setColorList(colorList);
          } else if (productType == 4) {
            caveBeanSimple4.setProduct_name(s);
            caveBeanSimple4.setColorList(colorList);
          }
          productColorView.setPosition(pos);
          productInColorView.setPosition(pos);
          productOutColorView.setPosition(pos);
          if(colorList!=null&&colorList.size()>pos&&pos!=-1){
            productColorView.setColor(colorList.get(pos));
          }
          if(inColorList!=null&&inColorList.size()>pos&&pos!=-1){
            productInColorView.setColor(inColorList.get(pos));
          }
          if(outColorList!=null&&outColorList.size()>pos&&pos!=-1){
            productOutColorView.setColor(outColorList.get(pos));
          }
        }
      });
    }else{
      // Without product options, only the typed name is recorded.
      productProductView.setOnActionListener(new ProductProductView.OnActionListener() {
        @Override
        public void onSelect(String s) {
          if (productType == 1) {
            caveBeanSimple1.setProduct_name(s);
          } else if (productType == 2) {
            caveBeanSimple2.setProduct_name(s);
          } else if (productType == 3) {
            caveBeanSimple3.setProduct_name(s);
          } else if (productType == 4) {
            caveBeanSimple4.setProduct_name(s);
          }
        }
      });
    }

    // The three colour listeners store the whole ColorBean in the slot for the current type. Save
    // later sends only its id, as "color", "in_color" or "out_color".
    productColorView.setOnActionListener(new ProductColorView.OnActionListener() {
      @Override
      public void onSelect(ProductInfoNewBean.ColorBean colorBean) {
        if (productType == 1) {
          caveBeanSimple1.setNew_color(colorBean);
        } else if (productType == 2) {
          caveBeanSimple2.setNew_color(colorBean);
        } else if (productType == 3) {
          caveBeanSimple3.setNew_color(colorBean);
        } else if (productType == 4) {
          caveBeanSimple4.setNew_color(colorBean);
        }
      }
    });

    productInColorView.setOnActionListener(new ProductColorView.OnActionListener() {
      @Override
      public void onSelect(ProductInfoNewBean.ColorBean colorBean) {
        if (productType == 1) {
          caveBeanSimple1.setNew_in_color(colorBean);
        } else if (productType == 2) {
          caveBeanSimple2.setNew_in_color(colorBean);
        } else if (productType == 3) {
          caveBeanSimple3.setNew_in_color(colorBean);
        } else if (productType == 4) {
          caveBeanSimple4.setNew_in_color(colorBean);
        }
      }
    });

    productOutColorView.setOnActionListener(new ProductColorView.OnActionListener() {
      @Override
      public void onSelect(ProductInfoNewBean.ColorBean colorBean) {
        if (productType == 1) {
          caveBeanSimple1.setNew_out_color(colorBean);
        } else if (productType == 2) {
          caveBeanSimple2.setNew_out_color(colorBean);
        } else if (productType == 3) {
          caveBeanSimple3.setNew_out_color(colorBean);
        } else if (productType == 4) {
          caveBeanSimple4.setNew_out_color(colorBean);
        }
      }
    });

    // Door opening direction with a fixed list of five choices. It writes open_means, the same
    // field as the opening-way view below, but the two are never shown for the same type.
    ProductDoorOpenView productNewPlainView = new ProductDoorOpenView(getContext(),"开向：","输入开启方式或选择",1,caveBeanSimple);
    ArrayList<String> open_way_data = new ArrayList<>();
    open_way_data.add("左外开");
    open_way_data.add("右外开");
    open_way_data.add("左内开");
    open_way_data.add("右内开");
    open_way_data.add("门套");
    productNewPlainView.setList(open_way_data);
    productNewPlainView.setOnActionListener(new ProductDoorOpenView.OnActionListener() {
      @Override
      public void onSelect(String s) {
        if (productType == 1) {
          caveBeanSimple1.setOpen_means(s);
        } else if (productType == 2) {
          caveBeanSimple2.setOpen_means(s);
        } else if (productType == 3) {
          caveBeanSimple3.setOpen_means(s);
        } else if (productType == 4) {
          caveBeanSimple4.setOpen_means(s);
        }
      }
    });


      // Window opening way with a fixed list of options, also stored as open_means. It is shown
      // only for type 2.
      ProductOpenWayView productNewPlainListView = new ProductOpenWayView(getContext(),"开启方式：","输入开启方式或选择",1,caveBeanSimple);
      ArrayList<String> open_data = new ArrayList<>();
      open_data.add("内开");
      open_data.add("外开");
      open_data.add("内悬");
      open_data.add("外悬");
      open_data.add("左移");
      open_data.add("右移");
      open_data.add("外倒");
      open_data.add("内倒");
      open_data.add("固定");
      open_data.add("外平开左");
      open_data.add("外倒右开");
      open_data.add("外平开右");
      open_data.add("内倒左移");
      open_data.add("外开上悬左");
      open_data.add("内平开左");
      open_data.add("内倒右移");
      open_data.add("外开上悬右");
      open_data.add("内平开右");
      open_data.add("内上悬左开");
      open_data.add("外平推");
      open_data.add("内开内倒左");
      open_data.add("内上悬右开");
      open_data.add("外倒左开");
      open_data.add("内开内倒右");
      productNewPlainListView.setList(open_data);
      productNewPlainListView.setOnActionListener(new ProductOpenWayView.OnActionListener() {
        @Override
        public void onSelect(String product) {
          if (productType == 1) {
            caveBeanSimple1.setOpen_means(product);
          } else if (productType == 2) {
            caveBeanSimple2.setOpen_means(product);
          } else if (productType == 3) {
            caveBeanSimple3.setOpen_means(product);
          } else if (productType == 4) {
            caveBeanSimple4.setOpen_means(product);
          }
        }
      });

      // Glass options come from the response specs. Free text is allowed, as the placeholder
      // shows.
      ProductOpenWayView productGlassView = new ProductOpenWayView(getContext(),"玻璃：","输入玻璃信息",2,caveBeanSimple);
      productGlassView.setList(glassList);
      productGlassView.setOnActionListener(new ProductOpenWayView.OnActionListener() {
        @Override
        public void onSelect(String product) {
          if (productType == 1) {
            caveBeanSimple1.setGlass(product);
          } else if (productType == 2) {
            caveBeanSimple2.setGlass(product);
          } else if (productType == 3) {
            caveBeanSimple3.setGlass(product);
          } else if (productType == 4) {
            caveBeanSimple4.setGlass(product);
          }
        }
      });

      // Hardware options come from the response specs. This field is shown for all four product
      // types.
      ProductOpenWayView productHardwareView = new ProductOpenWayView(getContext(),"五金：","输入五金信息",3,caveBeanSimple);
      productHardwareView.setList(hardwareList);
      productHardwareView.setOnActionListener(new ProductOpenWayView.OnActionListener() {
        @Override
        public void onSelect(String product) {
          if (productType == 1) {
            caveBeanSimple1.setHardware(product);
          } else if (productType == 2) {
            caveBeanSimple2.setHardware(product);
          } else if (productType == 3) {
            caveBeanSimple3.setHardware(product);
          } else if (productType == 4) {
            caveBeanSimple4.setHardware(product);
          }
        }
      });

      // Free-text screen field. Only type 2 shows it and sends it as "screen".
      ProductTextView productLatticeWindowView = new ProductTextView(getContext(),"纱窗：","输入纱窗信息",1,caveBeanSimple);
      productLatticeWindowView.setOnActionListener(new ProductTextView.OnActionListener() {
        @Override
        public void onSelect(String product) {
          if (productType == 1) {
            caveBeanSimple1.setScreen(product);
          } else if (productType == 2) {
            caveBeanSimple2.setScreen(product);
          } else if (productType == 3) {
            caveBeanSimple3.setScreen(product);
          } else if (productType == 4) {
            caveBeanSimple4.setScreen(product);
          }
        }
      });

      // Free-text process description, shown for types 2 and 3 and sent as "process_description".
      ProductTextView processInstructionsView = new ProductTextView(getContext(),"工艺说明：","输入工艺说明",2,caveBeanSimple);
      processInstructionsView.setOnActionListener(new ProductTextView.OnActionListener() {
        @Override
        public void onSelect(String product) {
          if (productType == 1) {
            caveBeanSimple1.setProcess_description(product);
          } else if (productType == 2) {
            caveBeanSimple2.setProcess_description(product);
          } else if (productType == 3) {
            caveBeanSimple3.setProcess_description(product);
          } else if (productType == 4) {
            caveBeanSimple4.setProcess_description(product);
          }
        }
      });

    // Free-text cabinet door and cabinet body fields, used only by type 3.
    ProductTextView cupboardDoorView = new ProductTextView(getContext(),"柜门：","输入柜门",3,caveBeanSimple);
    cupboardDoorView.setOnActionListener(new ProductTextView.OnActionListener() {
      @Override
      public void onSelect(String product) {
        if (productType == 1) {
          caveBeanSimple1.setCupboard_door(product);
        } else if (productType == 2) {
          caveBeanSimple2.setCupboard_door(product);
        } else if (productType == 3) {
          caveBeanSimple3.setCupboard_door(product);
        } else if (productType == 4) {
          caveBeanSimple4.setCupboard_door(product);
        }
      }
    });

    ProductTextView cabinetView = new ProductTextView(getContext(),"柜体：","输入柜体",4,caveBeanSimple);
    cabinetView.setOnActionListener(new ProductTextView.OnActionListener() {
      @Override
      public void onSelect(String product) {
        if (productType == 1) {
          caveBeanSimple1.setCabinet(product);
        } else if (productType == 2) {
          caveBeanSimple2.setCabinet(product);
        } else if (productType == 3) {
          caveBeanSimple3.setCabinet(product);
        } else if (productType == 4) {
          caveBeanSimple4.setCabinet(product);
        }
      }
    });


    // The product chooser is always added first. Type 1 adds colour, glass, hardware and door
    // direction. Type 2 adds glass, hardware, screen, process, inner and outer colour and opening
    // way. Type 3 adds cabinet, door, glass, hardware, colour and process. Type 4 adds hardware
    // and colour.
    llListProduct.addView(productProductView);
    if(productType==1){
      llListProduct.addView(productColorView);
      llListProduct.addView(productGlassView);
      llListProduct.addView(productHardwareView);
      llListProduct.addView(productNewPlainView);
    }else if(productType==2){
      llListProduct.addView(productGlassView);
      llListProduct.addView(productHardwareView);
      llListProduct.addView(productLatticeWindowView);
      llListProduct.addView(processInstructionsView);
      llListProduct.addView(productInColorView);
      llListProduct.addView(productOutColorView);
      llListProduct.addView(productNewPlainListView);
    }else if(productType==3){
      llListProduct.addView(cabinetView);
      llListProduct.addView(cupboardDoorView);
      llListProduct.addView(productGlassView);
      llListProduct.addView(productHardwareView);
      llListProduct.addView(productColorView);
      llListProduct.addView(processInstructionsView);
    }else if(productType==4){
      llListProduct.addView(productHardwareView);
      llListProduct.addView(productColorView);
    }

  }

  /**
   * 更新界面
   */
  private void updateView() {
    // Appends to the three lists, so it depends on onSupportVisible having cleared them. Entries
    // with is_shortcut equal to 1 go to the shortcut grid, and every other entry, including
    // user-mode entries, goes to the mark grid.
    if (isDestory) return;
    Log.e("xyz","mMarkList.size:"+mMarkList.size());
    if(this.caveBeanSimple!=null){
      if (this.caveBeanSimple.getCave_detail() != null) {
        Log.e("xyz","--------------------"+JSON.toJSONString(this.caveBeanSimple.getCave_detail()));
        for (CaveBeanSimple.CaveDetailBean bean : this.caveBeanSimple.getCave_detail()) {

          if (bean.getIs_shortcut() == 1) {
            mShortCutList.add(bean);
          } else {
            Log.e("xyz","----------------------------add1");
            Log.e("xyz","----------------------------"+bean.getData().getThumbnail());
            Log.e("xyz85","----------------------------add1+"+bean.getId());
            mMarkList.add(bean);
          }
        }
      }
      // The cave itself is the single video item, and only when it has a video source.
      if (!TextUtils.isEmpty(this.caveBeanSimple.getVideo_src())) {
        mVideoList.add(this.caveBeanSimple);
        mVideoAdapter.notifyDataSetChanged();
        tvTitle3.setVisibility(View.VISIBLE);
      } else {
        tvTitle3.setVisibility(View.GONE);
      }

      if (mMarkList.size() < 1) {
        tvTitle2.setVisibility(View.GONE);
      } else {
        tvTitle2.setVisibility(View.VISIBLE);
      }
      if (mShortCutList.size() < 1) {
        tvTitle1.setVisibility(View.GONE);
      } else {
        tvTitle1.setVisibility(View.VISIBLE);
      }
      mShortCutAdapter.notifyDataSetChanged();
      mMarkAdapter.notifyDataSetChanged();
      // From here on, navigation and local lookups use the project id stored on the cave.
      projectId = this.caveBeanSimple.getProject_id();

      if (!TextUtils.isEmpty(this.caveBeanSimple.getName())) {
        tvTitle.setText(this.caveBeanSimple.getName());
      }
      productType = caveBeanSimple.getProduct_type();
      // The Simple version hides both the product form and the template form.
      if (VersionManager.currentVersion().equals(VersionManager.VersionEnum.Simple)) {
        llListProduct.setVisibility(View.GONE);
        llProductSelect.setVisibility(View.GONE);
        tvProduct.setVisibility(View.GONE);
        llList.setVisibility(View.GONE);
        tvTitle4.setVisibility(View.GONE);
      } else {
        // The product form is used when the cave has no now_data or already has a product type. A
        // cave of type 0 with saved now_data gets the template form instead.
        if(this.caveBeanSimple.getNow_data()==null||this.caveBeanSimple.getNow_data().size()==0||productType!=0){
          llList.setVisibility(View.GONE);
          tvTitle4.setVisibility(View.GONE);
          // Local-only caves hide the type chips. initProductType also skips building the form for
          // them.
          if (isCaveOffLine) {
            llProductSelect.setVisibility(View.GONE);
            tvProduct.setVisibility(View.GONE);
          } else {
            llProductSelect.setVisibility(View.VISIBLE);
            tvProduct.setVisibility(View.VISIBLE);
          }
          llListProduct.setVisibility(View.VISIBLE);
          initProductType();
        }else{
          llList.setVisibility(View.VISIBLE);
          tvTitle4.setVisibility(View.VISIBLE);
          llListProduct.setVisibility(View.GONE);
          llProductSelect.setVisibility(View.GONE);
          tvProduct.setVisibility(View.GONE);
          //获取default数据
          RestClient.builder()
                  .url("/api/account/templates/measure2")
                  .error(new SimpleError())
                  .failure(new SimpleFailure())
                  .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                      // The template response may arrive after the view is destroyed, so it is
                      // checked before touching views.
                      if (isDestory) return;
                      if (response.isSuccessful()) {
                        String obj = response.getObj();
                        if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {

                          // Template rows are merged with the cave's saved values by Chinese name,
                          // in the same way as the product measure form, and then drawn into
                          // llList.
                          caveBeanSimpleModel = JSON.parseObject(obj, CaveBeanSimpleModel.class);

                          if (caveBeanSimpleModel != null) {
                            nowDataBeans.clear();
                            for (CaveBeanSimpleModel.DataBean b : caveBeanSimpleModel.getData()) {
                              NowDataBean nowDataBean = new NowDataBean();
                              if(caveBeanSimple.getNow_data()!=null&&caveBeanSimple.getNow_data().size()>0){
                                for(NowDataBean now:caveBeanSimple.getNow_data()){
                                  if(TextUtils.equals(now.getChinese_name(),b.getChinese_name())){
                                    nowDataBean.setValue(now.getValue());
                                    break;
                                  }else{
                                    nowDataBean.setValue(b.getValue());
                                  }
                                }
                              }else{
                                nowDataBean.setValue(b.getValue());
                              }
                              nowDataBean.setPlaceholder(b.getPlaceholder());
                              nowDataBean.setOptions(b.getOptions());
                              nowDataBean.setAttr(b.getAttr());
                              nowDataBean.setAddValue(b.getAddValue());
                              nowDataBean.setChinese_name(b.getChinese_name());
                              nowDataBean.setCol_chinese_name(b.getCol_chinese_name());
                              nowDataBean.setCol_english_name(b.getCol_english_name());
                              nowDataBeans.add(nowDataBean);
                            }

                            setData(nowDataBeans,llList);
                          }
                        }
                      }
                    }
                  })
                  .build()
                  .get();
        }
      }
    }
  }

  /**
   * 用传入的洞口数据更新界面
   */
  private void updateView(CaveBeanSimple caveBeanSimple) {
    // Unlike the no-argument version, this one uses the given cave without storing it in the
    // field. It hides every form section and requests no template or product data.
    if (isDestory) return;
    if(caveBeanSimple!=null){
      if (caveBeanSimple.getCave_detail() != null) {
        for (CaveBeanSimple.CaveDetailBean bean : caveBeanSimple.getCave_detail()) {

          if (bean.getIs_shortcut() == 1) {
            mShortCutList.add(bean);
          } else {
            Log.e("xyz","----------------------------add2");
            mMarkList.add(bean);
            Log.e("xyz85","----------------------------add2+"+bean.getId());
          }
        }
      }
      if (!TextUtils.isEmpty(caveBeanSimple.getVideo_src())) {
        mVideoList.add(caveBeanSimple);
        mVideoAdapter.notifyDataSetChanged();
        tvTitle3.setVisibility(View.VISIBLE);
      } else {
        tvTitle3.setVisibility(View.GONE);
      }

      if (mMarkList.size() < 1) {
        tvTitle2.setVisibility(View.GONE);
      } else {
        tvTitle2.setVisibility(View.VISIBLE);
      }
      if (mShortCutList.size() < 1) {
        tvTitle1.setVisibility(View.GONE);
      } else {
        tvTitle1.setVisibility(View.VISIBLE);
      }
      mShortCutAdapter.notifyDataSetChanged();

      mMarkAdapter.notifyDataSetChanged();
      projectId = caveBeanSimple.getProject_id();

      if (!TextUtils.isEmpty(caveBeanSimple.getName())) {
        tvTitle.setText(caveBeanSimple.getName());
      }
      productType = caveBeanSimple.getProduct_type();
      llList.setVisibility(View.GONE);
      tvTitle4.setVisibility(View.GONE);
      llListProduct.setVisibility(View.GONE);
      llProductSelect.setVisibility(View.GONE);
      tvProduct.setVisibility(View.GONE);
    }
  }

  /**
   * GETs the product type store, keeps only the entries whose name equals the cave's measure_type,
   * or all entries when none is set, and fixes productType. It then places the cave in the
   * matching slot and, for a server cave, builds the chips and requests that type's form.
   */
  private void initProductType(){
    RestClient.builder()
            .url("api/account/production-type-store")
            .error(new SimpleError())
            .failure(new SimpleFailure())
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(ResponseEntity response) {

                if (isDestory) return;
                if (response.isSuccessful()) {
                  String obj = response.getObj();
                  if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {

                    productList = JSONArray.parseArray(response.getObj(), ProductBean.class);
                    productType = caveBeanSimple.getProduct_type();
                    if (productList != null && productList.size() > 0) {
                      bean = productList.get(0);
                      List<Integer> types = new ArrayList<>();
                      Iterator<ProductBean> it = productList.iterator();
                      while (it.hasNext()) {
                        ProductBean pro = it.next();
                        // Example: with measure_type "X", only the entries named "X" stay and
                        // their type numbers are collected. With an empty measure_type, every type
                        // is collected.
                        if (!TextUtils.isEmpty(caveBeanSimple.getMeasure_type())) {
                          if (caveBeanSimple.getMeasure_type().equals(pro.getName())) {
                            types.add(pro.getType());
                          } else {
                            it.remove();
                          }
                        } else {
                          types.add(pro.getType());
                        }
                      }
                      // Example: a cave with type 0, where the filter leaves types [3], becomes
                      // type 3. If the filter removed every entry, the first original entry is
                      // added back and its type is used.
                      if (productType == 0 || !types.contains(productType)) {
                        if (types.size() != 0) {
                          productType = types.get(0);
                        } else {
                          productList.add(bean);
                          productType = bean.getType();
                        }
                      }
                      // The cave is placed in its type slot so that the product form is prefilled
                      // from it and Save reads back its unchanged values.
                      if (productType == 1) {
                        caveBeanSimple1 = caveBeanSimple;
                      } else if (productType == 2) {
                        caveBeanSimple2 = caveBeanSimple;
                      } else if (productType == 3) {
                        caveBeanSimple3 = caveBeanSimple;
                      } else if (productType == 4) {
                        caveBeanSimple4 = caveBeanSimple;
                      }
                      if (!isCaveOffLine) {
                        addView(productType);
                        requestProduct(productType);
                      }
                    } else {
                      llListProduct.setVisibility(View.GONE);
                      llProductSelect.setVisibility(View.GONE);
                      tvProduct.setVisibility(View.GONE);
                    }
                  }
                }
              }
            })
            .build()
            .get();
  }

  /**
   * Builds one chip per filtered product type and checks the chip whose type equals the given one.
   * A tap switches productType, recolours the chips and reloads the form for the new type.
   */
  private void addView(int productType) {
    llProductTypeList.removeAllViews();
    for (int i = 0; i < productList.size(); i++) {
      boolean check = false;
      if (productList.get(i).getType() == productType) {
        check = true;
      } else {
        check = false;
      }
      ProductTypeView productTypeView = new ProductTypeView(getContext());
      productTypeView.setTitle(getContext(), productList.get(i).getName(), i, check);
      productTypeView.setOnActionListener(new ProductTypeView.OnActionListener() {
        @Override
        public void click(int position) {
          MeasureDetailDelegate.this.productType = productList.get(position).getType();
          for (int i = 0; i < llProductTypeList.getChildCount(); i++) {
            View view = llProductTypeList.getChildAt(i);
            // Only children that implement PViewBean are recoloured. The tapped index gets the
            // white text on the blue frame, and every other chip gets the grey style.
            if (view instanceof PViewBean) {
              ProductTypeView productTypeView = (ProductTypeView) view;
              if (i == position) {
                productTypeView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                productTypeView.setBg(R.drawable.blue_r5_frame);
              } else {
                productTypeView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_77));
                productTypeView.setBg(R.drawable.black_frame_r5_grey);
              }
            }
          }
          requestProduct(MeasureDetailDelegate.this.productType);
        }
      });
      llProductTypeList.addView(productTypeView);
    }
  }

  /**
   * Turns each row into a view according to col_english_name and puts a DividerView after every
   * row. An unknown name yields only the divider. col_english_name must be non-null. Save later
   * reads back only the children that implement IViewBean.
   */
  private void setData(List<NowDataBean> projectList, LinearLayout v) {
    v.removeAllViews();
    for (int i = 0; i < projectList.size(); i++) {
      NowDataBean bean = projectList.get(i);
      if (bean.getCol_english_name().equals("length")) {
        LengthView lengthView = new LengthView(getContext());
        lengthView.setDataBean(bean);
        v.addView(lengthView);
      } else if (bean.getCol_english_name().equals("radio")) {
        RadioView2 radioView2 = new RadioView2(getContext());
        radioView2.setDataBean(bean);
        v.addView(radioView2);
      } else if (bean.getCol_english_name().equals("text")) {
        CutTextView cutTextView = new CutTextView(getContext());
        cutTextView.setDataBean(bean);
        v.addView(cutTextView);
      } else if (bean.getCol_english_name().equals("multi_text")) {
        MuiltyTextView muiltyTextView = new MuiltyTextView(getContext());
        muiltyTextView.setDataBean(bean);
        v.addView(muiltyTextView);
      } else if (bean.getCol_english_name().equals("select")) {
        SelectView selectView = new SelectView(getContext());
        selectView.setDataBean(bean);
        v.addView(selectView);
      } else if (bean.getCol_english_name().equals("check_box")) {
        CheckBoxView checkBoxView = new CheckBoxView(getContext());
        checkBoxView.setDataBean(bean);
        v.addView(checkBoxView);
      } else if (bean.getCol_english_name().equals("img")) {
        ImgView imgView = new ImgView(getContext(), this);
        imgView.setDataBean(bean);
        v.addView(imgView);
      }
      DividerView dividerView = new DividerView(getContext());
      v.addView(dividerView);
    }
  }

  /**
   * Grid of shortcut (quick) measurements. A tap opens the quick-measure editor for the entry, and
   * the delete icon removes the detail on the server.
   */
  BaseQuickAdapter<CaveBeanSimple.CaveDetailBean, BaseViewHolder> mShortCutAdapter = new BaseQuickAdapter<CaveBeanSimple.CaveDetailBean, BaseViewHolder>(R.layout.view_measure_detail) {

    @Override
    protected void convert(BaseViewHolder helper, final CaveBeanSimple.CaveDetailBean item) {
      ImageView ivIcon = helper.getView(R.id.iv_icon);
      ImageView ivPlay = helper.getView(R.id.iv_play);
      ImageView ivDelete = helper.getView(R.id.iv_delete);

      ivPlay.setVisibility(View.GONE);

      // Tourists and participants have the delete icon hidden. userType must be non-null here
      // because equals is called on it.
      if (isTourist || userType.equals("USER_TYPE_PARTICIPANT")) {
        helper.setGone(R.id.iv_delete, false);
      }

      if (item.getData() != null) {
        Glide.with(getContext())
                .load(item.getData().getThumbnail())
                .into(ivIcon);
      }
      // Opens the quick editor with the stored JSON parsed into a FastBean. It takes the detail id
      // from the first shortcut, which works because the add dialog allows only one shortcut.
      helper.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String caveId = item.getCave_id();
          FastBean fastBean = new FastBean();
          fastBean = JSONArray.parseObject(item.getData().getJson(), FastBean.class);
          String detail_id = mShortCutList.get(0).getId();

          getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(caveId,detail_id,fastBean,projectId,userType,isOffline));
        }
      });

      // All grids share one lazily created dialog. Its listener is replaced on every tap, so a
      // confirm deletes the entry whose icon was tapped last.
      ivDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          final String id = item.getId();
          if (picPop == null) {
            picPop = ProjectDetailPicDialog.Companion.create(requireContext());
          }
          Log.e("xyz","id为："+"--------------------"+id);
          picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
            @Override
            public void delete(final int position, final BaseQuickAdapter adapter, String caveId) {

              RestClient.builder()
                      .url("/api/account/cave-details/" + id)
                      .error(new SimpleError())
                      .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                          ToastUtils.showShort("删除失败");
                        }
                      })
                      .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                          // The item is removed only after the server confirms. Failure shows a
                          // toast and keeps the entry in the grid.
                          if (response.isSuccessful()) {
                            ToastUtils.showShort("删除成功");
                            mShortCutList.remove(item);
                            mShortCutAdapter.notifyDataSetChanged();
                          }
                        }
                      })
                      .build()
                      .delete();
            }
          });
          picPop.showDialog();
        }
      });
    }
  };

  /**
   * Grid of photo measurements. A tap builds a CaveBean from the entry and opens a marking screen.
   * Delete removes the entry from the local project record or from the server, depending on
   * isCaveOffLine.
   */
  BaseQuickAdapter<CaveBeanSimple.CaveDetailBean, BaseViewHolder> mMarkAdapter = new BaseQuickAdapter<CaveBeanSimple.CaveDetailBean, BaseViewHolder>(R.layout.view_measure_detail) {

    @Override
    protected void convert(final BaseViewHolder helper, final CaveBeanSimple.CaveDetailBean item) {
      ImageView ivIcon = helper.getView(R.id.iv_icon);
      ImageView ivPlay = helper.getView(R.id.iv_play);
      ImageView ivDelete = helper.getView(R.id.iv_delete);

      ivPlay.setVisibility(View.GONE);
      if (isTourist || userType.equals("USER_TYPE_PARTICIPANT")) {
        helper.setGone(R.id.iv_delete, false);
      }

      if (item.getData() != null) {
        Glide.with(getContext())
                .load(item.getData().getThumbnail())
                .into(ivIcon);
      }
      helper.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.e("xyz","拍照测量跳转正式版的标注页面");
          final String url = item.getData().getUrl();
          final String caveId = item.getCave_id();
          final String caveDetailId = item.getId();
          Log.e("item","caveId:"+caveId);
          Log.e("item",caveDetailId);

          // Copies the entry's image, size, marking, voice and standard-size data into a fresh
          // CaveBean, the form the marking screens take.
          final CaveBean localCaveBean = new CaveBean();
          DataBean dataBean = new DataBean();
          dataBean.setHeight(item.getData().getHeight());
          dataBean.setJson(item.getData().getJson());
          dataBean.setPicHeight(item.getData().getPicHeight());
          dataBean.setPicWidth(item.getData().getPicWidth());
          dataBean.setWidth(item.getData().getWidth());
          dataBean.setThumbnail(item.getData().getThumbnail());
          dataBean.setUrl(item.getData().getUrl());

          dataBean.setMarking_json(item.getData().getMarking_json());
          dataBean.setVoice_json(item.getData().getVoice_json());
          dataBean.setPicture_of_marking(item.getData().getPicture_of_marking());
          dataBean.setTotalHeight(item.getData().getTotalHeight());
          dataBean.setTotalWidth(item.getData().getTotalWidth());
          dataBean.setPlatformhit(item.getData().getPlatformhit());
          dataBean.setStandardSizes(item.getData().getStandardSizes());

          dataBean.setCcDesign_name(item.getData().getCcDesign_name());

          // Design and cc values are taken from the loaded cave only for server caves. Local-only
          // caves pass just the design name.
          if (!isCaveOffLine) {
            dataBean.setCcDesign_id(item.getData().getCcDesign_id());
            dataBean.setCc_id(caveBeanSimple.getData().getCc_id());
            dataBean.setCc_name(caveBeanSimple.getData().getCc_name());
            dataBean.setCc_url(caveBeanSimple.getData().getCc_url());
            if (caveBeanSimple.getProject_design() != null && caveBeanSimple.getProject_design().getCc_design() != null) {
              localCaveBean.setCc_design(caveBeanSimple.getProject_design().getCc_design());
            }
            localCaveBean.setCc_id(caveBeanSimple.getData().getCc_id());
            localCaveBean.setCc_name(caveBeanSimple.getData().getCc_name());
            localCaveBean.setCc_url(caveBeanSimple.getData().getCc_url());
          }

          localCaveBean.setData(dataBean);
          localCaveBean.setPicture_of_marking(item.getPicture_of_marking());
          localCaveBean.setCave_total_area(caveBeanSimple.getCave_total_area());
          localCaveBean.setMarking_json(item.getMarking_json());
          localCaveBean.setVoice_json(item.getVoice_json());
          localCaveBean.setDefinition_area(caveBeanSimple.getDefinition_area());
          localCaveBean.setSpace_type(caveBeanSimple.getSpace_type());
          localCaveBean.setName(caveBeanSimple.getName());

          // Storage and audio permissions are needed before any marking screen opens. Without
          // them, they are requested and the same navigation runs on grant.
          if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE,
                  Manifest.permission.RECORD_AUDIO)) {

            // Entries with is_shortcut 2 open the user-mode marking screen with a fixed flow id.
            if (item.getIs_shortcut() == 2) {//用户模式
              int flowId = 2023231;
              getSupportDelegate().start(CaveMarkDelegateModeUser.newInstance(flowId, localCaveBean, projectId, caveId, caveDetailId));
            }else if(mMarkList!=null&&mMarkList.size()>0) {
              for(CaveBeanSimple.CaveDetailBean it:mMarkList){
                it.setCheck(false);
              }
              mMarkList.get(helper.getAdapterPosition()).setCheck(true);
              Log.e("item","跳转1");
              for(int i = 0;i<mMarkList.size();i++){
                Log.e("item","mMarkList:"+mMarkList.get(i).getCave_id());
              }
              if(VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
                getSupportDelegate().startWithPop(CaveMarkDelegateNew.newInstance(3,
                        projectId, localCaveBean, url, caveId, caveDetailId, userType, MEASURE_TYPE_NORMAL,isRuler,mMarkList));
              }else {
                getSupportDelegate().start(CaveMarkDelegateNew.newInstance(3,
                        projectId, localCaveBean, url, caveId, caveDetailId, userType, MEASURE_TYPE_NORMAL,isRuler,mMarkList));
                Log.e("item",caveId+"-------");
              }
            }
          } else {
            PermissionUtils.permission("STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                      @Override
                      public void onGranted() {
                        if (item.getIs_shortcut() == 2) {//用户模式
                          int flowId = 2023231;
                          getSupportDelegate().start(CaveMarkDelegateModeUser.newInstance(flowId, localCaveBean, projectId, caveId, caveDetailId));
                        }else if(mMarkList!=null&&mMarkList.size()>0) {
                          for(CaveBeanSimple.CaveDetailBean it:mMarkList){
                            it.setCheck(false);
                          }
                          mMarkList.get(helper.getAdapterPosition()).setCheck(true);
                          Log.e("xyz","跳转2");
                          if(VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui){
                            getSupportDelegate().startWithPop(CaveMarkDelegateNew.newInstance(3,
                                    projectId, localCaveBean, url, caveId, caveDetailId, userType, MEASURE_TYPE_NORMAL,isRuler,mMarkList));
                          }else {
                            getSupportDelegate().start(CaveMarkDelegateNew.newInstance(3,
                                    projectId, localCaveBean, url, caveId, caveDetailId, userType, MEASURE_TYPE_NORMAL,isRuler,mMarkList));
                          }
                        }
                      }

                      @Override
                      public void onDenied() {
                        ToastUtils.showLong(R.string.no_limit);
                      }
                    })
                    .request();
          }
        }
      });

      ivDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          final String id = item.getId();
          if (picPop == null) {
            picPop = ProjectDetailPicDialog.Companion.create(requireContext());
          }
          Log.e("xyz", "id为：" + "============" + id);
          picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
            @Override
            public void delete(int position, BaseQuickAdapter adapter, String caveId) {
              Log.e("xyz85", "点击的位置：" + pos);
              // A local-only cave is edited in the stored project. The matching detail is removed
              // from its cave, the record is written back, and PROJECTDETAIL_UPDATE is posted so
              // that the project screen refreshes.
              if (isCaveOffLine){
                ProjectLocalBeanList projectBeanLocal = projectLocalBeanListDao.load(projectId);
                ProjectBean projectBean = projectBeanLocal.getProjectBean();
                List<CaveBean> caves = projectBean.getCaves();
                CaveBean localCaveBean;
                int xPos;
                for (xPos = 0; xPos < caves.size();xPos++){
                  if (caves.get(xPos).getId().equals(mCaveId)){
                    localCaveBean = caves.get(xPos);
                    Log.e("xyz85","满足条件了:"+mCaveId);
                    Log.e("xyz85","满足条件了itemId:"+item.getId());
                    List<DataBeanX> blankpointLists = localCaveBean.getCave_detail();
                    // The item leaves the grid only when its id is found in the stored cave's
                    // detail list. A detail already missing there stays on screen.
                    if (blankpointLists.size() != 0){
                      for (int i = 0; i < blankpointLists.size(); i++){
                        Log.e("xyz85","list:"+blankpointLists.get(i).getId());
                        if (blankpointLists.get(i).getId().equals(item.getId())){
                          mMarkList.remove(item);
                          mMarkAdapter.notifyDataSetChanged();
                          // 执行了删除操作
                          blankpointLists.remove(i);
                          caves.get(xPos).setCave_detail(blankpointLists);
                          projectBean.setCaves(caves);
                          projectBeanLocal.setProjectBean(projectBean);
                          projectBeanLocal.setId(projectId);
                          projectLocalBeanListDao.update(projectBeanLocal);
                          EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                          break;
                        }
                      }
                    }
                    break;
                  }
                }
                Log.e("QRS","projectBean1数量："+projectLocalBeanListDao.load(projectId).getProjectBean().getCaves().get(0).getCave_detail().size());

              }else{
                // A server cave deletes the detail by id and updates the grid and the project
                // screen only on success.
                RestClient.builder()
                        .url("/api/account/cave-details/" + id)
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                          @Override
                          public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                              ToastUtils.showShort("删除成功");
                              mMarkList.remove(item);
                              mMarkAdapter.notifyDataSetChanged();
                              EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE",null));
                            }
                          }
                        })
                        .build()
                        .delete();
              }
            }
          });
          picPop.showDialog();
        }
      });
    }
  };

  /**
   * Single-item grid for the cave's video. It shows the cover with a play icon, opens the player
   * on tap, and deletes by PATCHing an empty video_src.
   */
  BaseQuickAdapter<CaveBeanSimple, BaseViewHolder> mVideoAdapter = new BaseQuickAdapter<CaveBeanSimple, BaseViewHolder>(R.layout.view_measure_detail) {

    @Override
    protected void convert(BaseViewHolder helper, final CaveBeanSimple item) {
      ImageView ivIcon = helper.getView(R.id.iv_icon);
      ImageView ivPlay = helper.getView(R.id.iv_play);
      ImageView ivDelete = helper.getView(R.id.iv_delete);

      ivPlay.setVisibility(View.VISIBLE);

      if (isTourist || userType.equals("USER_TYPE_PARTICIPANT")) {
        helper.setGone(R.id.iv_delete, false);
      }

      String path = item.getVideo_avatar();

      if (!TextUtils.isEmpty(path)) {
        Glide.with(getContext())
                .load(path)
                .into(ivIcon);
      }

      helper.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          InstallMediaBean mediaBean = new InstallMediaBean();
          mediaBean.setVideoUrl(item.getVideo_src());
          mediaBean.setPicUrl(item.getVideo_avatar());
          mediaBean.setType("video");
          getSupportDelegate().start(VideoDelegate.newInstance(mediaBean));
        }
      });

      ivDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (picPop == null) {
            picPop = ProjectDetailPicDialog.Companion.create(requireContext());
          }
          picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
            @Override
            public void delete(int position, BaseQuickAdapter adapter, String caveId) {

              // The video is not deleted as a file. The cave is patched with an empty video_src,
              // and after success the cave object leaves the list.
              RestClient.builder()
                      .url("/api/account/caves/" + mCaveId)
                      .params("video_src", "")
                      .error(new SimpleError())
                      .failure(new SimpleFailure())
                      .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                          if (response.isSuccessful()) {
                            ToastUtils.showShort("删除成功");
                            mVideoList.remove(item);
                            mVideoAdapter.notifyDataSetChanged();
                          }
                        }
                      })
                      .build()
                      .patch();

            }
          });
          picPop.showDialog();
        }
      });
    }
  };

  /**
   * Hands each adapter its backing list and a two-column grid. It must run before the first load.
   */
  private void initRecyclerView() {

    mShortCutAdapter.setNewData(mShortCutList);
    rvShortcut.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rvShortcut.setAdapter(mShortCutAdapter);

    mMarkAdapter.setNewData(mMarkList);
    rvMark.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rvMark.setAdapter(mMarkAdapter);

    mVideoAdapter.setNewData(mVideoList);
    rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rvVideo.setAdapter(mVideoAdapter);
  }

  /**
   * Handles the add button, back and Save. Add opens the media-type dialog with its count limits.
   * Save gathers form values and patches the cave.
   */
  @OnClick({R.id.iv_add, R.id.iv_back, R.id.tv_save})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        getSupportDelegate().pop();
        break;
      case R.id.iv_add:
        // With "IS_MENC" set, the "saveOutside" preference is raised before any add flow starts.
        if (SPUtils.getInstance().getBoolean("IS_MENC")) {
          SPUtils.getInstance().put("saveOutside",true);
        }
        if (caveAddDialog == null) {
          // The dialog and its listener are created once and reused on later taps.
          caveAddDialog = CaveAddDialog.create(this);
          caveAddDialog.setOnActionListener(new CaveAddDialog.OnActionListener() {
            @Override
            public void onChooseType(int type) {
              if (type == 111) {//拍照测量
                // Caps photo measurements at ten: with 10 entries, the size of 10 is greater than
                // 9 and only the toast appears. The same cap guards types 114 and 115.
                if (mMarkList.size() > 9) {
                  ToastUtils.showShort("最多可添加10条拍照测量");
                } else {
                  startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                }
              } else if (type == 112) {//视频录制
                if (mVideoList.size() > 0) {
                  ToastUtils.showShort("最多可添加1条视频");
                } else {
                  // Runtime permissions exist only from API 23. Older devices start recording
                  // directly.
                  if (Build.VERSION.SDK_INT >= 23) {
                    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA)) {
                      startMedia();
                    } else {
                      PermissionUtils.permission("CAMERA", "STORAGE", "MICROPHONE")
                              .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                  startMedia();
                                }

                                @Override
                                public void onDenied() {
                                  ToastUtils.showLong(R.string.no_limit);
                                }
                              })
                              .request();
                    }
                  } else {
                    startMedia();
                  }
                }
              } else if (type == 113) {//快速测量
                // Only one quick measurement is allowed. A new one is opened with the literal
                // detail id "add", a null FastBean and the offline flag false.
                if (mShortCutList.size() > 0) {
                  ToastUtils.showShort("最多可添加1条裸测");
                } else {
                  getSupportDelegate().start(MeasureFastSimpleDelegate.newInstance(mCaveId,"add",null,projectId,userType,false));
                }
              } else if (type == 114) {
                if (mMarkList.size() > 9) {
                  ToastUtils.showShort("最多可添加10条拍照测量");
                } else {
                  startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO);
                }
              } else if (type == 115) {
                if (mMarkList.size() > 9) {
                  ToastUtils.showShort("最多可添加10条拍照测量");
                } else {
                  startCameraWithCheck(CallbackType.TAG_INSTALL_MEDIA);
                }
              } else if (type == 117) {
                // Opens the model measure screen with a fixed flow id for this project and cave.
                getSupportDelegate().start(ModelMeasureDelegate.newInstance(2023230, projectId, mCaveId));
              }
            }
          });
        }
        caveAddDialog.showDialog(getContext(), true);
        break;
      case R.id.tv_save:
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        // Type 0 saves only the template rows from llList, without product_type.
        if (productType == 0) {

          List<NowDataBean> mnowDataBeans = new ArrayList<>();
          for (int i = 0; i < llList.getChildCount(); i++) {
            View view = llList.getChildAt(i);
            if (view instanceof IViewBean) {
              IViewBean i1 = (IViewBean) view;
              mnowDataBeans.add(i1.getDataBean());
            }
          }
          Gson gson = new Gson();
          String gsons = gson.toJson(mnowDataBeans);
          params.put("now_data", gsons);
        } else {
          // Product types read llCustomize. The first required row left empty shows a toast and
          // aborts the whole save before any request.
          List<NowDataBean> mnowDataBeans = new ArrayList<>();
          for (int i = 0; i < llCustomize.getChildCount(); i++) {
            View view = llCustomize.getChildAt(i);
            if (view instanceof IViewBean) {
              IViewBean i1 = (IViewBean) view;
              List<NowDataBean.AttrBean> attrList = i1.getDataBean().getAttr();
              if(attrList!=null&&attrList.size()>0){
                for (NowDataBean.AttrBean attr : attrList) {
                  if (attr.getKey().equals("is_required") && attr.isValue()) {
                    if (TextUtils.isEmpty(i1.getDataBean().getValue())) {
                      ToastUtils.showLong(i1.getDataBean().getChinese_name() + "为必填项");
                      return;
                    }
                  }
                }
              }

              mnowDataBeans.add(i1.getDataBean());
            }
          }
          Gson gson = new Gson();
          String gsons = gson.toJson(mnowDataBeans);
          params.put("now_data", gsons);
          params.put("product_type", productType);
        }

        // Adds the slot values for the current type. Missing strings are sent as "", and colour
        // ids only when a colour was picked. Example: type 4 sends product_name, optional color
        // and hardware.
        if (productType == 1) {
          params.put("product_name", TextUtils.isEmpty(caveBeanSimple1.getProduct_name())?"":caveBeanSimple1.getProduct_name());
          if(caveBeanSimple1.getNew_color()!=null){
            params.put("color", caveBeanSimple1.getNew_color().getId());
          }
          params.put("glass", TextUtils.isEmpty(caveBeanSimple1.getGlass())?"":caveBeanSimple1.getGlass());
          params.put("hardware", TextUtils.isEmpty(caveBeanSimple1.getHardware())?"":caveBeanSimple1.getHardware());
          params.put("open_means", TextUtils.isEmpty(caveBeanSimple1.getOpen_means())?"":caveBeanSimple1.getOpen_means());
        } else if (productType == 2) {
          params.put("product_name", TextUtils.isEmpty(caveBeanSimple2.getProduct_name())?"":caveBeanSimple2.getProduct_name());
          params.put("glass", TextUtils.isEmpty(caveBeanSimple2.getGlass())?"":caveBeanSimple2.getGlass());
          params.put("hardware", TextUtils.isEmpty(caveBeanSimple2.getHardware())?"":caveBeanSimple2.getHardware());
          params.put("screen", TextUtils.isEmpty(caveBeanSimple2.getScreen())?"":caveBeanSimple2.getScreen());
          if(caveBeanSimple2.getNew_in_color()!=null){
            params.put("in_color", caveBeanSimple2.getNew_in_color().getId());
          }
          if(caveBeanSimple2.getNew_out_color()!=null){
            params.put("out_color", caveBeanSimple2.getNew_out_color().getId());
          }
            params.put("process_description", TextUtils.isEmpty(caveBeanSimple2.getProcess_description())?"":caveBeanSimple2.getProcess_description());
            params.put("open_means", TextUtils.isEmpty(caveBeanSimple2.getOpen_means())?"":caveBeanSimple2.getOpen_means());
        } else if (productType == 3) {
          params.put("product_name", TextUtils.isEmpty(caveBeanSimple3.getProduct_name())?"":caveBeanSimple3.getProduct_name());
          params.put("cabinet", TextUtils.isEmpty(caveBeanSimple3.getCabinet())?"":caveBeanSimple3.getCabinet());
          params.put("cupboard_door", TextUtils.isEmpty(caveBeanSimple3.getCupboard_door())?"":caveBeanSimple3.getCupboard_door());
          params.put("glass", TextUtils.isEmpty(caveBeanSimple3.getGlass())?"":caveBeanSimple3.getGlass());
          params.put("hardware", TextUtils.isEmpty(caveBeanSimple3.getHardware())?"":caveBeanSimple3.getHardware());
          params.put("process_description", TextUtils.isEmpty(caveBeanSimple3.getProcess_description())?"":caveBeanSimple3.getProcess_description());
          if(caveBeanSimple3.getNew_color()!=null){
            params.put("color", caveBeanSimple3.getNew_color().getId());
          }
        } else if (productType == 4) {
          params.put("product_name", TextUtils.isEmpty(caveBeanSimple4.getProduct_name())?"":caveBeanSimple4.getProduct_name());
          if(caveBeanSimple4.getNew_color()!=null){
            params.put("color", caveBeanSimple4.getNew_color().getId());
          }
          params.put("hardware", TextUtils.isEmpty(caveBeanSimple4.getHardware())?"":caveBeanSimple4.getHardware());
        }
        // A local-only cave sends nothing. The screen closes with a "saved" toast and no value is
        // written here.
        if(isCaveOffLine){
          getSupportDelegate().pop();
          ToastUtils.showShort("已保存");
        }else {
          // PATCHes the cave. On success the screen closes and PROJECTDETAIL_UPDATE refreshes the
          // previous screen.
          RestClient.builder()
                  .url("/api/account/caves/" + mCaveId)
                  .params(params)
                  .error(new SimpleError())
                  .failure(new SimpleFailure())
                  .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                      if (response.isSuccessful()) {
                        ToastUtils.showShort("保存成功");
                        getSupportDelegate().pop();
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                      }
                    }
                  })
                  .build()
                  .patch();
        }
        break;
    }
  }


  //开启视频编辑
  private void startMedia() {
    // Opens the media screen in "video" mode with the "simple" tag.
    getSupportDelegate().start(CaveMediaDelegate.newInstance("video", "simple"));
  }

  /**
   * Dialog shared by the delete icons of all three grids. It is created on first use.
   */
  private ProjectDetailPicDialog picPop;

  /**
   * Delivered on the main thread. A photo Uri event goes into the same flow as the callbacks, and
   * a video path event starts the upload chain with the event's what value as position. Other
   * types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    final String type = event.getType();
    int what = event.getWhat();
    switch (type) {
      case "PHONO_MEASURE_DETAIL":
        doNext((Uri) event.getObj());
        break;
      case "INSTALL_MEDIA_VIDEO_SIMPLE":
        uploadVideo((String) event.getObj(), what);
        break;
    }
  }

  /**
   * Ensures storage and audio permissions before processing the Uri. On denial a toast appears and
   * the photo is dropped.
   */
  private void doNext(final Uri args) {

    if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)) {

      doNext1(args);

    } else {
      PermissionUtils.permission("STORAGE", "MICROPHONE")
              .callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {

                  doNext1(args);

                }

                @Override
                public void onDenied() {
                  ToastUtils.showLong(R.string.no_limit);
                }
              })
              .request();
    }

  }

  /**
   * Turns the Uri into a file and rejects a missing file or one over 20 MiB (20 * 1024 * 1024 =
   * 20,971,520 bytes). It records the Uri in BigPicManager, then compresses into tempBigPicPath
   * and opens the marking screen with either a local path or an uploaded URL.
   */
  private void doNext1(Uri args) {
    Log.e("xyz","doNext1了");
    File file = UriUtils.uri2File(args);
    if (file == null || !file.exists()) {
      ToastUtils.showLong("无法获取选中的图片");
      return;
    }

    if (file.length() > 20 * 1024 * 1024) {
      ToastUtils.showLong("选择的图片超过20M，尺寸太大");
      return;
    }


    FileUtils.createOrExistsDir(tempBigPicPath);

    BigPicManager.setUri(args);


    // ignoreBy(500) asks Luban to leave images of 500 KB or less uncompressed. The loading
    // indicator covers the compression.
    Luban.with(getContext())
            .load(file)
            .ignoreBy(500)
            .setTargetDir(tempBigPicPath)                        // 缓存压缩图片路径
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
                LatteLoader.showLoading(getContext());
              }

              @Override
              public void onSuccess(final File file) {

                LatteLoader.stopLoading();

                Log.e("xyz","压缩成功了，"+file.getPath());

                // A compressed file of zero length ends with a toast. Caves whose isOffline is "1"
                // skip the upload and open the marking screen with the local path and the extra
                // true flag.
                if (file != null && file.length() != 0) {
                  //离线项目不上传，保存本地
                  if(MeasureDetailDelegate.this.caveBeanSimple!=null&&"1".equals(MeasureDetailDelegate.this.caveBeanSimple.getIsOffline())){
                    Log.e("xyz","走纯离线的部分");
                    BigPicManager.setUrl(file.getPath());
                    Log.e("xyz","跳转3");
                    if (SPUtils.getInstance().getBoolean("IS_MENC")) {
                      SPUtils.getInstance().put("saveOutside",true);
                    }
                    getSupportDelegate().start(CaveMarkDelegateNew.newInstance(mCaveId,projectId, 2, "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL,isRuler,mMarkList,true));
                  }else{
                    RestClient.builder()
                            .url("/api/uploads")
                            .file(file)
                            .error(new SimpleError() {
                              @Override
                              public void onError(int code, String msg) {
                                super.onError(code, msg);
                              }
                            })
                            .failure(new IFailure() {
                              // A failed upload still continues, using the compressed local file
                              // as the image.
                              @Override
                              public void onFailure() {
                                Log.i("AAAA", "上传原图失败,");
                                //上传原图失败，直接使用本地图片
                                Log.e("xyz","跳转4");
                                BigPicManager.setUrl(file.getPath());
                                getSupportDelegate().start(CaveMarkDelegateNew.newInstance(mCaveId,projectId, 2, "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL,isRuler,mMarkList));
                              }
                            })
                            .filterSuccess(new IFilterSuccess() {
                              @Override
                              public void onSuccessResponse(ResponseEntity response) {
                                if (response.isSuccessful()) {
                                  // The uploaded URL comes from the "src" field of the response
                                  // object, and "saveOutside" is always set on this path.
                                  String simplePath = JSON.parseObject(response.getObj()).getString("src");
                                  BigPicManager.setUrl(simplePath);

                                  Log.e("xyz","跳转5");
                                  SPUtils.getInstance().put("saveOutside",true);
                                  getSupportDelegate().start(CaveMarkDelegateNew.newInstance(mCaveId,projectId, 2, "USER_TYPE_MANAGER", MEASURE_TYPE_NORMAL,isRuler,mMarkList));
                                } else {
                                  Log.i("AAAA", "上传原图失败");
                                }
                              }
                            })
                            .build()
                            .upload();
                  }



                } else {
                  ToastUtils.showLong("图片上传失败");
                  Log.i("AAAA", "图片压缩失败");
                }
              }

              // Compression errors only stop the loader, so no marking screen opens and no message
              // is shown.
              @Override
              public void onError(Throwable e) {

                Log.i("AAAA", "压缩失败了:" + e.getLocalizedMessage());
                Log.e("", "e:" + e.getLocalizedMessage());
                LatteLoader.stopLoading();
              }
            }).launch();

  }

  private void uploadVideo(String mediaPath, final int position) {
    if (TextUtils.isEmpty(mediaPath)) {
      ToastUtils.showLong("获取视频地址失败");
      return;
    }
    // mediaPath is "videoPath,coverPath" for a recorded video and one path for a picked one.
    // Example: "a.mp4,b.jpg" uploads "a.mp4" with is_video 1 and "b.jpg" with is_video 0.
    final String[] paths = mediaPath.split(",");
    // Uploads the video with is_video "1" and a loader. A returned "src" is stored in a new media
    // bean before the cover upload. Without a cover path, the video path is uploaded again as the
    // cover.
    RestClient.builder()
            .url("/api/uploads")
            .file(paths[0])
            .loader(getContext())
            .params("is_video", "1")
            .error(new SimpleError())
            .failure(new SimpleFailure())
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(ResponseEntity response) {
                if (response.isSuccessful()) {
                  String videoPath = JSON.parseObject(response.getObj()).getString("src");
                  if (!TextUtils.isEmpty(videoPath)) {
                    final InstallMediaBean mediaBean = new InstallMediaBean();
                    mediaBean.setVideoUrl(videoPath);
                    mediaBean.setNativeVideoPath(paths[0]);
                    mediaBean.setType("video");
                    uploadPic(paths.length > 1 ? paths[1] : paths[0], position, mediaBean);
                  } else {
                    ToastUtils.showLong("上传视频失败");
                  }
                } else {
                  ToastUtils.showLong(response.getMsg());
                }
              }
            })
            .build()
            .upload();
  }

  /**
   * Uploads the cover with is_video "0". Network failure still patches the cave, using the local
   * path as the avatar. A server rejection shows its message and stops the chain.
   */
  private void uploadPic(String path, int position, final InstallMediaBean mediaBean) {

    RestClient.builder()
            .url("/api/uploads")
            .loader(getContext())
            .file(path)
            .params("is_video", "0")
            .error(new SimpleError())
            .failure(new IFailure() {
              @Override
              public void onFailure() {
                updateVideo(path, mediaBean);
              }
            })
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(ResponseEntity response) {
                if (response.isSuccessful()) {
                  String imgPath = JSON.parseObject(response.getObj()).getString("src");
                  updateVideo(imgPath, mediaBean);
                } else {
                  ToastUtils.showLong(response.getMsg());
                }
              }
            })
            .build()
            .upload();

  }

  /**
   * PATCHes the cave with the video URL and cover. On success it updates the in-memory cave and
   * appends it to the video grid, keeping to the one-video rule that the add dialog checks.
   */
  private void updateVideo(final String picUrl, final InstallMediaBean mediaBean) {
    RestClient.builder()
            .url("/api/account/caves/" + mCaveId)
            .params("video_src", mediaBean.getVideoUrl())
            .params("video_avatar", picUrl)
            .error(new SimpleError())
            .failure(new SimpleFailure())
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(ResponseEntity response) {
                if (response.isSuccessful()) {
                  caveBeanSimple.setVideo_avatar(picUrl);
                  caveBeanSimple.setVideo_src(mediaBean.getVideoUrl());
                  mVideoList.add(caveBeanSimple);
                  mVideoAdapter.notifyDataSetChanged();
                }
              }
            })
            .build()
            .patch();
  }

}
