package com.pelviren.measure_master.delegate;
import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.ui.dialog.EndVoiceTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewBoard;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Screen for marking a cave image on MarkViewBoard. It keeps a measure layer and a draw layer,
 * steps through voice lines, and stores its tool and style choices in SPUtils.
 */
public class CaveMarkDelegateBoardPath extends LatteDelegate implements MarkViewBoard.ActionListener,
        BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    @BindView(R.id.mark_view)
    MarkViewBoard MarkViewBoard;
    private CaveBean caveBean;
    private CaveSettingPop caveSettingPop;
    private CaveTextSizePop caveTextSizePop;
    private TextDialog clearAllDialog;
    private int color;
    private Context context;
    private EndVoiceTipDialog endVoiceTipDialog;
    private boolean isTalking;
    private boolean isTourist;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_mouse)
    TextView ivMouse;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;
    private String mCaveId;
    private int mDataType;
    private String mImageUrl;
    private String mName;
    private MeasureNameDialog measureNameDialog;
    private int measureType;
    private MeasureValueArcDialog measureValueArcDialog;
    private String projectId;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    private Uri uri;
    private String userType;
    private String videoUrl;
    private boolean isTalkingMeasure = false;
    private boolean isSaveAction;
    private String type;
    private Boolean isChangedBg;
    private boolean isShowLine;
    private boolean isShowBoard;
    private int lineWidth;
    private int textSize;
    private boolean isHand;
    private boolean isBgMove;
    private String caveTotalArea;
    private String definitionArea;
    private boolean isHmcCave;
    /**
     * Decides which item lands at index 0 after sorting, and so which one an undo removes. It must
     * be assigned before either undo button is used.
     */
    Comparator<IMeasureItem> comparator;

    /**
     * The ids are listed as raw numbers while the switch below uses R.id names. A case only runs
     * when its view's id is among these numbers.
     */
    @OnClick({2131297135, 2131299308, 2131297140, 2131298963, 2131298801, 2131298902, 2131297329, 2131297279,
            2131297299, 2131299380, 2131297254, 2131297362, 2131298756, 2131299280, 2131297275, 2131299143, 2131297318,
            2131297164, 2131299227, 2131298758, 2131297143, 2131299297, 2131299360, 2131299222, 2131299014, 2131298827})
    void onClick(View view) {
        // Read once per click. The text-size pop and the end-voice dialog are built only once, so
        // their listeners keep the list from the click that created them, not from later clicks.
        List temps = MarkViewBoard.getVoiceLines();
        switch (view.getId()) {
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                MarkViewBoard.cancelAction();
                break;
            case R.id.tv_area:
                CaveChangeAreaDialog changeAreaDialog = new CaveChangeAreaDialog();
                // The dialog starts from caveTotalArea. A confirmed value goes to definitionArea
                // and the label only, and caveTotalArea is left as it was.
                changeAreaDialog.showDialog(getContext(),"修改洞口面积",caveTotalArea);
                changeAreaDialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String area) {
                        definitionArea = area;
                        tvArea.setText("面积："+area+"㎡");
                    }
                });
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                MarkViewBoard.reDrawFast();
                break;
            case R.id.tv_delete:
                MarkViewBoard.deleteLine();
                checkArea();
                break;
            case R.id.tv_arc:
                // Created once and reused; its listener is attached only on creation.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSure(String value1, String value2, String value3) {
                            updateValue(value1, value2, value3);
                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;
            case R.id.iv_mouse:
                // Pointer mode cannot change while draw mode is on.
                if (isShowBoard) {
                    ToastUtils.showShort("请先退出画图模式");
                    return;
                }
                if (isHand) {
                    isHand = false;
                    MarkViewBoard.setMousetVisible(true);
                    tvMouseNotice.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_hand);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set from
                    // its minimum size first; with empty bounds the icon would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    // The label names the mode a tap switches to, not the current one. The choice
                    // is stored under CAVEMARK_MOUSE.
                    ivMouse.setText("手指");
                    ToastUtils.showShort("已切换为鼠标模式");
                } else {
                    isHand = true;
                    MarkViewBoard.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_mouse);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivMouse.setCompoundDrawables(null, drawable, null, null);
                    ivMouse.setText("鼠标");
                    ToastUtils.showShort("已切换为手指模式");
                }
                SPUtils.getInstance().put("CAVEMARK_MOUSE", isHand);
                break;
            case R.id.iv_board:
                // Leaving draw mode restores the voice bar and re-applies the pointer mode held in
                // isHand, as iv_mouse does.
                if (isShowBoard) {
                    rlVoiceAction.setVisibility(View.VISIBLE);
                    llBoard.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivBoard.setCompoundDrawables(null, drawable, null, null);
                    isShowBoard = false;
                    MarkViewBoard.changeTool(101);
                    if (isHand) {
                        MarkViewBoard.setMousetVisible(false);
                        tvMouseNotice.setVisibility(View.GONE);
                        Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_mouse);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        ivMouse.setCompoundDrawables(null, drawable1, null, null);
                        ivMouse.setText("鼠标");
                        ToastUtils.showShort("已切换为手指模式");
                    } else {
                        MarkViewBoard.setMousetVisible(true);
                        tvMouseNotice.setVisibility(View.GONE);
                        Drawable drawable1 = getResources().getDrawable(R.drawable.cave_mark_hand);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        ivMouse.setCompoundDrawables(null, drawable1, null, null);
                        ivMouse.setText("手指");
                        ToastUtils.showShort("已切换为鼠标模式");
                    }
                } else {
                    // Entering draw mode hides the voice bar and the pointer and shows the line
                    // icon unselected.
                    rlVoiceAction.setVisibility(View.GONE);
                    llBoard.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.cave_mark_board_on);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivBoard.setCompoundDrawables(null, drawable, null, null);
                    isShowBoard = true;
                    MarkViewBoard.changeTool(100);
                    MarkViewBoard.setMousetVisible(false);
                    tvMouseNotice.setVisibility(View.GONE);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable1, null, null);
                    rlVoiceAction.setVisibility(View.GONE);
                }
                SPUtils.getInstance().put("CAVEMARK_BOARD", isShowBoard);
                break;
            case R.id.iv_line:
                // Line display cannot change while draw mode is on. The toggled state is stored
                // under CAVEMARK_LINE.
                if (isShowBoard) {
                    ToastUtils.showShort("请先退出画图模式");
                    return;
                }
                if (isShowLine) {
                    Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine = false;
                    MarkViewBoard.clearDraw();
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, drawable, null, null);
                    isShowLine = true;
                    MarkViewBoard.onDrawLine();
                }
                SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                break;
            case R.id.tv_clear:
            case R.id.iv_clear:
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void cancel() {
                            clearAllDialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            // Clears both the measure and the draw layers, cancelling any pending
                            // action on each before its lines. It then resets both areas and the
                            // stored json and reloads the background image.
                            if (MarkViewBoard != null) {
                                MarkViewBoard.cancelAction();
                                MarkViewBoard.clearAllLines();
                                MarkViewBoard.cancelActionDraw();
                                MarkViewBoard.clearAllLinesDraw();
                                definitionArea = "";
                                caveTotalArea = "";
                                tvArea.setText("面积：--");
                                caveBean.getData().setJson("");
                                MarkViewBoard.setImageLayer(mImageUrl);
                            }
                        }
                    });
                    clearAllDialog.showDialog(getContext(), "清除数据提示", "清除所有标记数据将无法还原，请确认是否清除？", "取消", "清除");
                }
                break;
            // Tourists and participants leave without a prompt. Types 2, 4 and 5 always prompt to
            // save; other types prompt only when the board reports changes. userType must be
            // non-null when this runs.
            case R.id.iv_back:
                if (isTourist) {
                    getSupportDelegate().pop();
                    return;
                }
                if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().pop();
                    return;
                }
                if (mDataType == 2 || mDataType == 4 || mDataType == 5) {
                    showSaveTipDialog();
                } else {
                    if (MarkViewBoard.isChanged()) {
                        showSaveTipDialog();
                    } else {
                        getSupportDelegate().pop();
                    }
                }
                break;
            case R.id.iv_setting:
                // Built fresh each time from the current color, size and width. A confirmed choice
                // goes to the board and is stored under the three CAVEMARK_TYPE keys.
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int colordraw, int size, int line) {
                        CaveMarkDelegateBoardPath.this.color = colordraw;
                        CaveMarkDelegateBoardPath.this.textSize = size;
                        CaveMarkDelegateBoardPath.this.lineWidth = line;
                        MarkViewBoard.updateSize(size);
                        MarkViewBoard.updateColor(colordraw);
                        MarkViewBoard.updateLineWidth(line);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegateBoardPath.this.color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegateBoardPath.this.textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegateBoardPath.this.lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_textsize:
                // Created once, so its listeners keep the state of the click that created them,
                // including temps.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onOril() {
                            MarkViewBoard.changeTool(103);
                        }

                        @Override
                        public void onWindow() {
                            // Type 3 is the edit state, where choosing another window is refused.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {
                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true, CaveMarkDelegateBoardPath.this));
                            }
                        }

                        @Override
                        public void onColor() {
                            // This is allowed only after a window type was chosen. isChangedBg
                            // must be non-null here, since unboxing a null Boolean throws.
                            if (isChangedBg) {
                                showColorCardBottomDialog();
                            } else {
                                ToastUtils.showLong("选择窗型后才支持更换色卡");
                            }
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
                        public void onVoice() {
                            // No switch happens while isTalking is set; the arrows and the end
                            // button follow the same rule.
                            if (isTalking) {
                                return;
                            }
                            // measureType toggles only between 111 and 112. Any other value leaves
                            // the voice state as it is and only refreshes the talk UI.
                            if (measureType == 111) {
                                measureType = 112;
                                caveTextSizePop.setVoiceBg();
                                isTalkingMeasure = true;
                                // Entering voice mode flags every voice line.
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        ((MeasureLineBean) temps.get(i)).setVoiceState(true);
                                    }
                                }
                                MarkViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                // Leaving clears each line's flag and number, empties the list and
                                // resets the board's count, the same reset as ending voice
                                // measuring.
                                measureType = 111;
                                caveTextSizePop.setVoiceNormal();
                                isTalkingMeasure = false;
                                if (temps != null && temps.size() > 0) {
                                    for (int i = 0; i < temps.size(); i++) {
                                        MeasureLineBean measureLineBean = (MeasureLineBean) temps.get(i);
                                        measureLineBean.setVoiceState(false);
                                        measureLineBean.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                MarkViewBoard.reSetVoiceNum();
                                MarkViewBoard.getMeasureView().invalidate();
                            }
                            updateTalkUI();
                        }

                        @Override
                        public void onAngle() {
                            MarkViewBoard.changeTool(102);
                        }

                        @Override
                        public void onChai() {
                            MarkViewBoard.changeTool(105);
                        }

                        @Override
                        public void onText() {
                            MarkViewBoard.changeTool(104);
                        }

                        @Override
                        public void onFast() {
                            MarkViewBoard.changeTool(106);
                        }

                        @Override
                        public void onBroadCast() {
                            // Recording starts only with storage and microphone granted. Otherwise
                            // both groups are requested and recording starts on grant.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
                                PermissionUtils permission = PermissionUtils.permission("STORAGE", "MICROPHONE");
                                permission.callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        initAudioRecord();
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showLong(R.string.no_limit);
                                    }
                                });
                                permission.request();
                            }
                        }
                    });
                }
                caveTextSizePop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_revoke:
                List<IMeasureItem> measureLines = MarkViewBoard.getAllMeasureLines();
                // The count is taken before sorting and passed to deleteFlagLine together with the
                // item to remove.
                int size = measureLines.size();
                if (measureLines != null && measureLines.size() > 0) {
                    for (IMeasureItem iMeasureItem : measureLines) {
                        // Untimed items get "0" so the comparator always compares a value, and so
                        // the check below can tell an untimed head from a marked one.
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    Collections.sort(measureLines, comparator);
                    if (measureLines != null && measureLines.size() > 0) {
                        // Only the head of the sorted list is undone. A head timed "0" counts as
                        // nothing marked, so no item is removed and a hint is shown instead.
                        if (!TextUtils.isEmpty(measureLines.get(0).getTime()) && !"0".equals(measureLines.get(0).getTime())) {
                            MarkViewBoard.cancelAction();
                            if (measureLines != null && measureLines.size() > 0) {
                                MarkViewBoard.deleteFlagLine(measureLines.get(0), size);
                            }
                        } else {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        }
                    }
                }
                checkArea();
                break;
            case R.id.tv_revoke:
                List<IMeasureItem> measureLinesDraw = MarkViewBoard.getAllMeasureLinesDraw();
                // These are the same undo steps as iv_revoke, applied to the draw layer; no area
                // check follows here.
                int sizeDraw = measureLinesDraw.size();
                if (measureLinesDraw != null && measureLinesDraw.size() > 0) {
                    for (IMeasureItem iMeasureItem : measureLinesDraw) {
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    Collections.sort(measureLinesDraw, comparator);
                    if (measureLinesDraw != null && measureLinesDraw.size() > 0) {
                        if (!TextUtils.isEmpty(measureLinesDraw.get(0).getTime())&& !"0".equals(measureLinesDraw.get(0).getTime())) {
                            MarkViewBoard.cancelActionDraw();
                            if (measureLinesDraw != null && measureLinesDraw.size() > 0) {
                                MarkViewBoard.deleteFlagLineDraw(measureLinesDraw.get(0), sizeDraw);
                            }
                        } else {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        }
                    }
                }
                break;
            case R.id.tv_save:
                // Only type 3 and a named save set isSaveAction. Types 2 and 4 with an existing
                // cave id, and all other types, go straight to checkPermission.
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                } else if (mDataType == 2 || mDataType == 4) {
                    if (!TextUtils.isEmpty(mCaveId)) {
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                        }
                        // The listener is replaced on every save, while the dialog itself is
                        // reused.
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String typeName, boolean isWaiJie) {
                                mName = name;
                                type = typeName;
                                isSaveAction = true;
                                checkPermission();
                            }

                            @Override
                            public void jumpHmc(String name, String typeName, boolean isWaiJie) {
                                isHmcCave = true;
                                mName = name;
                                type = typeName;
                                isSaveAction = true;
                                checkPermission();
                            }
                        });
                        String caveName = null;
                        if (caveBean != null) {
                            caveName = caveBean.getName();
                        }
                        measureNameDialog.showDialog("测量名称", getContext(), caveName, true, true);
                    }
                } else {
                    checkPermission();
                }
                break;
            case R.id.tv_play:
                // Any playback in progress is stopped before starting. videoUrl must be non-null,
                // as Uri.parse throws on null.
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
            case R.id.tv_mouse_notice:
                // The label names the next step rather than the current state.
                if (isBgMove) {
                    isBgMove = false;
                    tvMouseNotice.setText("调整图片大小");
                    MarkViewBoard.setBgMove(false);
                } else {
                    isBgMove = true;
                    tvMouseNotice.setText("开始测量");
                    MarkViewBoard.setBgMove(true);
                }
                break;
            case R.id.iv_ble:
                // Runtime permissions exist from API 23, so only there does Bluetooth go through
                // the check first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.iv_pre:
                if (isTalking) {
                    return;
                }
                if (temps != null && temps.size() > 0) {
                    MeasureLineBean lineBean = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    if (lineBean != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        int markVoiceNum = lineBean.getMarkVoiceNum();
                        // markVoiceNum is read as a 1-based position in temps. For an item
                        // numbered 3, which sits at index 2, the decrement gives 2 and get(1)
                        // below is the item before it. Reaching number 1 hides the previous button
                        // because no earlier item exists.
                        markVoiceNum = markVoiceNum - 1;
                        if (markVoiceNum == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean lineBean1 = (MeasureLineBean) temps.get(markVoiceNum - 1);
                        lineBean1.setVoiceState(true);
                        lineBean.setVoiceState(false);
                        MarkViewBoard.getMeasureView().invalidate();
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_next:
                if (isTalking) {
                    return;
                }
                if (temps != null && temps.size() > 0) {
                    MeasureLineBean lineBean = (MeasureLineBean) findFirstVoiceStateInList(temps);
                    // With no item in voice state the number is 0, and the else branch below only
                    // hides the next button.
                    int markVoiceNum = lineBean != null ? lineBean.getMarkVoiceNum() : 0;
                    // A number above the list size means the round has passed its last item, so
                    // both arrows are hidden and nothing moves.
                    if (markVoiceNum > temps.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                        return;
                    }
                    if (lineBean != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        // This uses the same 1-based numbering. For a current item numbered 2,
                        // which is at index 1, get(2) is the next one. Next is hidden once the new
                        // current number equals temps.size(), e.g. 3 of 3, which keeps this get
                        // from running past the end.
                        MeasureLineBean lineBean1 = (MeasureLineBean) temps.get(markVoiceNum);
                        lineBean.setVoiceState(false);
                        lineBean1.setVoiceState(true);
                        MarkViewBoard.getMeasureView().invalidate();
                        if (lineBean1.getMarkVoiceNum() == temps.size()) {
                            ivNext.setVisibility(View.GONE);
                        } else {
                            ivNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_end_voice:
                if (isTalking) {
                    return;
                }
                // Confirmation is offered only when voice lines exist. The dialog is built once
                // and keeps the list from that click.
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
                                        MeasureLineBean measureLineBean = (MeasureLineBean) temps.get(i);
                                        measureLineBean.setVoiceState(false);
                                        measureLineBean.setMarkVoiceNum(0);
                                    }
                                }
                                temps.clear();
                                MarkViewBoard.reSetVoiceNum();
                                MarkViewBoard.getMeasureView().invalidate();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    endVoiceTipDialog.showDialog(getContext());
                }
                break;
            case R.id.tv_start_voice:
                // Voice measuring needs a connected Bluetooth device, and next is shown only with
                // more than one voice line.
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                } else {
                    boolean startMeasureWithVoice = startMeasureWithVoice();
                    if (startMeasureWithVoice) {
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
            default:
                break;
        }
    }

}
