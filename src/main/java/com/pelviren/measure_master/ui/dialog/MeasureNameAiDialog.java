/*
 * Shows a centered dialog for entering a measurement name. It has a text field and a three-column
 * grid of eight preset room labels that fill the field when tapped. Each showDialog call builds a
 * new dialog, sets the title and default name, raises the keyboard and wires up the grid. Saving a
 * non-empty trimmed name calls OnSureListener.onSure, clears the field and dismisses the dialog,
 * while tv_saveMore only dismisses it.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TextAdapter;

import java.util.Arrays;
import java.util.List;

public class MeasureNameAiDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    private AlertDialog mDialog;
    private OnSureListener listener;
    private EditText editText;
    //flow
    private RecyclerView recyclerView;
    /**
     * Fixed preset labels in grid order. currentPosition and the adapter callbacks index into this
     * list.
     */
    private List<String> textList = Arrays.asList("主卧", "次卧", "书房", "客厅", "阳台", "餐厅", "厨房", "儿童房");
    private boolean isSave = true;
    private boolean isShowType = false;
    private TextView tvTitle;
    /**
     * Index of the highlighted preset, or -1 for none. Because it is a field, the highlight
     * carries over to the next showDialog on the same instance.
     */
    private int currentPosition = -1;

    public static MeasureNameAiDialog create() {
        MeasureNameAiDialog dialog = new MeasureNameAiDialog();
        return dialog;
    }

    private String type = "";

    public void showDialog(String title, Context context, String defaultName) {
        // A new dialog is built on each call, and mDialog and the view fields then point at the
        // newest one. It is shown before setContentView so that the layout set next replaces the
        // AlertDialog's own content.
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_measure_name_ai);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);
            window.findViewById(R.id.tv_save).setOnClickListener(this);
            window.findViewById(R.id.tv_saveMore).setOnClickListener(this);
            tvTitle = window.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            editText = window.findViewById(R.id.et_input);
            editText.setText(defaultName);
            // The cursor goes to the end of the default name, so typing appends to it.
            editText.setSelection(editText.length());
            KeyboardUtils.showSoftInput(editText);

            recyclerView = window.findViewById(R.id.rv_title);
            // With three vertical columns, the eight labels take up three rows.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);

            TextAdapter textAdapter = new TextAdapter(textList);
            textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores the tapped index and puts its label in the field with the cursor at
                    // the end. It then rebinds every item so the highlight moves to the tapped
                    // label.
                    currentPosition = position;
                    editText.setText(textList.get(position));
                    editText.setSelection(textList.get(position).length());
                    adapter.notifyDataSetChanged();
                }
            });

            textAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                // Runs for each bound item. The selected item gets the blue frame and mainColor
                // text, and the rest get the black frame and app_999 text.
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
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            // The name is trimmed first. An empty or blank name shows a toast and keeps the dialog
            // open.
            String name = editText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLong("请输入测量名称");
                return;
            }
            // The keyboard is hidden and onSure is called only when a listener is set. The type
            // field is passed along, and the third argument is always false here.
            if (listener != null) {
                KeyboardUtils.hideSoftInput(editText);
                listener.onSure(name, type, false);
            }
            editText.setText("");
            mDialog.dismiss();
        } else if (id == R.id.tv_saveMore) {
            // Closes the dialog without a callback and without clearing the field.
            mDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        editText.setText(textList.get(position));
        editText.setSelection(textList.get(position).length());
    }

    /**
     * 监听器相关
     */
    public interface OnSureListener {
        void onSure(String name, String type, boolean isSave);
    }

    public void setOnSureListener(OnSureListener l) {
        listener = l;
    }
}
