/*
 * A screen for one measured project that pushes it to outside order systems: a GuiGui order, a CC
 * (MCCC) order, and the "shy" send. The project comes in through the fragment arguments. On view
 * binding, it picks which rows to show from the app version, asks the server whether the account
 * is bound to GuiGui and then whether this project already has a GuiGui order, and reads CC state
 * from the logged-in profile and the project. The four int flags set by these checks are shared
 * with the click handler, which uses them to refuse creation locally. The success callbacks update
 * the flags and the row colours. Every network callback returns early once isDestory is set.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.SendShyResultDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment must be created through newInstance; onCreate reads the project from getArguments
 * without a null check.
 */
public class ThirdOrderDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_set_manager)
    TextView tvSetManager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_source)
    ImageView ivSource;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_guigui)
    RelativeLayout rlGuigui;
    @BindView(R.id.iv_source1)
    ImageView ivSource1;
    @BindView(R.id.tv_mccc_name)
    TextView tvMcccName;
    @BindView(R.id.tv_update_mccc)
    TextView tvUpdateMccc;
    @BindView(R.id.rl_mccc)
    RelativeLayout rlMccc;
    @BindView(R.id.iv_source2)
    ImageView ivSource2;

    @BindView(R.id.rl_shy)
    RelativeLayout rlShy;


    /**
     * Set once in onCreate. Its id is sent as project_id in every project request here.
     */
    private ProjectBean projectBean;
    /**
     * Holds the is_exist value from the phone check, 1 when bound. It stays 0 until that response
     * arrives, so a tap on the GuiGui row before then is refused as unbound.
     */
    private int isExist; //当前账号是否绑定了柜柜

    /**
     * Set to 1 only when the current profile reports is_store_mccc. This is worked out locally and
     * synchronously in initCCOrder.
     */
    private int isExistCC;
    /**
     * Becomes 1 from the order check or after a successful sendProjects call. While it is 1, a
     * repeat GuiGui creation is blocked on the client.
     */
    private int isExistOrder;
    /**
     * Becomes 1 when the project already carries a non-empty MCCC order id, or after a CC create
     * succeeds. Together with isExistCC it gates the update link.
     */
    private int isExistCCOrder;


    /**
     * Stores the bean under the key "projectBean", which onCreate reads back, so the two keys must
     * stay identical.
     */
    public static ThirdOrderDelegate newInstance(ProjectBean mBean) {
        ThirdOrderDelegate delegate = new ThirdOrderDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectBean", mBean);
        delegate.setArguments(bundle);
        return delegate;
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_detail_third_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectBean = (ProjectBean) getArguments().getSerializable("projectBean");

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Both branches show the GuiGui row and start the GuiGui check; they differ only in
        // whether the CC row is shown.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            //显示柜柜
            rlGuigui.setVisibility(View.VISIBLE);
            rlMccc.setVisibility(View.GONE);
            initguigui();
        } else {
            //显示CC和柜柜
            rlGuigui.setVisibility(View.VISIBLE);
            rlMccc.setVisibility(View.VISIBLE);
            initguigui();
        }

        // This runs after the branch above, so on JISU the CC row is hidden even though the else
        // branch had made it visible.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.JISU) {
            rlMccc.setVisibility(View.GONE);
        }

        // Runs whatever the row visibility is, so the CC flags are always set before any click.
        initCCOrder();
    }


    /**
     * Derives CC state without a network call. Only the case where creation is still possible (CC
     * store, no order yet) draws the name in black_33; every other case uses black_40. Example: a
     * CC store user and an empty mccc_order_id give isExistCC=1 and isExistCCOrder=0, with the
     * update link hidden, so tapping the row creates an order.
     */
    private void initCCOrder() {
        UserProfile currentUser = AccountManager.getCurrentUser();
        if (currentUser != null && currentUser.isIs_store_mccc()) {
            isExistCC = 1;
            if (!TextUtils.isEmpty(projectBean.getMccc_order_id())) {
                isExistCCOrder = 1;
                tvMcccName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
                tvUpdateMccc.setVisibility(View.VISIBLE);
            } else {
                tvMcccName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
                tvUpdateMccc.setVisibility(View.GONE);
                isExistCCOrder = 0;
            }
        } else {
            tvMcccName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
            tvUpdateMccc.setVisibility(View.GONE);
            isExistCC = 0;
        }
    }

    /**
     * First step of the GuiGui check, shown with a loader. The order check is chained only when
     * is_exist is 1; otherwise isExistOrder stays 0 and the name is drawn in black_40.
     */
    private void initguigui() {
        RestClient.builder()
                .url("api/account/check/phone") //检测电话号码是否存在已有
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        // The reply can arrive after the view is gone; returning here avoids
                        // touching unbound views.
                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            JSONObject object = JSON.parseObject(entity.getObj());
                            // An empty payload leaves isExist at 0, so a later row tap reports the
                            // account as unbound.
                            if (object == null) {
                                return;
                            }
                            isExist = object.getIntValue("is_exist");
                            if (isExist == 1) {
                                initguiguiOrder();
                            } else {
                                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
                            }
                        } else {
                            // A non-success reply only shows the server message; no flag or colour
                            // changes.
                            ToastUtils.showLong(entity.getMsg());
                        }


                    }
                })
                .build()
                .get();
    }

    /**
     * Second step of the check, run only for bound accounts. It asks whether this project id
     * already has a GuiGui order.
     */
    private void initguiguiOrder() {
        RestClient.builder()
                .url("api/account/check/order") //检测项目是否已有柜柜订单
                .params("project_id", projectBean.getId())
                .loader(getContext())
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {

                        if (isDestory) return;
                        if (entity.isSuccessful()) {
                            JSONObject object = JSON.parseObject(entity.getObj());
                            if (object == null) {
                                return;
                            }
                            isExistOrder = object.getIntValue("is_exist");
                            // An existing order greys the name to black_40, the same colour used
                            // for unbound accounts; black_33 marks a project that can still be
                            // sent.
                            if (isExistOrder == 1) {
                                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
                            } else {
                                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
                            }
                        } else {
                            ToastUtils.showLong(entity.getMsg());
                        }

                    }
                })
                .build()
                .get();
    }


    /**
     * One handler for all clickable views. Each creation branch checks the project first, then the
     * local flags, and only then calls the server.
     */
    @OnClick({R.id.iv_back, R.id.rl_guigui, R.id.tv_update_mccc, R.id.rl_mccc, R.id.rl_shy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_guigui:  //创建柜柜订单

                // The project is null only if the arguments lacked it. Every branch below needs
                // its id.
                if (projectBean == null) {
                    return;
                }

                // Checked before the duplicate check, so an unbound account gets the binding
                // message even if isExistOrder is also 1.
                if (isExist == 0) {
                    ToastUtils.showShort("当前账号尚未绑定过柜柜，无法创建订单");
                    return;
                }

                if (isExistOrder == 1) {
                    ToastUtils.showShort("您已创建过柜柜订单，请勿重复创建");
                    return;
                }


                // Creation takes two chained requests with no loader. A GET fetches the account's
                // GuiGui token, and only its success callback sends the project with that token.
                RestClient.builder()
                        .url("api/account/thirds") //获取柜柜token
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (isDestory) return;
                                if (entity.isSuccessful()) {
                                    JSONObject object = JSON.parseObject(entity.getObj());
                                    if (object == null) return;
                                    // The token sits one level down under "result", which is read
                                    // as text and parsed again; a missing payload or result ends
                                    // the chain without a message.
                                    JSONObject result = JSON.parseObject(object.getString("result"));
                                    if (result == null) return;
                                    String guigui_access_token = result.getString("guigui_access_token");
                                    RestClient.builder()
                                            .url("api/account/sendProjects") //添加并推送项目到柜柜
                                            .params("guigui_api_token", guigui_access_token)
                                            .params("project_id", projectBean.getId())
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity entity) {
                                                    if (isDestory) return;
                                                    if (entity.isSuccessful()) {
                                                        // Setting the flag before any refresh makes a second
                                                        // tap fail locally instead of sending the project
                                                        // again.
                                                        isExistOrder = 1;

                                                        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
                                                        ToastUtils.showLong("创建成功");

                                                        //通知项目详情刷新数据
                                                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                                                    }
                                                }
                                            })
                                            .build()
                                            .post();
                                }
                            }
                        })
                        .build()
                        .get();
                break;
            // Same guard order as GuiGui: the project, then the CC binding, then an existing
            // order. All three are checked without a network call.
            case R.id.rl_mccc:  //创建CC订单

                if (projectBean == null) {
                    return;
                }
                if (isExistCC == 0) {
                    ToastUtils.showShort("当前主账号尚未绑定过门窗CC，无法创建订单");
                    return;
                }

                if (isExistCCOrder == 1) {
                    ToastUtils.showShort("您已创建过CC订单，请勿重复创建");
                    return;
                }

                // Success is accepted only with a non-null payload. It then marks the order as
                // existing and shows the update link, which matches the state initCCOrder gives a
                // project that has an order id.
                RestClient.builder()
                        .url("/api/account/create-mccc-order") //创建CC订单
                        .params("project_id", projectBean.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (isDestory) return;
                                if (entity.isSuccessful()) {
                                    JSONObject result = JSON.parseObject(entity.getObj());
                                    if (result == null) return;

                                    isExistCCOrder = 1;

                                    tvMcccName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
                                    tvUpdateMccc.setVisibility(View.VISIBLE);
                                    ToastUtils.showLong("创建成功");
                                }
                            }
                        })
                        .build()
                        .post();
                break;
            // No local flag guards this branch, so each tap sends again. The dialog gets true with
            // an empty message on success, or false with the server message.
            case R.id.rl_shy:  //发送项目到设计师

                if (projectBean == null) {
                    return;
                }
                RestClient.builder()
                        .url("/api/account/send_to_shy")
                        .params("project_id", projectBean.getId())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                if (isDestory) return;
                                if (entity.isSuccessful()) {
                                    SendShyResultDialog.create().showDialog(getContext(), true, "");
                                } else {
                                    SendShyResultDialog.create().showDialog(getContext(), false, entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
                break;
            // Update calls the same endpoint as create. When either flag is 0 the tap does nothing
            // and shows nothing.
            case R.id.tv_update_mccc:
                //更新CC订单
                if (isExistCC == 1 && isExistCCOrder == 1) {
                    RestClient.builder()
                            .url("/api/account/create-mccc-order")
                            .params("project_id", projectBean.getId())
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (isDestory) return;
                                    if (entity.isSuccessful()) {
                                        JSONObject result = JSON.parseObject(entity.getObj());
                                        // The reply is only checked for a non-null payload, and no
                                        // local state changes after an update.
                                        if (result == null) return;
                                        ToastUtils.showLong("更新成功");
                                    }
                                }
                            })
                            .build()
                            .post();
                }

                break;

        }

    }

    /**
     * Adds nothing to the parent. Pending callbacks rely on isDestory rather than being cancelled
     * here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
