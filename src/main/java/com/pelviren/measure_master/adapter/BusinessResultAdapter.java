/*
 * Binds one row per cave, each showing its name, a sample image, editable area, unit price and
 * install content, a computed money total and a nested list of extra items. Rows start from
 * caveBean; when sheets have been supplied through setList, values from the sheet in the first
 * BusinessBean with the same cave id replace them. The TextWatchers attached in setListener write
 * edits back into the caveBean entries, which getData hands to the caller. The add button opens a
 * dialog that appends extra items and rebuilds the nested list. Callers set the finished flag,
 * first-entry flag, sheets and product list before binding, because onBindViewHolder reads all of
 * them on every bind.
 */
package com.pelviren.measure_master.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.business.BusinessResultDelegate;
import com.pelviren.measure_master.delegate.simple.CaveBusinessImageDelegate;
import com.pelviren.measure_master.model.BusinessBean;
import com.pelviren.measure_master.model.CaveBusinessAddBean;
import com.pelviren.measure_master.model.CaveBusinessExtraBean;
import com.pelviren.measure_master.ui.dialog.BusinessExtraDialog;
import com.pelviren.measure_master.ui.pop.ProductTypePop;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BusinessResultAdapter extends RecyclerView.Adapter<BusinessResultAdapter.ViewHolder> {

    /**
     * Shared by every row: images are cached on disk as both source and result, decoded as RGB_565
     * and sized by the later override(140) call, which replaces the earlier override. A white
     * colour shows while loading and on error, and there is no fade.
     */
    private static final RequestOptions GLIDE_OPTIONSS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.color.white)
            .error(R.color.white)
            .override(140)
            .dontAnimate();

    private Context context;
    /**
     * Row data for the adapter. The watchers edit these beans in place, and getData returns this
     * same list to the caller.
     */
    private List<CaveBusinessAddBean> caveBean = new ArrayList<>();
    private BusinessResultDelegate businessResultDelegate;
    private ProductTypePop productTypePop;
    private BusinessExtraAdapter businessExtraAdapter;
    /**
     * When true, rows are bound read-only: the text fields cannot take focus, and the select and
     * add buttons are hidden.
     */
    private boolean isFinished = false;
    /**
     * Chooses which extras list the add button appends to: the bean captured at bind time, or the
     * bean read from caveBean at click time.
     */
    private boolean isFirst = false;
    /**
     * Only element 0 and its sheet list are ever read. Sheets are matched to rows by cave id, not
     * by index.
     */
    private List<BusinessBean> businessBeans = new ArrayList<>();
    /**
     * Holds whichever nested adapter the most recent bind created; each bind of a matching sheet
     * replaces it.
     */
    private BusinessCaveExtraAdapter caveExtraAdapter;
    /**
     * String handed as-is to ProductTypePop. The exact text "[]" is treated as having no products.
     */
    private String productList;
    private BusinessExtraDialog businessExtraDialog;

    /**
     * Row callbacks, each receiving an edited value or extra list together with the row position.
     */
    public interface OnActionListener {

        void width(String width, int pos);

        void height(String height, int pos);

        void area(String area, int pos);

        void price(String price, int pos);

        void note(String note, int pos);

        void content(String content, int pos);

        void extraList(List<CaveBusinessExtraBean>list, int pos);
    }


    /**
     * Keeps a reference to the caller's list, replacing the empty default list, so the caller and
     * adapter share the same beans.
     */
    public BusinessResultAdapter(BusinessResultDelegate businessResultDelegate, Context context, List<CaveBusinessAddBean> caveBean) {
        this.caveBean = caveBean;
        this.context = context;
        this.businessResultDelegate = businessResultDelegate;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_business_result, viewGroup, false);
        return new ViewHolder(itemView);
    }


    @Override

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CaveBusinessAddBean bean ;
        // Detaches the watchers left by the holder's previous row. Without this, recycled holders
        // would write this row's setText values into another row's bean.
        removeListener(holder);
        if (caveBean != null && caveBean.size() > 0) {
            bean = caveBean.get(position);
            holder.tvCaveName.setText(bean.getName());

            // An area of exactly "0" is shown as an empty field so the hint stays visible.
            if (!TextUtils.isEmpty(bean.getArea()) && !TextUtils.equals("0", bean.getArea())) {
                holder.etArea.setText(bean.getArea());
            } else {
                holder.etArea.setText("");
            }
            holder.etPrice.setText(bean.getPrice());
            holder.etContent.setText(bean.getInstall_content());


            Glide.with(context)
                    .load(bean.getUrl())
                    .apply(GLIDE_OPTIONSS)
                    .into(holder.ivCaveSamble);
            //图片预览
            final String finalUrl = bean.getUrl();
            final CaveBusinessAddBean finalBean = bean;
            // Opens the image page for this cave only when the bean has an image URL. The bean is
            // captured so the handler keeps the bean that was bound here.
            holder.ivCaveSamble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(finalUrl)) {
                        businessResultDelegate.getSupportDelegate().start(CaveBusinessImageDelegate.newInstance(finalBean.getCave_id(), 0, finalBean.getName()));
                    }
                }
            });
        }else {
            bean = null;
        }

        final CaveBusinessAddBean finalBean2 = bean;
        // One layout manager is created per bind and is reused by every nested list set on this
        // holder below and by the add callbacks.
        final LinearLayoutManager layout = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The read-only path attaches watchers before filling the fields. Each setText below
        // therefore runs them, which copies the shown values into caveBean as well.
        if (isFinished) {
            setListener(holder, position, position);
            // In this path "0.00" is also shown as empty, in addition to "0".
            if (!TextUtils.isEmpty(finalBean2.getArea()) && !TextUtils.equals(finalBean2.getArea(), "0") && !TextUtils.equals(finalBean2.getArea(), "0.00")) {
                holder.etArea.setText(finalBean2.getArea());
            } else {
                holder.etArea.setText("");
            }

            if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                    && businessBeans.get(0).getSheetBeans().size() > 0) {

                // Pads the shared sheet list with one blank sheet at the front on each bind that
                // finds fewer sheets than caves. For example, with 3 caves and 1 sheet, two binds
                // bring it to 3, and after that no more sheets are added.
                if (businessBeans.get(0).getSheetBeans().size() < caveBean.size()) {
                    BusinessBean.SheetBean sheetBean = new BusinessBean.SheetBean();
                    sheetBean.setArea("");
                    sheetBean.setInstall_content("");
                    sheetBean.setPrice("");
                    sheetBean.setNote("");
                    sheetBean.setHeight("");
                    sheetBean.setWidth("");
                    businessBeans.get(0).getSheetBeans().add(0, sheetBean);

                }

                // In read-only mode the area comes from the cave bean, while the content and price
                // come from the matching sheet.
                for (int j = 0; j < businessBeans.get(0).getSheetBeans().size(); j++) {
                    if (finalBean2.getCave_id().equals(businessBeans.get(0).getSheetBeans().get(j).getCave_id())) {

                        String area = finalBean2.getArea();
                        String content = businessBeans.get(0).getSheetBeans().get(j).getInstall_content();
                        holder.etContent.setText(content);
                        String price = businessBeans.get(0).getSheetBeans().get(j).getPrice();
                        holder.etPrice.setText(price);


                        // Money is area times price, formatted to two decimals. For example, area
                        // "2.5" and price "40" give "100.00". If either value is empty, the field
                        // is cleared.
                        if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(price)) {
                            double area1 = Double.parseDouble(area);
                            double price2 = Double.parseDouble(price);

                            DecimalFormat df = new DecimalFormat("0.00");
                            holder.tvMoney.setText(df.format(area1 * price2));

                        } else {
                            holder.tvMoney.setText("");
                        }

                        List<CaveBusinessExtraBean> extraBeanList = businessBeans.get(0).getSheetBeans().get(j).getSheetExtraBeans();
                         // The nested list is replaced with the sheet's extras. It is only made
                         // visible when there is at least one extra.
                         caveExtraAdapter = new BusinessCaveExtraAdapter(businessResultDelegate, context, extraBeanList);
                        holder.recyclerView.setHasFixedSize(true);
                        holder.recyclerView.setNestedScrollingEnabled(false);
                        holder.recyclerView.setLayoutManager(layout);
                        holder.recyclerView.setAdapter(caveExtraAdapter);

                        if (extraBeanList != null && extraBeanList.size() > 0) {
                            holder.recyclerView.setVisibility(View.VISIBLE);
                            // The nested adapter gets the same finished flag, so extras are
                            // read-only too.
                            caveExtraAdapter.seUnable(isFinished);
                            caveExtraAdapter.setList(extraBeanList);
                            caveExtraAdapter.notifyDataSetChanged();

                        }

                    }
                }
            }

            // Turning off focus in both modes stops the fields from being edited or raising the
            // keyboard while still showing their text.
            holder.etPrice.setFocusableInTouchMode(false);
            holder.etPrice.setFocusable(false);
            holder.etContent.setFocusableInTouchMode(false);
            holder.etContent.setFocusable(false);
            holder.etArea.setFocusableInTouchMode(false);
            holder.etArea.setFocusable(false);


            // Product selection and adding extras are hidden when the row is finished.
            holder.tvSelect.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
        } else {

            // Editable path: focus is restored, because a recycled holder may have been bound as
            // finished before.
            holder.etPrice.setFocusableInTouchMode(true);
            holder.etPrice.setFocusable(true);
            holder.etContent.setFocusableInTouchMode(true);
            holder.etContent.setFocusable(true);
            holder.etArea.setFocusableInTouchMode(true);
            holder.etArea.setFocusable(true);

            holder.ivAdd.setVisibility(View.VISIBLE);
            if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                    && businessBeans.get(0).getSheetBeans().size() > 0) {

                // Listeners are attached only for the sheet whose cave id matches this row, with
                // the row position as both pos and the write target.
                for (int j = 0; j < businessBeans.get(0).getSheetBeans().size(); j++) {
                    if (finalBean2.getCave_id().equals(businessBeans.get(0).getSheetBeans().get(j).getCave_id())) {

                        // Watchers are attached before the sheet values are set. The setText calls
                        // below therefore run the watchers, and because each text equals the
                        // sheet's own value, that value is stored into caveBean at this position.
                        setListener(holder, position, position);
                        String content = businessBeans.get(0).getSheetBeans().get(j).getInstall_content();
                        Log.i("log_bus", "set j= " + j + "content=" + businessBeans.get(0).getSheetBeans().get(j).getInstall_content());

                        holder.etContent.setText(content);
                        String price = businessBeans.get(0).getSheetBeans().get(j).getPrice();
                        holder.etPrice.setText(price);
                        String area = businessBeans.get(0).getSheetBeans().get(j).getArea();

                        holder.etArea.setText(area);
                        // Same money calculation as the read-only path, using the sheet's area and
                        // price.
                        if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(price)) {
                            double area1 = Double.parseDouble(area);
                            double price2 = Double.parseDouble(price);

                            DecimalFormat df = new DecimalFormat("0.00");
                            holder.tvMoney.setText(df.format(area1 * price2));

                        } else {
                            holder.tvMoney.setText("");
                        }

                        List<CaveBusinessExtraBean> extraBeanList = businessBeans.get(0).getSheetBeans().get(j).getSheetExtraBeans();
                        caveExtraAdapter = new BusinessCaveExtraAdapter(businessResultDelegate, context, extraBeanList);
                        // Removing an extra drops the item at that index from the sheet extras
                        // this row shows, the list its bean is given when the sheet loads.
                        caveExtraAdapter.setOnActionListener(new BusinessCaveExtraAdapter.OnActionListener() {
                            @Override
                            public void remove(int index) {
                                extraBeanList.remove(index);
                            }
                        });
                        holder.recyclerView.setHasFixedSize(true);
                        holder.recyclerView.setNestedScrollingEnabled(false);
                        holder.recyclerView.setLayoutManager(layout);
                        holder.recyclerView.setAdapter(caveExtraAdapter);

                        if (extraBeanList != null && extraBeanList.size() > 0) {
                            holder.recyclerView.setVisibility(View.VISIBLE);
                            caveExtraAdapter.seUnable(isFinished);
                            caveExtraAdapter.setList(extraBeanList);
                            caveExtraAdapter.notifyDataSetChanged();

                        }
                    }
                }

            } else {
                // Each setListener call first removes the watchers of the previous call, so only
                // the last set remains: pos is the last cave index and j is this row. Writes
                // therefore go to caveBean at this row's position.
                for (int j = 0; j < caveBean.size(); j++) {
                    setListener(holder, j, position);

                }
            }

            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.tvSelect.setOnClickListener((v) -> {
                // Hides the keyboard before showing the popup so it does not cover the list.
                if (isSoftShowing()) {
                    View view = businessResultDelegate.getActivity().getWindow().peekDecorView();
                    if (view != null && view.getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) businessResultDelegate.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }


                // productList must already be set through setProjectList before this button is
                // tapped, because it is compared with equals.
                if (productList.equals("[]")) {
                    ToastUtils.showLong("暂无产品可选择，请先在用户管理后台配置");
                    return;
                }
                // A new popup is built on each tap from the current product string.
                productTypePop = new ProductTypePop(context, productList);
                productTypePop.setAddresskListener(new ProductTypePop.OnAddressCListener() {
                    @Override
                    public void onClick(String pro, String price, String num) {
                        // A picked product fills content as "product/price". Because watchers are
                        // attached, this is written back to caveBean. The price field is only
                        // replaced when the popup returns a non-empty number.
                        holder.etContent.setText(pro + "/" + price);
                        if (!TextUtils.isEmpty(num)) {
                            holder.etPrice.setText(num);
                        }

                    }
                });
                productTypePop.showAtLocation(businessResultDelegate.getView(), Gravity.BOTTOM, 0, 0);
            });


            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //如果是首次进入
                    if (isFirst) {

                        // Appends to the extras of the bean bound at this position, or to a fresh
                        // list if it has none. The fresh list is stored on the bean when the first
                        // item is added.
                        List<CaveBusinessExtraBean> newCaveExtraBean;
                        int size;
                        if (finalBean2.getSheetExtraBeans() != null) {
                            newCaveExtraBean = finalBean2.getSheetExtraBeans();
                        } else {
                            newCaveExtraBean = new ArrayList<>();

                        }

                        // size is one more than the current extras count (2 existing give 3, none
                        // give 1), and it is passed to the dialog.
                        if (newCaveExtraBean != null && newCaveExtraBean.size() > 0) {
                            size = newCaveExtraBean.size() + 1;
                        } else {
                            size = 1;
                        }
                        //pop弹窗

                        businessExtraDialog = BusinessExtraDialog.Companion.create(context);
                        businessExtraDialog.showDialog(context, null, businessResultDelegate, size,"五金及其他配件");
                        KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                        final List<CaveBusinessExtraBean> finalNewCaveExtraBean = newCaveExtraBean;
                        businessExtraDialog.setOnActionListener(new BusinessExtraDialog.OnActionListener() {

                            @Override
                            public void add(String name, String price, String num,String spec) {
                                //增加回调
                                CaveBusinessExtraBean bean = new CaveBusinessExtraBean();
                                bean.setName(name);
                                bean.setPrice(price);
                                bean.setCount(num);
                                bean.setUnit(spec);
                                // Adding to the shared list and setting it back on the bean keeps
                                // the bean's extras and the displayed list as the same object.
                                finalNewCaveExtraBean.add(bean);
                                finalBean2.setSheetExtraBeans(finalNewCaveExtraBean);


                                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                                holder.recyclerView.setVisibility(View.VISIBLE);
                                // A new extras adapter is created for each added item, and the
                                // full sheet list is given to it through setList.
                                businessExtraAdapter = new BusinessExtraAdapter(businessResultDelegate, context, finalNewCaveExtraBean);
                                holder.recyclerView.setHasFixedSize(true);
                                holder.recyclerView.setNestedScrollingEnabled(false);
                                holder.recyclerView.setLayoutManager(layout);
                                holder.recyclerView.setAdapter(businessExtraAdapter);

                                businessExtraAdapter.seUnable(isFinished);
                                businessExtraAdapter.setList(businessBeans);
                                businessExtraAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void cancel() {
                                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                            }
                        });


                    } else {


                        // Reads the bean from caveBean when the button is clicked, using the
                        // position captured when the row was bound.
                        List<CaveBusinessExtraBean> newCaveExtraBean = caveBean.get(position).getSheetExtraBeans();
                        int size;
                        // If the bean has no extras, a new list is created here. It is attached to
                        // the bean only after the first successful add.
                        if (newCaveExtraBean != null && newCaveExtraBean.size() > 0) {
                            size = newCaveExtraBean.size() + 1;
                        } else {
                            newCaveExtraBean = new ArrayList<>();
                            size = 1;
                        }
                        //pop弹窗

                        businessExtraDialog = BusinessExtraDialog.Companion.create(context);
                        businessExtraDialog.showDialog(context, null, businessResultDelegate, size,"五金及其他配件");

                        final List<CaveBusinessExtraBean> finalCaveExtraBean = newCaveExtraBean;
                        businessExtraDialog.setOnActionListener(new BusinessExtraDialog.OnActionListener() {

                            @Override
                            public void add(String name, String price, String num,String spec) {
                                //增加回调
                                CaveBusinessExtraBean bean = new CaveBusinessExtraBean();
                                bean.setName(name);
                                bean.setPrice(price);
                                bean.setCount(num);
                                bean.setUnit(spec);
                                finalCaveExtraBean.add(bean);
                                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                                // The extras list is set back on the row whether or not a sheet
                                // shares its cave id. A list the row already had
                                // holds the new entry without this, since it is the same object.
                                if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                                        && businessBeans.get(0).getSheetBeans().size() > 0) {
                                    for (int k = 0; k < businessBeans.get(0).getSheetBeans().size(); k++) {
                                        if (caveBean.get(position).getCave_id().equals(businessBeans.get(0).getSheetBeans().get(k).getCave_id())) {
                                            caveBean.get(position).setSheetExtraBeans(finalCaveExtraBean);
                                        }
                                    }
                                    caveBean.get(position).setSheetExtraBeans(finalCaveExtraBean);
                                } else {
                                    caveBean.get(position).setSheetExtraBeans(finalCaveExtraBean);
                                }


                                holder.recyclerView.setVisibility(View.VISIBLE);
                                // The nested list is rebuilt from the updated extras after every
                                // add. The dialog's cancel only hides the keyboard and leaves the
                                // data untouched.
                                businessExtraAdapter = new BusinessExtraAdapter(businessResultDelegate, context, finalCaveExtraBean);
                                holder.recyclerView.setHasFixedSize(true);
                                holder.recyclerView.setNestedScrollingEnabled(false);
                                holder.recyclerView.setLayoutManager(layout);
                                holder.recyclerView.setVisibility(View.VISIBLE);
                                holder.recyclerView.setAdapter(businessExtraAdapter);

                                businessExtraAdapter.seUnable(isFinished);
                                businessExtraAdapter.setList(businessBeans);
                                businessExtraAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void cancel() {
                                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                            }
                        });


                    }
                }
            });
        }
    }


    /**
     * Attaches the watchers that copy area, price and content edits back into caveBean. pos
     * indexes caveBean for the cave id that is compared against the sheets. j is the row written
     * to when the edited text differs from the saved sheet value. Finished rows and rows with a
     * matching sheet pass the row position for both; with no sheets each cave index is pos.
     */
    private void setListener(final ViewHolder holder, int pos, int j) {
        // The holder keeps only one set of watchers, so any earlier set is detached before the new
        // ones are stored.
        removeListener(holder);
        holder.areaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Money is recalculated from both fields on every keystroke in either field. Text
                // that does not parse as a number shows a toast and leaves the last total in
                // place.
                String area = holder.etArea.getText().toString();
                String price = holder.etPrice.getText().toString();

                if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(price)) {
                    try {
                        double area1 = Double.parseDouble(area);
                        double price2 = Double.parseDouble(price);

                        DecimalFormat df = new DecimalFormat("0.00");
                        holder.tvMoney.setText(df.format(area1 * price2));
                    } catch (Exception e) {
                        ToastUtils.showShort("输入数字不合法");
                    }

                } else {
                    holder.tvMoney.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The text is trimmed before it is compared or stored, so surrounding spaces never
                // reach the bean.
                String editable = s.toString().trim();
                int point = editable.indexOf(".");
                // Input with no decimal point has no digit limit and is stored at once.
                if (point < 0) {
                    if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                            && businessBeans.get(0).getSheetBeans().size() > 0) {
                        for (int k = 0; k < businessBeans.get(0).getSheetBeans().size(); k++) {

                            // Only the sheet whose cave id matches caveBean at pos is considered.
                            // If sheets exist but none matches, nothing is stored.
                            if (caveBean.get(pos).getCave_id().equals(businessBeans.get(0).getSheetBeans().get(k).getCave_id())) {

                                // If the sheet already holds exactly this text, the sheet's value
                                // is stored at pos. Otherwise the typed text is stored at row j.
                                if (!TextUtils.isEmpty(businessBeans.get(0).getSheetBeans().get(k).getArea()) &&
                                        businessBeans.get(0).getSheetBeans().get(k).getArea().equals(editable)) {
                                    caveBean.get(pos).setArea(businessBeans.get(0).getSheetBeans().get(k).getArea());
                                } else {
                                    caveBean.get(j).setArea(editable);
                                }
                                // The loop stops at the first matching sheet.
                                return;
                            }
                        }
                    } else {
                        caveBean.get(j).setArea(editable);
                    }

                    return;
                }
                // Area allows at most three decimals. For "12.3456", point is 2 and 7-2-1 = 4 > 3,
                // so the character at index 6 is deleted, leaving "12.345".
                if (editable.length() - point - 1 > 3) {

                    // Deleting from the Editable runs the watchers again, and that second pass
                    // stores the shortened text. This pass returns so the longer text is never
                    // saved.
                    s.delete(point + 4, point + 5);
                    return;
                }
                // Same sheet matching as the no-decimal branch, applied once the decimal count is
                // within the limit.
                if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                        && businessBeans.get(0).getSheetBeans().size() > 0) {

                    for (int k = 0; k < businessBeans.get(0).getSheetBeans().size(); k++) {
                        if (caveBean.get(pos).getCave_id().equals(businessBeans.get(0).getSheetBeans().get(k).getCave_id())) {

                            if (!TextUtils.isEmpty(businessBeans.get(0).getSheetBeans().get(k).getArea()) &&
                                    businessBeans.get(0).getSheetBeans().get(k).getArea().equals(editable)) {
                                caveBean.get(pos).setArea(businessBeans.get(0).getSheetBeans().get(k).getArea());
                            } else {
                                caveBean.get(j).setArea(editable);
                            }
                            return;
                        }
                    }
                } else {
                    caveBean.get(j).setArea(editable);
                }
            }
        };
        holder.etArea.addTextChangedListener(holder.areaWatcher);


        holder.etArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                return false;
            }
        });


        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String area = holder.etArea.getText().toString();
                String price = holder.etPrice.getText().toString();

                if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(price)) {


                    try {
                        double area1 = Double.parseDouble(area);
                        double price2 = Double.parseDouble(price);

                        DecimalFormat df = new DecimalFormat("0.00");
                        holder.tvMoney.setText(df.format(area1 * price2));
                    } catch (Exception e) {
                        ToastUtils.showShort("输入数字不合法");
                    }


                } else {
                    holder.tvMoney.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The price watcher uses the same steps as the area watcher but writes price. Its
                // decimal limit is two.
                String editable = s.toString().trim();
                int point = editable.indexOf(".");
                if (point < 0) {
                    if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                            && businessBeans.get(0).getSheetBeans().size() > 0) {
                        for (int k = 0; k < businessBeans.get(0).getSheetBeans().size(); k++) {

                            if (caveBean.get(pos).getCave_id().equals(businessBeans.get(0).getSheetBeans().get(k).getCave_id())) {

                                if (!TextUtils.isEmpty(businessBeans.get(0).getSheetBeans().get(k).getPrice()) &&
                                        businessBeans.get(0).getSheetBeans().get(k).getPrice().equals(editable)) {
                                    caveBean.get(pos).setPrice(businessBeans.get(0).getSheetBeans().get(k).getPrice());
                                } else {
                                    caveBean.get(j).setPrice(editable);
                                }
                                return;
                            }
                        }
                    } else {
                        caveBean.get(j).setPrice(editable);
                    }

                    return;
                }
                // For "9.999", point is 1 and 5-1-1 = 3 > 2, so index 4 is deleted, leaving
                // "9.99". The delete runs the watcher again, which then stores the result.
                if (editable.length() - point - 1 > 2) {

                    s.delete(point + 3, point + 4);
                    return;
                }
                if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                        && businessBeans.get(0).getSheetBeans().size() > 0) {

                    for (int k = 0; k < businessBeans.get(0).getSheetBeans().size(); k++) {
                        if (caveBean.get(pos).getCave_id().equals(businessBeans.get(0).getSheetBeans().get(k).getCave_id())) {

                            if (!TextUtils.isEmpty(businessBeans.get(0).getSheetBeans().get(k).getPrice()) &&
                                    businessBeans.get(0).getSheetBeans().get(k).getPrice().equals(editable)) {
                                caveBean.get(pos).setPrice(businessBeans.get(0).getSheetBeans().get(k).getPrice());
                            } else {
                                caveBean.get(j).setPrice(editable);
                            }
                            return;
                        }
                    }
                } else {
                    caveBean.get(j).setPrice(editable);
                }
            }
        };
        holder.etPrice.addTextChangedListener(holder.priceWatcher);

        holder.etPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                return false;
            }
        });


        // Pressing the keyboard action on content sets the field to its own text, which runs
        // contentWatcher once more, and then hides the keyboard.
        holder.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("log_bus", "xxx");
                String content = holder.etContent.getText().toString();
                holder.etContent.setText(content);
                KeyboardUtils.hideSoftInput(businessResultDelegate.getProxyActivity());
                return false;
            }
        });
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Content has no length or decimal limit and is only trimmed.
                String content = s.toString().trim();
                if (businessBeans != null && businessBeans.size() > 0 && businessBeans.get(0).getSheetBeans() != null
                        && businessBeans.get(0).getSheetBeans().size() > 0) {
                    // Unlike area and price, this loop does not stop at the first match, so every
                    // sheet with the matching cave id is applied in turn.
                    for (int k = 0; k < businessBeans.get(0).getSheetBeans().size(); k++) {

                        if (caveBean.get(pos).getCave_id().equals(businessBeans.get(0).getSheetBeans().get(k).getCave_id())) {
                            Log.i("log_bus", "log pos= " + pos +
                                    ";j=" + k + "content=" + businessBeans.get(0).getSheetBeans().get(k).getInstall_content() + "edit = " + content);


                            if (!TextUtils.isEmpty(businessBeans.get(0).getSheetBeans().get(k).getInstall_content())
                                    && businessBeans.get(0).getSheetBeans().get(k).getInstall_content().equals(content)) {
                                caveBean.get(pos).setInstall_content(businessBeans.get(0).getSheetBeans().get(k).getInstall_content());
                            } else {
                                caveBean.get(j).setInstall_content(content);
                            }

                        }
                    }
                } else {
                    caveBean.get(j).setInstall_content(content);
                }

            }
        };
        holder.etContent.addTextChangedListener(holder.contentWatcher);
    }

    /**
     * Detaches all three stored watchers so that later setText calls on this holder do not write
     * into caveBean.
     */
    private void removeListener(ViewHolder holder) {
        holder.etArea.removeTextChangedListener(holder.areaWatcher);
        holder.etPrice.removeTextChangedListener(holder.priceWatcher);
        holder.etContent.removeTextChangedListener(holder.contentWatcher);
    }


    /**
     * The keyboard counts as shown when the visible frame ends above two thirds of the decor
     * height. With a height of 1800, 2*1800/3 is 1200, so a visible bottom of 1000 means the
     * keyboard is shown. The calculation uses integer division.
     */
    private boolean isSoftShowing() {
        int screenHeight = businessResultDelegate.getActivity().getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        businessResultDelegate.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return 2 * screenHeight / 3 > rect.bottom;
    }

    /**
     * Sets the read-only mode. It takes effect on the next bind, because no notify call is made
     * here.
     */
    public void seUnable(boolean isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * Takes effect on the next tap of the add button, which reads the flag when it is clicked.
     */
    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Copies the given sheets into the adapter's own list, so the caller can change its list later
     * without affecting the adapter. The sheet objects themselves are shared, and rows are not
     * rebound here.
     */
    public void setList(List<BusinessBean> lists) {
        businessBeans.clear();
        businessBeans.addAll(lists);
    }

    public void setProjectList(String content) {
        this.productList = content;
    }

    /**
     * Returns the same list the rows edit, including every value the watchers have stored.
     */
    public List<CaveBusinessAddBean> getData() {
        return caveBean;
    }

    @Override

    public int getItemCount() {
        // The row count comes from caveBean alone; sheets never add rows.
        return caveBean.size();
    }

    /**
     * Caches the row's views and the three watchers that setListener creates and removeListener
     * detaches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCaveName;
        ImageView ivCaveSamble;
        TextView tvMeasure;
        EditText etContent;
        EditText etArea;
        EditText etPrice;
        TextView tvMoney;
        TextView tvSelect;
        RecyclerView recyclerView;
        ImageView ivAdd;
        /**
         * These stay null until the first setListener call on this holder.
         */
        TextWatcher areaWatcher;
        TextWatcher priceWatcher;
        TextWatcher contentWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCaveName = (TextView) itemView.findViewById(R.id.tv_caveName);
            ivCaveSamble = (ImageView) itemView.findViewById(R.id.iv_cave_samble);
            tvMeasure = (TextView) itemView.findViewById(R.id.tv_measure);
            etContent = (EditText) itemView.findViewById(R.id.et_content);
            etArea = (EditText) itemView.findViewById(R.id.et_area);
            etPrice = (EditText) itemView.findViewById(R.id.et_price);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvSelect = itemView.findViewById(R.id.tv_select);
            recyclerView = itemView.findViewById(R.id.rv_extra);
            ivAdd = itemView.findViewById(R.id.iv_extra_add);

        }
    }


}
