package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.HmcOrderIdBean;
import com.pelviren.measure_master.activity.bean.IdBean;
import com.pelviren.measure_master.activity.bean.NewProjectBean;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureAIDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.pop.CaveWindowPopNew;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.WeakHashMap;
import org.json.JSONException;

/**
 * Fragment that reads measure lines into a window-type query, shows the returned window types in a
 * popup, starts the HMC flow from that popup, and prepares the selected picture before calling
 * uploadThumbnail.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener , BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    /**
     * Static, so it is shared by every instance of this delegate. checkPermission sets it either
     * to the BigPicManager URL or to the path of the local copy under Pictures.
     */
    private static String mImageUrl;
    /**
     * Thumbnails are decoded at 140 px with animation off. DiskCacheStrategy.ALL caches both the
     * source and the resized result.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(140).dontAnimate();

    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(R.id.iv_create)
    ImageView ivCreate;

    @BindView(R.id.tv_create)
    TextView tvCreate;

    @BindView(R.id.iv_measure_ai_delete)
    ImageView ivMeasureAiDelete;
    Integer[] list;

    private boolean isDestoryed;
    private WindowMangeBean windowMangeBean;

    private List<WindowMangeBean> windowMangeList;
    private List<WindowMangeBean> windowMangeList1;
    private Context context;
    private String hmc_contract_id;
    private String hmc_order_id;
    private String script_id;
    private String mCaveId;
    private CaveBean caveBean;
    CaveBeanSimple caveBeanSimple;
    private boolean isTourist;
    private String userType;
    private boolean isHmc;
    private Uri uri;

    /**
     * Fetches the cave again and refreshes hmc_order_id and script_id from its project_design. It
     * then builds the HMC payload from the same response body. isCreate is passed through
     * unchanged to whichever path the "CCM" preference selects.
     */
    private void createOrEditHmcData(boolean isCreate) {
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String obj =responseEntity.getObj();
                            // A body that is empty, "{}" or "[]" counts as no data. Nothing is
                            // sent and no message is shown.
                            if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {
                                // Checked again because the fragment may be torn down while the
                                // response is in flight.
                                if (isDestory) return;

                                HmcOrderIdBean hmcOrderIdBean = JSONObject.parseObject(obj, HmcOrderIdBean.class);
                                if(hmcOrderIdBean.getProject_design()!=null){
                                    hmc_order_id = hmcOrderIdBean.getProject_design().getHmc_order_id();
                                    if(!TextUtils.isEmpty(hmcOrderIdBean.getProject_design().getData())){
                                        // data holds either a JSON object carrying script_id or
                                        // the script id as a bare string. The presence of "{"
                                        // decides which.
                                        if (hmcOrderIdBean.getProject_design().getData().contains("{")){
                                            IdBean idBean = JSONObject.parseObject(hmcOrderIdBean.getProject_design().getData(), IdBean.class);
                                            script_id = idBean.getScript_id();
                                        }else{
                                            script_id = hmcOrderIdBean.getProject_design().getData();
                                        }

                                    }
                                }
                                    try {
                                        CaveBeanSimple caveBeanSimple = AccountUtil.parseCaveBeanSimple(null,obj);
                                        if (caveBeanSimple != null) {
                                            DesignHmcBean designHmcBean;
                                            // Only the first cave_detail entry decides the payload
                                            // builder. is_shortcut == 1 selects getHmcData; any
                                            // other value selects getNormalHmcData.
                                            if (caveBeanSimple.getCave_detail() != null && caveBeanSimple.getCave_detail().get(0) != null && caveBeanSimple.getCave_detail().get(0).getIs_shortcut() == 1) {
                                                designHmcBean = CaveUtil.getHmcData(caveBeanSimple);
                                            } else {
                                                designHmcBean = CaveUtil.getNormalHmcData(caveBeanSimple);
                                            }
                                            // Stays "" when no design bean is built, and that
                                            // empty string is still passed to checkApiToken.
                                            String queryString = "";
                                            if (designHmcBean != null) {
                                                Gson gson = new Gson();
                                                queryString = gson.toJson(designHmcBean);
                                            }
                                            Log.e("20240104", "queryString:" + queryString);
                                            Log.e("hmc_id","isCreate"+isCreate);
                                            // getBoolean defaults to false, so a missing "CCM" key
                                            // takes the checkApiToken path. getCcmUrl receives the
                                            // bean itself, not the JSON string.
                                            boolean ccmState = SPUtils.getInstance().getBoolean("CCM");
                                            if (ccmState){
                                                getCcmUrl(isCreate,designHmcBean);
                                            }else{
                                                checkApiToken(isCreate,mCaveId,queryString,caveBean.getCc_id());
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                            }
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Only stores hmc_contract_id. Network failures are ignored without a message. An unsuccessful
     * response shows its own message.
     */
    private void getProject(String project_id) {
        RestClient.builder()
                .url("/api/account/projects/"+project_id)
                .timeout()
                .error(new SimpleError())
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {


                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;

                        if (responseEntity.isSuccessful()) {
                            try {
                                String obj = responseEntity.getObj();
                                Log.e("1422AAAA", responseEntity.getObj());
                                NewProjectBean newProjectBean = JSONObject.parseObject(obj, NewProjectBean.class);
                                hmc_contract_id = String.valueOf(newProjectBean.getHmc_contract_id());

                            }catch (Exception e){
                                e.printStackTrace();
                                Log.e("7788","错误了："+e.getMessage());
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .get();

    }

    /**
     * Same parsing as createOrEditHmcData, but it stops after storing hmc_order_id and script_id,
     * so nothing is sent on.
     */
    private void getHmcId(String mCaveId){
        RestClient.builder()
                .url("/api/account/caves/" + mCaveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String obj =responseEntity.getObj();
                            if (!TextUtils.isEmpty(obj) && !obj.equals("{}") && !obj.equals("[]")) {
                                if (isDestory) return;
                                HmcOrderIdBean hmcOrderIdBean = JSONObject.parseObject(obj, HmcOrderIdBean.class);
                                if(hmcOrderIdBean.getProject_design()!=null){
                                    hmc_order_id = hmcOrderIdBean.getProject_design().getHmc_order_id();
                                    if(!TextUtils.isEmpty(hmcOrderIdBean.getProject_design().getData())){
                                        if (hmcOrderIdBean.getProject_design().getData().contains("{")){
                                            IdBean idBean = JSONObject.parseObject(hmcOrderIdBean.getProject_design().getData(), IdBean.class);
                                            script_id = idBean.getScript_id();
                                        }else{
                                            script_id = hmcOrderIdBean.getProject_design().getData();
                                        }

                                    }
                                }
                            }
                        }
                    }
                })
                .build()
                .get();
    }

    private void showPopAi(){
        MeasureAIDialog measureAIDialog=MeasureAIDialog.Companion.create(requireContext());
        measureAIDialog.showDialog();
    }

    String widthAI;
    String heightAI;
    String platform;

    /**
     * Builds the windows-mange-list query from the measure lines. widthAI, heightAI and platform
     * are fields that are never cleared here, so values from an earlier call carry over when no
     * matching line is found now.
     */
    private void getWindowMange() {
        List<IMeasureItem> auxLines = markViewBoard.getAllMeasureLines();
        WeakHashMap<Long, List<IMeasureItem>> measureMap = new WeakHashMap<>();

        List<IMeasureItem> lines = filterLines(auxLines);
        // With two or more lines, width, height and platform are all read. With exactly one line,
        // platform is not read.
        if(null!=lines&&lines.size()>1){

        for(int i=0;i<lines.size();i++){
            IMeasureItem line = lines.get(i);
            // Only items of type 101 are cast to MeasureLineBean, so other item types never reach
            // the name checks.
            if (line.getType() == 101){
                MeasureLineBean aux=(MeasureLineBean)line;
                try{
                    // The line name selects the target field. A line with an empty value never
                    // overwrites an earlier one.
                    if("宽".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                        widthAI=aux.getMeasureValue();
                    }
                    if("高".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                        heightAI=aux.getMeasureValue();
                    }
                    if("地台".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                        platform=aux.getMeasureValue();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        }else if(null!=lines&&lines.size()==1){
            IMeasureItem line = lines.get(0);
            if (line.getType() == 101){
                MeasureLineBean aux=(MeasureLineBean)line;
                if("宽".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                    widthAI=aux.getMeasureValue();
                }
                if("高".equals(aux.getLine_name())&&!TextUtils.isEmpty(aux.getMeasureValue())){
                    heightAI=aux.getMeasureValue();
                }
            }
        }

        // The width value is sent as "length" and the height value as "wide". Each key is added
        // only when its value is non-empty.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if(!TextUtils.isEmpty(widthAI)){
            params.put("length", widthAI);
        }
        if(!TextUtils.isEmpty(heightAI)){
            params.put("wide", heightAI);
        }
        // Added even when platform is null.
        params.put("platform", platform);

        RestClient.builder()
                .url("/api/account/windows-mange-list")
                .params(params)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        LatteLoader.stopLoading();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showLong("获取失败请重试");
                        LatteLoader.stopLoading();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (isDestory) return;
                        if (responseEntity.isSuccessful()) {
                            String responseObj = responseEntity.getObj();
                            if (responseObj != null) {
                                // "data" fills windowMangeList and "un_data" fills
                                // windowMangeList1. Both lists are reset to unchecked so the popup
                                // opens with no selection.
                                JSONObject jsonObject = JSON.parseObject(responseObj);
                                String data = jsonObject.getString("data");
                                String un_data = jsonObject.getString("un_data");
                                if (windowMangeList1 != null) {
                                    windowMangeList1.clear();
                                }
                                if (windowMangeList != null) {
                                    windowMangeList.clear();
                                }

                                windowMangeList.addAll(new Gson().fromJson(data, new TypeToken<List<WindowMangeBean>>() {
                                }.getType()));
                                for (WindowMangeBean bean : windowMangeList) {
                                    bean.setChecked(false);
                                }
                                windowMangeList1.addAll(new Gson().fromJson(un_data, new TypeToken<List<WindowMangeBean>>() {
                                }.getType()));
                                for (WindowMangeBean bean : windowMangeList1) {
                                    bean.setChecked(false);
                                }
                                // The lists are already refreshed at this point. Only the popup is
                                // skipped once the view is gone.
                                if (isDestoryed) {
                                    return;
                                }

                                setWindowMange();

                            } else {
                                ToastUtils.showLong("暂无窗型数据");
                            }
                        } else {
                            ToastUtils.showLong("暂无窗型数据");
                        }
                        // Reached for the popup case and both "no data" toasts. The early returns
                        // above skip it.
                        LatteLoader.stopLoading();
                    }
                })
                .build()
                .get();

    }

    /**
     * The popup is anchored to the bottom of this fragment's view and shares both lists with it.
     */
    private void setWindowMange() {
        CaveWindowPopNew caveWindowPop = new CaveWindowPopNew(context, windowMangeList, windowMangeList1);
        caveWindowPop.setOnClickListener(new CaveWindowPopNew.OnClickListener() {
            @Override
            public void onSureClick(WindowMangeBean result) {
                ivMeasureAiDelete.setVisibility(View.VISIBLE);
                windowMangeBean = result;
                // Loaded with the application's base context instead of this fragment's.
                Glide.with(MeasureApp.getInstance().getBaseContext())
                        .load(windowMangeBean.getCc_src())
                        .apply(GLIDE_OPTIONS)
                        .into(ivCreate);
                tvCreate.setText("已选择窗型："+windowMangeBean.getName());

            }



            @Override
            public void onHmc() {
                if (isTourist) {
                    showLoginDialog();
                } else {
                    if (ClickUtil.isFastClick()) {
                        // Only these two user types may start HMC. Every other type gets the
                        // no-permission toast.
                        if ((userType == "USER_TYPE_WORKER_DESIGN") || (userType == "USER_TYPE_MANAGER")) {
                            isHmc = true;
                            // isHmc is set before the picture checks begin.
                            checkPermission();

                            Log.e("hwx96", "Permission13");
                        } else {
                            ToastUtils.showLong(R.string.project_no_limit);
                        }
                    }
                }
            }
        });
        caveWindowPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Goes to create when the cave has no cc_design and there is no project_design with source 1
     * and a non-empty HMC order id. Otherwise it edits. When IS_HMC_EXIT_TOAST is set, both paths
     * show the exit toast and send nothing. caveBean must be non-null.
     */
    private void OpenHmcData() {
        if (TextUtils.isEmpty(caveBean.getCc_design()) && (caveBeanSimple == null
                || caveBeanSimple.getProject_design() == null
                || caveBeanSimple.getProject_design().getSource() != 1
                || TextUtils.isEmpty(caveBeanSimple.getProject_design().getHmc_order_id()))) {
            boolean isHmcExit = SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false);
            if (isHmcExit) {
                ToastUtils.showShort(R.string.third_hmc_account_exit);
            } else {
                createOrEditHmcData(true);
            }
        } else {
            boolean isHmcExit = SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false);
            if (isHmcExit) {
                ToastUtils.showShort(R.string.third_hmc_account_exit);
            } else {
                createOrEditHmcData(false);
            }
        }
    }

    /**
     * Highlights llLineName with the rounded white background and clears the background of the
     * other four views.
     */
    private void updateKaiType(TextView llLineName,TextView tvWindowSelect,TextView llLineNameone,TextView tvWindowSelectone,TextView tvHmc){
        llLineName.setBackground(getResources().getDrawable(R.drawable.bg_white_r30));
        tvWindowSelect.setBackground(null);
        llLineNameone.setBackground(null);
        tvWindowSelectone.setBackground(null);
        tvHmc.setBackground(null);
    }

    /**
     * Copies the content behind uri into a new temp file in the cache directory, so each call
     * leaves one more file there. Returns null when the resolver gives no descriptor.
     */
    public File uriToFile(Context context, Uri uri) throws IOException {
        // Use a ContentResolver to open the file from the Uri
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor != null) {
            // Get FileDescriptor from ParcelFileDescriptor
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            FileInputStream inputStream = new FileInputStream(fileDescriptor);
            File file = File.createTempFile("temp_file", ".tmp", context.getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.close();
            inputStream.close();
            parcelFileDescriptor.close();

            return file;
        }
        return null;
    }

    /**
     * Errors are only printed, so the caller cannot tell whether the destination was fully
     * written. Both streams are closed in finally even when opening the second one fails.
     */
    public void copyFileUsingStream(String sourceFilePath, String destFilePath){
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // 创建一个文件输入流
            inputStream = new FileInputStream(sourceFilePath);

            // 创建一个文件输出流
            outputStream = new FileOutputStream(destFilePath);

            byte[] buffer = new byte[1024];
            int length;

            // 从输入文件中读取数据到缓冲区，然后写入到输出文件中
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭输入输出流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A non-empty URL from BigPicManager takes precedence, and no file is checked in that case.
     * Otherwise the picked Uri must resolve to an existing file of at most 20 MiB. That picture is
     * copied to external storage, and the copy's path becomes mImageUrl.
     */
    private void checkPermission() {
        Log.e("无法3","----------------"+mImageUrl);
        Log.e("无法3","----------------"+BigPicManager.getUrl());
        if (!TextUtils.isEmpty(BigPicManager.getUrl())) {
            Log.e("hwx11","走if了");
            mImageUrl = BigPicManager.getUrl();
            checkLimit();

        } else {
            Log.e("hwx11","走else了");
            Uri uri = BigPicManager.getUri();
            if (null == uri) {
                ToastUtils.showLong("无法获取选中的图片");
                Log.e("hwx","无法3");
                return;
            }
            File file = UriUtils.uri2File(uri);
            if (null == file || !file.exists()) {
                ToastUtils.showLong("无法获取选中的图片");
                Log.e("hwx","无法4");

                return;
            }
            // 1024 * 1024 * 20 = 20,971,520 bytes. A file of exactly that size is still accepted.
            if (file.length() > 1024 * 1024 * 20) {
                ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                return;
            }
            // Falls back to the resolved file's own path when no real path can be derived from the
            // Uri.
            String imgHref = FileUtil.getRealFilePath(getContext(), uri);
            if (TextUtils.isEmpty(imgHref)) {
                imgHref = file.getAbsolutePath();
            }
            File localDir = Environment.getExternalStorageDirectory();
            mImageUrl = new File(localDir, "Pictures") + "/" + file.getName();
            copyFileUsingStream(imgHref,mImageUrl);
            Log.e("mImageUrl0939",("path:"+mImageUrl));
            checkLimit();
        }
    }
    /**
     * uploadThumbnail runs only once camera, storage write and audio are all granted. On denial it
     * shows the no-permission toast and does not upload.
     */
    private void checkLimit() {
        Log.e("hwx96", "checkLimit()------------------- ");

        boolean granted = PermissionUtils
                .isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        if (granted) {
            uploadThumbnail();
        } else {
            // Requests by PermissionUtils group names, which cover the three permissions checked
            // above.
            PermissionUtils
                    .permission("CAMERA", "STORAGE", "MICROPHONE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            uploadThumbnail();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong(R.string.no_limit);
                        }
                    })
                    .request();
        }
    }

}
