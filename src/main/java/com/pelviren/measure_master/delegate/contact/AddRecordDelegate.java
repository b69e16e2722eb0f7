/*
 * Form for adding a visit record to the customer passed in the arguments. Binding reads the
 * customer bean, fills the visit time with the current time, and lets a time picker replace it.
 * Confirm requires purpose, result and time, then posts them with the customer's id as track_id.
 * The page closes only when the server reports success.
 */
package com.pelviren.measure_master.delegate.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.contact.bean.CusInfoBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.Calendar;
import java.util.Date;

public class AddRecordDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Customer taken from the "item" argument; its id is sent as track_id.
     */
    CusInfoBean mBean;
    /**
     * Visit time string sent to the server, kept equal to what tvTime shows.
     */
    String visit_at = "";

    /**
     * Stores the bean under "item", the key onBindView reads back, so the bean must be
     * Serializable.
     */
    public static AddRecordDelegate newInstance(CusInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        AddRecordDelegate delegate = new AddRecordDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_record;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        mBean = (CusInfoBean) getArguments().getSerializable("item");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });

        // Defaults the visit time to now, using TimeUtils' default format, so confirming without
        // touching the picker still sends a time.
        String nowString = TimeUtils.getNowString();
        tvTime.setText(nowString);
        visit_at = nowString;

        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens at the current time, not at a time chosen earlier. A
                // chosen date is formatted the same way as the default before it replaces
                // visit_at.
                TimePickerView pickerView = new TimePickerView.Builder(getContext(),
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String t = TimeUtils.date2String(date);
                                tvTime.setText(t);
                                visit_at = t;
                            }
                        }).setDate(Calendar.getInstance())
                        .build();
                pickerView.show();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String purpose = etPurpose.getText().toString().trim();
                String result = etResult.getText().toString().trim();
                // All three values must be non-empty after trimming, otherwise only an "incomplete
                // information" toast is shown.
                if (TextUtils.isEmpty(purpose) || TextUtils.isEmpty(result)
                        || TextUtils.isEmpty(visit_at)) {
                    ToastUtils.showShort("信息填写不完整");
                } else {
                    RestClient.builder()
                            .url("/api/account/visits")
                            .params("track_id", mBean.getId())
                            .params("purpose", purpose)
                            .params("result", result)
                            .params("visit_at", visit_at)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // Both outcomes show the server's message, but only success
                                    // closes the page. On failure the form stays filled so the
                                    // user can retry.
                                    if (entity.isSuccessful()) {
                                        ToastUtils.showShort(entity.getMsg());
                                        finishDelegate();
                                    } else {
                                        ToastUtils.showShort(entity.getMsg());
                                    }
                                }
                            }).build().post();
                }
            }
        });
    }
}
