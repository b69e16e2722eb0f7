/*
 * Shows a dialog that cannot be cancelled, in which the user picks one name from a fixed ten-entry
 * list laid out in a two-column grid. A tap stores the index in currentPosition, shows the name in
 * tvSelected and redraws the highlight. onClick reports the pick through OnSureListener.onSure for
 * tv_save, calls onSkip for cl_skip, and only closes the dialog for tv_saveMore. Pressing save
 * with nothing picked shows a toast and keeps the dialog open.
 */
package com.pelviren.measure_master.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.TextAdapter;

import java.util.Arrays;
import java.util.List;

public class MeasureNameSelectDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private AlertDialog mDialog;
    private TextView tvSelected;
    private RecyclerView recyclerView;
    private OnSureListener listener;

    public static MeasureNameSelectDialog create() {
        return new MeasureNameSelectDialog();
    }

    public void showDialog(Context context) {
        mDialog = new AlertDialog.Builder(context, R.style.normal_dialog).create();
        // Back presses and outside taps do not close it, so only one of the three clickable views
        // ends it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // Showing first lets AlertDialog install its own content before setContentView replaces
        // it.
        mDialog.show();
        final Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_measure_name_select);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;

            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            window.findViewById(R.id.tv_save).setOnClickListener(this);
            window.findViewById(R.id.tv_saveMore).setOnClickListener(this);
            window.findViewById(R.id.cl_skip).setOnClickListener(this);
            tvSelected = window.findViewById(R.id.tv_selected);

            recyclerView = window.findViewById(R.id.rv_title);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter wraps the fixed textList, so a tapped position indexes straight into it.
            final TextAdapter textAdapter = new TextAdapter(textList);
            textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    currentPosition = position;
                    // Example: tapping position 1 sets currentPosition to 1 and shows 已选择：客厅.
                    tvSelected.setText("已选择：" + textList.get(position));
                    tvSelected.setVisibility(View.VISIBLE);
                    // Refreshes the whole grid so the old highlight is cleared and the new one
                    // drawn.
                    adapter.notifyDataSetChanged();
                }
            });
            textAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                @Override
                public void convert(BaseViewHolder holder, int position) {

                    TextView textView = holder.getView(R.id.flow_text);
                    // While currentPosition is -1 no cell matches, so nothing is highlighted until
                    // the first tap.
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

    private List<String> textList = Arrays.asList("卧室", "客厅", "阳台", "书房", "厨房", "餐厅", "老人房", "儿童房","卫生间", "娱乐室");
    /**
     * -1 means nothing is picked; it is not reset when the dialog closes, so calling showDialog
     * again on the same instance keeps the earlier pick.
     */
    private int currentPosition = -1;
    /**
     * Nothing in this class assigns it, so onSure receives an empty type.
     */
    private String type = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_skip:
                if (listener != null) {
                    // The listener is told first, and the dialog closes even when no listener is
                    // set.
                    listener.onSkip();
                }
                mDialog.dismiss();
                break;
            case R.id.tv_save:
                // This check must come before textList.get, which would throw for -1.
                if (currentPosition==-1) {
                    ToastUtils.showLong("请选择测量名称");
                    return;
                }
                String name = textList.get(currentPosition);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLong("请选择测量名称");
                    return;
                }
                if (listener != null) {
                    listener.onSure(name, type, false);
                }
                mDialog.dismiss();
                break;
            case R.id.tv_saveMore:
                // Closes the dialog without telling the listener.
                mDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnSureListener(OnSureListener jumpOnSureListener) {
        listener = jumpOnSureListener;
    }

    /**
     * onSkip reports the cl_skip tap and onSure the saved name; this dialog always passes false
     * for checked.
     */
    public interface OnSureListener {
        void onSkip();

        void onSure(String text, String type, boolean checked);
    }

}
