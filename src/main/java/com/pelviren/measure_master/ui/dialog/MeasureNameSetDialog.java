/*
 * Collects a measurement name from a text field and hands it, together with the picked type, to an
 * OnSureListener. showDialog puts the layout into the dialog window and fills the first suggestion
 * list from getList when a name is given. It wires both lists so that a tap stores the tapped
 * index and rebinds the list to move the highlight. A tap on the save button runs onClick, which
 * rejects blank input with a toast and otherwise calls the listener before clearing the field and
 * dismissing. The selection indexes, the type and the suggestion list are fields, so their values
 * carry over to later showDialog calls on the same instance.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TextSetAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog for entering a measurement name, with a room-based suggestion list and a second fixed
 * list whose pick sets the type. Each showDialog call builds a fresh AlertDialog and fresh views.
 */
public class MeasureNameSetDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * A plain factory. The listener can be set at any time before save is tapped, because onClick
     * reads it only when the click happens.
     */
    public static MeasureNameSetDialog create() {
        return new MeasureNameSetDialog();
    }

    private AlertDialog mDialog;

    private TextView tvTitle;
    private EditText editText;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private boolean isSave = true;
    private boolean isShowType = false;
    private OnSureListener listener;
    /**
     * Index of the highlighted item in the first list, or -1 for none. showDialog does not reset
     * it, so a later call on the same instance starts with the old index.
     */
    private int currentPosition = -1;
    /**
     * Highlight index for the second list, or -1 for none. It is also kept across calls.
     */
    private int currentPosition1 = -1;
    /**
     * Suggestions used when the first call gets an empty name. A non-empty name replaces this with
     * the parsed getList result, and that replacement stays in place for later calls.
     */
    private List<String> textList = Arrays.asList("主卧", "厨房", "阳台", "客厅");
    private List<String> textList1 = Arrays.asList("窗", "门", "纱窗", "其他");
    /**
     * Passed to onSure as the type. It stays "" until an item of the second list is tapped, and it
     * is not cleared after a save.
     */
    private String type = "";
    private TextView tvTypeName;
    private ConstraintLayout clInputBg;

    /**
     * The context builds the dialog, and the item styling callbacks also capture it to resolve
     * colors.
     */
    public void showDialog(String title, final Context context, String name) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // show() runs before setContentView because AlertDialog installs its own content when it
        // is first shown, which would replace a layout set earlier.
        mDialog.show();

        final Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_name_set);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // This assignment replaces every flag the window had with FLAG_DIM_BEHIND alone rather
            // than adding to them. dimAmount 0.5 darkens what is behind the dialog by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            window.findViewById(R.id.tv_save).setOnClickListener(this);
            window.findViewById(R.id.tv_saveMore).setOnClickListener(this);
            tvTitle = window.findViewById(R.id.tv_title);
            editText = window.findViewById(R.id.et_input);
            tvTypeName = window.findViewById(R.id.tv_type_name);
            clInputBg = window.findViewById(R.id.cl_input_bg);

            KeyboardUtils.showSoftInput(editText);

            // With a name, the header shows it and the suggestions come from getList. For example,
            // "客厅" gives "客厅,入户门, 鞋柜, 电视墙", which split(",") turns into four items, the last two
            // keeping their leading space.
            if (!TextUtils.isEmpty(name)) {
                tvTypeName.setText(name);
                clInputBg.setBackgroundResource(R.mipmap.bg_measure_name_set_on);
                textList = Arrays.asList(getList(name).split(","));
            } else {
                // Without a name, textList is left as it was, so it holds the four defaults only
                // if no earlier call replaced it.
                tvTypeName.setText("未选择");
                clInputBg.setBackgroundResource(R.mipmap.bg_measure_name_set_off);
            }
            recyclerView = window.findViewById(R.id.rv_title);
            recyclerView1 = window.findViewById(R.id.rv_title_name);

            // Four spans per row, scrolling vertically. Each list needs its own manager, because a
            // layout manager can be attached to only one RecyclerView.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            recyclerView1.setLayoutManager(manager1);
            TextSetAdapter textSetAdapter = new TextSetAdapter(textList);
            TextSetAdapter textSetAdapter1 = new TextSetAdapter(textList1);
            textSetAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The index is stored before notifyDataSetChanged so the rebind sees the new
                    // selection. The cursor goes to the end of the copied text; for example, item
                    // " 鞋柜" puts the cursor after 3 characters, counting the space.
                    currentPosition = position;
                    editText.setText(textList.get(position));
                    editText.setSelection(textList.get(position).length());
                    adapter.notifyDataSetChanged();
                }
            });
            // Styles an item by comparing its position with currentPosition. Both branches set
            // both the background and the color because RecyclerView reuses holders, which would
            // otherwise keep the previous item's look.
            textSetAdapter.setItemSelectedCallBack(new TextSetAdapter.ItemSelectedCallBack() {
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
            recyclerView.setAdapter(textSetAdapter);
            textSetAdapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Moves the highlight and sets type; the text field is left as it is.
                    currentPosition1 = position;
                    type = textList1.get(position);
                    adapter.notifyDataSetChanged();
                }
            });
            // Same styling rule as the first list, keyed on currentPosition1.
            textSetAdapter1.setItemSelectedCallBack(new TextSetAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(BaseViewHolder holder, int position) {
                    TextView textView = holder.getView(R.id.flow_text);
                    if (position == currentPosition1) {
                        textView.setBackgroundResource(R.drawable.blue_r5_width_frame);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                    } else {
                        textView.setBackgroundResource(R.drawable.black_frame_r2);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.app_999));
                    }
                }
            });
            recyclerView1.setAdapter(textSetAdapter1);

            // The dialog is already showing, so this call does not rebuild it.
            mDialog.show();
        }
    }

    /**
     * Maps a room name to comma-separated suggestions. Only the ten case labels match, compared
     * exactly, and any other name gets the four-item default. showDialog calls this only with a
     * non-empty name, so the switch never sees null. The split keeps spaces around commas, so
     * items such as " 客卧" or "厨房柜 " reach the text field with their spaces.
     */
    private String getList(String name) {
        switch (name) {
            case "卧室":
                return "主卧,次卧, 客卧, 主卧飘窗, 主卧东, 主卧西, 北次卧,南次卧";
            case "厨房":
                return "厨房,厨房柜 ,厨房东,厨房南 ,厨房西,厨房北";
            case "阳台":
                return "阳台,客厅阳台, 主卧阳台,生活阳台,阳台柜,阳台东,阳台西";
            case "客厅":
                return "客厅,入户门, 鞋柜, 电视墙";
            case "餐厅":
                return "餐厅,餐厅柜,酒柜,餐厅南,餐厅北,餐厅东,餐厅西";
            case "儿童房":
                return "儿童房,儿童房书桌, 二楼儿童房,儿童房右,儿童房左";
            case "卫生间":
                return "卫生间,主卫, 主卧卫生间,公卫,客卫,次卫,淋浴间";
            case "娱乐室":
                return "娱乐室,一楼娱乐室, 二楼娱乐室,儿童娱乐室";
            case "老人房":
                return "老人房,一楼老人房, 二楼老人房,老人房东,老人房南,老人房西,老人房北";
            case "书房":
                return "书房,书桌, 书房东,书房西,书房南,书房北";
            default:
                return "主卧, 厨房, 阳台, 客厅";
        }

    }

    @Override
    public void onClick(View v) {
        // tv_save delivers the name and closes the dialog. tv_saveMore only closes it, without
        // calling the listener.
        switch (v.getId()) {
            case R.id.tv_save:
                // The text is trimmed, so whitespace-only input counts as empty: it gets the toast
                // and the dialog stays open.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLong("请输入测量名称");
                    return;
                }
                if (listener != null) {
                    // The keyboard is hidden only when a listener is set. The listener receives the
                    // type picked in the second list ("" if none) and false.
                    KeyboardUtils.hideSoftInput(editText);
                    listener.onSure(text, type, false);
                }
                // The field is cleared and the dialog dismissed even when no listener is set.
                editText.setText("");
                mDialog.dismiss();
                break;

            case R.id.tv_saveMore:
                mDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies the tapped textList item into the field with the cursor at its end, like the
        // first list's own listener, but without moving the highlight.
        editText.setText(textList.get(position));
        editText.setSelection(textList.get(position).length());
    }

    /**
     * onClick always passes false for isShowType.
     */
    public interface OnSureListener {
        void onSure(String text, String type, boolean isShowType);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.listener = listener;
    }
}
