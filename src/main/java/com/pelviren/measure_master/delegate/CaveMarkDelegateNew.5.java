package com.pelviren.measure_master.delegate;
import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.WindowMangeBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.ui.dialog.EndVoiceTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameSetDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.pop.CaveGGPop;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizeBottomPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Marking screen for one cave. Every bound button is routed through onClick, and the settings
 * chosen here are kept in SPUtils preferences.
 */
public class CaveMarkDelegateNew extends LatteDelegate implements
        MarkViewNoBoard.ActionListener,
        BleDeviceManager.BleIndicateListener,
        ColorCardAdapters.ColorCardListener,
        BleDeviceManager.BleReadListener {
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.ll_title_right_close)
    LinearLayout LlTitleRightClose;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.btn_bluetooch)
    Button btnBluetooch;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.iv_measure_ai_delete)
    ImageView ivMeasureAiDelete;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_mouse2)
    TextView ivMous2e;
    @BindView(R.id.iv_board2)
    TextView ivBoard2;
    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.ll_remarks)
    RelativeLayout llRemarks;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;

    //上下页控制
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    //语音
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;

    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;
    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;
    private String caveTypeName;

    @BindView(R.id.tv_menlianchuang)
    TextView tvMenlianchuang;//门连窗
    @BindView(R.id.tv_pingkai)
    TextView tvPingkai;//平开
    @BindView(R.id.tv_tuila)
    TextView tvTuila;//推拉
    @BindView(R.id.tv_pinkuang)
    TextView tvPinkuang;
    @BindView(R.id.tv_qita)
    TextView tvQita;//其它
    @BindView(R.id.tv_area)
    TextView tvArea;//面积

    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;

    @BindView(R.id.tv_line_type)
    TextView tvLineType;//画线风格

    private Context context;
    private TextDialog clearAllDialog;
    private EndVoiceTipDialog endVoiceTipDialog;
    private MeasureNameDialog measureNameDialog;
    private MeasureNameSetDialog measureNameDialog1;
    private MeasureValueArcDialog measureValueArcDialog;
    private CaveGGPop caveGGPop;
    private CaveSettingPop caveSettingPop;
    private CaveTextSizeBottomPop caveTextSizeBottomPop;
    private CaveTextSizePop caveTextSizePop;
    private String projectId;
    private String mCaveId;
    private String mImageMaraking;
    private String mName;
    private String type;
    private String userType;
    private String videoUrl;
    private Uri uri;
    CaveBeanSimple caveBeanSimple;
    private CaveBean caveBean;
    private WindowMangeBean windowMangeBean;
    private Boolean isChangedBg;
    private boolean isShowLine;

    private boolean isNewCaveAdd = false;
    private boolean isTalkingMeasure = false;
    private boolean isSaveAction;
    private boolean isMenc;
    private boolean isTalking;
    private int color;
    private int measureType;
    private int lineWidth;
    private int textSize;
    private int mDataType;
    private boolean isHand;
    private boolean isBgMove;
    private String caveTotalArea;
    private String definitionArea;
    private boolean isHmcCave;
    private boolean isShowBoard;
    private boolean isHideBackgroud;
    private boolean isblueTooch;
    private boolean isShowImg;
    ProjectDetailPicDialog picPop;
    private boolean isTourist;

    @OnClick({R.id.btn_bluetooch,
            R.id.cl_create,
            R.id.iv_back,
            R.id.iv_more,
            R.id.iv_add_img,
            R.id.iv_back2,
            R.id.iv_mouse,
            R.id.iv_board,
            R.id.iv_line,
            R.id.iv_textsize,
            R.id.iv_setting,
            R.id.iv_mouse2,
            R.id.iv_board2,
            R.id.iv_line2,
            R.id.iv_textsize2,
            R.id.iv_setting2,
            R.id.iv_ble,
            R.id.iv_clear,
            R.id.ll_title_right_close,
            R.id.ll_remark,
            R.id.ll_layout,
            R.id.ll_bluetooth,
            2131299463,
            R.id.tv_photo,
            R.id.tv_input_text,
            R.id.tv_revoke,
            R.id.tv_delete,
            R.id.tv_arc,
            R.id.tv_hide,
            R.id.tv_cancel,
            R.id.tv_save,
            R.id.close_btn,
            R.id.tv_save2,
            R.id.tv_menlianchuang,
            R.id.tv_pingkai,
            R.id.tv_tuila,
            R.id.tv_pinkuang,
            R.id.tv_qita,
            R.id.tv_redraw,
            R.id.tv_area,
            R.id.tv_revoke_new,
            R.id.tv_cancel_new,
            R.id.tv_delete_new,
            R.id.tv_clear,
            R.id.tv_mouse_notice,
            R.id.iv_add_img_new,
            R.id.iv_clear_new,
            R.id.iv_revoke,
            R.id.tv_play,
            R.id.iv_gg_revoke,
            R.id.iv_gg_resume,
            R.id.iv_gg_text,
            R.id.iv_gg_board,
            R.id.tv_line_type,
            R.id.iv_pre,
            R.id.iv_next,
            R.id.tv_start_voice,
            R.id.tv_end_voice,
            R.id.tv_polygon,
            R.id.layout_input_img,
            R.id.iv_measure_ai_delete,
            R.id.layout_input_txt})

    void onClick(View view) {
        // This list is read once per click, and the anonymous listeners below capture it. The
        // pop-ups and the end-voice dialog are built only on the first click that needs them, so
        // their callbacks keep working on the list fetched on that first click. They do not use
        // the list fetched on later clicks.
        List temps = markViewBoard.getVoiceLines();
        switch (view.getId()) {
            case R.id.iv_gg_board:
            case R.id.iv_board2:
            case R.id.iv_board:
                // Most tool switches clear the persisted IS_BLUE_TOOCH flag. The isblueTooch field
                // and the Bluetooth button label are left unchanged.
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The board panel and the voice action row are mutually exclusive: showing one
                // hides the other. GuiGui builds mark the state with the ivGGBoard background, and
                // other builds swap the top icon on ivBoard2 or ivBoard depending on isMenc.
                if (isShowBoard) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackground(null);
                    } else {
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_board);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // the minimum size is set first. The same step precedes every icon swap in
                        // this method.
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        if (isMenc) {
                            ivBoard2.setCompoundDrawables(null, drawableLeft, null, null);
                        } else {
                            ivBoard.setCompoundDrawables(null, drawableLeft, null, null);
                        }
                    }
                    rlVoiceAction.setVisibility(View.VISIBLE);
                    llBoard.setVisibility(View.GONE);
                    isShowBoard = false;
                } else {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
                    } else {
                        Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_board_on);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        if (isMenc) {
                            ivBoard2.setCompoundDrawables(null, drawableLeft, null, null);
                        } else {
                            ivBoard.setCompoundDrawables(null, drawableLeft, null, null);
                        }
                    }
                    rlVoiceAction.setVisibility(View.GONE);
                    llBoard.setVisibility(View.VISIBLE);
                    isShowBoard = true;
                }
                markViewBoard.changeShowBoard(isShowBoard);
                // The board choice is persisted under CAVEMARK_BOARD in every build.
                SPUtils.getInstance().put("CAVEMARK_BOARD", isShowBoard);
                break;
            case R.id.iv_gg_text:
            case R.id.layout_input_txt:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // Tool codes as used by the callbacks in this method: 102 onAngle, 103 onOril
                // (circle), 104 text, 105 onChai, 106 onFast.
                markViewBoard.changeTool(104);
                break;
            case R.id.iv_gg_resume:
                markViewBoard.resumeLine();
                break;
            case R.id.iv_mouse:
            case R.id.iv_mouse2:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The view receives isHand before it is flipped, so the mouse becomes visible
                // exactly when leaving hand mode. The icon and label then show the mode the next
                // tap switches to.
                markViewBoard.setMousetVisible(isHand);
                if (isHand) {
                    isHand = false;
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_hand);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    if (isMenc) {
                        ivMouse.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMouse.setText("手指");
                    } else {
                        ivMous2e.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMous2e.setText("手指");
                    }
                    ToastUtils.showShort("已切换为鼠标模式");
                } else {
                    isHand = true;
                    tvMouseNotice.setVisibility(View.VISIBLE);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());

                    if (isMenc) {
                        ivMouse.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMouse.setText("鼠标");
                    } else {
                        ivMous2e.setCompoundDrawables(null, drawableLeft, null, null);
                        ivMous2e.setText("鼠标");
                    }
                    ToastUtils.showShort("已切换为手指模式");
                }
                // The new mode is persisted under CAVEMARK_MOUSE after the flip.
                SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                break;
            case R.id.iv_line:
            case R.id.iv_line2:
                if (isShowLine) {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                    isShowLine = false;
                    markViewBoard.clearDraw();
                } else {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                    isShowLine = true;
                    markViewBoard.onDrawLine();
                }
                // Only non-GuiGui builds persist the line choice. The toggle reached from the more
                // pop (onLine) never persists it.
                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                }
                break;
            case R.id.iv_textsize2:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The pop is built once and cached, so its listener and the list it captured live
                // as long as the pop.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onColor() {
                            // isChangedBg is a Boolean object. It must be set before this callback
                            // runs, or unboxing it throws.
                            if (isChangedBg) {
                                showColorCardBottomDialog();
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }
                        }

                        @Override
                        public void onFast() {
                            markViewBoard.changeTool(106);
                        }

                        //普通文本
                        @Override
                        public void onText() {
                            markViewBoard.changeTool(104);
                        }

                        //画圆
                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onBg() {
                            if (isChangedBg) {
                                startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换背景");
                            }
                        }

                        @Override
                        public void onWindow() {
                            // Data type 3 is the edit state. Picking another window type is
                            // refused there and allowed for every other type.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegateNew.this));
                            }
                        }

                        @Override
                        public void onVoice() {
                            // Voice mode is ignored while isTalking is set. measureType flips
                            // between 111 and 112; any other value changes nothing except the UI
                            // refresh at the end.
                            if (isTalking) return;
                            if (measureType == 111) {
                                measureType = 112;
                                caveTextSizePop.setVoiceBg();
                                isTalkingMeasure = true;
                                // Entering voice mode (112) marks every captured voice line as
                                // active and redraws.
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        ((MeasureLineBean) temps.get(i)).setVoiceState(true);
                                    }
                                }
                                markViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                caveTextSizePop.setVoiceNormal();
                                isTalkingMeasure = false;
                                // Leaving voice mode clears each line's state and number before
                                // emptying the list. The view's numbering is reset as well, so a
                                // later start numbers from scratch.
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean voiceLine = (MeasureLineBean) temps.get(i);
                                        voiceLine.setVoiceState(false);
                                        voiceLine.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                markViewBoard.reSetVoiceNum();
                                markViewBoard.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onAngle() {
                            markViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markViewBoard.changeTool(105);
                        }

                        @Override
                        public void onBroadCast() {
                            // Recording starts only when all three permissions are granted.
                            // Otherwise the STORAGE and MICROPHONE groups are requested, and
                            // recording starts on grant.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
                                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initAudioRecord();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                            }
                        }
                    });
                }

                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_textsize:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The same cached-pop rule applies to this bottom pop.
                if (caveTextSizeBottomPop == null) {
                    caveTextSizeBottomPop = new CaveTextSizeBottomPop(context);
                    caveTextSizeBottomPop.setOnClickListener(new CaveTextSizeBottomPop.OnClickListener() {
                        @Override
                        public void onFast() {
                            markViewBoard.changeTool(106);
                        }

                        //普通文本
                        @Override
                        public void onText() {
                            markViewBoard.changeTool(104);
                        }

                        //画圆
                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onBg() {
                            if (isChangedBg) {
                                startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换背景");
                            }
                        }

                        @Override
                        public void onWindow() {
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegateNew.this));
                            }
                        }

                        @Override
                        public void onVoice() {
                            if (isTalking) return;
                            if (measureType == 111) {
                                measureType = 112;
                                // This pop can be shown without caveTextSizePop ever having been
                                // built, so the other pop's voice background is touched only if it
                                // exists.
                                if (caveTextSizePop != null) {
                                    caveTextSizePop.setVoiceBg();
                                }
                                isTalkingMeasure = true;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        ((MeasureLineBean) temps.get(i)).setVoiceState(true);
                                    }
                                }
                                markViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                if (caveTextSizePop != null) {
                                    caveTextSizePop.setVoiceNormal();
                                }
                                isTalkingMeasure = false;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean voiceLine = (MeasureLineBean) temps.get(i);
                                        voiceLine.setVoiceState(false);
                                        voiceLine.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                markViewBoard.reSetVoiceNum();
                                markViewBoard.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onColor() {
                            if (isChangedBg) {
                                showColorCardBottomDialog();
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }
                        }

                        @Override
                        public void onAngle() {
                            markViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markViewBoard.changeTool(105);
                        }

                        @Override
                        public void onBroadCast() {
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
                                PermissionUtils.permission("STORAGE", "MICROPHONE").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initAudioRecord();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                }).request();
                            }
                        }
                    });
                }
                caveTextSizeBottomPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_setting2:
                // A new setting pop is built on each tap, seeded with the current color, text size
                // and line width. On confirm, the fields, the view and the CAVEMARK_TYPE_*
                // preferences are updated together, so the next pop opens with the confirmed
                // values.
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        color = colordraw;
                        textSize = size;
                        lineWidth = line;
                        markViewBoard.updateSize(size);
                        markViewBoard.updateColor(colordraw);
                        markViewBoard.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_setting:
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        color = colordraw;
                        textSize = size;
                        lineWidth = line;
                        markViewBoard.updateSize(size);
                        markViewBoard.updateColor(colordraw);
                        markViewBoard.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.close_btn:
                // These two title areas swap visibility; exactly one is shown after either tap.
                LlTitleRightClose.setVisibility(View.VISIBLE);
                llTitleRight.setVisibility(View.GONE);
                break;
            case R.id.ll_title_right_close:
                LlTitleRightClose.setVisibility(View.GONE);
                llTitleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
            case R.id.iv_back2:
                // isReturn is set before any branch, including the early pops.
                isReturn = true;
                // Tourists and participants leave at once, with no save prompt, whatever was
                // drawn. userType must be non-null for the participant check.
                if (isTourist) {
                    getSupportDelegate().pop();
                    Log.e("markTag", "pop2");
                    break;
                }
                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().pop();
                    Log.e("markTag", "pop3");
                    break;
                }
                // Data types 2, 4 and 5 always prompt, or save directly in GuiGui builds, even
                // when nothing changed. Other types prompt only when the view reports a change;
                // otherwise the page closes and PROJECTDETAIL_UPDATE is posted.
                if (mDataType != 2 && mDataType != 4 && mDataType != 5) {
                    if (markViewBoard.isChanged()) {
                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            backSave();
                        } else {
                            showSaveTipDialog();
                        }
                    } else {
                        getSupportDelegate().pop();
                        Log.e("markTag", "pop4");
                        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
                    }
                } else {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();
                    }
                }
                break;
            case R.id.ll_bluetooth:
            case R.id.iv_ble:
                // Runtime permissions exist only from API 23, so only those devices go through the
                // permission check before the Bluetooth page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.btn_bluetooch: {
                // ONLINE_TYPE is 2 while a Bluetooth measurement runs and 0 once it stops.
                // isblueTooch flips at the end of every tap, and the new value is persisted under
                // IS_BLUE_TOOCH.
                if (!isblueTooch) {
                    if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                        playNativeVoice(R.raw.connect_ble_first);
                        ToastUtils.showLong("请先连接蓝牙");
                    } else {
                        SPUtils.getInstance().put("ONLINE_TYPE", 2);
                        btnBluetooch.setText("结 束 测 量");
                        isTalkingMeasure = true;
                    }
                } else {
                    isTalkingMeasure = false;
                    SPUtils.getInstance().put("ONLINE_TYPE", 0);
                    btnBluetooch.setText("开 始 测 量");
                }
                isblueTooch = !isblueTooch;
                SPUtils.getInstance().put("IS_BLUE_TOOCH", isblueTooch);
                break;
            }
            case R.id.cl_create:
                // The create action proceeds only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    // With an existing cc_design, the existing data goes to
                    // createOrEditHmcData(false). Without one, the loader is shown and window
                    // management data is fetched. IS_HMC_EXIT_TOAST set to true blocks both paths
                    // with a toast.
                    if (caveBean != null && caveBean.getCc_design() != null) {
                        if (caveBean == null && caveBean.getCc_design() == null
                                && caveBean.getCc_design().equals("")) {
                            if (caveBeanSimple == null || caveBeanSimple.getProject_design() == null
                                    || caveBeanSimple.getProject_design().getSource() != 1
                                    || TextUtils.isEmpty(caveBeanSimple.getProject_design().getHmc_order_id())) {
                                if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                                    ToastUtils.showShort(R.string.third_hmc_account_exit);
                                    break;
                                }
                                LatteLoader.showLoading(getContext());
                                getWindowMange();
                                break;
                            }
                        }
                        if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                            ToastUtils.showShort(R.string.third_hmc_account_exit);
                            break;
                        }
                        createOrEditHmcData(false);
                        break;
                    }
                    if (SPUtils.getInstance().getBoolean("IS_HMC_EXIT_TOAST", false)) {
                        ToastUtils.showShort(R.string.third_hmc_account_exit);
                        break;
                    }
                    LatteLoader.showLoading(getContext());
                    getWindowMange();
                }
                break;
            case R.id.tv_cancel_new:
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.cancelAction();
                break;
            case R.id.iv_clear:
            case R.id.iv_clear_new:
            case R.id.tv_clear:
                if (ClickUtil.isFastClick()) {
                    // A new confirm dialog is built on each tap.
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (markViewBoard != null) {
                                // The current action is cancelled before all lines are cleared.
                                // Both area strings are emptied, so the area dialog afterwards
                                // opens blank and the label shows "--".
                                markViewBoard.cancelAction();
                                //都清空
                                markViewBoard.clearAllLines();
                                definitionArea = "";
                                caveTotalArea = "";
                                tvArea.setText("面积：--");
                            }
                        }

                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }
                    });
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
                }
                break;
            case R.id.iv_add_img_new:
            case R.id.iv_add_img:
                // upLoad, isHmc and hmc_id are reset before adding an image. isMenc and GuiGui
                // builds post true on "saveInside" instead of showing the add dialog.
                upLoad = 1;
                isHmc = false;
                hmc_id = -1L;
                if (isMenc || VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                    LiveEventBus.get("saveInside", Boolean.class).post(true);
                } else {
                    showAddDialog();
                }
                Log.e("markTag", "showAddDialog+" + mDataType);
                break;
            case R.id.tv_photo:
                startCameraWithCheck(CallbackType.TAG_BOARD_ADDIMG);
                break;
            case R.id.ll_layout:
                llRemarks.setVisibility(View.GONE);
                break;
            case R.id.ll_remark:
                llRemarks.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_input_text:
                llRemarks.setVisibility(View.GONE);
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                markViewBoard.changeTool(104);
                break;
            case R.id.tv_revoke:
            case R.id.iv_revoke:
            case R.id.iv_gg_revoke:
            case R.id.tv_revoke_new: {
                List<IMeasureItem> lines = markViewBoard.getAllMeasureLines();
                // The size is taken before sorting; sorting does not change it. It is passed to
                // deleteFlagLine together with the chosen line.
                int lin = lines.size();
                if (lines != null && lines.size() > 0) {
                    for (IMeasureItem line : lines) {
                        // Lines with no time get "0" so the comparator never sees an empty time.
                        // After sorting, lines.get(0) is the one undone, so the comparator must
                        // put the newest time first. A "0" in first place means no line carries a
                        // real time, and nothing is undone.
                        if (TextUtils.isEmpty(line.getTime())) {
                            line.setTime("0");
                        }
                    }
                    Collections.sort(lines, comparator);
                    if (lines != null && lines.size() > 0) {
                        if (TextUtils.isEmpty(lines.get(0).getTime()) || "0".equals(lines.get(0).getTime())) {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        } else {
                            markViewBoard.cancelAction();
                            if (lines != null && lines.size() > 0) {
                                markViewBoard.deleteFlagLine(lines.get(0), lin);
                            }
                        }
                    }
                }
                // The area is rechecked on every undo tap, even when nothing was removed.
                checkArea();
            }
            break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.reDrawFast();
                break;
            case R.id.tv_delete_new:
            case R.id.tv_delete:
                markViewBoard.deleteLine();
                checkArea();
                break;
            case R.id.tv_play:
                // videoUrl must be non-null here, because Uri.parse throws on null. Any playing
                // audio is stopped before the new clip starts.
                Uri uri = Uri.parse(videoUrl);
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri audioUri) {
                    }

                    @Override
                    public void onStop(Uri audioUri) {
                    }

                    @Override
                    public void onComplete(Uri audioUri) {
                    }
                });
                break;

            case R.id.tv_arc:
                // The arc dialog is cached and opened with empty fields each time. Confirmed
                // values go to updateValue.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String name, String type, String value) {
                            updateValue(name, type, value);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            case R.id.tv_save2:
                Log.e("markSave", "点击了tv_save2");
                // Data type 3 saves at once. Types 2 and 4 without a cave id ask for a name first;
                // with an id they save directly, and so do all other types. The paths reached
                // without the name dialog leave isSaveAction unchanged.
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                    Log.e("markSave", "Permission8");
                } else if (mDataType == 2 || mDataType == 4) {//缺省图保存,弹出输入名称
                    if (TextUtils.isEmpty(mCaveId)) {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                        }
                        // The listener is reset on every tap because the dialog is cached. jumpHmc
                        // differs from onSure only by setting isHmcCave before saving.
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String type, boolean isNeedJump) {
                                mName = name;
                                CaveMarkDelegateNew.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                                Log.e("markSave", "Permission10" + mName);
                            }

                            @Override
                            public void jumpHmc(String name, String type, boolean isNeedJump) {
                                isHmcCave = true;
                                mName = name;
                                CaveMarkDelegateNew.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                                Log.e("markSave", "Permission11");
                            }
                        });
                        String caveName = null;
                        if (caveBean != null) {
                            caveName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", context, caveName, true, true);
                    } else {
                        checkPermission();
                        Log.e("markSave", "Permission9");
                    }
                } else {
                    checkPermission();
                    Log.e("markSave", "Permission12");
                }
                break;
            case R.id.tv_save:
                Log.e("markSave", "点击了tv_save");
                Log.e("markSave", "URL:" + BigPicManager.getUrl());
                // isReturn and isAISave are set for every save through this button.
                isReturn = true;
                isAISave = true;
                // A newly added cave is switched to data type 3 once, before branching, so it
                // takes the edit save path. The flag is cleared so this happens only on the first
                // save.
                if (isNewCaveAdd) {
                    mDataType = 3;
                    isNewCaveAdd = false;
                }
                // With AI drawing data present, the save goes ahead whatever the data type.
                if (windowMangeBean != null) {//AI画图
                    isSaveAction = true;
                    checkPermission();
                    Log.e("markSave", "Permission1");
                } else {
                    Log.e("markSave", "原逻辑mDataType:" + mDataType);
                    if (mDataType == 3) {
                        isSaveAction = true;
                        Log.e("markSave", "走checkPermission了");
                        checkPermission();
                        Log.e("markSave", "Permission2");
                        Log.e("markSave", "原逻辑1");
                    } else if (mDataType == 3 && upLoad == -1) {
                        Log.e("markSave", "原逻辑2");
                        if (measureNameDialog1 == null) {
                            measureNameDialog1 = MeasureNameSetDialog.create();
                        }
                        measureNameDialog1.setOnSureListener(new MeasureNameSetDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String type, boolean isNeedJump) {
                                mName = name;
                                CaveMarkDelegateNew.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                                Log.e("markSave", "Permission3");
                            }
                        });
                        String caveName = null;
                        if (caveBean != null) {
                            caveName = caveBean.getName();

                        }
                        measureNameDialog1.showDialog("测量名称", context, caveName);
                    } else if (mDataType == 2 || mDataType == 4) {//缺省图保存,弹出输入名称
                        if (TextUtils.isEmpty(mCaveId)) {
                            if (measureNameDialog1 == null) {
                                measureNameDialog1 = MeasureNameSetDialog.create();
                            }
                            measureNameDialog1.setOnSureListener(new MeasureNameSetDialog.OnSureListener() {
                                @Override
                                public void onSure(String name, String type, boolean isNeedJump) {
                                    mName = name;
                                    CaveMarkDelegateNew.this.type = type;
                                    isSaveAction = true;
                                    checkPermission();
                                    Log.e("markSave", "Permission6");
                                }
                            });
                            String caveName = null;
                            if (caveBean != null) {
                                caveName = caveBean.getName();
                            }
                            measureNameDialog1.showDialog("测量名称", context, caveTypeName);
                        } else {
                            checkPermission();
                            Log.e("markSave", "Permission4");
                        }
                    } else {
                        checkPermission();
                        Log.e("markSave", "Permission7");
                    }
                }
                break;
            case R.id.tv_menlianchuang:
                // windowType codes: 1 pingkai, 2 tuila, 3 pinkuang, 4 door-with-window, 5 other.
                // updateKaiType always gets the tapped view first and the four others after it.
                windowType = 4;
                updateKaiType(tvMenlianchuang, tvPingkai, tvTuila, tvPinkuang, tvQita);
                break;
            case R.id.tv_pingkai:
                windowType = 1;
                updateKaiType(tvPingkai, tvTuila, tvPinkuang, tvMenlianchuang, tvQita);
                break;
            case R.id.tv_tuila:
                windowType = 2;
                updateKaiType(tvTuila, tvPingkai, tvPinkuang, tvMenlianchuang, tvQita);
                break;
            case R.id.tv_pinkuang:
                windowType = 3;
                updateKaiType(tvPinkuang, tvPingkai, tvTuila, tvMenlianchuang, tvQita);
                break;
            case R.id.tv_qita:
                windowType = 5;
                updateKaiType(tvQita, tvPingkai, tvTuila, tvPinkuang, tvMenlianchuang);
                break;
            case R.id.tv_area:
                // Confirming sets definitionArea and the label in ㎡. caveTotalArea, which prefills
                // the dialog, is left unchanged.
                CaveChangeAreaDialog caveChangeAreaDialog = new CaveChangeAreaDialog();
                caveChangeAreaDialog.showDialog(getContext(), "修改洞口面积", caveTotalArea);
                caveChangeAreaDialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String area) {
                        definitionArea = area;
                        tvArea.setText("面积：" + area + "㎡");
                    }
                });
                break;
            case R.id.tv_line_type:
                // The line style is persisted under IS_LINE_TYPE. True shows the solid label and
                // false the dashed one.
                isLineType = !isLineType;
                SPUtils.getInstance().put("IS_LINE_TYPE", isLineType);
                tvLineType.setText(isLineType ? "实线" : "虚线");
                break;
            case R.id.tv_hide:
                // The image path is passed back while the background is hidden, and an empty path
                // while it is shown. The flag flips after the call.
                markViewBoard.setImageLayer(isHideBackgroud ? mImageMaraking : "");
                Log.e("setImageLayer", "setImageLayer5");
                isHideBackgroud = !isHideBackgroud;
                break;
            case R.id.tv_mouse_notice:
                // The label names the action the next tap performs, and the view's background-move
                // state follows isBgMove.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    markViewBoard.setBgMove(false);
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开 始 测 量");
                    markViewBoard.setBgMove(true);
                }
                break;
            case R.id.iv_next:
                if (isTalking) return;
                if (temps != null && temps.size() > 0) {
                    MeasureLineBean voiceLine = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    // getMarkVoiceNum is a 1-based position in temps, so temps.get(show) is the
                    // line after the current one. With 3 voice lines and the current line at 2,
                    // get(2) highlights the third line, whose number 3 equals the size, so the
                    // next button hides.
                    int show = voiceLine.getMarkVoiceNum();
                    // A number past the list size means the last line was already announced, so
                    // both paging buttons hide.
                    if (show > temps.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                    } else {
                        if (voiceLine != null) {
                            ivPre.setVisibility(View.VISIBLE);
                            MeasureLineBean nextInfo = (MeasureLineBean) temps.get(show);
                            voiceLine.setVoiceState(false);
                            nextInfo.setVoiceState(true);
                            markViewBoard.getMeasureView().invalidate();
                            if (nextInfo.getMarkVoiceNum() == temps.size()) {
                                ivNext.setVisibility(View.GONE);
                            } else {
                                ivNext.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.iv_pre:
                if (isTalking) return;
                if (temps != null && temps.size() > 0) {
                    MeasureLineBean voiceLine = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    if (voiceLine != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        // Going back uses the 1-based number minus two as an index. With the
                        // current line at 3, show is 2 and temps.get(1) is the second line. The
                        // previous button hides once show reaches 1, because the line being moved
                        // to is then the first.
                        int show = voiceLine.getMarkVoiceNum() - 1;
                        if (show == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean preInfo = (MeasureLineBean) temps.get(show - 1);
                        preInfo.setVoiceState(true);
                        voiceLine.setVoiceState(false);
                        markViewBoard.getMeasureView().invalidate();
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_start_voice:
                // Voice measuring needs a connected device. The next button appears only when
                // there is more than one line to page through.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                } else {
                    if (startMeasureWithVoice()) {
                        isTalkingMeasure = true;
                        tvEndVoice.setVisibility(View.VISIBLE);
                        tvStartVoice.setVisibility(View.GONE);
                        if (temps != null && temps.size() > 1) {
                            ivNext.setVisibility(View.VISIBLE);
                        } else {
                            ivNext.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.tv_end_voice:
                if (isTalking) return;
                // Ending is offered only when voice lines exist. Confirming resets the lines the
                // same way as leaving voice mode and plays the end sound.
                if (temps != null && temps.size() > 0) {
                    if (endVoiceTipDialog == null) {
                        endVoiceTipDialog = EndVoiceTipDialog.create();
                        endVoiceTipDialog.setOnActionListener(new EndVoiceTipDialog.OnActionListener() {
                            @Override
                            public void onSure() {
                                isTalkingMeasure = false;
                                tvStartVoice.setVisibility(View.VISIBLE);
                                tvEndVoice.setVisibility(View.GONE);
                                ivPre.setVisibility(View.GONE);
                                ivNext.setVisibility(View.GONE);
                                playNativeVoice(R.raw.end_measuer);
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean voiceLine = (MeasureLineBean) temps.get(i);
                                        voiceLine.setVoiceState(false);
                                        voiceLine.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                markViewBoard.reSetVoiceNum();
                                markViewBoard.getMeasureView().invalidate();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    endVoiceTipDialog.showDialog(getContext());
                }

                break;
            case R.id.layout_input_img:
            case R.id.tv_polygon:
                if (view.getId() == R.id.tv_polygon) {
                    // The visibility is chosen from the flag before it flips, so each tap toggles
                    // the panel.
                    rlPolygon.setVisibility(isShowPolygon ? View.GONE : View.VISIBLE);
                    isShowPolygon = !isShowPolygon;
                } else if (view.getId() == R.id.layout_input_img) {
                    rlInputImg.setVisibility(isShowImg ? View.GONE : View.VISIBLE);
                    isShowImg = !isShowImg;
                }
                break;

            case R.id.iv_measure_ai_delete:
                // Clearing windowMangeBean makes later saves leave the AI drawing path. The create
                // button returns to its default icon and label.
                windowMangeBean = null;
                Glide.with(context).load(R.drawable.ic_measure_ai).into(ivCreate);
                tvCreate.setText("智能画图");
                ivMeasureAiDelete.setVisibility(View.GONE);
                break;

            case R.id.iv_more:
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The more pop is cached. setIsHand runs on every show so the pop reflects the
                // current mode.
                if (caveGGPop == null) {
                    caveGGPop = new CaveGGPop(context);
                    caveGGPop.setOnClickListener(new CaveGGPop.OnClickListener() {
                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onLine() {
                            if (isShowLine) {
                                Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight);
                                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                                isShowLine = false;
                                markViewBoard.clearDraw();
                            } else {
                                Drawable drawableLeft = getResources().getDrawable(R.drawable.measure_widandheight_select);
                                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, drawableLeft, null, null);
                                isShowLine = true;
                                markViewBoard.onDrawLine();
                            }

                        }

                        @Override
                        public void onMouse() {
                            SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                            if (isHand) {
                                isHand = false;
                                // Unlike the toolbar mouse button, this toggle sets the view's
                                // mouse visibility from the new mode. The mode is still persisted
                                // under CAVEMARK_MOUSE.
                                markViewBoard.setMousetVisible(true);
                                tvMouseNotice.setVisibility(View.VISIBLE);
                                ToastUtils.showShort("已切换为鼠标模式");
                            } else {
                                isHand = true;
                                markViewBoard.setMousetVisible(false);
                                tvMouseNotice.setVisibility(View.GONE);
                                ToastUtils.showShort("已切换为手指模式");
                            }
                            SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                        }

                        @Override
                        public void onAngle() {
                            markViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            markViewBoard.changeTool(105);
                        }

                        @Override
                        public void onSetting() {
                            caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                            caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                                @Override
                                public void onClick(int colordraw, int size, int line) {
                                    color = colordraw;
                                    textSize = size;
                                    lineWidth = line;
                                    markViewBoard.updateSize(size);
                                    markViewBoard.updateColor(colordraw);
                                    markViewBoard.updateLineWidth(line);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", color);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", textSize);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", lineWidth);
                                }
                            });
                            caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                        }

                        @Override
                        public void onDelete() {
                            if (picPop == null) {
                                picPop = ProjectDetailPicDialog.Companion.create(context);
                            }
                            picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                                @Override
                                public void delete(int mPosition, BaseQuickAdapter adapter, String caveId) {
                                    // The delete targets checkCaveDetailId, not the caveId passed
                                    // to the callback.
                                    RestClient.builder().url("/api/account/cave-details/" + checkCaveDetailId).error(new SimpleError())
                                            .failure(new SimpleFailure()).filterSuccess(new IFilterSuccess() {
                                        @Override
                                        public void onSuccessResponse(ResponseEntity entity) {
                                            // The request can complete after the page is gone, so
                                            // the response is dropped once isDestory is set.
                                            if (isDestory) return;
                                            if (entity.isSuccessful()) {
                                                ToastUtils.showShort("删除成功");
                                                // With at most one picture left before the delete,
                                                // nothing remains to show. The page closes and
                                                // DELETE_DETAIL_IMG is posted with the cave id.
                                                if (mMarkList.size() <= 1) {
                                                    getSupportDelegate().pop();
                                                    Log.e("markTag", "pop1");
                                                    EventBus.getDefault().post(new MessageEvent("DELETE_DETAIL_IMG", mCaveId));
                                                } else {
                                                    // After a delete, the neighbouring picture is shown.
                                                    // Deleting the first picture (pos 0) loads the one
                                                    // at index 1; any other position loads the one
                                                    // before it. With 3 pictures and pos 2, the picture
                                                    // at index 1 is reloaded.
                                                    if (pos == 0) {
                                                        checkCaveDetailId = mMarkList.get(1).getId();
                                                    } else {
                                                        checkCaveDetailId = mMarkList.get(pos - 1).getId();
                                                    }
                                                    onLoadData(checkCaveDetailId);
                                                }
                                            }
                                        }
                                    }).build().delete();

                                }
                            });
                            picPop.showDialog();
                        }
                    });
                }
                caveGGPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                caveGGPop.setIsHand(isHand);
                break;
            default:
                break;
        }
    }

}
