/*
 * Shows a labelled text field for one product attribute together with a button offering preset
 * values. The field is pre-filled from the CaveBeanSimple field that type selects. Typed text and
 * values picked from the SelectPopDialod both pass through a single TextWatcher to the
 * OnActionListener. Options arrive through setList and the listener through setOnActionListener,
 * and both must be supplied before the user interacts.
 */
package com.pelviren.measure_master.ui.product;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.ui.dialog.SelectPopDialod;

import java.util.ArrayList;

public class ProductOpenWayView extends FrameLayout {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_value)
    EditText etValue;
    private View rootView;
    private ArrayList<String> selectList = new ArrayList<>();
    private SelectPopDialod selectPopDialod;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    public ProductOpenWayView(@NonNull Context context, @Nullable AttributeSet attrs, String title, String hint, int type, CaveBeanSimple beanSimple) {
        super(context, attrs);
        // Inflated with attachToRoot false, bound by ButterKnife, then added as this frame's only
        // child.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_openway, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        tvLabel.setText(title);
        etValue.setHint(hint);
        if (beanSimple != null) {
            // type 1 reads getOpen_means, 2 getGlass, 3 getHardware; an empty or null value, or
            // any other type, leaves the hint showing.
            if (type == 1) {
                if (!TextUtils.isEmpty(beanSimple.getOpen_means())) {
                    etValue.setText(beanSimple.getOpen_means());
                }
            } else if (type == 2) {
                if (!TextUtils.isEmpty(beanSimple.getGlass())) {
                    etValue.setText(beanSimple.getGlass());
                }
            } else if (type == 3) {
                if (!TextUtils.isEmpty(beanSimple.getHardware())) {
                    etValue.setText(beanSimple.getHardware());
                }
            }
        }
        tvSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty option list shows a toast instead of opening the dialog.
                if (selectList.size() < 1) {
                    ToastUtils.showLong("暂无选项，请先在用户管理后台添加");
                    return;
                }
                // Each tap builds a new dialog with an empty title over the current selectList.
                selectPopDialod = SelectPopDialod.Companion.create(getContext());
                selectPopDialod.showDialog(getContext(), selectList, "");
                selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                    @Override
                    public void select(String select) {
                        // Writing the picked value into the field triggers the watcher, which
                        // forwards it to the listener.
                        etValue.setText(select);
                    }
                });
            }
        });
        // Added after the prefill, so the constructor's initial value is never reported to the
        // listener.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the full field text on each change; for example, typing two characters
                // gives two calls, with one and then two characters.
                String select = etValue.getText().toString();
                listener.onSelect(select);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public ProductOpenWayView(@NonNull Context context, String title, String hint, int type, CaveBeanSimple beanSimple) {
        this(context, null, title, hint, type, beanSimple);
    }

    /**
     * Swaps in the caller's list by reference; the next tap on the select button uses it.
     */
    public void setList(ArrayList<String> list) {
        selectList = list;
    }


    /**
     * Notified on every text change after construction, so set it before any input.
     */
    private OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSelect(String select);
    }
}
