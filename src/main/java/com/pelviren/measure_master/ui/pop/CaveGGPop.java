/*
 * Full-screen menu on a plain PopupWindow that turns taps on its seven items into calls on
 * OnClickListener. The constructor inflates pop_cave_guigui, wires every item and the outer
 * llLayout to the same onClick, and makes the window focusable with a translucent backdrop. Every
 * registered tap closes the window; a tap on llLayout closes it without a callback. setIsHand
 * switches the icon and text of the mouse item.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelviren.measure_master.R;

public class CaveGGPop extends PopupWindow implements View.OnClickListener {

    private View llLayout;
    private Context context;
    private TextView tv_setting;
    private TextView tv_mouse;
    private TextView tv_oril;
    private TextView tv_line;
    private TextView tv_round;
    private TextView tv_chai;
    private TextView tv_delete;
    /**
     * Invoked directly from onClick, so it has to be set before the user taps a menu item.
     */
    private OnClickListener onClickListener;

    public CaveGGPop(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.pop_cave_guigui, null);
        initView(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //半透明背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Because a background drawable is set, an outside-touchable window closes when touched
        // beyond its content.
        setOutsideTouchable(true);
        llLayout.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_mouse.setOnClickListener(this);
        tv_oril.setOnClickListener(this);
        tv_line.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        tv_chai.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

    }

    private void initView(View view) {
        llLayout = view.findViewById(R.id.ll_layout);
        tv_setting = view.findViewById(R.id.tv_setting);
        tv_mouse = view.findViewById(R.id.tv_mouse);
        tv_oril = view.findViewById(R.id.tv_oril);
        tv_line = view.findViewById(R.id.tv_line);
        tv_round = view.findViewById(R.id.tv_round);
        tv_chai = view.findViewById(R.id.tv_chai);
        tv_delete = view.findViewById(R.id.tv_delete);

    }

    /**
     * true shows the mouse icon and text, false the hand icon and text. setBounds is required
     * because setCompoundDrawables draws with the drawable's own bounds, here its minimum size.
     */
    public void setIsHand(boolean isHand) {
        if (tv_mouse != null) {
            if (isHand) {
                Drawable drawableHand = context.getResources().getDrawable(R.drawable.cave_mark_mouse_gg);
                drawableHand.setBounds(0, 0, drawableHand.getMinimumWidth(), drawableHand.getMinimumHeight());
                tv_mouse.setCompoundDrawables(null, drawableHand, null, null);
                tv_mouse.setText("鼠标");
            } else {
                Drawable drawableHand = context.getResources().getDrawable(R.drawable.cave_mark_hand_gg);
                drawableHand.setBounds(0, 0, drawableHand.getMinimumWidth(), drawableHand.getMinimumHeight());
                tv_mouse.setCompoundDrawables(null, drawableHand, null, null);
                tv_mouse.setText("手指");
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v != llLayout) {
            if (v == tv_setting) {
                onClickListener.onSetting();
            } else if (v == tv_mouse) {
                onClickListener.onMouse();
            } else if (v == tv_oril) {
                onClickListener.onOril();
            } else if (v == tv_line) {
                onClickListener.onLine();
            } else if (v == tv_round) {
                // The round item maps to onAngle.
                onClickListener.onAngle();
            } else if (v == tv_chai) {
                onClickListener.onChai();
            } else if (v == tv_delete) {
                onClickListener.onDelete();
            }
        }
        // Reached for every click, so each tap on the background or on an item closes the menu.
        dismiss();
    }

    public interface OnClickListener {
        public void onSetting();

        public void onMouse();

        public void onOril();

        public void onLine();

        public void onAngle();

        public void onChai();

        public void onDelete();
    }
}
