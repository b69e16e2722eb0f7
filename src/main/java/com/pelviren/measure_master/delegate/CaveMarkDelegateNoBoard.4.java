package com.pelviren.measure_master.delegate;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.CaveChangeAreaDialog;
import com.pelviren.measure_master.ui.dialog.EndVoiceTipDialog;
import com.pelviren.measure_master.ui.dialog.MeasureNameDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueArcDialog;
import com.pelviren.measure_master.ui.dialog.ProjectDetailPicDialog;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.pop.CaveGGPop;
import com.pelviren.measure_master.ui.pop.CaveSettingPop;
import com.pelviren.measure_master.ui.pop.CaveTextSizePop;
import com.pelviren.measure_master.util.ClickUtil;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen fragment that hosts MarkViewNoBoard and routes its toolbar clicks. It also receives the
 * BLE indicate/read callbacks and colour-card picks through the interfaces it implements.
 */
public class CaveMarkDelegateNoBoard extends LatteDelegate implements MarkViewNoBoard.ActionListener, BleDeviceManager.BleIndicateListener, ColorCardAdapters.ColorCardListener, BleDeviceManager.BleReadListener {

    private Uri uri;
    private boolean isTalkingMeasure = false;
    private int mDataType;
    private String mName;
    private boolean isSaveAction;
    private String type;
    private String mImageMaraking;
    private boolean isShowBoard;
    private Boolean isChangedBg;

    private MeasureNameDialog measureNameDialog;
    private TextDialog clearAllDialog;
    private CaveGGPop caveGGPop;
    private CaveSettingPop caveSettingPop;
    private CaveTextSizePop caveTextSizePop;
    private MeasureValueArcDialog measureValueArcDialog;
    private EndVoiceTipDialog endVoiceTipDialog;
    private String projectId;
    private boolean isShowLine;
    private String mCaveId;
    private int lineWidth;
    private int textSize;
    private boolean isHand;
    private String videoUrl;
    private boolean isBgMove;
    private String caveTotalArea;
    private String definitionArea;
    private CaveBean caveBean;
    private boolean isHmcCave;
    private boolean isHideBackgroud;

