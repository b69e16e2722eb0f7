/*
 * Shows the panorama images found on local storage as a selectable list, lets the user pick up to
 * 16 of them and publishes them as one panorama work through PanoPublishUtils. A tap on confirm
 * runs uploadPano, which builds the work info and file list, logs in to the panorama service first
 * when no login info is held, then calls upload. On a successful upload, startSync posts the
 * resulting work record to the app's own server when a project is known, and EventBus messages
 * tell other screens to refresh. The page also listens for project-selection events and, whenever
 * it becomes visible, checks the connected Wi-Fi SSID to show or hide a banner.
 */
package com.pelviren.measure_master.delegate.screen;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.panorama.PanoPublishUtils;
import com.smart.panorama.callback.LoginCallback;
import com.smart.panorama.callback.UploadCallback;
import com.smart.panorama.model.FileImage;
import com.smart.panorama.model.LoginInfo;
import com.smart.panorama.model.LoginRequest;
import com.smart.panorama.model.WorkInfo;
import com.smart.panorama.model.WorkRecord;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.delegate.ImageScreenDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.SelectProjectDelegate;
import com.pelviren.measure_master.delegate.screen.bean.ScreenBean;
import com.pelviren.measure_master.delegate.simple.order.template.AttrBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.string.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Publishing screen that can be opened either with a fixed project (pId and pName) or with a type
 * code, in which case the user may pick a project through SelectProjectDelegate.
 */
public class ScreenListDelegate extends LatteDelegate {

    @BindView(R.id.rv_shortcut)
    RecyclerView rvShortcut;
    @BindView(R.id.tv_select_project)
    TextView tvProjectName;
    @BindView(R.id.rl_change_wifi)
    RelativeLayout rlChangeWifi;
    /**
     * Paths of the currently ticked images in the order they were ticked; the confirm button
     * refuses to upload while it is empty.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Fixed project id and name from the arguments; when pId is set, the uploaded work is always
     * synced to this project and the selected projectBean is ignored.
     */
    private String pId;
    private String pName;

    /**
     * Project chosen through a SERVICE_PROJECT event; null means nothing chosen, so the upload
     * ends without a server sync.
     */
    private ProjectBean projectBean = null;

    /**
     * Type code from the arguments; 0 when the screen was opened with a project, and only 2 opens
     * the web work list after an upload with no project.
     */
    private int type;


    @Override
    public Object setLayout() {
        return R.layout.delegate_screen_list;
    }

    /**
     * Opens the screen without a project; pId and pName stay null, so the user can choose one.
     */
    public static ISupportFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ScreenListDelegate fragment = new ScreenListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the screen bound to one project; type is absent here, so getInt later yields 0.
     */
    public static ISupportFragment newInstance(String pId, String pName) {
        Bundle args = new Bundle();
        args.putString("pId", pId);
        args.putString("pName", pName);
        ScreenListDelegate fragment = new ScreenListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        //首先注册该页的事件订阅以及绑定
        EventBus.getDefault().register(this);
        // Arguments are read here rather than in onCreate; each may be missing depending on which
        // newInstance was used.
        pId = getArguments().getString("pId");
        pName = getArguments().getString("pName");
        type = getArguments().getInt("type");
        // With both id and name present the project is fixed, so the label shows its name and taps
        // on it are turned off.
        if (!TextUtils.isEmpty(pId) && !TextUtils.isEmpty(pName)) {
            tvProjectName.setText(pName);
            tvProjectName.setClickable(false);
        }
        List<ScreenBean> list = new ArrayList<>();
        // Each AttrBean's key is used as the image path and its name as the displayed time; every
        // item starts unticked.
        List<AttrBean> imgs = FileUtil.getImagePathFromSD(getContext());
        if (imgs.size() > 0) {
            for (AttrBean attrBean : imgs) {
                ScreenBean bean = new ScreenBean();
                bean.setUrl(attrBean.getKey());
                bean.setTime(attrBean.getName());
                bean.setSelect(false);
                list.add(bean);
            }
        }

        mShortCutAdapter.setNewData(list);

        // A grid with a span of 1 lays the items out as a single-column list.
        rvShortcut.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rvShortcut.setAdapter(mShortCutAdapter);
    }

