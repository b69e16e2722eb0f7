/*
 * Shows a dialog where the user names a measurement by typing or by tapping a suggested name, and
 * can optionally tag it with a type. showDialog builds the window and calls getWindowClass to
 * fetch suggestions; whichever request callback runs installs the suggestion grid adapter, and
 * that adapter fills the text field. The type grid keeps its choice in type and typePosition.
 * onClick checks the trimmed text and passes it with the type to OnSureListener, through onSure
 * for tv_save or jumpHmc for tv_saveMore, then clears the field and closes the dialog.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TextAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.app.UserProfile;
import com.pelviren.measure_master.app.VersionManager;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IError;
import com.pelviren.measure_master.net.callback.IFailure;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeasureNameDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private EditText editText;
    private AlertDialog mDialog;
    private TextView tvTitle;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private RecyclerView recycleViewType;
    private LinearLayout linearLayout;
    private OnSureListener listener;
    /**
     * Decides, together with the account's is_open_hmc value, whether tv_saveMore is shown; it
     * stays true unless the five-argument showDialog changes it.
     */
    private boolean isSave = true;
    /**
     * Shows the ll_type row of type choices only when true; false unless the five-argument
     * showDialog sets it.
     */
    private boolean isShowType = false;
    /**
     * Read again on every showDialog call; its is_open_hmc value controls the second button.
     */
    private UserProfile mUser;

    public static MeasureNameDialog create() {
        return new MeasureNameDialog();
    }

    /**
     * Stores both flags on the instance before building the view, because the three-argument
     * overload reads them; they also stay in place for later three-argument calls on the same
     * object.
     */
    public void showDialog(String title, Context context, String name, boolean isSave, boolean isShowType) {
        this.isSave = isSave;
        this.isShowType = isShowType;

        showDialog(title, context, name);
    }

    public void showDialog(String title, Context context, String name) {
        Log.e("MeasureNameDialog", "MeasureNameDialog");
        // The request starts before the layout is looked up; its callbacks set recyclerView's
        // adapter and write into editText, and both fields are assigned further down in this
        // method.
        getWindowClass(context);
        mUser = AccountManager.getCurrentUser();
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // Showing first lets AlertDialog install its own content, which setContentView below then
        // replaces.
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_name);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced to fill the screen; the height keeps the window's current
            // value.
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;

            // Assigning flags replaces any existing window flags with just the dim flag; 0.5
            // darkens the screen behind by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            window.findViewById(R.id.tv_save).setOnClickListener(this);
            window.findViewById(R.id.tv_saveMore).setOnClickListener(this);
            // tvCancel is the same tv_saveMore view that received the click listener above.
            tvCancel = window.findViewById(R.id.tv_saveMore);
            tvTitle = window.findViewById(R.id.tv_title);
            linearLayout = window.findViewById(R.id.ll_type);

            tvTitle.setText(title);

            int is_open_hmc = mUser.getIs_open_hmc();
            // The second button appears only when saving is allowed and is_open_hmc equals 1; any
            // other value, for example 0, sets it to GONE, so it takes no space.
            if (isSave && is_open_hmc == 1) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }

            if (isShowType) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }

            editText = window.findViewById(R.id.et_input);
            KeyboardUtils.showSoftInput(editText);
            // A non-empty name is prefilled with the cursor at its end; a null or empty name falls
            // back to 主卧, and selection 2 places the cursor after its two characters.
            if (!TextUtils.isEmpty(name)) {
                editText.setText(name);
                editText.setSelection(name.length());
            } else {
                editText.setText("主卧");
                editText.setSelection(2);
            }

            recyclerView = window.findViewById(R.id.rv_title);
            // Suggested names are laid out in three columns, types in four.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recycleViewType = window.findViewById(R.id.rv_type);
            StaggeredGridLayoutManager typelayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            recycleViewType.setLayoutManager(typelayoutManager);

            TextAdapter typeAdapter;
            // The GuiGui version shows the eight-entry typeList1 and other versions the four-entry
            // typeList; the click handler below repeats this check so it indexes the same list the
            // adapter shows.
            if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                typeAdapter = new TextAdapter(typeList1);
            } else {
                typeAdapter = new TextAdapter(typeList);
            }
            recycleViewType.setAdapter(typeAdapter);
            mDialog.show();
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the selected type again clears the selection
                    if (typePosition != position) {
                        typePosition = position;

                        if (VersionManager.currentVersion() == VersionManager.VersionEnum.GuiGui) {
                            type = typeList1.get(position);
                        } else {
                            type = typeList.get(position);

                        }
                    } else {
                        // Example: tapping position 1 selects the entry at index 1; tapping it
                        // again resets typePosition to -1 and type to an empty string, and onClick
                        // then passes an empty type.
                        typePosition = -1;
                        type = "";
                    }
                    // Refreshes the whole grid because both the old and the new selected cell
                    // change how they look.
                    adapter.notifyDataSetChanged();
                }
            });
            typeAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(BaseViewHolder holder, int position) {

                    TextView textView = holder.getView(R.id.flow_text);
                    // Only the cell at typePosition is highlighted; -1 leaves every cell plain.
                    if (position == typePosition && typePosition != -1) {
                        textView.setBackgroundResource(R.drawable.blue_r5_board);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        textView.setBackgroundResource(R.drawable.black_frame_r2);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.app_999));

                    }
                }
            });

            recycleViewType.setAdapter(typeAdapter);
        }

    }

    /**
     * Backs the suggestion grid; each request callback replaces it before building its adapter,
     * and the item clicks read names from it by position.
     */
    private List<String> textList = new ArrayList<>();
    /**
     * Index of the highlighted suggestion; it starts at 0, so the first suggestion is highlighted
     * before any tap, and nothing resets it between showDialog calls.
     */
    private int currentPosition = 0;
    private List<String> typeList = Arrays.asList("窗", "门", "柜体", "纱窗");
    private List<String> typeList1 = Arrays.asList("东(震)", "西(兑)", "南(离)", "北(坎)", "西北(乾)", "西南(坤)", "东北(艮)", "东南(巽)");
    /**
     * The type passed to the listener; an empty string means none is chosen, and it carries over
     * to later showDialog calls on the same instance.
     */
    private String type = "";
    /**
     * -1 means no type is selected; the toggle in showDialog keeps it in step with type.
     */
    private int typePosition = -1;

    // Loads the suggested measure names, falling back to a built-in list
    private void getWindowClass(Context context) {
        // GET request; the failure, error and success callbacks each build a TextAdapter over
        // textList with the same click and highlight logic and install it on recyclerView.
        RestClient.builder()
                .url("/api/account/default-measure-names")
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // When the request fails, the grid falls back to eight built-in names.
                        textList = Arrays.asList("主卧", "次卧", "书房", "客厅", "阳台", "餐厅", "厨房", "儿童房");
                        final TextAdapter textAdapter = new TextAdapter(textList);
                        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping a suggestion copies it into the field with the cursor at
                                // its end and moves the highlight; the user can still edit the
                                // text afterwards.
                                currentPosition = position;
                                editText.setText(textList.get(position));
                                editText.setSelection(textList.get(position).length());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        textAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                            @Override
                            public void convert(BaseViewHolder holder, int position) {

                                TextView textView = holder.getView(R.id.flow_text);
                                // Highlights only the suggestion at currentPosition; the other
                                // cells get the plain frame and grey text.
                                if (position == currentPosition) {
                                    textView.setBackgroundResource(R.drawable.blue_r5_width_frame);
                                    textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                                } else {
                                    textView.setBackgroundResource(R.drawable.black_frame_r2);
                                    textView.setTextColor(ContextCompat.getColor(context, R.color.app_999));

                                }
                            }
                        });

                        recyclerView.setAdapter(textAdapter);

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server-reported error, whose code and message are not used, gets the
                        // same eight-name fallback.
                        textList = Arrays.asList("主卧", "次卧", "书房", "客厅", "阳台", "餐厅", "厨房", "儿童房");
                        final TextAdapter textAdapter = new TextAdapter(textList);
                        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                currentPosition = position;
                                editText.setText(textList.get(position));
                                editText.setSelection(textList.get(position).length());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        textAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                            @Override
                            public void convert(BaseViewHolder holder, int position) {

                                TextView textView = holder.getView(R.id.flow_text);
                                if (position == currentPosition) {
                                    textView.setBackgroundResource(R.drawable.blue_r5_width_frame);
                                    textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                                } else {
                                    textView.setBackgroundResource(R.drawable.black_frame_r2);
                                    textView.setTextColor(ContextCompat.getColor(context, R.color.app_999));

                                }
                            }
                        });

                        recyclerView.setAdapter(textAdapter);
                    }
                })
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity entity) {
                        Log.e("MeasureNameDialog", entity.getObj());
                        // Each entry's name is appended to a new list that then replaces textList.
                        List<ClassBean> classBeans = JSONArray.parseArray(entity.getObj(), ClassBean.class);
                        // An empty array also falls back to the built-in names; otherwise the
                        // names come in server order, so position i in the grid is entry i.
                        if (classBeans.size() != 0) {
                            textList = new ArrayList<>();
                            for (int i = 0; i < classBeans.size(); i++) {
                                textList.add(classBeans.get(i).getName());
                            }
                        } else {
                            textList = Arrays.asList("主卧", "次卧", "书房", "客厅", "阳台", "餐厅", "厨房", "儿童房");
                        }

                        final TextAdapter textAdapter = new TextAdapter(textList);
                        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Same tap handling as in the fallback adapters: move the
                                // highlight and fill the field with the tapped name.
                                currentPosition = position;
                                editText.setText(textList.get(position));
                                editText.setSelection(textList.get(position).length());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        textAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                            @Override
                            public void convert(BaseViewHolder holder, int position) {

                                TextView textView = holder.getView(R.id.flow_text);
                                if (position == currentPosition) {
                                    textView.setBackgroundResource(R.drawable.blue_r5_width_frame);
                                    textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                                } else {
                                    textView.setBackgroundResource(R.drawable.black_frame_r2);
                                    textView.setTextColor(ContextCompat.getColor(context, R.color.app_999));

                                }
                            }
                        });

                        recyclerView.setAdapter(textAdapter);
                    }
                })
                .build()
                .get();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // trim() removes surrounding whitespace, so " 客厅 " is sent as "客厅", and text made
                // only of spaces is rejected with a toast while the dialog stays open.
                String name = editText.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLong("请输入测量名称");
                    return;
                }
                if (listener != null) {
                    // The keyboard is hidden and the name handed over only when a listener is set;
                    // the field is cleared and the dialog closed either way.
                    KeyboardUtils.hideSoftInput(editText);
                    // The third argument is false in both branches of this switch.
                    listener.onSure(name, type, false);
                }
                editText.setText("");
                mDialog.dismiss();
                break;
            case R.id.tv_saveMore:
                // Same check as tv_save, but the name and type go to jumpHmc.
                String name1 = editText.getText().toString().trim();
                if (TextUtils.isEmpty(name1)) {
                    ToastUtils.showLong("请输入测量名称");
                    return;
                }
                if (listener != null) {
                    KeyboardUtils.hideSoftInput(editText);
                    listener.jumpHmc(name1, type, false);
                }
                editText.setText("");
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies the tapped suggestion into the field with the cursor at its end, without moving
        // the highlight.
        editText.setText(textList.get(position));
        editText.setSelection(textList.get(position).length());
    }

    /**
     * Holds one listener; a later call replaces the earlier one. It must be set before a button is
     * tapped for the result to reach anyone.
     */
    public void setOnSureListener(OnSureListener jumpOnSureListener) {
        listener = jumpOnSureListener;
    }

    /**
     * onSure receives the tv_save result and jumpHmc the tv_saveMore result; type is an empty
     * string when no type was chosen.
     */
    public interface OnSureListener {
        void onSure(String text, String type, boolean checked);

        void jumpHmc(String text, String type, boolean checked);
    }

}
