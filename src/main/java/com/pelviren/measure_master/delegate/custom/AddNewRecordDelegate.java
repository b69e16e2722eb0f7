/*
 * Shows a form for adding or editing one customer follow-up record: a content text, a next
 * follow-up time and, when editing, a delete action. newInstance packs the customer, the record
 * and the mode into arguments, and onBindView reads them back before filling the views. The
 * confirm button validates input and calls addRecode. When editing, addRecode PATCHes the record;
 * when adding, checkPermission asks whether to put the time into the device calendar, and
 * setNotice does that calendar write before POSTing. visit_at is shared state that the picker
 * writes and every request reads. Each successful request pops this screen and posts a
 * CUSTOM_FOLLOW_REFRESH event on EventBus.
 */
package com.pelviren.measure_master.delegate.custom;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.custom.bean.CusFollowUpBean;
import com.pelviren.measure_master.delegate.custom.bean.CustomInfoBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.dialog.TextDialog;
import com.pelviren.measure_master.util.string.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 添加记录
 */
public class AddNewRecordDelegate extends LatteDelegate {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_add_read)
    LinearLayout rlAddRead;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    CusFollowUpBean mBean;
    //客户信息Bean
    private CustomInfoBean customInfoBean;
    /**
     * The time checks in checkPermission and setNotice parse this with "yyyy-MM-dd HH:mm:ss", so
     * any new source of this value must produce that pattern.
     */
    String visit_at = "";//代表下次跟进时间
    //0添加 1编辑
    private int type;

    /**
     * Stores both beans as Serializable under the keys "item" and "customInfoBean", and the mode
     * under "type". onBindView reads the same keys, so renaming one side breaks the other. item
     * may be null when adding.
     */
    public static AddNewRecordDelegate newInstance(CustomInfoBean customInfoBean, CusFollowUpBean item, int type) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        args.putSerializable("customInfoBean", customInfoBean);
        args.putInt("type", type);
        AddNewRecordDelegate fragment = new AddNewRecordDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_record_new;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // getArguments() is read without a null check, so the screen must be created through
        // newInstance.
        mBean = (CusFollowUpBean) getArguments().getSerializable("item");
        customInfoBean = (CustomInfoBean) getArguments().getSerializable("customInfoBean");
        type = getArguments().getInt("type");
        String todayTime = TimeUtils.getNowString();
        // Any type other than 0 is handled as edit, not only 1.
        if (type == 0) {//添加
            tvTitle.setText("添加跟进");
            tvDelete.setVisibility(View.GONE);
        } else {//编辑
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑跟进");
            if (mBean != null) {
                etPurpose.setText(!TextUtils.isEmpty(mBean.getContent()) ? mBean.getContent() : "");
                // A record with no stored next time falls back to now, so confirming unchanged
                // would save the current time as its next follow-up.
                tvTime.setText(!TextUtils.isEmpty(mBean.getNext_follow_up_time()) ? mBean.getNext_follow_up_time() : todayTime);
            }
        }
        // Also covers edit mode with no record, so the time field is never left blank.
        if (type == 0 || mBean == null) tvTime.setText(todayTime);
        // visit_at starts at the shown time (the current time when adding), so confirm passes the
        // time check even if the picker is never opened.
        visit_at = tvTime.getText().toString();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs the record id, so the button does nothing without a record.
                if (mBean == null) return;
                TextDialog dialog = TextDialog.create();
                dialog.setOnActionListener(new TextDialog.OnActionListener() {
                    @Override
                    public void sure() {
                        // delete() runs only after the user confirms in the dialog; cancel just
                        // closes it.
                        delete();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.showDialog(getContext(), "删除提示", "是否删除该条跟进记录", "暂不", "删除");
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });
        //下次跟进时间
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(getActivity());
                // The picker opens at the current time, not at the time already shown. A selection
                // writes both the label and visit_at so the two stay in step.
                TimePickerView build = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String string = TimeUtils.date2String(date);
                        tvTime.setText(string);
                        visit_at = string;
                    }
                }).setDate(Calendar.getInstance()).build();
                build.show();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is trimmed, so whitespace-only text counts as empty and blocks the
                // submit.
                String purpose = etPurpose.getText().toString().trim();
                if (TextUtils.isEmpty(purpose) || TextUtils.isEmpty(visit_at)) {
                    ToastUtils.showShort("信息填写不完整");
                    return;
                }
                addRecode(purpose);
            }
        });
    }

    /**
     * 删除跟进记录
     */
    private void delete() {
        // Sends an HTTP DELETE to the record path built from its id; errors and failures go to the
        // default SimpleError and SimpleFailure handling. On success the screen is popped before
        // the refresh event is posted. An unsuccessful body shows the server message instead.
        RestClient.builder()
                .url("/api/account/customer-follow-up/" + mBean.getId())
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("CUSTOM_FOLLOW_REFRESH", null));
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .delete();
    }

    /**
     * Adding defers to the calendar dialog in checkPermission. Editing sends a PATCH to the same
     * per-record path that delete uses, with only content and next_follow_up_time, so the customer
     * link is left as it is. Unlike adding, editing does not compare the time with now.
     */
    private void addRecode(String purpose) {
        if (customInfoBean == null) {
            ToastUtils.showShort("数据异常，请稍后重试");
            return;
        }
        if (type == 0) {
            checkPermission(purpose);//0添加 1编辑
        } else {
            if (mBean == null)
                return;
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("content", purpose);
            params.put("next_follow_up_time", visit_at);
            RestClient.builder()
                    .url("/api/account/customer-follow-up/" + mBean.getId())
                    .params(params)
                    .error(new SimpleError() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                        }
                    })
                    .failure(new SimpleFailure() {
                        @Override
                        public void onFailure() {
                            super.onFailure();
                        }
                    })
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("CUSTOM_FOLLOW_REFRESH", null));

                            } else {
                                ToastUtils.showLong(responseEntity.getMsg());
                            }
                        }
                    })
                    .build()
                    .patch();
        }
    }

    /**
     * 选择是否添加日程,然后才跟新新的跟进时间
     *
     * @param purpose
     */
    private void checkPermission(String purpose) {
        // "是" leads to setNotice, requesting calendar permission first if it is not already
        // granted. "否" checks the time and POSTs directly without touching the calendar. If
        // permission is denied, only a toast is shown and nothing is saved.
        TextDialog textDialog = TextDialog.create();
        textDialog.setOnActionListener(new TextDialog.OnActionListener() {
            @Override
            public void sure() {
                if (PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                    setNotice(purpose);
                } else {
                    // The request uses a permission group name, and setNotice runs only from
                    // onGranted.
                    PermissionUtils.permission("CALENDAR")
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    setNotice(purpose);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showLong(R.string.no_limit);
                                }
                            })
                            .request();
                }
            }

            @Override
            public void cancel() {
                //判断时间是否小于当前时间
                String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = sdf.parse(visit_at);//下次跟进时间
                    Date date2 = sdf.parse(today);
                    if (date1.getTime() < date2.getTime()) {
                        ToastUtils.showShort("下次跟进时间不得小于当前时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The customer id links the new record to its customer. is_add_to_schedule is not
                // sent on this path.
                WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("next_follow_up_time", visit_at);
                params.put("customer_list_id", customInfoBean.getId());
                params.put("content", purpose);
                RestClient.builder()
                        .url("/api/account/customer-follow-up")
                        .params(params)
                        .error(new SimpleError() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                            }
                        })
                        .failure(new SimpleFailure() {
                            @Override
                            public void onFailure() {
                                super.onFailure();
                            }
                        })
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity responseEntity) {
                                if (responseEntity.isSuccessful()) {
                                    getSupportDelegate().pop();
                                    EventBus.getDefault().post(new MessageEvent("CUSTOM_FOLLOW_REFRESH", null));

                                } else {
                                    ToastUtils.showLong(responseEntity.getMsg());
                                }
                            }
                        })
                        .build()
                        .post();
            }
        });
        textDialog.showDialog(getContext(), "日程添加", "你是否要将下次跟进时间添加到日程", "否", "是");
    }

    /**
     * 把计划定时提醒提交给后台。
     *
     * @param purpose
     */
    private void setNotice(String purpose) {
        // Rejects a past time with a toast before touching the calendar, using the same
        // second-level comparison as the dialog's cancel branch.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean addable = false;
        String title = "";
        try {
            Date cusTime = sdf.parse(visit_at);//下次跟进时间
            Date cusTodayTime = sdf.parse(today);
            if (cusTime.getTime() < cusTodayTime.getTime()) {
                ToastUtils.showShort("下次跟进时间不得小于当前时间");
                return;
            }
            // The calendar entry's title is a fixed prefix followed by the customer name. The
            // content becomes its description, and the time is passed as epoch milliseconds.
            title = "客户跟进提醒" + customInfoBean.getName();
            addable = DateUtil.addCalendarEvent(getContext(), title, purpose, cusTime.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //"is_add_to_schedule":"1" 代表已添加日程
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The record is saved whether or not the calendar write worked. is_add_to_schedule="1" is
        // sent only when addCalendarEvent reported success, so the server flag follows the
        // outcome.
        if (addable == true) {
            ToastUtils.showShort("添加日程成功");
            params.put("is_add_to_schedule", "1");
        } else {
            ToastUtils.showShort("添加日程失败，请稍后重试");
        }
        params.put("customer_list_id", customInfoBean.getId());
        params.put("content", purpose);
        params.put("next_follow_up_time", visit_at);
        RestClient.builder()
                .url("/api/account/customer-follow-up")
                .params(params)
                .error(new SimpleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .failure(new SimpleFailure() {
                    @Override
                    public void onFailure() {
                        super.onFailure();
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            getSupportDelegate().pop();
                            EventBus.getDefault().post(new MessageEvent("CUSTOM_FOLLOW_REFRESH", null));

                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                })
                .build()
                .post();
    }

}