    /**
     * 监听事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        String msg = messageEvent.getType();
        // Only SERVICE_PROJECT is handled; other event types fall through without effect.
        switch (msg) {
            case "SERVICE_PROJECT"://刷新
                try {

                    // A payload that is not a ProjectBean throws ClassCastException, which the
                    // catch logs, leaving the label unchanged; a null payload clears the choice
                    // and restores the prompt text.
                    projectBean = (ProjectBean) messageEvent.getObj();

                    if (projectBean != null) {
                        tvProjectName.setText(projectBean.getName());
                    } else {
                        tvProjectName.setText("选择你要关联的项目");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_select_project, R.id.tv_sure, R.id.tv_wifi_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.tv_select_project:
                getSupportDelegate().start(SelectProjectDelegate.newInstance());
                break;
            case R.id.tv_sure:
                // Uploading needs at least one ticked image, otherwise a toast asks the user to
                // pick one.
                if (images.size() < 1) {
                    ToastUtils.showLong("请选择需要上传的全景作品");
                    return;
                }
                uploadPano();
                break;
            case R.id.tv_wifi_change:
                // The system Wi-Fi settings open only when the connected SSID starts with "720";
                // otherwise the tap does nothing.
                if (StringUtil.getConnectWifiSsid(getActivity()).startsWith("720")) {
                    Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Shows the loading indicator, which each ending path (missing user, login failure, upload
     * failure or success) must stop.
     */
    private void uploadPano() {
        LatteLoader.showLoading(getContext());

        WorkInfo workInfo = new WorkInfo();
        // Work name priority: the fixed project name, then the chosen project's name, then the
        // current time.
        if (!TextUtils.isEmpty(pName)) {
            workInfo.setWorkName(pName);
        } else if (projectBean != null) {
            workInfo.setWorkName(projectBean.getName());
        } else {
            // Twelve digits, from year down to minute, so two uploads within the same minute get
            // the same name.
            SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMddHHmm");
            String filename = format2.format(new Date());
            workInfo.setWorkName(filename);
        }

        UserProfile userProfile = AccountManager.getCurrentUser();
        if (userProfile == null) {
            LatteLoader.stopLoading();
            ToastUtils.showLong("用户信息错误，请稍后重试");
            return;
        }
        // Users that are neither a true store nor an agency (is_agency other than 1) publish under
        // their father account's phone and name; all others use their own. The same rule picks the
        // login identity below and in jumpWeb.
        if (!userProfile.isIs_true_store() && userProfile.getIs_agency() != 1)
        {
            workInfo.setCustomerPhone(userProfile.getFather().getPhone());
            workInfo.setCustomerName(userProfile.getFather().getName());
        }else{
            workInfo.setCustomerPhone(userProfile.getPhone());
            workInfo.setCustomerName(userProfile.getName());
        }


        // One FileImage per ticked path, in tick order.
        List<FileImage> uploads = new ArrayList<>();
        for (String path : images) {
            FileImage fileImage = new FileImage();
            fileImage.setFileUrl(path);

            // The photo name is the file name up to its first underscore, e.g. "room1_7" gives
            // "room1" (an underscore in a folder of the path doesn't count). A name without "_" is used whole.
            String filename = FileUtil.getFileNameNoEx(path);

            // When the name holds no "/", lastIndexOf returns -1 and indexOf treats a negative
            // start as 0, so the search covers the whole name.
            int underscoreIndex = filename.indexOf("_", filename.lastIndexOf("/"));
            if (underscoreIndex < 0) {
                underscoreIndex = filename.length();
            }

            String s = filename.substring(0, underscoreIndex);

            int slashIndex = s.lastIndexOf("/");

            fileImage.setPhotoName(s.substring(slashIndex + 1, underscoreIndex));

            uploads.add(fileImage);
        }

        // Stored login info means an earlier login in this process succeeded, so the upload starts
        // at once; otherwise oauthLogin runs first and the upload starts from its success
        // callback.
        if (PanoPublishUtils.getLoginInfo() != null) {
            upload(uploads, workInfo);
        } else {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setAccessKey("PANO_ACCESS_KEY_PLACEHOLDER");

            if (userProfile == null) {
                ToastUtils.showLong("用户信息错误，请稍后重试");
                return;
            }
            if (!userProfile.isIs_true_store() && userProfile.getIs_agency() != 1)
            {
                loginRequest.setPhone(userProfile.getFather().getPhone());
                loginRequest.setName(userProfile.getFather().getName());
            }else{
                loginRequest.setPhone(userProfile.getPhone());
                loginRequest.setName(userProfile.getName());
            }

            // The callback reuses the uploads and workInfo built above; on failure the loader
            // stops and the message is shown.
            PanoPublishUtils.oauthLogin(loginRequest, new LoginCallback() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    upload(uploads, workInfo);
                }

                @Override
                public void onFailed(String s) {
                    LatteLoader.stopLoading();
                    ToastUtils.showLong("" + s);
                }
            });
        }
    }

    /**
     * Hands the files and work info to PanoPublishUtils; progress reports are ignored.
     */
    private void upload(List<FileImage> uploads, WorkInfo workInfo) {
        PanoPublishUtils.uploadPano(getContext(), uploads, workInfo, new UploadCallback() {


            @Override
            public void onProgress(String s) {

            }

            @Override
            public void onSuccess(WorkRecord workRecord) {

                // A fixed project always gets a server sync; with no project at all the screen
                // just closes, and a chosen project is synced with its own id.
                if (!TextUtils.isEmpty(pId)) {
                    startSync(workRecord, pId);
                } else if (projectBean == null) {
                    LatteLoader.stopLoading();
                    ToastUtils.showLong("发布成功");
                    getSupportDelegate().pop();
                    // Only type 2 continues to the panorama web work list after closing.
                    if (type==2){
                        jumpWeb();
                    }
                } else {
                    startSync(workRecord, projectBean.getId());
                }
            }

            @Override
            public void onFailed(String s) {
                LatteLoader.stopLoading();
                ToastUtils.showLong(s);
            }
        });
    }

    /**
     * 跳转web
     */
    private void jumpWeb() {
        // Opens PanoWebActivity on the member work list with the panorama user token, logging in
        // first when no login info is stored.
        if (PanoPublishUtils.getLoginInfo() != null) {
            Intent in  = new Intent(getContext(), PanoWebActivity.class);
            in.putExtra("url","https://panorama.m2m88.com/mobile/member/work/list");
            in.putExtra("userToken",PanoPublishUtils.getLoginInfo().getToken());
            in.putExtra("isShowRight", true);
            getActivity().startActivity(in);
        }else {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setAccessKey("PANO_ACCESS_KEY_PLACEHOLDER");

            UserProfile  userProfile = AccountManager.getCurrentUser();
            if (userProfile == null) {
                ToastUtils.showLong("用户信息错误，请稍后重试");
                return;
            }
            if (!userProfile.isIs_true_store() && userProfile.getIs_agency() != 1)
            {
                loginRequest.setPhone(userProfile.getFather().getPhone());
                loginRequest.setName(userProfile.getFather().getName());
            }else{
                loginRequest.setPhone(userProfile.getPhone());
                loginRequest.setName(userProfile.getName());
            }

            // This path stops the loader even though an upload may not have started it.
            PanoPublishUtils.oauthLogin(loginRequest, new LoginCallback() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    LatteLoader.stopLoading();
                    Intent in  = new Intent(getContext(), PanoWebActivity.class);
                    in.putExtra("url","https://panorama.m2m88.com/mobile/member/work/list");
                    in.putExtra("userToken",loginInfo.getToken());
                    in.putExtra("isShowRight", true);
                    getActivity().startActivity(in);
                }

                @Override
                public void onFailed(String s) {
                    LatteLoader.stopLoading();
                    ToastUtils.showLong("" + s);
                }
            });
        }
    }


    /**
     * Records the uploaded work on the app's server under the given project, sending its name,
     * thumbnail path, pano URL and id with platform "wl".
     */
    private void startSync(WorkRecord workRecord, String projectId) {
        // A successful upload without a work record cannot be synced, so the loader is stopped and
        // an error toast shown.
        if (workRecord == null) {
            LatteLoader.stopLoading();
            ToastUtils.showLong("数据出错，请稍后重试");
            return;
        }
        RestClient.builder()
                .loader(getContext())
                .url("/api/account/panoramas")
                .params("project_id", projectId)
                .params("name", workRecord.getName())
                .params("src", workRecord.getThumb_path())
                .params("url", workRecord.getPano_url())
                .params("platform", "wl")
                .params("panorama_id", String.valueOf(workRecord.getId()))
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity res) {
                        // On a successful response the screen closes before the toast and events
                        // are sent.
                        if (res.isSuccessful()) {
                            getSupportDelegate().pop();
                            LatteLoader.stopLoading();
                            ToastUtils.showLong("发布成功");
                            // A fixed project gets CLOSE_WEB and PROJECTDETAIL_UPDATE; a chosen
                            // project gets CLOSE_WEB and HOME_GO_DETAIL carrying its id.
                            if (!TextUtils.isEmpty(pId)) {
                                EventBus.getDefault().post(new MessageEvent("CLOSE_WEB", null));
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else if (projectBean != null) {
                                EventBus.getDefault().post(new MessageEvent("CLOSE_WEB", null));
                                EventBus.getDefault().post(new MessageEvent("HOME_GO_DETAIL",projectBean.getId()));
                            }


                        } else {
                            ToastUtils.showLong(res.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }


    /**
     * Row adapter created with the fragment; each bind resets the checkbox from the item's flag
     * and sets up fresh listeners, so the flag, not the view, holds the selection.
     */
    BaseQuickAdapter mShortCutAdapter = new BaseQuickAdapter<ScreenBean, BaseViewHolder>(R.layout.view_screen_item) {
        @Override
        protected void convert(BaseViewHolder helper, ScreenBean item) {

            ImageView ivIcon = helper.getView(R.id.iv_icon);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView name = helper.getView(R.id.tv_name);
            RelativeLayout rlSelect = helper.getView(R.id.rl_select);
            CheckBox checkBox = helper.getView(R.id.checkbox);
            TextView textView3 = helper.getView(R.id.tv_screen_look);

            // The checkbox is set from the item on every bind because rows are recycled between
            // items.
            checkBox.setChecked(item.isSelect());
            // The preview link opens the image full size in ImageScreenDelegate.
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportDelegate().start(ImageScreenDelegate.newInstance(item.getUrl(),false));
                }
            });

            // Tapping the row area toggles the item's selection and keeps images in step with it.
            rlSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    // the limit only applies when adding a new selection
                    if (!item.isSelect() && images.size() > 15) {
                        ToastUtils.showLong("最多一次可选择16张全景图");
                        return;
                    }

                    // The checkbox and the flag are flipped together, so the new state is known
                    // from item.isSelect() below.
                    checkBox.setChecked(!item.isSelect());
                    item.setSelect(!item.isSelect());

                    // Ticking appends the path; unticking removes the first equal path from
                    // images.
                    if (item.isSelect()) {
                        images.add(item.getUrl());
                    } else
                        images.remove(item.getUrl());

                    // Rebinds all rows so every checkbox matches its item's flag.
                    notifyDataSetChanged();
                }
            });


            // Rows without a URL keep their listeners but show no image, time or name.
            if (item == null || TextUtils.isEmpty(item.getUrl())) return;

            Glide.with(ScreenListDelegate.this.getContext())
                    .load(item.getUrl())
                    .into(ivIcon);
            tvTime.setText(item.getTime());
            String filename = FileUtil.getFileNameNoEx(item.getUrl());

            // Same name rule as the upload; e.g. "a/b/hall_02" gives last slash 3, underscore 8, s
            // = "a/b/hall", and the text "hall".
            int underscoreIndex = filename.indexOf("_", filename.lastIndexOf("/"));
            if (underscoreIndex < 0) {
                underscoreIndex = filename.length();
            }

            String s = filename.substring(0, underscoreIndex);

            int slashIndex = s.lastIndexOf("/");

            name.setText(s.substring(slashIndex + 1, underscoreIndex));
        }
    };


    /**
     * Called each time the screen becomes visible; initWifi runs at once when fine location is
     * granted, otherwise after the user grants it, and a denial only shows a toast.
     */
    private void initLoaction() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initWifi();
        } else {
            PermissionUtils.permission("LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            initWifi();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong("当前无法定位");
                        }
                    }).request();
        }
    }

    /**
     * A connected SSID starting with "720" shows the change-Wi-Fi banner; any other SSID hides it
     * and posts HOME_WIFI.
     */
    private void initWifi() {
        if (StringUtil.getConnectWifiSsid(getActivity()).startsWith("720")) {
            rlChangeWifi.setVisibility(View.VISIBLE);
        } else {

            EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
            rlChangeWifi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onBindView, so events stop reaching this page once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rechecks the Wi-Fi state whenever the page comes back into view, e.g. after returning
        // from the system Wi-Fi settings.
        initLoaction();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
