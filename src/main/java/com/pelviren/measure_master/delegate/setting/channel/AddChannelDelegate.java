/*
 * Screen for creating a customer-source channel category. The user picks one of two types with a
 * pair of toggle labels, types a name and submits. The selected type lives in the type field: the
 * toggle handlers flip it, and the submit handler sends it with the trimmed name as a POST. On a
 * successful response the screen pops itself and posts the chosen type on the event bus. A
 * response that is not successful only shows the server's message.
 */
package com.pelviren.measure_master.delegate.setting.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class AddChannelDelegate extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_channel_type)
    TextView tvChannelType;
    @BindView(R.id.tv_type_person)
    TextView tvTypePerson;
    @BindView(R.id.tv_type_company)
    TextView tvTypeCompany;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.rl_basic_company)
    RelativeLayout rlBasicCompany;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.srl)
    LinearLayout srl;
    /**
     * Request parameters of the last submit; a new map is built on every submit and cleared when
     * the view or delegate is destroyed.
     */
    private WeakHashMap<String, Object> map;
    /**
     * Channel type sent as category_type: the click handlers set 2 for the person label and 1 for
     * the company label, and it starts at 2, so the person type is submitted unless the company
     * label was tapped.
     */
    private int type = 2;

    /**
     * Builds the delegate with an empty argument bundle; nothing is read back from its arguments.
     */
    public static AddChannelDelegate newInstance() {
        Bundle args = new Bundle();
        AddChannelDelegate fragment = new AddChannelDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_channel_add;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @OnClick({R.id.iv_back, R.id.tv_type_person, R.id.tv_type_company, R.id.btn_sure})
    public void onClick(View view) {
        // One handler serves all four bound views, dispatched by view id.
        if (view.getId() == R.id.iv_back) {
            getSupportDelegate().pop();
        } else if (view.getId() == R.id.tv_type_person) {
            // Acts only when the company type is selected, so tapping the already highlighted
            // person label changes neither colors nor type; otherwise it moves the blue highlight
            // to the person label and greys out the company label.
            if (type == 1) {
                type = 2;
                tvTypePerson.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTypePerson.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_r2));
                tvTypeCompany.setTextColor(ContextCompat.getColor(getContext(), R.color.app_999));
                tvTypeCompany.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_r2));
            }
        } else if (view.getId() == R.id.tv_type_company) {
            // Mirror of the person branch: switches type from 2 to 1 and moves the highlight to
            // the company label.
            if (type == 2) {
                type = 1;
                tvTypeCompany.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvTypeCompany.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_r2));
                tvTypePerson.setTextColor(ContextCompat.getColor(getContext(), R.color.app_999));
                tvTypePerson.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gray_r2));
            }
        } else if (view.getId() == R.id.btn_sure) {
            String name = etCompanyName.getText().toString().trim();
            // Empty or whitespace-only names stop here with a toast, before any parameters or
            // request are built.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入渠道名称");
                return;
            }
            map = new WeakHashMap<>();
            map.put("category_name", name);
            map.put("category_type", type);
            // POST to the category endpoint with a loader tied to the current context; errors and
            // failures go to the shared simple handlers, and only responses that pass the success
            // filter are inspected below.
            RestClient.builder()
                    .url("/api/account/customer-source-category")
                    .params(map)
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                // Pops first and then posts SETTING_CHANNEL_GO_ON carrying the
                                // type field as it stands when the response arrives.
                                getSupportDelegate().pop();
                                EventBus.getDefault().post(new MessageEvent("SETTING_CHANNEL_GO_ON", type));
                            } else {
                                ToastUtils.showLong(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .post();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a screen closed without any submit; because map is set to null
        // here, the same guard in onDestroy turns a second cleanup into a no-op.
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
        super.onDestroy();
    }
}
