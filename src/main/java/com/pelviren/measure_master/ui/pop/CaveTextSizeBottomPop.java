/*
 * Shows a full-screen dimmed menu of ten tappable entries and forwards each tap to its own
 * callback on a caller-supplied listener. The constructor inflates the bottom-menu layout, caches
 * the views in initView and points every entry and the backdrop at onClick. onClick matches the
 * clicked view by identity, calls at most one callback, and then always dismisses, so a backdrop
 * tap just closes the menu. The two voice setters switch which voice label is visible while the
 * clickable container stays the same.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelviren.measure_master.R;

public class CaveTextSizeBottomPop extends PopupWindow implements View.OnClickListener {

    private View llLayout;
    private TextView tv_fast;
    private TextView tv_text;
    private TextView tv_oril;
    private TextView tv_round;
    private TextView tv_voice;

    private TextView tv_voicenew;
    private LinearLayout ll_voice;
    private TextView tv_broadcast;
    private TextView tv_chai;
    private TextView tv_color;
    private TextView tv_window;
    private TextView tv_bg;

    private OnClickListener onClickListener;

    private Context context;

    public CaveTextSizeBottomPop(final Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.pop_cave_textsizebottom, null);
        initView(view);
        this.setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Black at alpha 0xb0 dims whatever lies behind the full-size popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);

        llLayout.setOnClickListener(this);

        tv_fast.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        tv_oril.setOnClickListener(this);
        tv_window.setOnClickListener(this);
        tv_color.setOnClickListener(this);
        tv_bg.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        // The voice entry is registered on its LinearLayout rather than on a label, so the tap
        // works in both voice states.
        ll_voice.setOnClickListener(this);
        tv_chai.setOnClickListener(this);
        // The broadcast entry is wired here too, giving ten dispatching entries plus the backdrop.
        tv_broadcast.setOnClickListener(this);
    }

    private void initView(View view) {
        llLayout = view.findViewById(R.id.ll_layout);

        ll_voice = view.findViewById(R.id.ll_voice);
        tv_voicenew = view.findViewById(R.id.tv_voice_new);
        tv_fast = view.findViewById(R.id.tv_fast);
        tv_text = view.findViewById(R.id.tv_text);
        tv_oril = view.findViewById(R.id.tv_oril);
        tv_window = view.findViewById(R.id.tv_window);
        tv_color = view.findViewById(R.id.tv_color);
        tv_bg = view.findViewById(R.id.tv_bg);
        tv_round = view.findViewById(R.id.tv_round);
        tv_voice = view.findViewById(R.id.tv_voice);
        tv_chai = view.findViewById(R.id.tv_chai);
        tv_broadcast = view.findViewById(R.id.tv_broadcast);
    }


    /**
     * Must be set before the menu is shown, because onClick calls it without a check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // The backdrop takes no callback and only reaches dismiss below. tv_round maps to onAngle
        // and tv_broadcast maps to onBroadCast.
        if (v != llLayout) {
            if (v == tv_fast) {
                onClickListener.onFast();
            } else if (v == tv_text) {
                onClickListener.onText();
            } else if (v == tv_oril) {
                onClickListener.onOril();
            } else if (v == tv_window) {
                onClickListener.onWindow();
            } else if (v == tv_color) {
                onClickListener.onColor();
            } else if (v == tv_bg) {
                onClickListener.onBg();
            } else if (v == tv_round) {
                onClickListener.onAngle();
            } else if (v == ll_voice) {
                onClickListener.onVoice();
            } else if (v == tv_chai) {
                onClickListener.onChai();
            } else if (v == tv_broadcast) {
                onClickListener.onBroadCast();
            }
        }
        // Dismissal follows the callback, so the listener runs while the menu is still attached.
        this.dismiss();
    }

    /**
     * Hides tv_voice and shows tv_voicenew, and setVoiceNormal reverses it. Neither is
     * null-checked, so the layout must contain both ids.
     */
    public void setVoiceBg() {
        tv_voice.setVisibility(View.GONE);
        tv_voicenew.setVisibility(View.VISIBLE);
    }

    public void setVoiceNormal() {
        tv_voice.setVisibility(View.VISIBLE);
        tv_voicenew.setVisibility(View.GONE);
    }

    /**
     * Each of these ten callbacks corresponds to one registered entry and is called from onClick
     * before dismiss.
     */
    public interface OnClickListener {

        public void onFast();

        public void onText();

        public void onOril();

        public void onWindow();

        public void onColor();

        public void onBg();

        public void onAngle();

        public void onVoice();

        public void onBroadCast();

        public void onChai();

    }

}
