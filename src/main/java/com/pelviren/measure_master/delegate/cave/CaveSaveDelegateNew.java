/*
 * Shows a cave measurement form in one of two modes, chosen by whether an existing record
 * (caveOrderBean) was passed in. With no record, it fetches the measurement template and saves by
 * POSTing a new record to /api/account/cave-infos. With a record, it fills the form from the
 * stored fields and saves by PATCHing /api/account/cave-infos/{caveInfoId}. On save, getValueList
 * reads the form into a fixed-order list and getMap pairs each value by position with the
 * template's or record's field names to build the request parameters. A successful save shows a
 * toast, pops the screen and, in some cases, posts an EventBus change event.
 */
package com.pelviren.measure_master.delegate.cave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.ImageMarkDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveOrderBean;
import com.pelviren.measure_master.model.CaveOrderMobanBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class CaveSaveDelegateNew extends LatteDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_hardheight)
    EditText etHardheight;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.rb_cave_1)
    RadioButton rbCave1;
    @BindView(R.id.rb_cave_2)
    RadioButton rbCave2;
    @BindView(R.id.rb_cave_3)
    RadioButton rbCave3;
    @BindView(R.id.rb_cave_4)
    RadioButton rbCave4;
    @BindView(R.id.rb_cave_5)
    RadioButton rbCave5;
    @BindView(R.id.rb_cave_6)
    RadioButton rbCave6;
    @BindView(R.id.rl_houser_type)
    LinearLayout rlHouserType;
    @BindView(R.id.et_land)
    EditText etLand;
    @BindView(R.id.rb_cave_7)
    RadioButton rbCave7;
    @BindView(R.id.rb_cave_8)
    RadioButton rbCave8;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sent as cave_id only when creating a new record.
     */
    private String caveId;
    private String thumbUrl;
    /**
     * Existing record read from arguments; null means a new record.
     */
    private CaveOrderBean caveOrderBean;
    @BindView(R.id.radiogroup1)
    RadioGroup radiogroup1;
    @BindView(R.id.radiogroup2)
    RadioGroup radiogroup2;
    @BindView(R.id.radiogroup3)
    RadioGroup radiogroup3;
    @BindView(R.id.rl_keepwarm)
    RelativeLayout rl_keepwarm;
    @BindView(R.id.radiogroup4)
    RadioGroup radiogroup4;


    /**
     * Form values in a fixed order of ten entries, rebuilt by getValueList on each save.
     */
    private List<String> valueList = new ArrayList<>();
    private ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * Template from the server; stays null until a non-empty template response is parsed.
     */
    private CaveOrderMobanBean caveOrderMobanBean;
    private WeakHashMap<String, Object> map;
    private String caveInfoId;
    /**
     * Set to 1 by default if the argument is absent. A value of 1 gives the edit title and makes a
     * new-record save post CAVE_MEASURE_CHANGE_NEW.
     */
    private int type = 0;
    /**
     * Chooses between the POST (create) and PATCH (update) request on save.
     */
    private boolean isNewOrder = false;


    @Override
    public Object setLayout() {
        return R.layout.delegate_cave_save_new;
    }

    /**
     * Packs all inputs into the argument bundle under the keys onCreate reads back, so they are
     * available again when the fragment is created from its arguments.
     */
    public static CaveSaveDelegateNew newInstance(String thumbil, CaveOrderBean caveOrderBean, String caveId, String caveInfoId, int type) {
        Bundle args = new Bundle();
        CaveSaveDelegateNew csdn = new CaveSaveDelegateNew();
        args.putString("thumbil", thumbil);
        args.putString("caveid", caveId);
        args.putString("caveInfoId", caveInfoId);
        args.putSerializable("caveOrderBean", caveOrderBean);
        args.putInt("type", type);
        csdn.setArguments(args);
        return csdn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        thumbUrl = arguments.getString("thumbil");
        caveId = arguments.getString("caveid");
        caveInfoId = arguments.getString("caveInfoId");
        caveOrderBean = (CaveOrderBean) arguments.getSerializable("caveOrderBean");
        // newInstance always stores type, so the fallback of 1 applies only to argument bundles
        // built another way.
        type = arguments.getInt("type", 1);
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (!TextUtils.isEmpty(thumbUrl)) {
            Glide.with(getContext()).load(thumbUrl).into(ivImage);
        }
        // isNewOrder mirrors whether a record was supplied, and it decides the save request later.
        if (caveOrderBean == null) {
            isNewOrder = true;
        } else {
            isNewOrder = false;
        }

        if (caveOrderBean == null) {
            if (type == 1) {
                tvTitle.setText("测量信息编辑");
            } else {
                tvTitle.setText("完善测量信息");
            }
//               调用模板接口
            LatteLoader.showLoading(getContext());
            // Fetches the template that supplies field names and IDs for a new record.
            RestClient.builder().url("/api/account/templates/measure")
                    .loader(getContext())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity responseEntity) {
                            if (responseEntity.isSuccessful()) {
                                String data = responseEntity.getObj();
                                // A body that is empty, "{}" or "[]" is not parsed, which leaves
                                // caveOrderMobanBean null.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")&&!data.equals("[]")) {
                                    caveOrderMobanBean = JSON.parseObject(data, CaveOrderMobanBean.class);
                                    LatteLoader.stopLoading();
                                }
                            }
                        }
                    }).build().get();
        } else {
            tvTitle.setText("测量信息编辑");
//            展示测量信息
            for (CaveOrderBean.DataBeanX data : caveOrderBean.getData()) {
                setData(data);
            }
        }


    }

    /**
     * Matches a stored field by its Chinese name and fills the corresponding view; names not
     * listed are ignored. Radio values are compared against the same strings getValueList writes,
     * so a saved choice re-selects the same button, while any other value leaves the group
     * unchanged.
     */
    private void setData(CaveOrderBean.DataBeanX data) {
        switch (data.getChinese_name()) {
            case "高":
                if (!TextUtils.isEmpty(data.getValue()))
                    etHeight.setText(data.getValue());
                break;
            case "宽":
                if (!TextUtils.isEmpty(data.getValue()))
                    etWidth.setText(data.getValue());
                break;
            case "纱窗":
                if (!TextUtils.isEmpty(data.getValue())){
                    if ("无".equals(data.getValue())) {
                        radiogroup4.check(R.id.rb_cave_7);
                    } else if ("有".equals(data.getValue())) {
                        radiogroup4.check(R.id.rb_cave_8);
                    }
                }
                break;
            case "特殊备注":
                if (!TextUtils.isEmpty(data.getValue()))
                    etRemark.setText(data.getValue());
                break;
            case "保温层":
                if (!TextUtils.isEmpty(data.getValue())){
                    if ("无".equals(data.getValue())) {
                        radiogroup2.check(R.id.rb_cave_3);
                        // The thickness row is shown only when insulation is marked present,
                        // matching the radio click handling.
                        rl_keepwarm.setVisibility(View.GONE);
                    } else if ("有".equals(data.getValue())) {
                        radiogroup2.check(R.id.rb_cave_4);
                        rl_keepwarm.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "保温层厚度":
                if (!TextUtils.isEmpty(data.getValue()))
                    etLand.setText(data.getValue());
                break;
            case "原门窗颜色":
                if (!TextUtils.isEmpty(data.getValue()))
                    etColor.setText(data.getValue());
                break;
            case "执手高度":
                if (!TextUtils.isEmpty(data.getValue()))
                    etHardheight.setText(data.getValue());
                break;
            case "原护栏":
                if (!TextUtils.isEmpty(data.getValue())) {
                    if ("拆".equals(data.getValue())) {
                        radiogroup1.check(R.id.rb_cave_1);
                    } else if ("保留".equals(data.getValue())) {
                        radiogroup1.check(R.id.rb_cave_2);
                    }
                }
                break;
            case "开启方式":
                if (!TextUtils.isEmpty(data.getValue())){
                    if ("内开".equals(data.getValue())) {
                        radiogroup3.check(R.id.rb_cave_5);
                    } else if ("外开".equals(data.getValue())) {
                        radiogroup3.check(R.id.rb_cave_6);
                    }
                }
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_image, R.id.rb_cave_3, R.id.rb_cave_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            // These two radio clicks toggle the thickness row the same way setData does when
            // loading.
            case R.id.rb_cave_3:
                rl_keepwarm.setVisibility(View.GONE);
                break;
            case R.id.rb_cave_4:
                rl_keepwarm.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                // getValueList must run before getMap, because getMap reads valueList by index.
                valueList = getValueList();
                map = getMap();
                if (isNewOrder) {
                    RestClient.builder().url("/api/account/cave-infos")
                            .loader(getContext())
                            .params(map)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        // Always true here, since isNewOrder was derived from
                                        // caveOrderBean being null.
                                        if (caveOrderBean == null) {
                                            if (type == 1) {
                                                // Only type 1 posts the new-record event; other
                                                // types just show the toast and pop.
                                                EventBus.getDefault().post(new MessageEvent("CAVE_MEASURE_CHANGE_NEW", null));
                                            }
                                            ToastUtils.showLong("保存成功");
                                            getSupportDelegate().pop();
                                        }
                                    }
                                }
                            }).build().post();
                } else {
                    RestClient.builder().url("/api/account/cave-infos/" + caveInfoId)
                            .loader(getContext())
                            .params(map)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                    if (responseEntity.isSuccessful()) {
                                        // Updates post CAVE_MEASURE_CHANGE whatever the type.
                                        EventBus.getDefault().post(new MessageEvent("CAVE_MEASURE_CHANGE", null));
                                        ToastUtils.showLong("保存成功");
                                        getSupportDelegate().pop();
                                    }
                                }
                            })
                            .build()
                            .patch();
                }
                break;
            case R.id.iv_image:
                if (!TextUtils.isEmpty(thumbUrl)) {
                    // Opens the marking screen with mode 3 on the same thumbnail, only when a
                    // thumbnail URL exists.
                    getSupportDelegate().start(ImageMarkDelegate.newInstance(3, thumbUrl));
                }
                break;
        }
    }


    private List<String> getValueList() {
        // Values are matched to template fields by index, so start from an empty list on every save
        valueList.clear();
        // Order is width, height, handle height, colour, guardrail, insulation, insulation
        // thickness, opening direction, screen, remark; getMap relies on this order matching the
        // field order of the template or record.
        valueList.add(etWidth.getText().toString());
        valueList.add(etHeight.getText().toString());
        valueList.add(etHardheight.getText().toString());
        valueList.add(etColor.getText().toString());
        // A group with no button checked contributes an empty string, so the list always has ten
        // entries; for example, leaving the opening-direction group unset makes index 7 "".
        String type1 = "";
        int checkedRadioButtonId = radiogroup1.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_cave_1:
                type1 = "拆";
                break;
            case R.id.rb_cave_2:
                type1 = "保留";
                break;
        }
        valueList.add(type1);
        String keepType = "";
        switch (radiogroup2.getCheckedRadioButtonId()) {
            case R.id.rb_cave_3:
                keepType = "无";
                break;
            case R.id.rb_cave_4:
                keepType = "有";
                break;
        }
        valueList.add(keepType);
        valueList.add(etLand.getText().toString());
        String openType = "";
        switch (radiogroup3.getCheckedRadioButtonId()) {
            case R.id.rb_cave_5:
                openType = "内开";
                break;
            case R.id.rb_cave_6:
                openType = "外开";
                break;
        }
        valueList.add(openType);
        String shaChuangType = "";
        switch (radiogroup4.getCheckedRadioButtonId()) {
            case R.id.rb_cave_7:
                shaChuangType = "无";
                break;
            case R.id.rb_cave_8:
                shaChuangType = "有";
                break;
        }
        valueList.add(shaChuangType);
        valueList.add(etRemark.getText().toString());
        return valueList;
    }

    /**
     * Builds a new parameter map on each call. For an existing record, IDs and field names come
     * from the record; for a new one, they come from the template, and cave_id is added. The i-th
     * field is paired with valueList entry i; for example, a 10-field template yields a data array
     * of 10 objects, where the object at index 4 carries the guardrail choice.
     */
    private WeakHashMap<String, Object> getMap() {
        String type_id = "";
        String moban_id = "";
        map = new WeakHashMap<>();
//     数据填充
        if (caveOrderBean != null) {
            type_id = caveOrderBean.getCategory_id();
            moban_id = caveOrderBean.getTemplate().getId();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < caveOrderBean.getData().size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("chinese_name", caveOrderBean.getData().get(i).getChinese_name());
                jsonObject.put("col_chinese_name", caveOrderBean.getData().get(i).getCol_chinese_name());
                jsonObject.put("col_english_name", caveOrderBean.getData().get(i).getCol_english_name());
                jsonObject.put("value", valueList.get(i));
                jsonArray.add(jsonObject);
            }
            // The field array is sent as a single JSON string under "data".
            String data = jsonArray.toString();
            map.put("data", data);
        } else {
            if (caveOrderMobanBean != null) {
                type_id = caveOrderMobanBean.getCategory_id();
                moban_id = caveOrderMobanBean.getId();
            }
            JSONArray jsonArray = new JSONArray();
            // With no template loaded, the loop does not run, so data is "[]" and both IDs stay
            // empty strings.
            for (int i = 0; caveOrderMobanBean != null && i < caveOrderMobanBean.getData().size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("chinese_name", caveOrderMobanBean.getData().get(i).getChinese_name());
                jsonObject.put("col_chinese_name", caveOrderMobanBean.getData().get(i).getCol_chinese_name());
                jsonObject.put("col_english_name", caveOrderMobanBean.getData().get(i).getCol_english_name());
                jsonObject.put("value", valueList.get(i));
                jsonArray.add(jsonObject);
            }
            String data = jsonArray.toString();
            map.put("data", data);
            map.put("cave_id", caveId);
        }
        // These keys are added in both modes.
        map.put("category_id", type_id);
        map.put("template_id", moban_id);
        map.put("content", "信息测量");
        return map;
    }
}
