package com.pelviren.measure_master.delegate.projectDetail;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectConTactBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.PhoneUtil;
import com.pelviren.measure_master.util.ShareUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.string.AccountUtil;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Project detail page. It reloads on pull-to-refresh and on bus events, and handles sharing,
 * contacts, stage changes and opening caves in the drawing editor.
 */
public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_share)
    ImageView ivShare;


    ProjectBean mBean;
    private String ID;

    private boolean isDestoryed;
    private Runnable runnable;
    private Handler mHandler;
    private UserProfile mUser;
    private List<CaveBean> caveList;
    private List<ProjectConTactBean.ProjectContactDetail> contactDetailList;



    private void showShareDialog() {
        if (mUser == null) {
            showLoginDialog();
            return;
        }
        if (mBean ==null){
            ToastUtils.showShort(R.string.data_error);
            return;
        }
        String title = "测量大师";
        if (mBean != null) {
            // With no store name the title is just the project name.
            if (TextUtils.isEmpty(mBean.getStore_name())) {
                title = mBean.getName();
            } else {
                // The GuiGui version always shares under the generic title, even when a store name
                // exists. Other versions use "name | store".
                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    title = mBean.getName() + " | " + mBean.getStore_name();
                } else {
                    title = "测量大师";
                }
            }
        }

        String projectNum = TextUtils.isEmpty(mBean.getProject_num()) ? "" : mBean.getProject_num();
        projectNum +="_";

        String messageDefaultV1 = "完美交付从测量开始，四合院全屋家装为你提供更专业的服务。";
        String description = "来自优质门窗的项目，还原真实现场，让测量不再出错。";
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            description = messageDefaultV1;
        }
        String messageDefaultV2 = projectNum + description;
        // The share text is always projectNum plus "_" followed by either the store's own share
        // message or the default description. With no project number it begins with a bare "_".
        String message  = mBean!=null? TextUtils.isEmpty(mBean.getStore_share_msg()) ? messageDefaultV2 : projectNum+mBean.getStore_share_msg(): messageDefaultV2;

        // Two links are built: the first carries the ID field, the second the bean's id. Both add
        // the logged-in account id, so mUser must be set, as checked above.
        ShareUtil.shareProjectDetailWeb(
                this,
                "http://canvas.share.example/#/cave?id=" + ID + "&account_id=" + mUser.getId(),
                title, message,

                true,
                true,
                true,
                true,
                "http://canvas.share.example/#/cave?id=" + mBean.getId() + "&account_id=" + mUser.getId(),
                mBean);
    }

    /**
     * Pull-to-refresh reloads the whole page through initData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Routes bus events on the main thread. Three different types all lead to a full reload
        // through initData.
        switch (messageEvent.getType()) {
            case "PROJECTDETAIL_UPDATE":
            case "UPDATE_HOME3":
                initData();
                Log.e("刷新", "刷新2");
                break;
            case "DOWN_FILE":
                // The loader shown while the file downloaded is closed before the proposal page
                // opens with the saved path.
                LatteLoader.stopLoading();
                String path = (String) messageEvent.getObj();
                getSupportDelegate().start(ProjectProposalDelegate.newInstance("方案书", path));
                break;
            case "PHONO_DETAIL":
                Uri uri = (Uri) messageEvent.getObj();
                doNext(uri);
                break;
            case "SHARE_SETTING_SHOW":
                showShareDialog();
                break;
            case "DELETE_DETAIL_IMG":
                // The event object is the id of the cave to delete.
                getDetailData(messageEvent.getObj().toString());
                break;
            case "TASK_TO_FINISH":
                initData();
                break;
            case "DETAIL_EXPAND_CALL": {
                // Without a contact there is nobody to call, so the event is ignored.
                if (contactDetailList == null || contactDetailList.size() < 1) return;
                String phone = contactDetailList.get(0).getLink_man_phone();
                PhoneUtil.takePhone(getContext(), phone);
                break;
            }
            case "DETAIL_EXPAND_MEN_MORE": {
                String mId = contactDetailList.get(0).getProject_id();
                getSupportDelegate().start(newInstance(mId, true));
                break;
            }
            case "DETAIL_EXPAND_THIRD_MORE": {
                // Several linked contacts open the list page. A single one opens that contact's
                // new project directly as another detail page.
                if (contactDetailList.size() > 1) {
                    getSupportDelegate().start(ProjectConTactDelegate.newInstance(contactDetailList));
                } else {
                    String otherId = contactDetailList.get(0).getNew_project_id();
                    getSupportDelegate().start(newInstance(otherId, true));
                }
                break;
            }
            case "CAVE_SAVE_JUMP":
                String caveId = (String) messageEvent.getObj();
                jumpHmc(caveId);
                break;
            case "HIDE_PROJECTT_SHARE":
                ivShare.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Starts the chain that opens a cave in the drawing editor: phone check, then registration if
     * needed, then token, then cave data, then the create call, then the web page. An error reply
     * from the phone check still continues to gotoHmcCave, while a network failure ends the chain.
     */
    private void jumpHmc(final String caveId) {
        RestClient.builder()
                .url("/api/account/third-hmc-phone")
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        gotoHmcCave(caveId);
                    }
                }).failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        // The reply can arrive after the view is torn down, so it returns early
                        // instead of toasting or starting a page.
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            //存在
                            String status = response.getMsg();
                            // When the server reports the phone as 存在 and this user has no bound
                            // account, a second registration must not happen. The user gets a
                            // toast and the chain stops.
                            if (status != null && status.equals("存在")) {
                                if (!mUser.isIs_bind_hmc()) {
                                    ToastUtils.showShort(R.string.third_hmc_account_exit);
                                    return;
                                }
                            }
                            gotoHmcCave(caveId);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * Unbound users are registered first, and only a successful registration moves on to fetching
     * the token. Bound users go straight to the token request.
     */
    private void gotoHmcCave(final String caveId) {
        if (!mUser.isIs_bind_hmc()) {
            RestClient.builder()
                    .url("/api/account/register-hmc-account")
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                getCaveDetail(caveId);
                            }
                        }
                    }).build()
                    .post();
        } else {
            getCaveDetail(caveId);
        }
    }

    private void getCaveDetail(final String caveId) {
        RestClient.builder()
                .url("/api/account/third-hmc-token")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            String token = response.getObj();
                            createOrEditHmcData(caveId, token);
                        }
                    }
                })
                .build()
                .get();

    }

    private void createOrEditHmcData(final String caveId, final String apiToken) {
        RestClient.builder()
                .url("/api/account/caves/" + caveId)
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (response.isSuccessful()) {
                            String parseData = response.getObj();
                            // Empty bodies and the literal "{}" and "[]" mean the cave has no
                            // data, so the whole chain stops here and no editor page opens.
                            if (!TextUtils.isEmpty(parseData) && !parseData.equals("{}") && !parseData.equals("[]")) {
                                if (isDestory) {
                                    return;
                                }
                                try {
                                    CaveBeanSimple design = AccountUtil.parseCaveBeanSimple(null, parseData);
                                    if (design != null) {
                                        DesignHmcBean bean = null;
                                        // The shortcut flag of the first cave_detail entry picks
                                        // the converter: shortcut caves go through getHmcData, the
                                        // rest through getNormalHmcData. The cave is expected to
                                        // have at least one detail entry.
                                        boolean isShortcut = design.getCave_detail().get(0).getIs_shortcut() == 1;
                                        if (isShortcut) {
                                            design.getCave_detail().get(0).getData();
                                            bean = CaveUtil.getHmcData(design);
                                        } else {
                                            bean = CaveUtil.getNormalHmcData(design);
                                        }
                                        String jsonStr = "";
                                        if (bean != null) {
                                            jsonStr = new Gson().toJson(bean);
                                        }
                                        Map<String, Object> marks = new WeakHashMap<>();
                                        marks.put("hmc_api_token", apiToken);
                                        marks.put("link_type", "cl_link");
                                        marks.put("cave_id", caveId);
                                        marks.put("project_id", mBean.getId());

                                        if (!TextUtils.isEmpty(jsonStr)) {
                                            // query_string is sent only when the cave converted
                                            // into a non-null bean. Otherwise the create call gets
                                            // just the token, link type and ids.
                                            marks.put("query_string", jsonStr);
                                        }

                                        RestClient.builder()
                                                .url("/api/account/third-hmc-create/" + mBean.getId())
                                                .params(marks)
                                                .error(new SimpleError())
                                                .failure(new SimpleFailure())
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity response) {
                                                        if (isDestory) {
                                                            return;
                                                        }
                                                        if (response.isSuccessful()) {
                                                            String dataJson = response.getObj();
                                                             // The server's reply JSON is handed unchanged to the
                                                             // web delegate, which loads the editor page.
                                                             getSupportDelegate().start(CaveWebDelegate.newInstance(dataJson,"画门窗"));
                                                        }
                                                    }



                                                }).build().post();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                }).build()
                .get();


    }


    private void getTdContractList() {
        RestClient.builder()
                .url("/api/account/td_contract_list")
                .params("project_id", mBean.getId())
                .params("type", 1)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity response) {
                        if (isDestory) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            String dataJson = response.getObj();
                            // The first contract in the list supplies the drawing file. An empty
                            // or unparsable list shows a toast instead.
                            JSONArray array = JSON.parseArray(dataJson);
                            if (array == null || array.isEmpty()) {
                                ToastUtils.showShort("无图纸");
                                return;
                            }
                            JSONObject fileObject = array.getJSONObject(0).getJSONObject("file");

                            if (fileObject != null) {
                                String path = fileObject.getString("path");
                                // A contract whose file has no path opens nothing and shows no
                                // message.
                                if (!TextUtils.isEmpty(path)) {
                                    getSupportDelegate().start(ProjectProposalDelegate.newInstance("合同签字图纸", path));
                                }

                            }


                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }


                })
                .build().get();
    }


    @Override
    public void onDestroyView() {
        // Set first so callbacks still in flight can see the view is gone. Unregistering stops bus
        // events from reaching views that no longer exist.
        isDestoryed = true;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Any playing audio is stopped when the view goes, so it does not outlive the page.
        AudioPlayManager.getInstance().stopPlay();

    }

    /**
     * Stage 24 hands the project over to another manager, stage 23 deletes the project,
     * any other stage updates the project's stage.
     */
    private void operator(final String stage_id, final String worker_id, final String orderTime, final String deadlineTime,final String isCommunicate) {
        // Stage ids arrive as strings, so 24 + "" gives "24" for the comparison. Stage 24 is the
        // handover, stage 23 is the delete.
        if (stage_id.equals(24 + "")) {
            // A handover needs the receiving manager's id. Without one nothing is sent and no
            // dialog is shown.
            if (TextUtils.isEmpty(worker_id)) {
                return;
            }

            TextDialog dialog = new TextDialog();
            dialog.setOnActionListener(new TextDialog.OnActionListener() {
                @Override
                public void sure() {
                    RestClient.builder()
                            .loader(getContext())
                            .url("/api/account/projects/" + mBean.getId())
                            .params("manager_id", worker_id)
                            .error(new SimpleError())
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                }
                            }).filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            if (response.isSuccessful()) {
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }).build().patch();
                }

                @Override
                public void cancel() {

                }
            });

            // The PATCH setting manager_id runs only after the user confirms in this dialog.
            // Cancel does nothing.
            dialog.showDialog(getContext(), "移交提醒", "确定要移交该项目吗，移交后你将不能再管理该项目。", "取消", "确定");
        } else if (stage_id.equals(23+"")){
            Log.e("hwx","删除了");
            RestClient.builder().url("/api/account/projects/" + mBean.getId())
                    .loader(getContext())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            ToastUtils.showLong(response.getMsg());
                            // A successful delete tells the home list to refresh and then leaves
                            // this page, since the project no longer exists.
                            if (response.isSuccessful()){
                                EventBus.getDefault().post(new MessageEvent("HOME_REFRESH", null));
                                getSupportDelegate().pop();
                            }else {
                                ToastUtils.showLong(response.getMsg());

                            }
                        }
                    }).error(new SimpleError()).failure(new SimpleFailure())
                    .build() .delete();
        }
        else {
            // Only stage_id is required. Empty optional fields are left out of the request body.
            WeakHashMap<String, Object> stateMap = new WeakHashMap<>();
            stateMap.put("stage_id", stage_id);
            if (!TextUtils.isEmpty(worker_id)) {
                stateMap.put("worker_id", worker_id);
            }
            if (!TextUtils.isEmpty(orderTime)) {
                stateMap.put("work_at", orderTime);
            }
            if (!TextUtils.isEmpty(deadlineTime)){
                stateMap.put("work_end_at",deadlineTime);
            }
            if (!TextUtils.isEmpty(isCommunicate)){
                stateMap.put("is_communicate",isCommunicate);
            }

            RestClient.builder()
                    .url("api/account/projects/" + mBean.getId() + "/stage")
                    .loader(getContext())
                    .params(stateMap)
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity response) {
                            // A successful stage change posts PROJECTDETAIL_UPDATE, which this
                            // delegate handles itself by reloading.
                            if (response.isSuccessful()) {
                                EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                            }else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }).build().patch();
        }


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending runnable so it cannot run after the delegate is destroyed.
        mHandler.removeCallbacks(runnable);
    }

    private boolean gethomeData(ProjectBean bean) {
        if (bean != null) {
            int type = bean.getResidence_type();
            if (type != 1 || type != 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes cave id, then reloads the detail. If caveList still has entries, the first cave's
     * thumbnail is written back as the project cover.
     */
    private void getDetailData(final String id) {
        RestClient.builder()
                .url("/api/account/caves/" + id)
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
            @Override
            public void onSuccessResponse(ResponseEntity response) {
                ToastUtils.showLong(response.getMsg());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    // Skipped when caveList is empty, so the cover is not changed then.
                    if (caveList.size() > 0) {
                        String imgSrc = caveList.get(0).getThumbnail();
                        RestClient.builder()
                                .loader(getContext())
                                .url("/api/account/projects/" + mBean.getId())
                                .params("cover_src", imgSrc)
                                .error(new SimpleError())
                                .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity response) {
                                if (response.isSuccessful()) {
                                    EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                } else {
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }
                        })
                                .build().patch();
                    }
                }
            }
        }).build().delete();
    }

    /**
     * Tells which image slot an Image refers to: a cave's thumbnail, a cave detail url, or the
     * project cover.
     */
    public enum ImageType {
        Cave_detail_thumbnail,
        Cave_detail_url,
        cover_src

    }


    /**
     * Points to one image. pos and spos stay 0 when a shorter constructor is used.
     */
    public static class Image {
        public Image(ImageType type, int pos, int spos) {
            this.type = type;
            this.pos = pos;
            this.spos = spos;
        }

        public Image(ImageType type) {
            this.type = type;
        }

        public Image(ImageType type, int pos) {
            this.type = type;
            this.pos = pos;
        }

        public ImageType type;
        public int pos;
        public int spos;

    }

}
