package com.pelviren.measure_master.delegate.projectDetail;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.TianDongCCDialog;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.MeasureApp;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.database.greenDao.db.ProjectBeanDao;
import com.pelviren.measure_master.database.greenDao.db.ProjectLocalBeanListDao;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.TaskToStrongDelegate;
import com.pelviren.measure_master.delegate.designate.bean.TaskToStrongDetailDelegate;
import com.pelviren.measure_master.model.CaveClickBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.SendCCBeforeDialog;
import com.pelviren.measure_master.ui.dialog.SendCCDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Project detail page. It shows version-specific bottom bars, a draggable send button with a
 * selection counter, and dialogs that reopen, cancel or assign strong tasks for install, measure,
 * design and send.
 */
public class ProjectDetailDelegate extends LatteDelegate implements

        OnRefreshListener, EasyPermissions.PermissionCallbacks {

    /**
     * Static, unlike the other task flags. The value is shared by every instance and outlives any
     * single page, so it must be reset wherever it is set.
     */
    public static boolean isStrongInstallTask = false;

    public static boolean isStrongInstallFinish = false;

    private View content;

    /**
     * Bounds for dragging sendCC. Set from the display metrics, then screenHeight is replaced once
     * by the content view's measured height.
     */
    private int screenHeight;

    private int screenWidth;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared against the release point.
     */
    private int downX;

    private int downY;

    private boolean hasMeasured;

    /**
     * true when the last release was within 5 px of its press on both axes, meaning a tap rather
     * than a drag.
     */
    private boolean clickormove;

    private String ccId;

    private List<String> idList;

    private String designNumber;

    private String installNumber;

    private String measureNumber;

    private String sendNumber;

    ProjectBean mBean;

    private UserProfile mUser;

    private ProjectBeanDao projectBeanDao;

    ProjectLocalBeanListDao projectLocalBeanListDao;

    private boolean isStrongMeasureTask;

    private boolean isStrongMeasureFinish;

    private boolean isStrongDesignTask;

    private boolean isStrongDesignFinish;

    private boolean isStrongSendTask;

    private boolean isStrongSendFinish;

    @BindView(R.id.hs)
    HorizontalScrollView hs;

    @BindView(R.id.rl_buttom)
    RelativeLayout rlButtom;

    @BindView(R.id.rl_buttom1)
    LinearLayout rlButtom1;

    @BindView(R.id.send_cc)
    RelativeLayout sendCC;

    @BindView(R.id.id_num)
    TextView idNum;

    @BindView(R.id.ll_send)
    LinearLayout ll_send;

    @BindView(R.id.tv_image_cao)
    TextView tvImageCao;

    @BindView(R.id.tv_image)
    TextView tvImage;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            requestLocationPermission();

        }
        if (SPUtils.getInstance().getBoolean("is_mijia")) {
            ll_send.setVisibility(View.VISIBLE);
        } else {
            ll_send.setVisibility(View.GONE);
        }
        // Registration must be matched by an unregister when this delegate goes away, or the bus
        // keeps a reference to it.
        EventBus.getDefault().register(this);
        Log.e("01111314", "初始化了" + SPUtils.getInstance().getBoolean("isJIARUI"));
        mUser = AccountManager.getCurrentUser();
        // The DAOs come from the app-wide session, so they share its database with the rest of the
        // app.
        projectBeanDao = MeasureApp.getInstance().getDaoSession().getProjectBeanDao();
        projectLocalBeanListDao = MeasureApp.getInstance().getDaoSession().getProjectLocalBeanListDao();
        // Runs before the version and visibility settings below, so those settings override
        // whatever these calls set.
        initView();
        initRecyclerView();
        setListener();

        // The GuiGui version swaps the horizontal scroll bar and rlButtom for rlButtom1. Other
        // versions show the reverse.
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
            hs.setVisibility(View.GONE);
            rlButtom1.setVisibility(View.VISIBLE);
            rlButtom.setVisibility(View.GONE);
        } else {
            hs.setVisibility(View.VISIBLE);
            rlButtom1.setVisibility(View.GONE);
            rlButtom.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty also covers null, so equals is never called on a missing store id.
        // tvImage shows for that one store id only.
        if (!TextUtils.isEmpty(AccountManager.getCurrentUser().getNew_store_id())) {
            if (AccountManager.getCurrentUser().getNew_store_id().equals("2d7d7d30-57d5-11ec-9b92" +
                    "-afa1d626a642")) {
                tvImage.setVisibility(View.VISIBLE);
            } else {
                tvImage.setVisibility(View.GONE);
            }
        } else {
            tvImage.setVisibility(View.GONE);
        }
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            tvImageCao.setVisibility(View.VISIBLE);
        } else {
            tvImageCao.setVisibility(View.GONE);
        }


        // android.R.id.content is the window area holding the app's layout, excluding status and
        // title bars.
        content = getActivity().getWindow().findViewById(android.R.id.content);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // the usable height is the measured height of the content view
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Only the first pass is recorded. The listener stays attached and runs before
                // every draw, but after that it does nothing.
                if (!hasMeasured) {
                    screenHeight = content.getMeasuredHeight();

                    hasMeasured = true;
                }

                // true lets the frame draw. Returning false would cancel every draw of the content
                // view.
                return true;
            }
        });


        sendCC.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY; // 记录移动的最后的位置

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = lastX;
                        downY = lastY;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // dx and dy are the change since the previous event, not since the press,
                        // because lastX and lastY are reset after every move.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        // Each overflowing edge is pinned and the opposite edge is set from the
                        // view's size, so the button keeps its size. Example: screenWidth 1080,
                        // width 150, right 1100 gives right 1080 and left 930.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();

                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();

                        }
                        // screenHeight is the display height until the first pre-draw, then the
                        // content view's height, so the bottom bound is the area below any window
                        // decorations.
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // Moves the view by setting its frame directly, without changing its
                        // layout params, so a later layout pass can put it back.
                        v.layout(left, top, right, bottom);

                        // 将当前的位置再次设置为移动的最后位置
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;


                    case MotionEvent.ACTION_UP:
                        // a release within 5 pixels of the press counts as a click
                        int disX = (int) (event.getRawX() - downX);
                        int disY = (int) (event.getRawY() - downY);
                        int disXb = Math.abs(disX);
                        int disYb = Math.abs(disY);
                        if (disXb <= 5 && disYb <= 5) {
                            clickormove = true;
                        } else {
                            clickormove = false;
                        }
                        break;
                }

                // Returning false leaves the event to the view's own handling, so the click
                // listener still fires. On ACTION_UP this listener runs first, which sets
                // clickormove before onClick reads it.
                return false;
            }
        });

        sendCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dialog only when the release counted as a tap. After a drag clickormove
                // is false, so moving the button never opens it.
                if (clickormove) {
                    if (SPUtils.getInstance().getBoolean("is_tiandong")) {
                        TianDongCCDialog.create().show(ProjectDetailDelegate.this, getContext());
                        // Disabled for 2000 ms after the dialog opens so a quick second tap cannot
                        // open another one. The Handler posts to the thread that created it, the
                        // main thread here.
                        sendCC.setEnabled(false);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                sendCC.setEnabled(true);
                            }
                        }, 2000);
                    } else {
                        // Builds without is_tiandong open this pre-send dialog instead of the
                        // TianDong dialog, with the same 2000 ms lock.
                        SendCCBeforeDialog.create().showDialog(getContext());
                        sendCC.setEnabled(false);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                sendCC.setEnabled(true);
                            }
                        }, 2000);
                    }
                }
            }
        });
        // Observers bound to this lifecycle owner are removed when it is destroyed, so no manual
        // removal is needed.
        LiveEventBus.get("TianDongCC", Long.class).observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Sends the current selection together with the value posted on the TianDongCC
                // channel.
                sendTiandong(idList, aLong);
            }
        });
        if (SPUtils.getInstance().getBoolean("IS_MENC") && !SPUtils.getInstance().getBoolean("switchMenC"
                , false)) {
            sendCC.setVisibility(View.VISIBLE);
        } else {
            sendCC.setVisibility(View.GONE);
        }
        // Comes after the IS_MENC check on purpose. With is_tiandong set, the button shows even
        // when the IS_MENC rule hid it.
        if (SPUtils.getInstance().getBoolean("is_tiandong")) {
            sendCC.setVisibility(View.VISIBLE);
        }
        LiveEventBus.get("CaveClick", CaveClickBean.class).observe(this, new Observer<CaveClickBean>() {

            @Override
            public void onChanged(CaveClickBean caveClickBean) {
                Log.e("CaveClick", "id为：" + caveClickBean.getId());
                if (!caveClickBean.isCheck()) {
                    // Removes only the first matching entry, so each uncheck undoes one check of
                    // that id. Adds are not checked for repeats, so the count is the number of
                    // checks still in effect.
                    for (int i = 0; i < idList.size(); i++) {
                        if (idList.get(i).equals(caveClickBean.getId())) {
                            idList.remove(i);
                            break;
                        }
                    }
                    // INVISIBLE, not GONE, so the badge keeps its space and the layout does not
                    // shift when the count drops to zero.
                    if (idList.size() == 0) {
                        idNum.setVisibility(View.INVISIBLE);
                    } else {
                        idNum.setVisibility(View.VISIBLE);
                    }
                    idNum.setText(String.valueOf(idList.size()));
                } else {
                    // Each check event adds the id and always shows the badge, since the count is
                    // at least one.
                    idList.add(caveClickBean.getId());
                    idNum.setVisibility(View.VISIBLE);
                    idNum.setText(String.valueOf(idList.size()));
                }

            }
        });
        LiveEventBus.get("sendCC", Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean s) {
                // Sends whatever ids are selected when the event arrives. The posted Boolean is
                // not read.
                send(idList);

            }
        });
        LiveEventBus.get("sendCCId", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                // Keeps the posted id in ccId. The dialog receives only the number of selected
                // entries.
                ccId = s;
                SendCCDialog.create().showDialog(getContext(), idList.size());
            }
        });
        // The install flow is triggered on the "123" channel.
        LiveEventBus.get("123", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                Log.e("AAAA", "收到了" + installNumber);
                // With an install task already assigned, the user must confirm first. A finished
                // task is redone and then opened in its detail page. An unfinished one is
                // cancelled and then reassigned. With no task, assignment opens directly.
                if (isStrongInstallTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongInstallFinish) {
                                // Navigation only happens once the server reports success. On
                                // error or failure the user stays on this page.
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", installNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                // The reply can arrive after the delegate is
                                                // destroyed. Navigating then would act on a dead
                                                // delegate, so the result is dropped.
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, installNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", installNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "install", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // The prompt text depends only on whether the task is finished. Both choices
                    // lead to sure().
                    if (isStrongInstallFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成安装，是否重新开启安装", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派安装，是否重新开启安装", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "install", "operatorId", ""));
                }
            }
        });
        LiveEventBus.get("StrongMeasure", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Same flow as install, keyed on the measure task flags and measureNumber.
                if (isStrongMeasureTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongMeasureFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", measureNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, measureNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", measureNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "measure", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (isStrongMeasureFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成测量，是否重新开启测量", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派测量，是否重新开启测量", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "measure", "operatorId", ""));
                }
            }
        });

        LiveEventBus.get("StrongDesign", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Same flow as install, keyed on the design task flags and designNumber.
                if (isStrongDesignTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongDesignFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", designNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, designNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", designNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "design", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (isStrongDesignFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成设计，是否重新开启设计", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派设计，是否重新开启设计", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "design", "operatorId", ""));
                }
            }
        });
        LiveEventBus.get("StrongSend", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Same flow as install, keyed on the send task flags and sendNumber. The type
                // passed on is "goods", not "send".
                if (isStrongSendTask) {
                    TextDialog textDialog = TextDialog.create();
                    textDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (isStrongSendFinish) {
                                RestClient.builder().url("/api/account/redo-task")
                                        .params("number", sendNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {

                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDetailDelegate.newInstance(mBean, sendNumber));
                                                }
                                            }
                                        }).build().post();
                            } else {
                                RestClient.builder().url("/api/account/cancel-task")
                                        .params("number", sendNumber)
                                        .error(new SimpleError())
                                        .failure(new SimpleFailure())
                                        .filterSuccess(new IFilterSuccess() {
                                            @Override
                                            public void onSuccessResponse(ResponseEntity response) {
                                                if (isDestory) {
                                                    return;
                                                }
                                                if (response.isSuccessful()) {
                                                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "goods", "operatorId", ""));
                                                }
                                            }
                                        }).build().post();
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (isStrongSendFinish) {
                        textDialog.showDialog(getContext(), "提示", "已完成送货，是否重新开启送货", "取消", "确定");
                    } else {
                        textDialog.showDialog(getContext(), "提示", "已指派送货，是否重新开启送货", "取消", "确定");
                    }
                } else {
                    getSupportDelegate().start(TaskToStrongDelegate.newInstance("3", mBean, "goods", "operatorId", ""));
                }
            }
        });
    }
}
