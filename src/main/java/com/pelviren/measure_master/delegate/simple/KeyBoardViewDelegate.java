/*
 * Builds a row of radio buttons from a KeyBoardBean list above a number pad drawn by a
 * KeyboardView, and fills one text field from pad keys or from Bluetooth payloads. newInstance
 * puts the list into the fragment arguments, onBindView reads it back and hands it to setItem, and
 * only then attaches the check listener. Pad keys, the confirm key and radio changes reach the
 * host through OnSelectListener. onCharacteristicChanged picks one of three parsers using an int
 * stored in SPUtils under BLUEDEVICES.
 */
package com.pelviren.measure_master.delegate.simple;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.exception.BleException;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.app.BleDeviceManager;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.KeyBoardBean;
import com.pelviren.measure_master.util.string.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class KeyBoardViewDelegate extends LatteDelegate implements BleDeviceManager.BleIndicateListener {

    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.custom_keyboard)
    KeyboardView customKeyboard;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Host callback. It stays null until setOnSelectListener is called, and the radio and confirm
     * paths check for that before calling it.
     */
    private OnSelectListener onSelectListener;
    /**
     * Items behind the radio buttons. Entry i matches child i of rg, and the checked-index lookups
     * depend on that.
     */
    List<KeyBoardBean> mList;

    /**
     * Stores the list under the key "list". onBindView reads it back with the same key, so the two
     * must change together.
     */
    public static KeyBoardViewDelegate newInstance(ArrayList<KeyBoardBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        KeyBoardViewDelegate fragment = new KeyBoardViewDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.layout_keyboard_custom;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The fragment must have been created through newInstance so that its arguments hold this
        // list.
        mList = (List<KeyBoardBean>) getArguments().getSerializable("list");
        // The buttons are built, and any marked item checked, before the listener below is set, so
        // that first check does not call select.
        setItem(mList);
        initKeyboard();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the position of the checked child. If none is checked, index stays 0 and
                // item 0 is reported.
                int count = rg.getChildCount();
                int index = 0;
                for (int i = 0; i < count; i++) {
                    RadioButton view1 = (RadioButton) rg.getChildAt(i);
                    if (view1.isChecked()) {
                        index = i;
                        break;
                    }
                }
                if (onSelectListener != null) {
                    onSelectListener.select(mList.get(index));
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNum.setText("");
            }
        });

        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectListener.onBlue();
            }
        });
    }

    /**
     * Rebuilds the radio row from list. While rg is not yet bound it does nothing and leaves mList
     * unchanged. Each button is 80dp wide with its radio circle removed, so only the state-list
     * text colour shows the selection.
     */
    public void setItem(List<KeyBoardBean> list) {
        if (rg != null) {
            mList = list;
            rg.removeAllViews();
            for (KeyBoardBean bean : list) {
                RadioButton radioButton = new RadioButton(getContext());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(SizeUtils.dp2px(80), RadioGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setLayoutParams(params);
                radioButton.setText(bean.getName());
                radioButton.setTextColor(getResources().getColorStateList(R.color.select_blue));
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setButtonDrawable(0);
                rg.addView(radioButton);
                // Checking by id works only after addView, because RadioGroup gives a child with
                // no id a generated one when the child is added. If several items are marked, the
                // last one ends up checked.
                if (bean.getIsHighMark()) {
                    rg.check(radioButton.getId());
                }
            }
        }
    }


    private void initKeyboard() {
        // Every touch is consumed, so taps never reach the field's own handling and cannot move
        // the cursor or open the system keyboard. The text changes only through the pad and the
        // code in this class.
        etNum.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        Keyboard mNumKeyboard = new Keyboard(getContext(), R.xml.number_input_keyboard);
        customKeyboard.setKeyboard(mNumKeyboard);
        customKeyboard.setEnabled(true);
        customKeyboard.setPreviewEnabled(false);
        customKeyboard.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                doCustomKeyboardKey(primaryCode, keyCodes);
            }

            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {

            }

            @Override
            public void onText(CharSequence text) {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeUp() {

            }
        });
    }

    /**
     * Applies one pad key at the cursor position. Any code not handled by the branches below is
     * inserted as a character.
     */
    private void doCustomKeyboardKey(int primaryCode, int[] keyCodes) {
        Editable editable = etNum.getText();
        int start = etNum.getSelectionStart();
        if (primaryCode == -3) {
            //关闭
            hideKeyboard();
        } else if (primaryCode == -5) {
            //删除
            if (editable.length() > 0) {
                // Removes the character before the cursor. With the cursor at 0, nothing is
                // removed even when the field has text.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        } else if (primaryCode == -10) {
            //清空
            if (editable.length() > 0) {
                editable.clear();
            }
        } else if (primaryCode == -12) {
            int count = rg.getChildCount();
            int index = 0;
            for (int i = 0; i < count; i++) {
                RadioButton view = (RadioButton) rg.getChildAt(i);
                if (view.isChecked()) {
                    index = i;
                    break;
                }
            }
            if (onSelectListener != null) {
                // The value is reported while the current item is still checked, before the
                // selection moves on.
                onSelectListener.confirmClick(etNum.getText().toString());
            }
            // Checking the next child fires onCheckedChanged, which calls select for that item; on
            // the last item, delete is called instead. With three items and item 1 checked, item 2
            // becomes checked; with item 2 checked, delete runs.
            if (index < count - 1) {
                rg.check(rg.getChildAt(index + 1).getId());
            } else {
                onSelectListener.delete();
            }
            // Emptied after confirm so the next item starts blank.
            etNum.setText("");
        } else if (primaryCode == -99) {
            // key is ignored
        } else {
            // The key code is used as a char, so code 49 inserts "1" at the cursor.
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    private void hideKeyboard() {
        customKeyboard.setVisibility(View.GONE);
    }

    public void setEditText(String dataStr) {
        etNum.setText(dataStr);
    }

    @Override
    public void onIndicateSuccess() {


    }

    @Override
    public void onIndicateFailure(BleException e) {
        ToastUtils.showLong("蓝牙初始化失败，请重试");

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Decoded with the platform default charset only to test for an empty payload or the exact
        // text ERROR; each of those shows a toast and stops.
        String result = new String(data);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showLong("无法读取数据");
            return;
        }
        if (result.equals("ERROR")) {
            ToastUtils.showLong("不在测量范围内");
            return;
        }
        // 1 reads a binary distance, 2 shows the text as it is, and any other value parses a text
        // frame ending in >.
        int devices = SPUtils.getInstance().getInt("BLUEDEVICES");
        if (devices == 1) {
            try {
                String strData = new String(data, "utf-8");
                // Only payloads whose text contains ATD are parsed; any other payload leaves the
                // field unchanged.
                if (strData.contains("ATD")) {
                    // Bytes 3 to 6 are joined big-endian into one int, each passed through
                    // StringUtil.unsignedToBytes first. If those give 0, 0, 4 and 210, distance is
                    // 1234 and end is 123, because integer division drops the last digit.
                    int sum2 = (StringUtil.unsignedToBytes(data[3])) << 8 | (StringUtil.unsignedToBytes(data[4]));
                    int sum1 = (sum2 << 8) | StringUtil.unsignedToBytes(data[5]);
                    int distance = (sum1 << 8) | StringUtil.unsignedToBytes(data[6]);
                    int end = distance / 10;
                    etNum.setText(String.valueOf(end));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (devices == 2) {
            try {
                String strData = new String(data, "utf-8");
                etNum.setText(strData);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            String tempData = result;
            String end;
            // Payloads with no g are ignored.
            if (tempData.indexOf("g") != -1) {
                // Drops frames whose first > comes before the last g. This also drops frames with
                // no > at all, since indexOf then returns -1.
                if (tempData.indexOf(">") < tempData.lastIndexOf("g")) {
                    return;
                }
                // With g10o present, the value runs from just after the first o up to the first >.
                // Otherwise it starts after the last g: for xg789>, the last g is at 1 and > is at
                // 5, so substring(2, 5) gives 789.
                if (tempData.contains("g10o")) {
                    end = tempData.substring(tempData.indexOf("o")  + 1, tempData.indexOf(">"));
                } else {
                    end = tempData.substring(tempData.lastIndexOf("g") + 1, tempData.indexOf(">"));
                }
                etNum.setText(end);
            }
        }

    }


    /**
     * confirmClick gets the field text when the confirm key is pressed, select gets the newly
     * checked item, delete runs when confirm is pressed on the last item, and onBlue runs when the
     * read label is tapped.
     */
    public interface OnSelectListener {

        void confirmClick(String s);

        void select(KeyBoardBean keyBoardBean);

        void delete();

        void onBlue();
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
