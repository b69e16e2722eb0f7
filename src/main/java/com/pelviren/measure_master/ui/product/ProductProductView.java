/*
 * Shows the product-name field of an entry, pre-filled from the bean's product name. It has a
 * button that picks a name from a list supplied through setList. Typed names and picked names both
 * reach the OnActionListener through the text watcher. The list and the listener need to be set
 * before the user interacts.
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

public class ProductProductView extends FrameLayout {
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

    public ProductProductView(@NonNull Context context, @Nullable AttributeSet attrs, final CaveBeanSimple beanSimple) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_product, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        // Only a non-empty product name is copied into the field; otherwise the field stays empty.
        if (beanSimple != null) {
            if (!TextUtils.isEmpty(beanSimple.getProduct_name())) {
                etValue.setText(beanSimple.getProduct_name());
            }
        }
        tvSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a null list and an empty list show a toast, and no dialog opens.
                if (selectList == null || selectList.size() < 1) {
                    ToastUtils.showLong("暂无产品选择，请进入用户后台配置");
                    return;
                }
                // A fresh dialog is created on each tap and given a fixed title string.
                selectPopDialod = SelectPopDialod.Companion.create(getContext());
                selectPopDialod.showDialog(getContext(), selectList, "请选择产品信息");
                selectPopDialod.setOnChooseListener(new SelectPopDialod.OnChooseListener() {
                    @Override
                    public void select(String select) {
                        // The picked name is written into the field, which fires the watcher and
                        // so reaches the listener.
                        etValue.setText(select);
                    }
                });
            }
        });
        // Registered after the prefill, so the initial product name is not reported.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the complete current text on each change, not just the inserted
                // characters.
                String select = etValue.getText().toString();
                listener.onSelect(select);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public ProductProductView(@NonNull Context context, CaveBeanSimple beanSimple) {
        this(context, null, beanSimple);
    }

    /**
     * Keeps the caller's list by reference; it is checked and shown on each tap.
     */
    public void setList(ArrayList<String> list) {
        selectList = list;
    }


    /**
     * Receives every name change after construction and must be set before the user edits or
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
