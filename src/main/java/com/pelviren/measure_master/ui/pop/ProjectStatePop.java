/*
 * Shows a popup with a wheel picker of project states and hands the chosen state to a registered
 * listener when the user confirms. The constructor binds the views and calls initCalendarView.
 * That method first parses a JSON list cached by SPUtils under "PROJECT_STATE_LIST". When the
 * cache holds nothing usable, it GETs "/api/account/project-status" instead. Either path fills
 * arrCitys with state names and then calls setView to attach the adapter and listeners. The wheel
 * listeners keep index in step with the current item, and onClick uses index to pick from list, so
 * list and arrCitys must stay in the same order.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.ProjectStateBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.wheelview.OnWheelChangedListener;
import com.pelviren.measure_master.ui.wheelview.OnWheelScrollListener;
import com.pelviren.measure_master.ui.wheelview.WheelView;
import com.pelviren.measure_master.ui.wheelview.adapter.AbstractWheelTextAdapter1;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ProjectStatePop extends BasePopupWindow implements View.OnClickListener {

    private WheelView wheelView;
    private AddressTextAdapter adapter;
    /**
     * Names shown on the wheel, added in the same order as list, so a wheel position maps straight
     * to a bean.
     */
    private ArrayList<String> arrCitys = new ArrayList<>();
    private OnChooseListener listener;
    private Context mContext;
    private TextView tvSure, tvCancel, textView;
    /**
     * Beans behind the wheel, replaced by the cached or fetched list; it can stay null when the
     * cache parses to null and the request does not succeed, which onClick checks before reading
     * it.
     */
    private List<ProjectStateBean> list = new ArrayList<>();
    /**
     * Wheel position of the current item; it starts at 0, so confirming without scrolling picks
     * the first state.
     */
    private int index = 0;

    /**
     * Fills the full width and wraps the height, routes both buttons to onClick and starts loading
     * the states.
     */
    public ProjectStatePop(Context context) {
        super(context, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mContext = context;
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        wheelView = (WheelView) findViewById(R.id.wv_select);
        textView = (TextView) findViewById(R.id.tv_title);
        textView.setText("选择项目状态");
        setViewClickListener(this, tvSure, tvCancel);
        initCalendarView();
    }

    private void initCalendarView() {

        //初始化项目状态
        String data = SPUtils.getInstance().getString("PROJECT_STATE_LIST");
        // Gson needs the TypeToken to keep the ProjectStateBean element type; with a raw List the
        // elements would not be ProjectStateBean objects.
        Gson gson = new Gson();
        try {
            List<ProjectStateBean> resultList = gson.fromJson(data,
                    new TypeToken<List<ProjectStateBean>>() {
                    }.getType());

            list = resultList;
            // A missing or empty cached string parses to null, so both that case and an empty
            // cached list fall through to the server request.
            if (null == list || list.size() < 1) {
                RestClient.builder()
                        .url("/api/account/project-status")
                        .loader(getContext())
                        .error(new SimpleError())
                        .failure(new SimpleFailure())
                        .filterSuccess(new IFilterSuccess() {
                            @Override
                            public void onSuccessResponse(ResponseEntity entity) {
                                // Only a successful entity is parsed; otherwise the server message
                                // shows as a long toast and the wheel gets no adapter.
                                if (entity.isSuccessful()) {
                                    // This local list hides the field, which is why the field is
                                    // set through ProjectStatePop.this below.
                                    List<ProjectStateBean> list = JSONArray.parseArray(entity.getObj(), ProjectStateBean.class);
                                    // An empty server list shows a short toast and leaves list,
                                    // arrCitys and the wheel untouched.
                                    if (null == list || list.size() < 1) {
                                        ToastUtils.showShort("请先管理项目状态，再进行设置");
                                        return;
                                    }
                                    ProjectStatePop.this.list = list;
                                    for (ProjectStateBean mBean : list) {
                                        arrCitys.add(mBean.getName());
                                    }
                                    setView();
                                } else {
                                    ToastUtils.showLong(entity.getMsg());
                                }
                            }
                        })
                        .build()
                        .get();
            } else {
                for (ProjectStateBean mBean : list) {
                    arrCitys.add(mBean.getName());
                }
                setView();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        // The adapter starts at item 0 with 14 and 12 as its largest and smallest text sizes, the
        // same two sizes setTextviewSize applies.
        adapter = new AddressTextAdapter(getContext(), arrCitys, 0, 14, 12);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        // Both the change listener and the scroll-finished listener update index and re-apply text
        // sizes, so they are refreshed on each item change and again when scrolling stops.
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                index = wheel.getCurrentItem();
                setTextviewSize(currentText, adapter);
            }
        });
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String)adapter.getItemText(wheel.getCurrentItem());
                index = wheel.getCurrentItem();
                setTextviewSize(currentText, adapter);
            }
        });
    }

    /**
     * Walks the text views the adapter has created and gives size 14 to each whose text equals the
     * current item and 12 to the rest; matching is by text, so duplicate names all get the larger
     * size.
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(14);
            } else {
                textvew.setTextSize(12);
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_create_project_select);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Confirm passes the bean at index only when a listener is set and index lies
                // within list; the popup closes either way.
                if (null != listener && null != list && index < list.size()) {
                    listener.select(list.get(index));
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Feeds the wheel from a list of strings using item_birth_year rows, with each text set into
     * R.id.tempValue.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> list;

        protected AddressTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Concatenation turns a null entry into the text "null" instead of returning null.
            return list.get(index) + "";
        }
    }

    public interface OnChooseListener {
        void select(ProjectStateBean mBean);
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

}
