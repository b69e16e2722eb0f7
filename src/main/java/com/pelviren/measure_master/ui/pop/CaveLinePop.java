/*
 * Shows a full-screen dimmed popup with five line-width rows and reports the chosen width to a
 * caller-supplied listener. The constructor inflates the layout, caches each row with its label
 * and swatch view, and routes the row clicks and the backdrop click into onClick. onClick
 * highlights the picked row through the two recolouring helpers, stores the matching width, calls
 * the listener and dismisses. lineWidth keeps its value across clicks, so a later backdrop tap
 * reports the last chosen width, starting from 6.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;

public class CaveLinePop extends PopupWindow implements View.OnClickListener {

    private View llLayout;
    private RelativeLayout rl_line1;
    private RelativeLayout rl_line2;
    private RelativeLayout rl_line3;
    private RelativeLayout rl_line4;
    private RelativeLayout rl_line5;
    private TextView tv_line1;
    private TextView tv_line2;
    private TextView tv_line3;
    private TextView tv_line4;
    private TextView tv_line5;

    /**
     * Width last chosen. It starts at 6 to match the second row, which initView highlights; rows 1
     * to 5 map to 4, 6, 8, 10 and 12.
     */
    private int lineWidth = 6;
    private OnClickListener onClickListener;

    private Context context;
    private View view_1;
    private View view_2;
    private View view_3;
    private View view_4;
    private View view_5;

    public CaveLinePop(final Context context) {
        super(context);
        // context must be assigned before initView runs, because initView reads it to colour the
        // default row.
        this.context = context;
        View view = View.inflate(context, R.layout.pop_cave_line, null);
        initView(view);
        this.setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB 0xb0000000 is black at alpha 176 of 255, which dims the screen behind the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);

        rl_line1.setOnClickListener(this);
        rl_line2.setOnClickListener(this);
        rl_line3.setOnClickListener(this);
        rl_line4.setOnClickListener(this);
        rl_line5.setOnClickListener(this);
        // The backdrop shares this handler, so tapping it goes through onClick, reports the
        // current width and closes the popup.
        llLayout.setOnClickListener(this);
    }

    private void initView(View view) {
        llLayout = view.findViewById(R.id.ll_layout);
        rl_line1 = view.findViewById(R.id.rl_line1);
        rl_line2 = view.findViewById(R.id.rl_line2);
        rl_line3 = view.findViewById(R.id.rl_line3);
        rl_line4 = view.findViewById(R.id.rl_line4);
        rl_line5 = view.findViewById(R.id.rl_line5);
        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);
        view_3 = view.findViewById(R.id.view_3);
        view_4 = view.findViewById(R.id.view_4);
        view_5 = view.findViewById(R.id.view_5);
        tv_line1 = view.findViewById(R.id.tv_line1);
        tv_line2 = view.findViewById(R.id.tv_line2);
        tv_line3 = view.findViewById(R.id.tv_line3);
        tv_line4 = view.findViewById(R.id.tv_line4);
        tv_line5 = view.findViewById(R.id.tv_line5);

        //默认线宽
        tv_line2.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
        // The swatch of row two is painted as well, so the initial highlight agrees with lineWidth
        // being 6.
        view_2.setBackground(ContextCompat.getDrawable(context, R.color.mainColor));
    }


    /**
     * Must be set before the popup is shown, because onClick calls the listener without a check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public void onClick(View v) {

        // Each branch passes the chosen row first and the other four after it, so the helpers
        // highlight one row and reset the rest. For example, tapping rl_line3 colours tv_line3 and
        // view_3, greys the others and sets lineWidth to 8.
        if (v == rl_line1) {
            setLineColor(tv_line1, tv_line2, tv_line3, tv_line4, tv_line5);
            setTextColor(view_1, view_2, view_3, view_4, view_5);
            lineWidth = 4;
        } else if (v == rl_line2) {
            setLineColor(tv_line2, tv_line1, tv_line3, tv_line4, tv_line5);
            setTextColor(view_2, view_1, view_3, view_4, view_5);
            lineWidth = 6;
        } else if (v == rl_line3) {
            setLineColor(tv_line3, tv_line2, tv_line1, tv_line4, tv_line5);
            setTextColor(view_3, view_2, view_1, view_4, view_5);
            lineWidth = 8;
        } else if (v == rl_line4) {
            setLineColor(tv_line4, tv_line2, tv_line3, tv_line1, tv_line5);
            setTextColor(view_4, view_2, view_3, view_1, view_5);
            lineWidth = 10;
        } else if (v == rl_line5) {
            setLineColor(tv_line5, tv_line2, tv_line3, tv_line4, tv_line1);
            setTextColor(view_5, view_2, view_3, view_4, view_1);
            lineWidth = 12;
        }

        // This also runs for the backdrop, where no branch matched, so the previous width is sent
        // again; the listener fires before dismiss.
        onClickListener.onClick(lineWidth);
        this.dismiss();
    }

    /**
     * Paints the first label in mainColor and the other four in black_33, so the argument order
     * decides which row looks selected.
     */
    private void setLineColor(TextView tv_line1, TextView tv_line2, TextView tv_line3, TextView tv_line4, TextView tv_line5) {
        tv_line1.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
        tv_line2.setTextColor(ContextCompat.getColor(context, R.color.black_33));
        tv_line3.setTextColor(ContextCompat.getColor(context, R.color.black_33));
        tv_line4.setTextColor(ContextCompat.getColor(context, R.color.black_33));
        tv_line5.setTextColor(ContextCompat.getColor(context, R.color.black_33));
    }

    /**
     * Gives the first view mainColor and the others cave_line_width.
     */
    private void setTextColor(View view_1, View view_2, View view_3, View view_4, View view_5) {
        view_1.setBackground(ContextCompat.getDrawable(context, R.color.mainColor));
        view_2.setBackground(ContextCompat.getDrawable(context, R.color.cave_line_width));
        view_3.setBackground(ContextCompat.getDrawable(context, R.color.cave_line_width));
        view_4.setBackground(ContextCompat.getDrawable(context, R.color.cave_line_width));
        view_5.setBackground(ContextCompat.getDrawable(context, R.color.cave_line_width));
    }

    /**
     * Receives one of 4, 6, 8, 10 or 12 from onClick.
     */
    public interface OnClickListener {

        public void onClick(int width);

    }

}
