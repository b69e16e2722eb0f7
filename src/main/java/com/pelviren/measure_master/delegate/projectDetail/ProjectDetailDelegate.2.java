package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveListBean;
import com.pelviren.measure_master.model.MapChooseBean;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.RedRoomBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextConfirmDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.project.ProjectUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ProjectDetailDelegate extends LatteDelegate implements OnRefreshListener, EasyPermissions.PermissionCallbacks {

    /**
     * Shared by every avatar row. Images are decoded at 140×140 px, and the default avatar shows
     * until loading finishes.
     */
    private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.default_avatar)
            .override(140)
            .dontAnimate();
    private boolean isNew = false;
    private String ID;
    private String userType;
    private TextDialog textDialog;
    private String caveHmcId;
    ProjectBean mBean;

    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.tv_manager_time)
    TextView tvTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.tv_project_no)
    TextView tv_project_no;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_shop)
    TextView tv_shop;

    private final int NEW_DATA = 2;
    private int measureType = 0;
    private String ccId = "";
    /**
     * Built once when the delegate is constructed.
     */
    private String tempBigPicPath = PathUtils.getInternalAppFilesPath() + "/temp_big_pic";
    private int isExistCCOrder = 0;
    private int guigui = 0;
    private List<String> timeList = new ArrayList<>();
    private List<CaveListBean> caves = new ArrayList<>();
    private List<CaveListBean> caveBeanList = new ArrayList<>();
    private boolean needRefresh = false;
    String message = "提示";
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // message is read when the runnable executes, not when it is posted, so set it before
            // posting.
            TextConfirmDialog textDialog = TextConfirmDialog.create();
            textDialog.setOnActionListener(new TextConfirmDialog.OnActionListener() {
                @Override
                public void sure() {
                    textDialog.dismiss();
                }
            });
            textDialog.showDialog(getContext(), "提示", message, "确定");
        }
    };
    private List<String> idList = new ArrayList<>();
    private boolean clickormove = true;
    private boolean hasMeasured = false;
    private String strongNumber = "";
    private boolean isStrongSend = false;
    private boolean isStrongInstall = false;
    private boolean isStrongManger = false;
    private boolean isStrongDesign = false;
    private String strongSendType = "送货";
    private boolean isSendFinish = false;
    private boolean isStrongMeasureTask = false;
    private boolean isStrongMeasureFinish = false;
    private boolean isStrongDesignTask = false;
    private boolean isStrongDesignFinish = false;
    private boolean isStrongSendTask = false;
    private boolean isStrongSendFinish = false;
    public final int RC_CAMERA_AND_LOCATION = 1;
    private LatLng latLng = new LatLng();
    private List<MapChooseBean> mDatas = new ArrayList<>();
    // Sorts strings in descending order
    Comparator<String> comparator = new Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            return s2.compareTo(s1);
        }
    };
    String apiToken = "";
    String contractId = "";

    public static ProjectDetailDelegate newInstance(String ID) {
        ProjectDetailDelegate delegate = new ProjectDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        delegate.setArguments(bundle);
        return delegate;
    }

    public static ProjectDetailDelegate newInstance(String ID, boolean isNew) {
        ProjectDetailDelegate delegate = new ProjectDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putBoolean("isNew", isNew);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Stores guigui and caveHmcId but not isNew, which then reads as false.
     */
    public static ProjectDetailDelegate newInstance(String ID,int guigui,String caveHmcId) {
        ProjectDetailDelegate delegate = new ProjectDetailDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putInt("guigui", guigui);
        bundle.putString("caveHmcId", caveHmcId);
        delegate.setArguments(bundle);
        return delegate;
    }

    private List<CaveBean> caveList = new ArrayList<>();
    private List<RedRoomBean> redRoomBeanList = new ArrayList<>();
    private List<OperatorParticipantBean> taskList = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private List<String> tags = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // getArguments() is assumed non-null, so create instances through newInstance. Keys a
        // given overload did not store read as null, false or 0.
        ID = arg.getString("ID");
        isNew = arg.getBoolean("isNew");
        guigui = arg.getInt("guigui");
        caveHmcId = arg.getString("caveHmcId");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_project_detail;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility, not once per creation. The same applies to the two requests
        // below.
        initListener();
        Log.e("AAAA0850","onSupportVisible");
        // The flag is reset at once, so a single visibility schedules at most one refresh, 3000 ms
        // later.
        if (needRefresh) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may be unbound by the time the delayed task runs.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.autoRefresh();
                    }
                }
            }, 3000);

            needRefresh = false;
        }
        getNumber(ID);
        getBottomStatus(ID);

    }

    BaseQuickAdapter panaterAdapter = new BaseQuickAdapter<OperatorParticipantBean, BaseViewHolder>(R.layout.view_detail_panater_guigui) {
        @Override
        protected void convert(BaseViewHolder helper, OperatorParticipantBean item) {
            CircleImageView view = helper.getView(R.id.iv_avatar);
            // A null participator or avatar falls back to the bundled default image.
            if (item.getParticipator() != null && item.getParticipator().getAvatar() != null) {
                Glide.with(mContext).load(item.getParticipator().getAvatar()).apply(GLIDE_OPTIONS).into(view);
            } else {
                Glide.with(mContext).load(R.drawable.default_avatar).apply(GLIDE_OPTIONS).into(view);
            }
        }
    };

    @BindView(R.id.tv_panater)
    TextView tvPanater;

    private void initPanater() {
        RestClient.builder()
                .url("api/account/projects/" + mBean.getId() + "/project-participants")
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        if (entity.isSuccessful()) {
                            List<OperatorParticipantBean> list = JSONArray.parseArray(entity.getObj(), OperatorParticipantBean.class);
                            // The list is cleared before the size check, so an empty or unparsable
                            // response leaves no participants and hides the label.
                            taskList.clear();
                            if (list != null && list.size() > 0) {

                                taskList.addAll(list);
                                // Hide two fixed accounts and the current factory account from the participants
                                if (SPUtils.getInstance().getBoolean("isJIARUI")) {
                                    for (int i = 0; i < taskList.size(); i++) {
                                        if (taskList.get(i).getParticipator().getPhone().equals("13800000001")) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < taskList.size(); i++) {
                                        if (taskList.get(i).getParticipator().getPhone().equals("13800000002")) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < taskList.size(); i++) {
                                        // The current user chain is checked on every pass. Without
                                        // a factory account id, nothing is removed.
                                        if (AccountManager.getCurrentUser()!=null&&AccountManager.getCurrentUser().getFactory_info()!=null&&AccountManager.getCurrentUser().getFactory_info().getFactory_account_id()!=null&&taskList.get(i).getParticipator().getId().equals(AccountManager.getCurrentUser().getFactory_info().getFactory_account_id())) {
                                            taskList.remove(i);
                                            break;
                                        }
                                    }
                                }

                                // mBean must already be set. The request URL and the reordering
                                // both dereference it.
                                taskList = getNewTaskList(taskList);
                                if (tvPanater != null) {
                                    tvPanater.setText(taskList.size() + "人参与项目");
                                    tvPanater.setVisibility(View.VISIBLE);
                                }
                            } else if (tvPanater != null) {
                                tvPanater.setVisibility(View.GONE);
                            }

                            // Runs on both the empty and non-empty paths so the list reflects the
                            // cleared or refilled data.
                            panaterAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }
                    }
                })
                .build()
                .get();


    }

    // Moves the project manager to the front, then reorders the rest by operator type
    private List<OperatorParticipantBean> getNewTaskList(List<OperatorParticipantBean> taskList) {

        // The list is reordered in place, and the same reference is returned.
        for (int i = 0; i < taskList.size(); i++) {

            // Every entry whose participant id equals the manager id is swapped into index 0. With
            // one match the manager ends first and the old first entry takes its slot. With no
            // match, or a null manager id, the order is unchanged. A null participant id throws
            // here.
            if (taskList.get(i).getParticipant_id().equals(mBean.getManager_id())) {
                Collections.swap(taskList, 0, i);
            }
        }

        // Index 0 is left alone in this pass. An entry with a non-empty operator type trades
        // places with the first entry from index 1 whose type is empty. If no such entry exists,
        // nothing moves.
        for (int i = 1; i < taskList.size(); i++) {

            String s = ProjectUtil.getOperatorType(mBean, taskList.get(i).getParticipant_id());
            if (!TextUtils.isEmpty(s)) {
                for (int i1 = 1; i1 < taskList.size(); i1++) {
                    String s1 = ProjectUtil.getOperatorType(mBean, taskList.get(i1).getParticipant_id());
                    if (TextUtils.isEmpty(s1)) {
                        Collections.swap(taskList, i, i1);
                        break;
                    }
                }
            }

        }


        return taskList;
    }

}
