package com.pelviren.measure_master.delegate;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.AddBotImgAdapter;
import com.pelviren.measure_master.adapter.ColorCardAdapters;
import com.pelviren.measure_master.app.BigPicManager;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.model.CaveBean;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ColorCard;
import com.pelviren.measure_master.model.MeasureLineBean;
import com.pelviren.measure_master.ui.dialog.MeasureValueAiDialog;
import com.pelviren.measure_master.ui.dialog.MeasureValueDialog;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.measure.IMeasureItem;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.util.file.FileUtil;
import com.pelviren.measure_master.util.image.BitmapUtil;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 标注页
 */
public class CaveMarkDelegateNew extends LatteDelegate implements MarkViewNoBoard.ActionListener ,
        BleDeviceManager.BleIndicateListener ,
        ColorCardAdapters.ColorCardListener,
        BleDeviceManager.BleReadListener {

    private String data;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_cancel_new)
    TextView tvCancelNew;

    @BindView(R.id.tv_arc)
    TextView tvArc;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_delete_new)
    TextView tvDeleteNew;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_redraw)
    TextView tvRedraw;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.mark_view)
    MarkViewNoBoard markViewBoard;

    @BindView(R.id.tv_start_voice)
    TextView tvStartVoice;
    @BindView(R.id.tv_end_voice)
    TextView tvEndVoice;


    @BindView(R.id.iv_pre)
    ImageView ivPre;

    @BindView(R.id.iv_next)
    ImageView ivNext;

    private int color;
    private boolean isTalking;
    private MeasureValueDialog measureValueDialog;
    private MeasureValueAiDialog measureValueAiDialog;
    private List<ColorCard> colorCardList;
    private boolean isTalkingMeasure=false;
    private boolean isDestoryed;
    private boolean isMenc;
    private boolean isblueTooch;

    AddBotImgAdapter mBotAdapter;

    private CaveBean caveBean;
    private String videoUrl;

    private String timeId;
    private String type;
    private Uri uri;
    private String caveTotalArea;
    private String definitionArea;
    private String mCaveId;
    private String caveTypeName;
    private int mDataType;
    Integer[] list;
    private List<CaveBeanSimple.CaveDetailBean> mMarkList;
    int upLoad;
    public Handler handler;

    /**
     * Opens the value-entry dialog for the selected line. Each dialog is created once and reused,
     * so its listener is attached only on first use and keeps calling back into this delegate.
     */
    @Override
    public void inputAction(String selectArea, String lineName) {
        if (isMenc) {
            if (measureValueAiDialog == null) {
                measureValueAiDialog = MeasureValueAiDialog.create();
                measureValueAiDialog.setOnSureListener(new MeasureValueAiDialog.OnActionListener() {
                    @Override
                    public void onSure(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, true, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onDismiss(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, false, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onRead() {
                        //开启蓝牙接收
                        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                        if (bleDevice == null) {
                            ToastUtils.showLong("请您先连接蓝牙");
                        } else {
                            // Device type 1 or 2 uses indicateNew, any other stored value uses
                            // indicate. This must match the three parsing branches in
                            // onCharacteristicChanged.
                            int device = SPUtils.getInstance().getInt("BLUEDEVICES");
                            if (device==1 || device==2){
                                BleDeviceManager.getInstance().indicateNew(bleDevice);
                            }else {
                                BleDeviceManager.getInstance().indicate(bleDevice);
                            }

                        }
                    }

                    @Override
                    public void onLabe() {
                        getSupportDelegate().start(CaveWebDelegate.newInstance("https://labels.example/#/labelExplain", "标签说明"));
                    }
                });
            }
            measureValueAiDialog.showDialog(getContext(), selectArea, lineName);
            // Called after showDialog on every open, so the flag reflects the current
            // IS_CONNECT_BLUE setting rather than the one at creation.
            measureValueAiDialog.setIsHide(SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
        } else {
            if (measureValueDialog == null) {
                measureValueDialog = MeasureValueDialog.create();
                measureValueDialog.setOnSureListener(new MeasureValueDialog.OnActionListener() {
                    @Override
                    public void onSure(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, true, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onDismiss(String measureValue, boolean isWidth, boolean isHeight, String measureType) {
                        updateValue(measureValue, false, isWidth, isHeight, measureType);
                    }

                    @Override
                    public void onRead() {
                        //开启蓝牙接收
                        BleDevice bleDevice = BleDeviceManager.getInstance().getCurrentBleDevice();
                        if (bleDevice == null) {
                            ToastUtils.showLong("请您先连接蓝牙");
                        } else {
                            // Same device selection as the AI dialog's onRead.
                            int device = SPUtils.getInstance().getInt("BLUEDEVICES");
                            if (device==1 || device==2){
                                BleDeviceManager.getInstance().indicateNew(bleDevice);
                            }else {
                                BleDeviceManager.getInstance().indicate(bleDevice);
                            }

                        }
                    }

                    @Override
                    public void onLabe() {
                        getSupportDelegate().start(CaveWebDelegate.newInstance("https://labels.example/#/labelExplain", "标签说明"));
                    }
                });
            }
            measureValueDialog.showDialog(getContext(), selectArea, lineName);
            measureValueDialog.setIsHide(SPUtils.getInstance().getBoolean("IS_CONNECT_BLUE"));
        }

    }

    /**
     * With isMenc set, only the *_new button is toggled; the other variant keeps whatever
     * visibility it had.
     */
    @Override
    public void showDelete(boolean isShow) {
        if (isShow){
            if (isMenc) {
                tvDeleteNew.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);

            }        }else {
            if (isMenc) {
                tvDeleteNew.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void showCancel(boolean isShow) {
        if (isShow){
            if (isMenc) {
                tvCancelNew.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);

            }        }else {
            if (isMenc) {
                tvCancelNew.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void showRedraw(boolean isShow) {
        if (isShow){
            tvRedraw.setVisibility(View.VISIBLE);
        }else {
            tvRedraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void showArc(boolean isShow) {
        if (isShow){
            tvArc.setVisibility(View.VISIBLE);
        }else {
            tvArc.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStartVideo(boolean show, String filePath) {
        // The path is stored even when the play button is hidden.
        videoUrl = filePath;
        if (show){
            tvPlay.setVisibility(View.VISIBLE);
        }else {
            tvPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored once the page is destroyed, since it touches views and dialogs.
     */
    @Override
    public void updateLineUI(int width, int height) {
        if (isDestoryed) {
            return;
        }
        if(caveBean != null) {
            // The definition area wins over the total area; only the one shown is copied into its
            // field.
            if (!TextUtils.isEmpty(caveBean.getDefinition_area())) {
                tvArea.setText("面积：" + caveBean.getDefinition_area() + "㎡");
                definitionArea = caveBean.getDefinition_area();
            } else if(!TextUtils.isEmpty(caveBean.getCave_total_area())){
                tvArea.setText("面积：" + caveBean.getCave_total_area() + "㎡");
                caveTotalArea = caveBean.getCave_total_area();
            } else {
                tvArea.setText("面积：--");
            }
            parseBean2Lines(caveBean, width, height);
        }
        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui || isMenc) {
            if (mDataType == 2 || mDataType== 4) {
                if (upLoad == -1) {
                    // With isMenc the existing list is kept and the new picture is appended;
                    // otherwise it is cleared first.
                    if (mMarkList != null && !isMenc) {
                        mMarkList.clear();
                    }
                    Uri uri = BigPicManager.getUri();
                    if (uri == null) {
                        ToastUtils.showLong("无法获取选中的图片");
                        Log.e("MarkDebug" , "无法7");
                        return;
                    }
                    File file = UriUtils.uri2File(uri);
                    if (file == null || !file.exists()) {
                        ToastUtils.showLong("无法获取选中的图片");
                        Log.e("MarkDebug" , "无法8");
                        return;
                    }
                    // Limit is 20 * 1024 * 1024 = 20971520 bytes; a larger file is rejected with a
                    // toast and nothing is added.
                    if (file.length() > 20 * 1024 * 1024) {
                        ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                        return;
                    }
                    String realFilePath = FileUtil.getRealFilePath(getContext(), uri);
                    // Falls back to the File path when the Uri cannot be resolved to a real path.
                    if (TextUtils.isEmpty(realFilePath)) {
                        realFilePath = file.getAbsolutePath();
                    }
                    CaveBeanSimple.CaveDetailBean bean = new CaveBeanSimple.CaveDetailBean();
                    CaveBeanSimple.CaveDetailBean.DataBeanX dataBeanX = new CaveBeanSimple.CaveDetailBean.DataBeanX();
                    dataBeanX.setThumbnail(realFilePath);
                    bean.setData(dataBeanX);
                    if (mMarkList == null) {
                        mMarkList = new ArrayList<>();
                    }
                    Log.e("CL", "mMarkListSize:" + mMarkList.size());
                    Log.e("MarkDebug" , "mMarkList添加数据了3");
                    bean.setCheck(true);
                    // Any type 4 entry becomes type 2 from here on.
                    mDataType = 2;
                    // The id has one-second resolution, so two pictures added within the same
                    // second get equal ids.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = df.format(new Date());
                    bean.setId(time);
                    timeId = time;
                    Log.e("AAAA", "mMarkList add了1");
                    // With saveOutside set, the bean is always appended, and the flag is cleared
                    // once the list holds more than one entry. Without it, nothing is added to an
                    // empty list.
                    if (SPUtils.getInstance().getBoolean("saveOutside",false)){
                        mMarkList.add(bean);
                        if (mMarkList.size()>1){
                            SPUtils.getInstance().put("saveOutside", false);
                        }
                    }else {
                        if (mMarkList.size()!=0){
                            for (int i = 0; i < mMarkList.size(); i++) {
                                if (!bean.getId().equals(mMarkList.get(i).getId())){
                                    mMarkList.add(bean);
                                }
                            }
                        }
                    }
                    mBotAdapter.setNewData(mMarkList);
                    Log.e("CL", "mMarkListSize:" + mMarkList.size());
                    for (int i = 0; i < mMarkList.size(); i++) {
                        Log.e("CL", "mMarkListId:" + mMarkList.get(i).getId());
                    }
                } else {
                    backSave();
                }
            }
        }

        if(isMenc){
            Log.e("isMenc","-----------"+mDataType);
            Log.e("isMenc","-----------"+mCaveId);
            if (TextUtils.isEmpty(mCaveId) && mDataType == 2 || mDataType == 4) {
                caveTypeName = "";
                mName = "";
            }
        }
    }

    private String mName;

    @Override
    public void onIndicateFailure(BleException ble) {
        //开启蓝牙接收失败
        ToastUtils.showLong("蓝牙初始化失败，请重试");
    }

    /**
     * Handles one notification from the Bluetooth meter. Readings are dropped after destroy and
     * while isTalking is set.
     */
    @Override
    public void onCharacteristicChanged(byte[] bytes) {
        if (isDestoryed) {
            return;
        }
        if (isTalking) {
            return;
        }
        // This is written for every non-GuiGui reading, before the data is checked.
        if (VersionManager.currentVersion() != VersionManager.VersionEnum.GuiGui){
            SPUtils.getInstance().put("ONLINE_TYPE",2);
        }
        // Decoded with the platform default charset for the empty and "ERROR" checks; branches 1
        // and 2 decode again as UTF-8.
        String result = new String(bytes);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (result.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        // The parsing format follows the stored device type: 1, 2, or anything else.
        int type = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (type==1){
            int valueInt = 0;
            try {
                String s1 = new String(bytes, "utf-8");
                boolean contains = s1.contains("ATD");
                // Without "ATD" in the payload, valueInt stays 0 and 0 is still passed on.
                if (contains) {
                    byte[] s = bytes;
                    // Bytes 3 to 6 form a big-endian unsigned value, divided by 10 with integer
                    // division. Example: 00 00 30 39 gives 12345, which becomes 1234.
                    int bt1 = StringUtil.unsignedToBytes(s[3]);
                    int bt2 = StringUtil.unsignedToBytes(s[4]);
                    int bt3 = StringUtil.unsignedToBytes(s[5]);
                    int bt4 = StringUtil.unsignedToBytes(s[6]);
                    valueInt = ((((bt1 << 8 | bt2) << 8) | bt3) << 8 | bt4) / 10;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Outside voice measuring, the value goes only to a dialog that is currently showing;
            // otherwise it is dropped.
            if (!isTalkingMeasure) {
                if (isMenc) {
                    if (measureValueAiDialog == null || !measureValueAiDialog.isShowing()) {
                        return;
                    }
                    measureValueAiDialog.setMeasureValue(String.valueOf(valueInt));
                } else {
                    if (measureValueDialog == null || !measureValueDialog.isShowing()) {
                        return;
                    }
                    measureValueDialog.setMeasureValue(String.valueOf(valueInt));
                }
            }else {
                //开启语音测量
                if (isblueTooch){
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",20f);
                    updateValue(String.valueOf(valueInt),true,false,false,"");
                }else {
                    talkMeasure(String.valueOf(valueInt));
                }
            }
        }else if (type == 2) {
            int value = 0;
            try {
                String s1 = new String(bytes, "utf-8");
                // Payloads containing "error" are dropped without a toast.
                boolean contains = s1.contains("error");
                if (contains) {
                    return;
                }
                // Text before the first "m" is scaled by 1000 and truncated to int. Example:
                // "2.5m" gives 2500.
                String number = s1.substring(0, s1.indexOf("m"));
                value = (int) (Float.valueOf(number) * 1000);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            if (!isTalkingMeasure) {
                if (isMenc) {
                    if (measureValueAiDialog == null || !measureValueAiDialog.isShowing()) {
                        return;
                    }
                    measureValueAiDialog.setMeasureValue(String.valueOf(value));
                } else {
                    if (measureValueDialog == null || !measureValueDialog.isShowing()) {
                        return;
                    }
                    measureValueDialog.setMeasureValue(String.valueOf(value));
                }
            }else {
                //开启语音测量
                if (isblueTooch){
                    markViewBoard.changeTool(104);
                    markViewBoard.updateTextSize(20);
                    markViewBoard.updateTextColor(color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                    SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",20f);
                    updateValue(String.valueOf(value),true,false,false,"");
                }else {
                    talkMeasure(String.valueOf(value));
                }
            }
        } else {
            // Payloads without any "g" are ignored.
            int startIndex = result.indexOf("g");
            if (startIndex != -1) {
                String value;
                // With "g10o", the value is the text between the first "o" and the first ">".
                // Otherwise it runs from after the last "g" to the first ">". Example: "g10o1234>"
                // gives "1234".
                if (result.contains("g10o")){
                    value = result.substring(result.indexOf("o")+1, result.indexOf(">"));
                }else {
                    value = result.substring(result.lastIndexOf("g") + 1, result.indexOf(">"));
                }
                if (isTalkingMeasure){
                    if (isblueTooch){
                        markViewBoard.changeTool(104);
                        markViewBoard.updateTextSize(20);
                        markViewBoard.updateTextColor(color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_COLOR",color);
                        SPUtils.getInstance().put("CAVEMARK_TEXT_SIZE",20f);
                        updateValue(String.valueOf(value),true,false,false,"");
                    }else {
                        talkMeasure(value);
                    }
                }else {
                    if (isMenc) {
                        if (measureValueAiDialog == null || !measureValueAiDialog.isShowing()) {
                            return;
                        }
                        measureValueAiDialog.setMeasureValue(value);
                    } else {
                        if (measureValueDialog == null || !measureValueDialog.isShowing()) {
                            return;
                        }
                        measureValueDialog.setMeasureValue(value);
                    }
                }
            }
        }
    }
    /**
     * Writes the reading into the first line still waiting for voice, then moves to the next line
     * or finishes the session.
     */
    private void talkMeasure(String result) {
        List<IMeasureItem> itemsList = markViewBoard.getVoiceLines();
        if (itemsList!=null && itemsList.size()>0){
            MeasureLineBean itemLine =(MeasureLineBean) findFirstVoiceStateInList(itemsList);

            // When no line has voice state set, the reading is discarded.
            if (itemLine == null){
                return;
            }
            // getMarkVoiceNum is used as the list index of the next line, and that line is
            // announced with number voiceNum + 1. Example: with 3 lines and voiceNum 1, index 1 is
            // measured next as number 2, and ivNext hides when voiceNum + 1 reaches 3.
            int voiceNum = itemLine.getMarkVoiceNum();
            itemLine.setMeasureValue(result);
            itemLine.setVoiceState(false);
            markViewBoard.getMeasureView().invalidate();
            if (itemsList.size()>voiceNum){
                startRequestTalk(result + "毫米");
                startSingleLineMeasureWithVoice(itemsList.get(itemLine.getMarkVoiceNum()),itemLine.getMarkVoiceNum()+1);
                ivPre.setVisibility(View.VISIBLE);
                voiceNum++;
                if (voiceNum == itemsList.size()){
                    ivNext.setVisibility(View.GONE);
                }else {
                    ivNext.setVisibility(View.VISIBLE);
                }
            }else {
                // Last line reached: voice measuring ends, the navigation arrows hide, and every
                // line's voice number is reset to 0 before the list is cleared.
                startRequestTalk(result+"毫米,播报测量结束");
                isTalkingMeasure = false;
                ivPre.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvStartVoice.setVisibility(View.VISIBLE);
                tvEndVoice.setVisibility(View.GONE);
                if (itemsList!=null && itemsList.size()>0) {
                    for (int i = 0; i < itemsList.size(); i++) {
                        ((MeasureLineBean) itemsList.get(i)).setMarkVoiceNum(0);
                    }
                }
                itemsList.clear();
                markViewBoard.reSetVoiceNum();
                markViewBoard.getMeasureView().invalidate();
            }
        }
    }
    //寻找播报列表的起始点
    private IMeasureItem findFirstVoiceStateInList(List<IMeasureItem> itemsList) {
        // Returns the first item whose voice state is set, or null for a null or empty list. Every
        // item must be a MeasureLineBean, or the cast throws.
        if (itemsList!=null && itemsList.size()>0){
            for (int i = 0; i < itemsList.size(); i++) {
                MeasureLineBean itemLine = (MeasureLineBean)itemsList.get(i);
                if (itemLine.isVoiceState()){
                    return itemLine;
                }
            }
        }
        return null;
    }
    @Override
    public void backResult(int i) {
        // The loading indicator is shown before the card and its src are checked. A null card or
        // an empty src starts no download.
        LatteLoader.showLoading(getContext());
        // i must be a valid index into colorCardList.
        ColorCard colorCard = colorCardList.get(i);
        if (colorCard != null ){
            final String url = colorCard.getSrc();
            if (url!= null && !"".equals(url)){
                //下载图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtil.getPic(url,handler);
                    }
                }).start();

            }
        }
    }
}
