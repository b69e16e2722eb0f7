/*
 * Shows a labelled text field for one product attribute, with a button that offers preset values.
 * The field is pre-filled from the CaveBeanSimple field that type selects. Whether typed or picked
 * from the SelectPopDialod, every later change to the field's text reaches the OnActionListener
 * through one TextWatcher. The options come from setList and the listener from
 * setOnActionListener, and both need to be in place before the user interacts.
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

public class ProductDoorOpenView extends FrameLayout {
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

    public ProductDoorOpenView(@NonNull Context context, @Nullable AttributeSet attrs, String title, String hint, int type, CaveBeanSimple beanSimple) {
        super(context, attrs);
        // Uses the same view_product_openway layout as ProductOpenWayView, so both bind the same
        // view ids.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_openway, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        tvLabel.setText(title);
        etValue.setHint(hint);
        if (beanSimple != null) {
            // type 1 reads getOpen_means, 2 getGlass, 3 getHardware; an empty or null value, or
            // any other type, leaves the field empty with its hint showing.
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
                // With no options, a toast is shown and no dialog opens.
                if (selectList.size() < 1) {
                    ToastUtils.showLong("暂无选项，请先在用户管理后台添加");
                    return;
                }
                // A new dialog is created on each tap and shown with an empty title.
                selectPopDialod = SelectPopDialod.Companion.create(getContext());
                selectPopDialod.showDialog(getContext(), selectList, "");
                selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                    @Override
                    public void select(String select) {
                        // Setting the text fires the watcher below, so a picked value reaches the
                        // listener the same way typed text does.
                        etValue.setText(select);
                    }
                });
            }
        });
        // The watcher is attached after the prefill above, so the initial value is not reported;
        // only later edits are.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports the whole current text, not just the changed range; each keystroke or
                // pick produces one call.
                String select = etValue.getText().toString();
                listener.onSelect(select);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public ProductDoorOpenView(@NonNull Context context, String title, String hint, int type, CaveBeanSimple beanSimple) {
        this(context, null, title, hint, type, beanSimple);
    }

    /**
     * Replaces the option list by reference; it is read on every tap of the select button.
     */
    public void setList(ArrayList<String> list) {
        selectList = list;
    }


    /**
     * Receives every text change after construction, so it must be set before the user types or
     * picks.
     */
    private OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSelect(String select);
    }
}