    private boolean isblueTooch;
    private String userType;
    private boolean isShowImg;
    private boolean isShowPolygon;
    private boolean isLineType;
    private boolean isTalking;
    private int measureType;
    private boolean isTourist;
    private Context context;
    private int color;
    private int pos;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;
    @BindView(R.id.iv_board)
    TextView ivBoard;
    @BindView(R.id.iv_gg_board)
    TextView ivGGBoard;
    @BindView(R.id.recycle_bottom_img)
    RecyclerView rlInputImg;
    @BindView(R.id.recycle_bottom_polygon)
    RecyclerView rlPolygon;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_mouse_notice)
    TextView tvMouseNotice;
    @BindView(R.id.iv_line)
    TextView ivLine;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.tv_line_type)
    TextView tvLineType;
    @BindView(R.id.btn_bluetooch)
    Button btnBluetooch;
    @BindView(R.id.rl_voice_action)
    LinearLayout rlVoiceAction;
    @BindView(R.id.rl_board_action)
    LinearLayout llBoard;

    @BindView(R.id.tv_area)
    TextView tvArea;

    Integer[] list;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    int upLoad;
    String checkCaveDetailId;
    boolean isReturn;
    ProjectDetailPicDialog picPop;
    Comparator<IMeasureItem> comparator;

    /**
     * A view reaches this handler only if its ID is in this annotation list. The switch below
     * matches on R.id constants, so a new button needs both a list entry and a case.
     */
    @OnClick({2131297135, 2131299308, 2131297140, 2131298963, 2131298801, 2131298902, 2131297329, 2131297279,
            2131297299, 2131299380, 2131297254, 2131297362, 2131298756, 2131299280, 2131297275, 2131299143, 2131297318,
            2131297164, 2131299227, 2131298758, 2131297143, 2131299297, 2131299360, 2131299222, 2131299014, 2131298827,
            2131299068, 2131299230, 2131297421, 2131296464, 2131297420, 2131297221, 2131297220, 2131297219, 2131297218,
            2131297274, 2131297120})
    void onClick(View v) {
        // Read once per click. Every branch below, and every listener created during this click,
        // works on this same list reference.
        List<IMeasureItem> markVoiceList = markViewBoard.getVoiceLines();
        switch (v.getId()) {
            case R.id.iv_next://下一个
                if (isTalking) return;
                if (markVoiceList != null && markVoiceList.size() > 0) {
                    // Voice numbers count from 1, so the line numbered n sits at index n-1. get(n)
                    // is therefore the line after the current one.
                    MeasureLineBean measureLineStateFalse = (MeasureLineBean) findFirstVoiceStateInList(markVoiceList);
                    int nextBeanIndex = measureLineStateFalse.getMarkVoiceNum();
                    // A number past the list size means the last line has already been announced,
                    // so both arrows are hidden.
                    if (nextBeanIndex > markVoiceList.size()) {
                        ToastUtils.showLong("语音播报已经结束");
                        ivNext.setVisibility(View.GONE);
                        ivPre.setVisibility(View.GONE);
                    } else {
                        if (measureLineStateFalse != null) {
                            ivPre.setVisibility(View.VISIBLE);
                            MeasureLineBean obj = (MeasureLineBean) markVoiceList.get(nextBeanIndex);
                            measureLineStateFalse.setVoiceState(false);
                            obj.setVoiceState(true);
                            markViewBoard.getMeasureView().invalidate();

                            // Example: with 3 voice lines and the current one numbered 2, get(2)
                            // is numbered 3, which equals the size, so the next arrow is hidden.
                            if (obj.getMarkVoiceNum() == markVoiceList.size()) {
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

            case R.id.iv_pre://上一个
                // Stepping is blocked while isTalking is set, as it is for next and end-voice.
                if (isTalking) return;
                if (markVoiceList != null && markVoiceList.size() > 0) {
                    MeasureLineBean measureLineStateFalse = (MeasureLineBean) findFirstVoiceStateInList(markVoiceList);
                    if (measureLineStateFalse != null) {
                        ivPre.setVisibility(View.VISIBLE);
                        // Example: the current line is numbered 3, so pre is 2 and get(1) becomes
                        // highlighted. When pre is 1 the first line is reached and the previous
                        // arrow is hidden.
                        int pre = measureLineStateFalse.getMarkVoiceNum() - 1;
                        if (pre == 1) {
                            ivPre.setVisibility(View.GONE);
                        } else {
                            ivPre.setVisibility(View.VISIBLE);
                        }
                        MeasureLineBean obj = (MeasureLineBean) markVoiceList.get(pre - 1);
                        obj.setVoiceState(true);
                        measureLineStateFalse.setVoiceState(false);
                        markViewBoard.getMeasureView().invalidate();
                        // After stepping back there is always a later line, so the next arrow is
                        // shown again.
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivPre.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_line_type:
                isLineType = !isLineType;
                // Persisted so the solid/dashed choice survives leaving the screen. The label
                // shows the current style.
                SPUtils.getInstance().put("IS_LINE_TYPE", isLineType);
                tvLineType.setText(isLineType ? "实线" : "虚线");
                break;
            // Voice measuring needs a connected BLE device. Without one, only the spoken and toast
            // prompts run.
            case R.id.tv_start_voice:
                //第一步建立连接
                if (BleDeviceManager.getInstance().getCurrentBleDevice() == null) {
                    playNativeVoice(R.raw.connect_ble_first);
                    ToastUtils.showLong("请先连接蓝牙");
                    return;
                }
                if (startMeasureWithVoice()) {
                    isTalkingMeasure = true;
                    tvEndVoice.setVisibility(View.VISIBLE);
                    tvStartVoice.setVisibility(View.GONE);
                    // The next arrow is shown only when more than one voice line exists.
                    if (markVoiceList != null && markVoiceList.size() > 1) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_end_voice:
                // No-op while talking or when there are no voice lines, so the confirm dialog only
                // appears when there is something to end.
                if (isTalking) return;
                if (markVoiceList == null || markVoiceList.size() <= 0) {
                    return;
                }
                // The dialog and its listener are built on the first click only and reused
                // afterwards.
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
                            //清空所有语音播报标记
                            if (markVoiceList != null && markVoiceList.size() > 0) {
                                // Each line's voice state and number are reset before the list is
                                // emptied. reSetVoiceNum then restarts the numbering for the next
                                // session.
                                for (int i = 0; i < markVoiceList.size(); i++) {
                                    MeasureLineBean lineBean = (MeasureLineBean) markVoiceList.get(i);
                                    lineBean.setVoiceState(false);
                                    lineBean.setMarkVoiceNum(0);
                                }
                            }
                            markVoiceList.clear();
                            markViewBoard.reSetVoiceNum();
                            markViewBoard.getMeasureView().invalidate();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                endVoiceTipDialog.showDialog(getContext());
                break;
            case R.id.tv_cancel:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.cancelAction();
                break;
            case R.id.tv_redraw:
                tvRedraw.setVisibility(View.GONE);
                markViewBoard.reDrawFast();
                break;
            case R.id.iv_revoke:
            case R.id.iv_gg_revoke:
            case R.id.tv_revoke://撤销
              List<IMeasureItem> measureLines = markViewBoard.getAllMeasureLines();
              // The count is taken before sorting. Sorting does not change it, and it is handed to
              // deleteFlagLine.
              int linesize= measureLines.size();
                if (measureLines != null && measureLines.size() > 0) {
                    for (IMeasureItem iMeasureItem : measureLines) {
                        // Blank times become "0" so the comparator sees a value for every item.
                        if (TextUtils.isEmpty(iMeasureItem.getTime())) {
                            iMeasureItem.setTime("0");
                        }
                    }
                    // Whatever the comparator puts first is the candidate to undo.
                    Collections.sort(measureLines,comparator);

                    if ((measureLines != null && measureLines.size() > 0)) {
                        // If the first item still has time "0", nothing has been marked yet, so
                        // there is nothing to undo.
                        if (TextUtils.isEmpty(measureLines.get(0).getTime()) || measureLines.get(0).getTime() == "0") {
                            ToastUtils.showShort("请先标记再使用撤销功能");
                        } else {
                            // Any in-progress action is cancelled before the flagged line is
                            // deleted.
                            markViewBoard.cancelAction();
                            if (measureLines != null && measureLines.size() > 0) {
                                markViewBoard.deleteFlagLine(measureLines.get(0),linesize);
                            }
                        }
                    }
                }
                // Runs on every undo click, including when nothing was removed.
                checkArea();
                break;
            case R.id.iv_gg_resume:
                markViewBoard.resumeLine();
                break;
            // Starting requires a connected device. ONLINE_TYPE is stored as 2 while measuring and
            // 0 after ending.
            case R.id.btn_bluetooch:
                //蓝牙点击之前要先连接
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
                // The flag is inverted after the branch, so the branch above acts on its value
                // from before this click. It is inverted and persisted on every click.
                isblueTooch = !isblueTooch;
                SPUtils.getInstance().put("IS_BLUE_TOOCH", isblueTooch);
                break;
            case R.id.tv_hide:
                // Passes the stored marking image when isHideBackgroud is true, otherwise an empty
                // string. The flag flips after the call, so the call uses the pre-click state.
                markViewBoard.setImageLayer(isHideBackgroud ? mImageMaraking : "");
                isHideBackgroud = !isHideBackgroud;
                break;

            case R.id.tv_mouse_notice:
                // The label names the mode the next tap switches to, not the current one.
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
            case R.id.tv_arc://弧线文本
                // Built once and reused. Each opening starts with empty width and angle fields.
                if (measureValueArcDialog == null) {
                    measureValueArcDialog = MeasureValueArcDialog.create();
                    measureValueArcDialog.setOnSureListener(new MeasureValueArcDialog.OnActionListener() {
                        @Override
                        public void onSure(String width, String angle, String correctAngle) {
                            updateValue(width, angle, correctAngle);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
                measureValueArcDialog.showDialog(getContext(), "", "", "");
                break;

            case R.id.tv_play://播放视频
                // This local uri shadows the field of the same name.
                Uri uri = Uri.parse(videoUrl);
                // Any current playback is stopped first, so only one clip plays at a time.
                AudioPlayManager.getInstance().stopPlay();
                AudioPlayManager.getInstance().startPlay(getContext(), uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri playUri) {

                    }

                    @Override
                    public void onStop(Uri playUri) {

                    }

                    @Override
                    public void onComplete(Uri playUri) {

                    }
                });
                break;
            case R.id.iv_gg_text://文字
                // IS_BLUE_TOOCH is persisted as false before switching tools. The board, more,
                // mouse and text-size buttons do the same.
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                //设置画笔类型文字
                markViewBoard.changeTool(104);
                break;
            case R.id.iv_gg_board:
            case R.id.iv_board://画板
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                if (isShowBoard) {
                    // GuiGui highlights the board button by background colour. Other versions swap
                    // the top icon of ivBoard.
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackground(null);
                    } else {
                        Drawable top = getResources().getDrawable(R.drawable.cave_mark_board);
                        // setCompoundDrawables draws using the drawable's bounds, so bounds must
                        // be set first or the icon does not show.
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        ivBoard.setCompoundDrawables(null, top, null, null);
                    }
                    // The voice row and the board row are shown one at a time.
                    rlVoiceAction.setVisibility(View.VISIBLE);
                    llBoard.setVisibility(View.GONE);
                    isShowBoard = false;
                } else {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        ivGGBoard.setBackgroundColor(Color.parseColor("#666666"));
                    } else {
                        Drawable top = getResources().getDrawable(R.drawable.cave_mark_board_on);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        ivBoard.setCompoundDrawables(null, top, null, null);
                    }
                    rlVoiceAction.setVisibility(View.GONE);
                    llBoard.setVisibility(View.VISIBLE);
                    isShowBoard = true;
                }
                markViewBoard.changeShowBoard(isShowBoard);
                // Persisted so the board state is restored on return.
                SPUtils.getInstance().put("CAVEMARK_BOARD", isShowBoard);
                break;
            case R.id.iv_line://测量尺
                if (isShowLine) {
                    Drawable top = getResources().getDrawable(R.drawable.measure_widandheight);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, top, null, null);
                    isShowLine = false;
                    markViewBoard.clearDraw();
                } else {
                    Drawable top = getResources().getDrawable(R.drawable.measure_widandheight_select);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    ivLine.setCompoundDrawables(null, top, null, null);
                    isShowLine = true;
                    markViewBoard.onDrawLine();
                }

                // Only non-GuiGui versions persist the ruler state.
                if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui) {
                    SPUtils.getInstance().put("CAVEMARK_LINE", isShowLine);
                }
                break;
            case R.id.iv_more://显示更多
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The popup and its listeners are created on the first click only. Later clicks
                // reuse them.
                if (caveGGPop == null) {
                    caveGGPop = new CaveGGPop(context);
                    caveGGPop.setOnClickListener(new CaveGGPop.OnClickListener() {
                        @Override
                        public void onDelete() {
                            if (picPop==null) {
                              picPop=  ProjectDetailPicDialog.Companion.create(context);
                            }
                            // The dialog is created once, but its listener is reattached on every
                            // onDelete.
                            picPop.setOnActionListener(new ProjectDetailPicDialog.OnActionListener() {
                                @Override
                                public void delete(int position, BaseQuickAdapter ada,String id) {
                                    // The parameters passed to delete are not used here. The
                                    // record removed is always checkCaveDetailId.
                                    RestClient.builder()
                                            .url("/api/account/cave-details/" + checkCaveDetailId)
                                            .error(new SimpleError())
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity result) {
                                                    // The response can arrive after the fragment is
                                                    // destroyed. In that case nothing in the UI is
                                                    // touched.
                                                    if (isDestory) return;

                                                    if (result.isSuccessful()) {
                                                        ToastUtils.showShort("删除成功");
                                                        // With one record or fewer, the page closes and
                                                        // other screens are told the cave's image was
                                                        // deleted.
                                                        if (mMarkList.size() <= 1) {
                                                            getSupportDelegate().pop();
                                                            EventBus.getDefault().post(new MessageEvent("DELETE_DETAIL_IMG", mCaveId));
                                                        } else {
                                                            //删除后要加载上一个
                                                            if (pos == 0) {
                                                                checkCaveDetailId = mMarkList.get(1).getId();
                                                            } else {
                                                                checkCaveDetailId = mMarkList.get(pos - 1).getId();
                                                            }
                                                            onLoadData(checkCaveDetailId);
                                                        }
                                                    }
                                                }
                                            })
                                            .build()
                                            .delete();
                                }
                            });
                            picPop.showDialog();
                        }

                        @Override
                        public void onSetting() {
                            // A new popup is created each time, seeded with the current colour,
                            // text size and line width.
                            caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                            caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                                @Override
                                public void onClick(int color, int textSize, int lineWidth) {
                                    CaveMarkDelegateNoBoard.this.color = color;
                                    CaveMarkDelegateNoBoard.this.textSize = textSize;
                                    CaveMarkDelegateNoBoard.this.lineWidth = lineWidth;
                                    markViewBoard.updateSize(textSize);
                                    markViewBoard.updateColor(color);
                                    markViewBoard.updateLineWidth(lineWidth);
                                    // All three values are persisted so later sessions start with
                                    // them.
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegateNoBoard.this.color);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegateNoBoard.this.textSize);
                                    SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegateNoBoard.this.lineWidth);
                                }
                            });
                            caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                        }

                        @Override
                        public void onMouse() {
                            SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                            // isHand true means finger mode: the mouse pointer and the resize
                            // notice are hidden. The same toggle is used by the mouse button.
                            if (isHand) {
                                isHand = false;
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
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onLine() {
                            // Same toggle as the ruler button, but this path does not persist
                            // CAVEMARK_LINE.
                            if (isShowLine) {
                                Drawable top = getResources().getDrawable(R.drawable.measure_widandheight);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, top, null, null);
                                isShowLine = false;
                                markViewBoard.clearDraw();
                            } else {
                                Drawable top = getResources().getDrawable(R.drawable.measure_widandheight_select);
                                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                                ivLine.setCompoundDrawables(null, top, null, null);
                                isShowLine = true;
                                markViewBoard.onDrawLine();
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
                    });
                }

                caveGGPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                caveGGPop.setIsHand(isHand);
                break;
            case R.id.iv_mouse://鼠标模式
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                if (isHand) {
                    isHand = false;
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
                break;
            case R.id.tv_delete://删除
                markViewBoard.deleteLine();
                checkArea();
                break;
            case R.id.iv_clear:
            case R.id.tv_clear:
                // The confirm dialog opens only when ClickUtil.isFastClick() returns true. A new
                // dialog is built on each such click.
                if (ClickUtil.isFastClick()) {
                    clearAllDialog = TextDialog.create();
                    clearAllDialog.setOnActionListener(new TextDialog.OnActionListener() {
                        @Override
                        public void sure() {
                            if (markViewBoard != null) {
                                markViewBoard.cancelAction();
                                markViewBoard.clearAllLines();
                                // Both stored areas are cleared with the lines, and the label is
                                // reset to "--".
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
            case R.id.layout_input_txt://文字
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                markViewBoard.changeTool(104);
                break;
            case R.id.layout_input_img://图片列表
                rlInputImg.setVisibility(isShowImg ? View.GONE : View.VISIBLE);
                isShowImg = !isShowImg;
                break;
            case R.id.tv_polygon://多边形列表
                rlPolygon.setVisibility(isShowPolygon ? View.GONE : View.VISIBLE);
                isShowPolygon = !isShowPolygon;
                break;
            case R.id.iv_textsize://文字大小
                SPUtils.getInstance().put("IS_BLUE_TOOCH", false);
                // The popup and all its listeners are built on the first click only.
                if (caveTextSizePop == null) {
                    caveTextSizePop = new CaveTextSizePop(context);
                    caveTextSizePop.setOnClickListener(new CaveTextSizePop.OnClickListener() {
                        @Override
                        public void onFast() {
                            markViewBoard.changeTool(106);
                        }

                        @Override
                        public void onText() {
                            markViewBoard.changeTool(104);
                        }

                        @Override
                        public void onOril() {
                            markViewBoard.changeTool(103);
                        }

                        @Override
                        public void onWindow() {//加载窗型界面
                            // In data type 3 (edit state, as the toast says), switching window
                            // type is refused.
                            if (mDataType == 3) {
                                ToastUtils.showLong("编辑状态下无法选择其他门窗");
                            } else {

                                Uri uri = BigPicManager.getUri();
                                getSupportDelegate().start(WindowTypeSelectDelegate.newInstance(mCaveId, projectId, mDataType, userType, uri, true,CaveMarkDelegateNoBoard.this));

                            }

                        }

                        @Override
                        public void onColor() {//加载颜色卡片界面
                            // Colour cards and background changes are allowed only once
                            // isChangedBg is true.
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
                            if (isTalking) return;

                            // measureType toggles between 111 and 112. For any other value only
                            // updateTalkUI runs.
                            if (measureType == 111) {
                                measureType = 112;
                                caveTextSizePop.setVoiceBg();

                                isTalkingMeasure = true;
                                // Entering this mode marks every voice line as active at once,
                                // rather than stepping through them one by one.
                                if (markVoiceList != null && markVoiceList.size() > 0) {
                                    for (int i = 0; i < markVoiceList.size(); i++) {
                                        MeasureLineBean lineBean = (MeasureLineBean) markVoiceList.get(i);
                                        lineBean.setVoiceState(true);
                                    }
                                }
                                markViewBoard.getMeasureView().invalidate();
                            } else if (measureType == 112) {
                                measureType = 111;
                                caveTextSizePop.setVoiceNormal();

                                isTalkingMeasure = false;
                                //清空所有语音播报标记
                                if (markVoiceList != null && markVoiceList.size() > 0) {
                                    for (int i = 0; i < markVoiceList.size(); i++) {
                                        MeasureLineBean lineBean = (MeasureLineBean) markVoiceList.get(i);
                                        lineBean.setVoiceState(false);
                                        lineBean.setMarkVoiceNum(0);
                                    }
                                }
                                markVoiceList.clear();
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

                            // Recording starts directly if all three permissions are already held.
                            // Otherwise the STORAGE and MICROPHONE groups are requested, and
                            // recording starts only on grant.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                                initAudioRecord();
                            } else {
                                PermissionUtils.permission("STORAGE", "MICROPHONE")
                                        .callback(new PermissionUtils.SimpleCallback() {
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
            case R.id.iv_add_img:
                // upLoad is set before branching, so it is 1 whichever path follows.
                upLoad = 1;
                // Unsaved changes go through saving first. GuiGui saves directly, while other
                // versions ask.
                if (markViewBoard.isChanged()) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    showAddDialog();
                }
                break;
            case R.id.iv_ble://蓝牙
                // From Android 6.0 (M), permissions are granted at runtime, so that path goes
                // through openBlueToothWithCheck. Older versions open the Bluetooth screen
                // directly.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                    openBlueToothWithCheck();
                } else {
                    getSupportDelegate().start(new BlueToothDelegate());
                }
                break;
            case R.id.iv_setting:
                caveSettingPop = new CaveSettingPop(context, color, textSize, lineWidth);
                caveSettingPop.setOnClickListener(new CaveSettingPop.OnClickListener() {
                    @Override
                    public void onClick(int color, int textSize, int lineWidth) {
                        CaveMarkDelegateNoBoard.this.color = color;
                        CaveMarkDelegateNoBoard.this.textSize = textSize;
                        CaveMarkDelegateNoBoard.this.lineWidth = lineWidth;
                        markViewBoard.updateSize(textSize);
                        markViewBoard.updateColor(color);
                        markViewBoard.updateLineWidth(lineWidth);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_COLOR", CaveMarkDelegateNoBoard.this.color);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_SIZE", CaveMarkDelegateNoBoard.this.textSize);
                        SPUtils.getInstance().put("CAVEMARK_TYPE_LINE", CaveMarkDelegateNoBoard.this.lineWidth);
                    }
                });
                caveSettingPop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_back:
                // Set before any branch, so every exit path from here sees isReturn as true.
                isReturn = true;
                // Tourists and participants leave without being offered a save.
                if (isTourist) {
                    getSupportDelegate().pop();
                } else if (userType.equals("USER_TYPE_PARTICIPANT")) {
                    getSupportDelegate().pop();
                } else if (mDataType == 2
                        || mDataType == 4
                        || mDataType == 5) {
                    if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                        backSave();
                    } else {
                        showSaveTipDialog();
                    }
                } else {
                    if (markViewBoard.isChanged()) {

                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            backSave();
                        } else {
                            showSaveTipDialog();
                        }

                    } else {
                        getSupportDelegate().pop();
                    }
                }
                break;
            case R.id.tv_save:
                // Data type 3 saves directly and marks the action as a save.
                if (mDataType == 3) {
                    isSaveAction = true;
                    checkPermission();
                } else if (mDataType == 2
                        || mDataType == 4) {
                    // For types 2 and 4, a new record with no mCaveId needs a name first. Both
                    // dialog outcomes set isSaveAction before checking permissions.
                    if (!TextUtils.isEmpty(mCaveId)) {
                        checkPermission();
                    } else {
                        if (measureNameDialog == null) {
                            measureNameDialog = MeasureNameDialog.create();
                        }
                        measureNameDialog.setOnSureListener(new MeasureNameDialog.OnSureListener() {
                            @Override
                            public void onSure(String name, String measureType, boolean isNeedJump) {
                                mName = name;
                                type = measureType;
                                isSaveAction = true;
                                checkPermission();
                            }

                            @Override
                            public void jumpHmc(String name, String type, boolean isNeedJump) {
                                // Same as onSure, but also sets isHmcCave.
                                isHmcCave = true;
                                CaveMarkDelegateNoBoard.this.mName = name;
                                CaveMarkDelegateNoBoard.this.type = type;
                                isSaveAction = true;
                                checkPermission();
                            }
                        });
                        // The name field is prefilled from caveBean when one is loaded.
                        measureNameDialog.showDialog("测量名称", getContext(), caveBean != null ? caveBean.getName() : null, true, true);
                    }
                } else {
                    // Other data types reach checkPermission without setting isSaveAction here.
                    checkPermission();
                }

                break;
            case R.id.tv_photo:
                startCameraWithCheck(CallbackType.TAG_BOARD_ADDIMG);
                break;
            case R.id.tv_area:
                // A new dialog is created each click, prefilled with caveTotalArea.
                CaveChangeAreaDialog dialog = new CaveChangeAreaDialog();
                dialog.showDialog(getContext(), "修改洞口面积", caveTotalArea);
                dialog.setOnSureListener(new CaveChangeAreaDialog.OnActionListener() {
                    @Override
                    public void onSure(String value) {
                        // Only definitionArea and the label change. caveTotalArea keeps its value.
                        definitionArea = value;
                        tvArea.setText("面积：" + value + "㎡");
                    }
                });
                break;
        }
    }

}
