/*
 * Shows a measurement form built from a template's field list and saves the entered values to the
 * cave-infos API. It either creates a record for several selected caves or updates one existing
 * record. Each NowDataBean becomes one field view, chosen by its col_english_name and followed by
 * a divider inside llInfo. On save the views are read back in order through IViewBean, serialized
 * with Gson, and sent by POST in create mode or PATCH in modify mode. In modify mode the screen
 * also loads the record's current template name and lets the user switch templates, which rebuilds
 * the form and sets template_id for the next save.
 */
package com.pelviren.measure_master.delegate.simple.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.project.CavesBean;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.delegate.simple.order.template.OrderModelBean;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.templateitem.CheckBoxView;
import com.pelviren.measure_master.ui.templateitem.CutTextView;
import com.pelviren.measure_master.ui.templateitem.DividerView;
import com.pelviren.measure_master.ui.templateitem.IViewBean;
import com.pelviren.measure_master.ui.templateitem.ImgView;
import com.pelviren.measure_master.ui.templateitem.LengthView;
import com.pelviren.measure_master.ui.templateitem.MuiltyTextView;
import com.pelviren.measure_master.ui.templateitem.RadioView2;
import com.pelviren.measure_master.ui.templateitem.SelectView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which factory built the fragment decides the mode. The OrderModelBean factory gives create mode
 * with mItem set and cavesBean null. The CavesBean factory gives modify mode with cavesBean set
 * and mItem null. Code that reads either field must stay on the matching branch of isModify.
 */
