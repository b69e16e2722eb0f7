/*
 * Shows a project's design records in a list sorted newest first and routes the user to the tools
 * that add or edit designs. Each time the page becomes visible it rebuilds the adapter, fetches
 * the design list and fetches the project to cache hmc_contract_id. Buttons check tourist login,
 * project stage and user role before opening a link form, an upload page, a drawing-type dialog,
 * the guigui app or the hmc door-and-window flow. That flow can be started by buttons, adapter
 * callbacks or a "JUMP_HMC" EventBus event. It loads cave data, then either posts to the CCM
 * drawing endpoint or makes sure an hmc api token exists before asking the server for a create or
 * edit URL. EventBus registration in onBindView is paired with unregistration in onDestroyView.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.bean.CcmPostBean;
import com.pelviren.measure_master.activity.bean.CcmReturnBean;
import com.pelviren.measure_master.activity.bean.HmcOrderIdBean;
import com.pelviren.measure_master.activity.bean.IdBean;
import com.pelviren.measure_master.activity.bean.NewProjectBean;
import com.pelviren.measure_master.adapter.ProjectDetailDesignAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.CanvasWindowTypeWebViewDelegate;
import com.pelviren.measure_master.delegate.CaveWebDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.LoginDelegate;
import com.pelviren.measure_master.delegate.projectDetail.design.ProjectDesignUrlDelegate;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.DesignHmcBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.model.ProjectDesignBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.MeasureTypeDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.CaveUtil;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.string.AccountUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ProjectDetailDesignDelegate extends LatteDelegate {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_add_link)
  TextView tvAddLink;
  @BindView(R.id.tv_finish)
  TextView tvFinish;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.rv_list)
  RecyclerView recyclerView;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.rl_empty_layout)
  RelativeLayout rlEmptyLayout;
  @BindView(R.id.tv_upload)
  TextView tvUpload;
  @BindView(R.id.tv_guigui)
  TextView tvGuigui;
  @BindView(R.id.tv_window)
  TextView tvWindow;
  @BindView(R.id.ll_add)
  LinearLayout llAdd;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.rl_add_read)
  LinearLayout rlAddRead;
  @BindView(R.id.tv_design_add)
  TextView tvDesignAdd;

  /**
   * Rows handed to the adapter. Each successful list fetch replaces the whole list rather than
   * merging into it.
   */
  private List<ProjectDesignBean> list = new ArrayList<>();
  private ProjectDetailDesignAdapter projectDetailDesignAdapter;
  /**
   * Role read from the arguments. Only "USER_TYPE_WORKER_DESIGN" and "USER_TYPE_MANAGER" pass the
   * permission checks in onClick; every other value, including null, gets the no-permission toast.
   */
  private String userType;
  /**
   * Read from the "IS_TOURIST" preference with a default of true, so a device that never stored
   * the flag is treated as a tourist.
   */
  private boolean isTourist;
  private ProjectBean projectBean;
  /**
   * hmc token, filled by initToken when the view is bound or lazily by checkApiToken. jumpThirdHmc
   * needs it to be non-empty before it builds its request.
   */
  private String apiToken;
  /**
   * hmc_order_id and script_id are written by createOrEditHmcData from the cave response and read
   * by getCcmUrl in edit mode. Both are reset to null before each parse, so values from a
   * previously opened cave do not carry over.
   */
  private String hmc_order_id;
  private String script_id;
  /**
   * Stays null until getProject succeeds. getCcmUrl sends it as group_id.
   */
  private String hmc_contract_id;

  /**
   * Created on the first tv_design_add click and reused afterwards, so its listener is attached
   * only once.
   */
  private MeasureTypeDialog measureTypeDialog;

  /**
   * Orders rows by created_at in descending order by comparing s2 against s1. A row created later
   * therefore appears above an earlier one.
   */
  Comparator<ProjectDesignBean> comparator = new Comparator<ProjectDesignBean>() {
    @Override
    public int compare(ProjectDesignBean s1, ProjectDesignBean s2) {
      return s2.getCreated_at().compareTo(s1.getCreated_at());
    }
  };

  /**
   * Leaves userType and projectBean unset. setData must supply a project before the page becomes
   * visible, because onSupportVisible reads projectBean.id.
   */
  public static ProjectDetailDesignDelegate newInstance() {

    Bundle args = new Bundle();
    ProjectDetailDesignDelegate fragment = new ProjectDetailDesignDelegate();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores the role and the serializable project under the "userType" and "projectBean" keys,
   * which onCreate reads back.
   */
  public static ISupportFragment newInstance(ProjectBean mBean, String userType) {
    ProjectDetailDesignDelegate fragment = new ProjectDetailDesignDelegate();
    Bundle args = new Bundle();
    args.putString("userType", userType);
    args.putSerializable("projectBean", mBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both factories set a Bundle, so getArguments is non-null here.
    final Bundle args = getArguments();
    userType = args.getString("userType");
    projectBean = (ProjectBean) args.getSerializable("projectBean");
    Log.e("AAAA", "userType:" + userType);
  }

  @Override
  public Object setLayout() {
    return R.layout.delegate_project_cave_design;
  }


  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
  }

  /**
   * Runs on every return to this page, so the list and contract id are refreshed after child pages
   * close. initRecyclerView must run before initData, because initData calls setters on the
   * adapter that it creates.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    initRecyclerView();
    initData();
    getProject(projectBean.id);
  }

  /**
   * 获得hmc api_token
   */
  private void initToken() {
    // Errors are ignored and failures go to SimpleFailure. An unsuccessful response shows the
    // server message. Because this starts in onBindView, the token is usually ready before
    // tv_window is tapped; checkApiToken covers the case where it is not.
    RestClient.builder()
      .url("/api/account/third-hmc-token")
      .error(new IError() {
        @Override
        public void onError(int code, String msg) {

        }
      })
      .failure(new SimpleFailure())
      .filterSuccess(new IFilterSuccess() {
        @Override
        public void onSuccessResponse(ResponseEntity entity) {
          // Drops the response once the view is destroyed, so released views and fields are not
          // touched.
          if (isDestory) {
            return;
          }
          if (entity.isSuccessful()) {
            apiToken = entity.getObj();
            Log.e("token", "apiToken loaded");
          } else {
            ToastUtils.showShort(entity.getMsg());
          }
        }
      })
      .build()
      .get();
  }

  private void initData() {
    if (projectBean == null) {
      return;
    }
    // Hands over apiToken as it is at this moment. It may still be null if the token request has
    // not returned yet.
    projectDetailDesignAdapter.setOtherUrl(projectBean.getOther_url(), projectBean.getId());
    projectDetailDesignAdapter.setToken(apiToken);

    RestClient.builder()
      .url("/api/account/third-hmc-list-new/" + projectBean.getId())
      .params("with_paginate", "0")
      .error(new SimpleError())
      .failure(new SimpleFailure())
      .filterSuccess(new IFilterSuccess() {
        @Override
        public void onSuccessResponse(ResponseEntity entity) {
          if (isDestory) {
            return;
          }
          if (entity.isSuccessful()) {
            // parseArray can yield null for an empty body. The null-or-empty check sends both
            // cases to the empty layout. An unsuccessful response leaves the current views
            // unchanged.
            list = JSONArray.parseArray(entity.getObj(), ProjectDesignBean.class);
            if (list != null && list.size() > 0) {
              recyclerView.setVisibility(View.VISIBLE);
              rlEmptyLayout.setVisibility(View.GONE);

              // 根据创建时间进行排序
              Collections.sort(list, comparator);

              projectDetailDesignAdapter.setData(list);
            } else {
              recyclerView.setVisibility(View.GONE);
              rlEmptyLayout.setVisibility(View.VISIBLE);
            }
          }
        }
      })
      .build()
      .get();
  }

  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    EventBus.getDefault().register(this);
    // Hides the add-and-read row for tourists; the click handlers also check the same flag.
    isTourist = SPUtils.getInstance().getBoolean("IS_TOURIST", true);
    if (isTourist) {
      rlAddRead.setVisibility(View.GONE);
    }
    initToken();

    // The "CCM" preference chooses the drawing back end. When it is set, tv_window is hidden and
    // createOrEditHmcData sends cave drawings to getCcmUrl.
    if (SPUtils.getInstance().getBoolean("CCM")) {
      tvWindow.setVisibility(View.GONE);
    } else {
      tvWindow.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent messageEvent) {
    // Events arrive on the main thread. A null type would throw in the string switch.
    String EventType = messageEvent.getType();
    switch (EventType) {
      case "JUMP_HMC":
        // what == 0 means create; any other value edits the existing record carried in obj.
        boolean isCreate = messageEvent.getWhat() == 0;
        createOrEditHmcData((ProjectDesignBean) messageEvent.getObj(), isCreate);
        break;
      case "PROJECTDETAIL_DESIGN":
        initData();
        break;
    }
  }

  /**
   * Most actions use the same guard chain. A tourist gets the login prompt, a missing project is
   * ignored silently, stage 0 gets the "project closed" toast, an accepted stage gets the "project
   * accepted" toast, and any other role gets the no-permission toast.
   */
  @OnClick({R.id.iv_back, R.id.tv_finish, R.id.tv_add_link, R.id.tv_window, R.id.tv_upload, R.id.tv_guigui, R.id.tv_design_add})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
      case R.id.tv_finish:
        getSupportDelegate().pop();
        break;
      case R.id.tv_add_link:
        if (isTourist) {
          showLoginDialog();
          return;
        }
        if (projectBean == null) {
          return;
        }
        // Stage 0 is treated as a closed project.
        if (projectBean.getStage_id() == 0) {
          ToastUtils.showLong("项目已关闭，无法操作。");
          return;
        }
        // For this button, any stage from 6 upward counts as accepted.
        if (projectBean.getStage_id() >= 6) {
          ToastUtils.showLong("项目已验收，无法操作。");
          return;
        }
        if ("USER_TYPE_WORKER_DESIGN".equals(userType) || "USER_TYPE_MANAGER".equals(userType)) {
          getSupportDelegate().start(ProjectDesignUrlDelegate.newInstance(null, projectBean.getId(), false));
        } else {
          ToastUtils.showLong(R.string.project_no_limit);
        }
        break;
      // This button has no tourist check; it goes straight to the project, stage and role checks.
      case R.id.tv_design_add:
        if (projectBean == null) {
          return;
        }
        if (projectBean.getStage_id() == 0) {
          ToastUtils.showLong("项目已关闭，无法操作。");
          return;
        }
        if (projectBean.getStage_id() == 6) {
          ToastUtils.showLong("项目已验收，无法操作。");
          return;
        }
        if ("USER_TYPE_WORKER_DESIGN".equals(userType) || "USER_TYPE_MANAGER".equals(userType)) {
        } else {
          ToastUtils.showLong(R.string.project_no_limit);
          return;
        }

        // The listener reads projectBean through the field when it fires, so a project swapped in
        // through setData is still used after the dialog has been cached.
        if (measureTypeDialog == null) {
          measureTypeDialog = MeasureTypeDialog.create(this);
          measureTypeDialog.setOnActionListener(new MeasureTypeDialog.OnActionListener() {
            @Override
            public void onChooseType(int type) {
              // Dialog type 113 opens the web canvas page for the project. Every other type opens
              // the upload page, the same one tv_upload opens.
              if (type == 113) {
                Log.e("CCM", "113");
                getSupportDelegate().start(CanvasWindowTypeWebViewDelegate.newInstance(
                  "",
                  "https://cc.draw-partner.example/drawMobile",
                  projectBean.getId(),
                  false));
              } else {
                getSupportDelegate().start(ProjectDesignDelegate.newInstance(null, projectBean.getId()));
              }
            }
          });
        }
        // The labels mean "online design" and "upload design drawing".
        measureTypeDialog.showDialog(getContext(),
          "在线设计", "上传设计图", "", 1, 0, true);
        break;
      case R.id.tv_guigui:
        if (isTourist) {
          showLoginDialog();
          return;
        }
        if (projectBean == null) {
          return;
        }
        if (projectBean.getStage_id() == 0) {
          ToastUtils.showLong("项目已关闭，无法操作。");
          return;
        }
        if (projectBean.getStage_id() == 6) {
          ToastUtils.showLong("项目已验收，无法操作。");
          return;
        }
        if ("USER_TYPE_WORKER_DESIGN".equals(userType) || "USER_TYPE_MANAGER".equals(userType)) {
        } else {
          ToastUtils.showLong(R.string.project_no_limit);
          return;
        }
        // If the guigui package is installed, its tokens are fetched and its MainActivity is
        // launched with them. Otherwise a download page opens in the browser.
        if (AccountUtil.isInstallApk(getContext(), "com.pelviren.guigui")) {
          RestClient.builder()
            .url("api/account/thirds")
            .params("platform", "guigui")
            .error(new SimpleError())
            .failure(new SimpleFailure())
            .filterSuccess(new IFilterSuccess() {
              @Override
              public void onSuccessResponse(ResponseEntity entity) {
                if (isDestory) {
                  return;
                }
                if (entity.isSuccessful()) {
                  // The response nests JSON: obj holds a "result" field whose value is itself a
                  // JSON string. That string is parsed a second time to read the two tokens and
                  // userNo.
                  JSONObject jsonObject = JSON.parseObject(entity.getObj());
                  if (jsonObject != null) {
                    String result = jsonObject.getString("result");
                    JSONObject jsonObject1 = JSON.parseObject(result);
                    if (jsonObject1 != null) {
                      String guigui_access_token = jsonObject1.getString("guigui_access_token");
                      String guigui_refresh_token = jsonObject1.getString("guigui_refresh_token");
                      String userNo = jsonObject1.getString("userNo");

                      Intent intent = new Intent();
                      intent.setClassName("com.pelviren.guigui", "app.android.MainActivity");
                      // resolveActivity returns null when the installed app lacks that activity.
                      // The user then gets a toast asking them to install the latest version
                      // instead of a failed launch.
                      if (getContext().getPackageManager().resolveActivity(intent, 0) == null) {
                        //说明系统中不存在这个activity
                        ToastUtils.showShort("请安装最新版柜柜！");
                      } else {
                        //说明系统中存在这个activity
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The extras pass the tokens and userNo under the same key names they had
                        // in the server response.
                        intent.putExtra("guigui_access_token", guigui_access_token);
                        intent.putExtra("guigui_refresh_token", guigui_refresh_token);
                        intent.putExtra("userNo", userNo);
                        startActivity(intent);
                      }
                    }
                  }
                }
              }
            })
            .build()
            .get();
        } else {
          Uri uri = Uri.parse("https://www.cabinet-app.example/download.html");
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          // The browser is launched only if some app can handle the VIEW intent; otherwise the tap
          // does nothing.
          if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
          }
        }
        break;
      case R.id.tv_upload:
        if (isTourist) {
          showLoginDialog();
          return;
        }
        if (projectBean == null) {
          return;
        }
        if (projectBean.getStage_id() == 0) {
          ToastUtils.showLong("项目已关闭，无法操作。");
          return;
        }
        if (projectBean.getStage_id() == 6) {
          ToastUtils.showLong("项目已验收，无法操作。");
          return;
        }
        if ("USER_TYPE_WORKER_DESIGN".equals(userType) || "USER_TYPE_MANAGER".equals(userType)) {
          getSupportDelegate().start(ProjectDesignDelegate.newInstance(null, projectBean.getId()));
        } else {
          ToastUtils.showLong(R.string.project_no_limit);
        }
        break;
      case R.id.tv_window:
        if (isTourist) {
          showLoginDialog();
          return;
        }
        if (ClickUtil.isFastClick()) {
          if (projectBean == null) {
            return;
          }
          if (projectBean.getStage_id() == 0) {
            ToastUtils.showLong("项目已关闭，无法操作。");
            return;
          }
          if (projectBean.getStage_id() == 6) {
            ToastUtils.showLong("项目已验收，无法操作。");
            return;
          }

          if ("USER_TYPE_WORKER_DESIGN".equals(userType) || "USER_TYPE_MANAGER".equals(userType)) {
          } else {
            ToastUtils.showLong(R.string.project_no_limit);
            return;
          }

          // Create mode with no cave id, query data or record id, so jumpThirdHmc sends only the
          // token, link type and project id.
          checkApiToken(true, "", "", "");
        }
        break;
      default:
        break;
    }
  }

  /**
   * 检查Hmc api_token，有则直接跳转，否则先获取
   */
  private void checkApiToken(boolean isCreate, String cave_id, String data, String id) {
    // If a token is cached, the jump happens at once. Otherwise the token is fetched, stored and
    // then the same jump runs. If the fetch fails or the response is unsuccessful, no jump
    // happens.
    if (!TextUtils.isEmpty(apiToken)) {
      jumpThirdHmc(isCreate, cave_id, data, id);
    } else {
      RestClient.builder()
        .url("/api/account/third-hmc-token")
        .error(new com.pelviren.measure_master.net.callback.SimpleError())
        .failure(new com.pelviren.measure_master.net.callback.SimpleFailure())
        .filterSuccess(new IFilterSuccess() {
          @Override
          public void onSuccessResponse(ResponseEntity entity) {
            if (isDestory) {
              return;
            }
            if (entity.isSuccessful()) {
              apiToken = entity.getObj();
              jumpThirdHmc(isCreate, cave_id, data, id);
            }
          }
        })
        .build()
        .get();
    }
  }

  /**
   * 创建或编辑hmc画门窗，并跳转到返回的页面
   */
  private void jumpThirdHmc(boolean isCreate, String cave_id, String data, String id) {
    // cave_id and query_string are added only when non-empty. For example, tv_window sends just
    // hmc_api_token, link_type and project_id.
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("hmc_api_token", apiToken);
    params.put("link_type", "cl_link");
    params.put("project_id", projectBean.getId());
    if (!TextUtils.isEmpty(cave_id)) {
      params.put("cave_id", cave_id);
    }
    if (!TextUtils.isEmpty(data)) {
      params.put("query_string", data);
    }
    // Create posts to the project's create path, and edit sends a PATCH to the record's id path.
    // Both open the returned URL in CaveWebDelegate titled "draw doors and windows".
    if (isCreate) {
      RestClient.builder()
        .url("/api/account/third-hmc-create/" + projectBean.getId())
        .params(params)
        .error(new com.pelviren.measure_master.net.callback.SimpleError())
        .failure(new com.pelviren.measure_master.net.callback.SimpleFailure())
        .filterSuccess(new IFilterSuccess() {
          @Override
          public void onSuccessResponse(ResponseEntity entity) {
            if (isDestory) {
              return;
            }
            if (entity.isSuccessful()) {
              String url = entity.getObj();
              getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
            }
          }
        })
        .build()
        .post();
    } else {
      RestClient.builder()
        .url("/api/account/third-hmc-edit/" + id)
        .params(params)
        .error(new com.pelviren.measure_master.net.callback.SimpleError())
        .failure(new com.pelviren.measure_master.net.callback.SimpleFailure())
        .filterSuccess(new IFilterSuccess() {
          @Override
          public void onSuccessResponse(ResponseEntity entity) {
            if (isDestory) {
              return;
            }
            if (entity.isSuccessful()) {
              String url = entity.getObj();

              Log.e("URL", "url为" + url);

              getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗"));
            }
          }
        })
        .build()
        .patch();
    }
  }

  /**
   * Confirming opens the login page; cancelling only closes the dialog.
   */
  private void showLoginDialog() {
    TextDialog textDialog = TextDialog.create();
    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
      @Override
      public void sure() {
        getSupportDelegate().start(LoginDelegate.newInstance(true));
      }

      @Override
      public void cancel() {

      }
    });
    textDialog.showDialog(getContext(), "登录提示",
      "您还未登录，请登录后进行操作。", "暂不", "立即登录");
  }

  /**
   * Replaces the field only. The adapter receives the new project the next time the page becomes
   * visible and initRecyclerView rebuilds it.
   */
  public void setData(ProjectBean mBean) {
    projectBean = mBean;
  }

  private void initRecyclerView() {
    // canScrollVertically always returns true, so vertical scrolling is never turned off by the
    // manager.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return true;
      }
    };
    // A fresh adapter is built on every visible event, and the listener below is attached to each
    // new instance.
    projectDetailDesignAdapter = new ProjectDetailDesignAdapter(
      this, getContext(), list, projectBean, userType);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(projectDetailDesignAdapter);

    projectDetailDesignAdapter.setOnActionListener(new ProjectDetailDesignAdapter.OnActionListener() {
      @Override
      public void delete() {
        // Shows the empty state when the adapter reports a deletion.
        recyclerView.setVisibility(View.GONE);
        rlEmptyLayout.setVisibility(View.VISIBLE);
      }

      @Override
      public void editHmc(ProjectDesignBean projectDesignBean) {
        // When "IS_HMC_EXIT_TOAST" is true, both edit and create are blocked with the account-exit
        // toast, and no request is made.
        boolean isHmcExient = SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false);
        if (isHmcExient) {
          ToastUtils.showShort(R.string.third_hmc_account_exit);
        } else {
          createOrEditHmcData(projectDesignBean, false);
        }
      }

      @Override
      public void createHmc(ProjectDesignBean projectDesignBean) {
        boolean isHmcExient = SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false);
        if (isHmcExient) {
          ToastUtils.showShort(R.string.third_hmc_account_exit);
        } else {
          createOrEditHmcData(projectDesignBean, true);
        }
      }
    });
  }

  /**
   * 获取ccm画门窗地址
   */
  private void getCcmUrl(boolean isCreate, ProjectDesignBean bean, DesignHmcBean mBean) {
    // Create sends order_id "0" and an empty script_id. Edit sends the hmc_order_id and script_id
    // cached by the last createOrEditHmcData parse, and either may be null.
    String order_id = "";
    String script_id = "";
    if (isCreate) {
      order_id = "0";
    } else {
      order_id = hmc_order_id;
      script_id = this.script_id;
    }

    Log.e("AAAA2025", "hmc_contract_id:" + hmc_contract_id);

    CcmPostBean ccmPostBean = new CcmPostBean();
    ccmPostBean.setOrder_id(order_id);
    ccmPostBean.setGroup_id(hmc_contract_id);
    // register_id and customer_id come from the current user's bind_type and are turned into
    // strings.
    ccmPostBean.setRegister_id(String.valueOf(AccountManager.getCurrentUser().getBind_type().getCcm_factory_id()));
    ccmPostBean.setIs_mobile(1);
    ccmPostBean.setCave_id(bean.getCave_id());
    ccmPostBean.setProject_id(bean.getProject_id());
    ccmPostBean.setScript_id(script_id);
    // cave_info is attached only when geometry could be derived from the cave. Twelve size, wall
    // and angle fields are copied one by one.
    if (mBean != null) {
      CcmPostBean.CaveInfoDTO caveInfoDTO = new CcmPostBean.CaveInfoDTO();
      caveInfoDTO.setAngleL(mBean.getAngleL());
      caveInfoDTO.setWallU(mBean.getWallU());
      caveInfoDTO.setWallL(mBean.getWallL());
      caveInfoDTO.setWidth(mBean.getWidth());
      caveInfoDTO.setArcHeight(mBean.getArcHeight());
      caveInfoDTO.setType(mBean.getType());
      caveInfoDTO.setWidthR(mBean.getWidthR());
      caveInfoDTO.setWidthL(mBean.getWidthL());
      caveInfoDTO.setHeight(mBean.getHeight());
      caveInfoDTO.setWallD(mBean.getWallD());
      caveInfoDTO.setWallR(mBean.getWallR());
      caveInfoDTO.setAngleR(mBean.getAngleR());
      ccmPostBean.setCave_info(caveInfoDTO);
    }
    ccmPostBean.setCustomer_id(String.valueOf(AccountManager.getCurrentUser().getBind_type().getThird_account_id()));
    String s = JSON.toJSONString(ccmPostBean);
    Log.e("CCM", "CCM_JSON:" + s);
    // Sent with OkGo rather than RestClient, as a raw JSON body built with fastjson.
    OkGo.<String>post("https://open.measure-vendor.example/api/third/wangcai/getDrawOrder")
      .upJson(s)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          if (isDestory) {
            return;
          }
          String body = response.body();
          Log.e("AAAA", "CCM请求结果：" + body);
          // A parse error or a null result stops silently. Otherwise the data field is used as the
          // page URL, opened with the cave id and the flag true.
          CcmReturnBean ccmReturnBean;
          try {
            ccmReturnBean = JSONObject.parseObject(body, CcmReturnBean.class);
          } catch (Exception e) {
            e.printStackTrace();
            return;
          }
          if (ccmReturnBean == null) {
            return;
          }
          String url = ccmReturnBean.getData();
          getSupportDelegate().start(CaveWebDelegate.newInstance(url, "画门窗", bean.getCave_id(), true));
        }

        // Only the default handling runs; the user sees no message.
        @Override
        public void onError(Response<String> response) {
          super.onError(response);
        }
      });
  }

  /**
   * 获取项目详情，得hmc_contract_id
   */
  private void getProject(String id) {
    // Failures are ignored. If the request fails, hmc_contract_id keeps its previous value.
    RestClient.builder()
      .url("/api/account/projects/" + id)
      .timeout()
      .error(new SimpleError())
      .failure(new IFailure() {
        @Override
        public void onFailure() {
        }
      })
      .filterSuccess(new IFilterSuccess() {
        @Override
        public void onSuccessResponse(ResponseEntity entity) {
          if (isDestory) {
            return;
          }
          if (entity.isSuccessful()) {
            try {
              String obj = entity.getObj();
              Log.e("1422AAAA", entity.getObj());
              NewProjectBean newProjectBean = JSONObject.parseObject(obj, NewProjectBean.class);
              // Parse errors are caught below, so a bad body only logs and leaves hmc_contract_id
              // unchanged.
              hmc_contract_id = String.valueOf(newProjectBean.getHmc_contract_id());
              Log.e("1422AAAA", "hmc_contract_id:" + hmc_contract_id);
            } catch (Exception e) {
              e.printStackTrace();
              Log.e("7788", "错误了：" + e.getMessage());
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
   * 创建或编辑画门窗数据
   */
  private void createOrEditHmcData(ProjectDesignBean projectDesignBean, boolean isCreate) {
    // Without a cave id the cave lookup is skipped and the hmc flow runs with empty cave and query
    // data. The record id, or "" when the bean is null, is passed on for the edit path.
    if (projectDesignBean == null || TextUtils.isEmpty(projectDesignBean.getCave_id())) {
      checkApiToken(isCreate, "", "", projectDesignBean == null ? "" : projectDesignBean.getId());
    } else {
      RestClient.builder()
        .url("/api/account/caves/" + projectDesignBean.getCave_id())
        .error(new com.pelviren.measure_master.net.callback.SimpleError())
        .failure(new com.pelviren.measure_master.net.callback.SimpleFailure())
        .filterSuccess(new IFilterSuccess() {
          @Override
          public void onSuccessResponse(ResponseEntity entity) {
            if (entity.isSuccessful()) {
              String result = entity.getObj();
              Log.e("AAAA", "CCM_result:" + result);
              if (!TextUtils.isEmpty(result)) {
                // A "{}" or "[]" body means there is no cave data, and the flow stops here
                // silently.
                if (result
                      .equals("{}")
                    || result.equals("[]")) {
                  return;
                }
                if (isDestory) {
                  return;
                }
                try {
                  // The same JSON is read twice: once as a simple cave bean for geometry, and once
                  // as HmcOrderIdBean for the project_design order and script info.
                  CaveBeanSimple designCaveBean = AccountUtil.parseCaveBeanSimple(null, result);

                  HmcOrderIdBean hmcOrderIdBean = JSONObject.parseObject(result, HmcOrderIdBean.class);
                  hmc_order_id = null;
                  script_id = null;
                  if (hmcOrderIdBean.getProject_design() != null) {
                    hmc_order_id = hmcOrderIdBean.getProject_design().getHmc_order_id();
                    // data holds either a JSON object or a bare script id, and the presence of "{"
                    // decides which. For example, {"script_id":"s1"} yields s1, and plain s1 also
                    // yields s1.
                    if (!TextUtils.isEmpty(hmcOrderIdBean.getProject_design().getData())) {
                      if (hmcOrderIdBean.getProject_design().getData().contains("{")) {
                        IdBean idBean = JSONObject.parseObject(hmcOrderIdBean.getProject_design().getData(), IdBean.class);
                        script_id = idBean.getScript_id();
                      } else {
                        script_id = hmcOrderIdBean.getProject_design().getData();
                      }
                    }
                  }

                  if (designCaveBean != null) {
                    DesignHmcBean mBean = null;
                    // If the first cave detail has is_shortcut == 1, the geometry comes from
                    // getHmcData; in every other case, including no details, it comes from
                    // getNormalHmcData.
                    if (designCaveBean.getCave_detail() != null
                      && designCaveBean.getCave_detail().size() > 0
                      && designCaveBean.getCave_detail().get(0) != null
                      && designCaveBean.getCave_detail().get(0).getIs_shortcut() == 1) {
                      mBean = CaveUtil.getHmcData(designCaveBean);
                    } else {
                      mBean = CaveUtil.getNormalHmcData(designCaveBean);
                    }
                    // The geometry is serialized with Gson and becomes the hmc query_string. It
                    // stays empty when no geometry was derived, so jumpThirdHmc then leaves it
                    // out.
                    String data = "";
                    if (mBean != null) {
                      Gson gson = new Gson();
                      data = gson.toJson(mBean);
                    }
                    Log.e("CCM0640", "~~~" + JSON.toJSONString(mBean));

                    // The "CCM" preference sends this cave to the CCM endpoint instead of the hmc
                    // token flow.
                    if (SPUtils.getInstance().getBoolean("CCM")) {
                      // 获取ccm画门窗地址
                      getCcmUrl(isCreate, projectDesignBean, mBean);
                    } else {
                      checkApiToken(isCreate, projectDesignBean.getCave_id(), data, projectDesignBean.getId());
                    }
                  }
                } catch (JSONException e) {
                  Log.e("AAAA", "CCM_result:cath了：" + e.getMessage());
                  e.printStackTrace();
                }

              }
            }
          }
        })
        .build()
        .get();
    }
  }

  /**
   * Unregisters before super, pairing with the registration in onBindView, so a destroyed view
   * gets no more events.
   */
  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
}