public class OrderTemplateDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.iv_template_switch)
    ImageView ivTemplateSwitch;
    @BindView(R.id.tv_template_title)
    TextView tvTemplateTitle;
    /**
     * Template used in create mode. It supplies both the field list and the template_id and
     * category_id sent with the POST.
     */
    OrderModelBean mItem;
    /**
     * Caves the new record is attached to. On save each one becomes an indexed cave_ids entry.
     */
    ArrayList<CavesBean> selectedCaves;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Picks every branch in this class: the field source, the HTTP verb and URL, and whether the
     * template switcher is visible.
     */
    private boolean isModify = false;
    // Template chosen via the switcher; empty means keep the cave info's own template
    private String template_id = "";


    /**
     * Existing cave whose cave_info is edited in modify mode. Its id forms the PATCH and GET URLs,
     * and its data fills the initial form.
     */
    private CavesBean cavesBean;

    /**
     * Create-mode factory. No "cavesBean" key is stored, so onBindView reads null for it.
     */
    public static OrderTemplateDelegate newInstance(ArrayList<CavesBean> caves, OrderModelBean item, boolean isModify) {
        Bundle args = new Bundle();
        args.putSerializable("caves", caves);
        args.putSerializable("item", item);
        args.putBoolean("isModify", isModify);
        OrderTemplateDelegate fragment = new OrderTemplateDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Modify-mode factory. No "item" key is stored, so mItem is null after onBindView; the
     * create-mode branches must not run with this bundle.
     */
    public static ISupportFragment newInstance(ArrayList<CavesBean> caves, CavesBean cavesBean, boolean isModify) {
        Bundle args = new Bundle();
        args.putSerializable("caves", caves);
        args.putSerializable("cavesBean", cavesBean);
        args.putBoolean("isModify", isModify);
        OrderTemplateDelegate fragment = new OrderTemplateDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_template;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Every argument is read whatever the mode. A key the factory did not store comes back as
        // null from the Bundle.
        mItem = (OrderModelBean) getArguments().getSerializable("item");
        selectedCaves = (ArrayList<CavesBean>) getArguments().getSerializable("caves");
        cavesBean = (CavesBean) getArguments().getSerializable("cavesBean");
        isModify = getArguments().getBoolean("isModify", false);

        // The template switcher row is shown only in modify mode. Its click listener is still
        // attached in both modes, but it cannot be reached while hidden.
        llTemplate.setVisibility(isModify ? View.VISIBLE : View.GONE);

        // The modify branch builds the form from the saved record's own data. The create branch
        // below builds it from the template's blank fields. Both use the same type-to-view
        // mapping. A col_english_name outside the seven handled values adds no field view, but the
        // divider is still added.
        if (isModify) {
            for (NowDataBean dataBean : cavesBean.getCave_info().getData()) {
                if ((dataBean.getCol_english_name()).equals("length")) {
                    LengthView lengthView = new LengthView(getContext());
                    lengthView.setDataBean(dataBean);
                    llInfo.addView(lengthView);
                } else if ((dataBean.getCol_english_name()).equals("radio")) {
                    RadioView2 radioView2 = new RadioView2(getContext());
                    radioView2.setDataBean(dataBean);
                    llInfo.addView(radioView2);
                } else if ((dataBean.getCol_english_name()).equals("text")) {
                    CutTextView cutTextView = new CutTextView(getContext());
                    cutTextView.setDataBean(dataBean);
                    llInfo.addView(cutTextView);
                } else if (dataBean.getCol_english_name().equals("multi_text")) {
                    MuiltyTextView muiltyTextView = new MuiltyTextView(getContext());
                    muiltyTextView.setDataBean(dataBean);
                    llInfo.addView(muiltyTextView);
                } else if (dataBean.getCol_english_name().equals("select")) {
                    SelectView selectView = new SelectView(getContext());
                    selectView.setDataBean(dataBean);
                    llInfo.addView(selectView);
                } else if (dataBean.getCol_english_name().equals("check_box")) {
                    //multi select
                    CheckBoxView checkBoxView = new CheckBoxView(getContext());
                    checkBoxView.setDataBean(dataBean);
                    llInfo.addView(checkBoxView);
                } else if (dataBean.getCol_english_name().equals("img")) {
                    ImgView imgView = new ImgView(getContext(), this);
                    imgView.setDataBean(dataBean);
                    llInfo.addView(imgView);
                }
                // Each field is followed by its own divider. A template with 3 fields therefore
                // gives llInfo 6 children, alternating field and divider.
                DividerView dividerView = new DividerView(getContext());
                llInfo.addView(dividerView);
            }
        } else {
            // Create mode: the same mapping as above, driven by mItem's field list.
            for (NowDataBean data : mItem.getData()) {
                if (data.getCol_english_name().equals("length")) {
                    LengthView lengthView = new LengthView(getContext());
                    lengthView.setDataBean(data);
                    llInfo.addView(lengthView);
                } else if (data.getCol_english_name().equals("radio")) {
                    RadioView2 radioView2 = new RadioView2(getContext());
                    radioView2.setDataBean(data);
                    llInfo.addView(radioView2);
                } else if (data.getCol_english_name().equals("text")) {
                    CutTextView cutTextView = new CutTextView(getContext());
                    cutTextView.setDataBean(data);
                    llInfo.addView(cutTextView);
                } else if (data.getCol_english_name().equals("multi_text")) {
                    MuiltyTextView muiltyTextView = new MuiltyTextView(getContext());
                    muiltyTextView.setDataBean(data);
                    llInfo.addView(muiltyTextView);
                } else if (data.getCol_english_name().equals("select")) {
                    SelectView selectView = new SelectView(getContext());
                    selectView.setDataBean(data);
                    llInfo.addView(selectView);
                } else if (data.getCol_english_name().equals("check_box")) {
                    //multi select
                    CheckBoxView checkBoxView = new CheckBoxView(getContext());
                    checkBoxView.setDataBean(data);
                    llInfo.addView(checkBoxView);
                } else if (data.getCol_english_name().equals("img")) {
                    ImgView imgView = new ImgView(getContext(), this);
                    imgView.setDataBean(data);
                    llInfo.addView(imgView);
                }
                DividerView dividerView = new DividerView(getContext());
                llInfo.addView(dividerView);
            }
        }

        // Back closes the screen without saving. Edits held only in the field views are lost.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDelegate();
            }
        });

        // Save reads the current views rather than the original beans, so values typed into the
        // form and fields added by a template switch are both included.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LinkedHashMap keeps insertion order, so the indexed keys go out in order. For
                // caves with ids 7 and 9 the entries are cave_ids[0]=7 and cave_ids[1]=9. This map
                // is sent only by the create request.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                for (int i = 0; i < selectedCaves.size(); i++) {
                    params.put("cave_ids[" + i + "]", selectedCaves.get(i).getId());
                }

                // Only children implementing IViewBean contribute. Any other child in llInfo is
                // skipped, so the list follows the on-screen field order.
                List<NowDataBean> beanList = new ArrayList<>();
                for (int i = 0; i < llInfo.getChildCount(); i++) {
                    View child = llInfo.getChildAt(i);
                    if (child instanceof IViewBean) {
                        NowDataBean dataBean = ((IViewBean) child).getDataBean();
                        beanList.add(dataBean);
                    }
                }
                // All field values travel as one JSON array string in the "data" parameter instead
                // of as separate form parameters.
                String dataStr = new Gson().toJson(beanList);
                // The modify request PATCHes the existing cave info by id and keeps its category.
                // It sends the switched template_id if the user picked one, otherwise the record's
                // current template_id.
                if (isModify) {
                    RestClient.builder()
                            .url("/api/account/cave-infos/" + cavesBean.getCave_info().getId())
                            .params("category_id", cavesBean.getCave_info().getCategory_id())
                            .params("template_id", TextUtils.isEmpty(template_id) ? cavesBean.getCave_info().getTemplate_id() : template_id)
                            .params("content", "\u6d4b\u91cf\u4fe1\u606f")
                            .params("data", dataStr)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    // The screen is closed only when the response reports success.
                                    // On failure the server message is shown and the form stays
                                    // open so the user can retry.
                                    if (entity.isSuccessful()) {
                                        closeKeyBoard();
                                        ToastUtils.showShort(entity.getMsg());
                                        finishDelegate();
                                    } else {
                                        ToastUtils.showShort(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .patch();
                } else {
                    // The create request POSTs a new cave info for all selected caves. It uses the
                    // template's category and id.
                    RestClient.builder()
                            .url("/api/account/cave-infos")
                            .params("category_id", mItem.getCategory_id())
                            .params(params)
                            .params("template_id", mItem.getId())
                            .params("content", "\u6d4b\u91cf\u4fe1\u606f")
                            .params("data", dataStr)
                            .error(new SimpleError())
                            .failure(new SimpleFailure())
                            .filterSuccess(new IFilterSuccess() {
                                @Override
                                public void onSuccessResponse(ResponseEntity entity) {
                                    if (entity.isSuccessful()) {
                                        // Only the create path broadcasts this event, so EventBus
                                        // subscribers listening for "CAVE_SIMPLE_ORDER" learn that
                                        // a new record exists. A successful PATCH posts nothing.
                                        EventBus.getDefault().post(new MessageEvent("CAVE_SIMPLE_ORDER", null));
                                        closeKeyBoard();
                                        ToastUtils.showShort(entity.getMsg());
                                        finishDelegate();
                                    } else {
                                        ToastUtils.showShort(entity.getMsg());
                                    }
                                }
                            })
                            .build()
                            .post();
                }
            }
        });

        // In modify mode the record is fetched once when the view is bound, only to show its
        // current template name in the switcher row. The form itself was already built from
        // cavesBean.
        if (isModify) {
            RestClient.builder()
                    .url("/api/account/cave-infos/" + cavesBean.getCave_info().getId())
                    .error(new SimpleError())
                    .failure(new SimpleFailure())
                    .filterSuccess(new IFilterSuccess() {
                        @Override
                        public void onSuccessResponse(ResponseEntity entity) {
                            if (entity.isSuccessful()) {
                                ToastUtils.showShort(entity.getMsg());
                                try {
                                    // Expects the response object to contain a "template" object
                                    // with a "name" string. If either is missing, the
                                    // JSONException is printed and the title keeps its previous
                                    // text.
                                    JSONObject object = new JSONObject(entity.getObj());
                                    String templateName = object.getJSONObject("template").getString("name");
                                    tvTemplateTitle.setText(templateName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort(entity.getMsg());
                            }
                        }
                    })
                    .build()
                    .get();
        }
        // Each tap re-fetches the template list, so the picker always offers the server's current
        // templates.
        ivTemplateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestClient.builder()
                        .url("/api/account/templates")
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // Only a successful response opens the picker. An unsuccessful one
                                // does nothing visible here.
                                if (entity.isSuccessful()) {
                                    Gson gson = GsonUtil.getGson();
                                    Type type = new TypeToken<List<OrderModelBean>>() {
                                    }.getType();
                                    List<OrderModelBean> templateList = gson.fromJson(entity.getObj(), type);

                                    // templateTitle is built in the same order as templateList, so
                                    // a picker index selects the same entry in both lists.
                                    List<String> templateTitle = new ArrayList<>();
                                    for (OrderModelBean temp : templateList) {
                                        templateTitle.add(temp.getName());
                                    }
                                    OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // Setting template_id here is what makes the next save
                                            // send the newly chosen template instead of the
                                            // record's original one.
                                            tvTemplateTitle.setText(templateTitle.get(options1));
                                            OrderModelBean checkedModel = templateList.get(options1);
                                            template_id = checkedModel.getId();

                                            // remove every child except the first one
                                            int count = llInfo.getChildCount();
                                            // Walks down from the last index so removals do not
                                            // shift views not yet removed. With 5 children, i = 5,
                                            // 4, 3, 2 removes indices 4, 3, 2 and 1. When i = 1
                                            // nothing is removed, so index 0 stays.
                                            for (int i = count; i > 0; i--) {
                                                if (i != 1) {
                                                    llInfo.removeViewAt(i - 1);
                                                }
                                            }

                                            // Rebuilds the form from the chosen template's blank
                                            // fields. Values entered under the previous template
                                            // are discarded, because save reads only the views now
                                            // in llInfo.
                                            for (NowDataBean dataBean : checkedModel.getData()) {
                                                if ((dataBean.getCol_english_name()).equals("length")) {
                                                    LengthView lengthView = new LengthView(getContext());
                                                    lengthView.setDataBean(dataBean);
                                                    llInfo.addView(lengthView);
                                                } else if ((dataBean.getCol_english_name()).equals("radio")) {
                                                    RadioView2 radioView2 = new RadioView2(getContext());
                                                    radioView2.setDataBean(dataBean);
                                                    llInfo.addView(radioView2);
                                                } else if ((dataBean.getCol_english_name()).equals("text")) {
                                                    CutTextView cutTextView = new CutTextView(getContext());
                                                    cutTextView.setDataBean(dataBean);
                                                    llInfo.addView(cutTextView);
                                                } else if (dataBean.getCol_english_name().equals("multi_text")) {
                                                    MuiltyTextView muiltyTextView = new MuiltyTextView(getContext());
                                                    muiltyTextView.setDataBean(dataBean);
                                                    llInfo.addView(muiltyTextView);
                                                } else if (dataBean.getCol_english_name().equals("select")) {
                                                    SelectView selectView = new SelectView(getContext());
                                                    selectView.setDataBean(dataBean);
                                                    llInfo.addView(selectView);
                                                } else if (dataBean.getCol_english_name().equals("check_box")) {
                                                    CheckBoxView checkBoxView = new CheckBoxView(getContext());
                                                    checkBoxView.setDataBean(dataBean);
                                                    llInfo.addView(checkBoxView);
                                                } else if (dataBean.getCol_english_name().equals("img")) {
                                                    // Inside the anonymous listener, "this" would be the
                                                    // listener, so the fragment is passed explicitly.
                                                    ImgView imgView = new ImgView(getContext(), OrderTemplateDelegate.this);
                                                    imgView.setDataBean(dataBean);
                                                    llInfo.addView(imgView);
                                                }
                                                DividerView dividerView = new DividerView(getContext());
                                                llInfo.addView(dividerView);
                                            }

                                        }
                                    }).build();
                                    // The picker shows one column of template names. Its selection
                                    // callback receives the chosen index as options1.
                                    pickerView.setPicker(templateTitle);
                                    pickerView.show();
                                }
                            }
                        })
                        .build()
                        .get();
            }
        });
    }

    /**
     * Hides the soft keyboard before the screen closes after a successful save.
     */
    private void closeKeyBoard() {
        // peekDecorView does not create the decor view, so it can return null if the window has
        // none yet. That case, and an unattached view with no window token, are both skipped.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            // hideSoftInputFromWindow needs the token of an attached window, so the call is made
            // only when a token exists.
            if (view.getWindowToken() != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

}
