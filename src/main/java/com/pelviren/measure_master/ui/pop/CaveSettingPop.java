/*
 * Shows a full-screen popup where the user picks a color, a text size and a line width from fixed
 * sets of options, and reports all three back on confirm. The constructor takes the current values
 * and inflates the layout. initView then looks up every option view and runs the three check
 * methods, so the values passed in are highlighted before the popup is shown. Each tap on an
 * option overwrites one of the color, textSize or lineWidth fields and repaints that group through
 * helpers that highlight their first argument and reset the rest. Only the confirm button hands
 * the fields to the registered listener; cancel and the outer layout just dismiss.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviren.measure_master.R;

/**
 * Acts as its own View.OnClickListener: every clickable view in the layout is routed to the single
 * onClick below, which tells the views apart by comparing references against the fields.
 */
public class CaveSettingPop extends PopupWindow implements View.OnClickListener {

    /**
     * Confirm and cancel controls; only the confirm one leads to the listener callback.
     */
    private TextView btnSure,btnCancel;
    /**
     * Outer layout container; a tap on it dismisses without reporting anything, the same as
     * cancel.
     */
    private View llLayout;
    /**
     * Per-color check marks; setSelect makes one VISIBLE and the other nine GONE, and index N
     * matches rlColorN.
     */
    private ImageView ivSelect1, ivSelect2, ivSelect3, ivSelect4, ivSelect5, ivSelect6, ivSelect7, ivSelect8, ivSelect9, ivSelect10;
    /**
     * Tap targets for the ten colors; rlColorN selects the color whose check mark is ivSelectN.
     */
    private RelativeLayout rlColor1, rlColor2, rlColor3, rlColor4, rlColor5, rlColor6, rlColor7, rlColor8, rlColor9, rlColor10;
    /**
     * Tap targets for the ten text sizes; rl_sizeN stands for textSize 16 + 10 * N, so rl_size1 is
     * 26 and rl_size10 is 116.
     */
    private RelativeLayout rl_size1, rl_size2, rl_size3, rl_size4, rl_size5, rl_size6, rl_size7, rl_size8, rl_size9, rl_size10;
    /**
     * Tap targets for the eight line widths, mapped in order to 4, 6, 8, 10, 12, 14, 18 and 22;
     * the step is 2 up to the sixth row and 4 after it, so no single formula covers all eight.
     */
    private RelativeLayout rl_line1, rl_line2, rl_line3, rl_line4, rl_line5, rl_line6, rl_line7, rl_line8;
    /**
     * Images inside the size rows; the selected one gets the cave_textsize_white drawable and the
     * others get cave_textsize_black.
     */
    private ImageView iv_size1, iv_size2, iv_size3, iv_size4, iv_size5, iv_size6, iv_size7, iv_size8, iv_size9, iv_size10;
    /**
     * Labels of the width rows; the selected one has mainColor text and the others have black_33.
     */
    private TextView tv_line1,tv_line2,tv_line3,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8;
    /**
     * Views paired by number with the width rows; the selected one gets a mainColor background and
     * the others get cave_line_width.
     */
    private View view_1,view_2,view_3,view_4,view_5,view_6,view_7,view_8;
    /**
     * Current choices, seeded by the constructor and overwritten by each option tap; these are
     * what the listener receives on confirm. color holds a resolved color int, not a resource id,
     * which is why checkColor compares it against ContextCompat.getColor results.
     */
    private int color,textSize,lineWidth;
    /**
     * Every helper needs this to resolve colors and drawables.
     */
    private Context context;

    /**
     * The caller passes the values to preselect. A value outside the fixed option sets is kept and
     * reported back unchanged on confirm, but none of the check methods touches the option views
     * for it.
     */
    public CaveSettingPop(Context context,int color,int textSize,int lineWidth) {
        super(context);
        // These assignments must come before initView, because initView ends with the check
        // methods, and they read these fields and context.
        this.context = context;
        this.color=color;
        this.textSize=textSize;
        this.lineWidth=lineWidth;
        View view = View.inflate(context, R.layout.pop_cave_color, null);
        // initView must fill every field before the listener registrations below, or those calls
        // would dereference null.
        initView(view);
        setContentView(view);
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window and the
        // background set below spans it entirely.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key and touch input ahead of the window beneath it while
        // it is shown.
        setFocusable(true);
        // An ARGB color with a large alpha byte and zero RGB, so the window below shows through
        // darkened.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);

        // All option rows, both buttons and the outer layout share this one listener. A view added
        // to the layout needs both a registration here and a branch in onClick.
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        rlColor1.setOnClickListener(this);
        rlColor2.setOnClickListener(this);
        rlColor3.setOnClickListener(this);
        rlColor4.setOnClickListener(this);
        rlColor5.setOnClickListener(this);
        rlColor6.setOnClickListener(this);
        rlColor7.setOnClickListener(this);
        rlColor8.setOnClickListener(this);
        rlColor9.setOnClickListener(this);
        rlColor10.setOnClickListener(this);
        rl_size1.setOnClickListener(this);
        rl_size2.setOnClickListener(this);
        rl_size3.setOnClickListener(this);
        rl_size4.setOnClickListener(this);
        rl_size5.setOnClickListener(this);
        rl_size6.setOnClickListener(this);
        rl_size7.setOnClickListener(this);
        rl_size8.setOnClickListener(this);
        rl_size9.setOnClickListener(this);
        rl_size10.setOnClickListener(this);
        rl_line1.setOnClickListener(this);
        rl_line2.setOnClickListener(this);
        rl_line3.setOnClickListener(this);
        rl_line4.setOnClickListener(this);
        rl_line5.setOnClickListener(this);
        rl_line6.setOnClickListener(this);
        rl_line7.setOnClickListener(this);
        rl_line8.setOnClickListener(this);
        llLayout.setOnClickListener(this);

    }

    /**
     * Looks up every view by id, then applies the three check methods to highlight the initial
     * choices. The casts assume the layout declares each id with a matching type. findViewById
     * returns null for an id it cannot find, so any later use of that field would throw.
     */
    private void initView(View view) {
        // Both buttons are cast to TextView, so the views with these ids must be TextView or a
        // subclass of it.
        btnSure = (TextView) view.findViewById(R.id.btn_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        llLayout = view.findViewById(R.id.ll_layout);
        rlColor1 = (RelativeLayout) view.findViewById(R.id.rl_color1);
        rlColor2 = (RelativeLayout) view.findViewById(R.id.rl_color2);
        rlColor3 = (RelativeLayout) view.findViewById(R.id.rl_color3);
        rlColor4 = (RelativeLayout) view.findViewById(R.id.rl_color4);
        rlColor5 = (RelativeLayout) view.findViewById(R.id.rl_color5);
        rlColor6 = (RelativeLayout) view.findViewById(R.id.rl_color6);
        rlColor7 = (RelativeLayout) view.findViewById(R.id.rl_color7);
        rlColor8 = (RelativeLayout) view.findViewById(R.id.rl_color8);
        rlColor9 = (RelativeLayout) view.findViewById(R.id.rl_color9);
        rlColor10 = (RelativeLayout) view.findViewById(R.id.rl_color10);
        // Check marks are looked up in the same order as their rows, so index N in both sets
        // refers to the same color.
        ivSelect1 = (ImageView) view.findViewById(R.id.iv_colorSelect1);
        ivSelect2 = (ImageView) view.findViewById(R.id.iv_colorSelect2);
        ivSelect3 = (ImageView) view.findViewById(R.id.iv_colorSelect3);
        ivSelect4 = (ImageView) view.findViewById(R.id.iv_colorSelect4);
        ivSelect5 = (ImageView) view.findViewById(R.id.iv_colorSelect5);
        ivSelect6 = (ImageView) view.findViewById(R.id.iv_colorSelect6);
        ivSelect7 = (ImageView) view.findViewById(R.id.iv_colorSelect7);
        ivSelect8 = (ImageView) view.findViewById(R.id.iv_colorSelect8);
        ivSelect9 = (ImageView) view.findViewById(R.id.iv_colorSelect9);
        ivSelect10 = (ImageView) view.findViewById(R.id.iv_colorSelect10);

        // Size rows and their images share index N, and the size helpers rely on that pairing when
        // a branch passes the same index first to both.
        rl_size1=(RelativeLayout) view.findViewById(R.id.rl_size1);
        rl_size2=(RelativeLayout) view.findViewById(R.id.rl_size2);
        rl_size3=(RelativeLayout) view.findViewById(R.id.rl_size3);
        rl_size4=(RelativeLayout) view.findViewById(R.id.rl_size4);
        rl_size5=(RelativeLayout) view.findViewById(R.id.rl_size5);
        rl_size6=(RelativeLayout) view.findViewById(R.id.rl_size6);
        rl_size7=(RelativeLayout) view.findViewById(R.id.rl_size7);
        rl_size8=(RelativeLayout) view.findViewById(R.id.rl_size8);
        rl_size9=(RelativeLayout) view.findViewById(R.id.rl_size9);
        rl_size10=(RelativeLayout) view.findViewById(R.id.rl_size10);
        iv_size1=(ImageView) view.findViewById(R.id.iv_size1);
        iv_size2=(ImageView) view.findViewById(R.id.iv_size2);
        iv_size3=(ImageView) view.findViewById(R.id.iv_size3);
        iv_size4=(ImageView) view.findViewById(R.id.iv_size4);
        iv_size5=(ImageView) view.findViewById(R.id.iv_size5);
        iv_size6=(ImageView) view.findViewById(R.id.iv_size6);
        iv_size7=(ImageView) view.findViewById(R.id.iv_size7);
        iv_size8=(ImageView) view.findViewById(R.id.iv_size8);
        iv_size9=(ImageView) view.findViewById(R.id.iv_size9);
        iv_size10=(ImageView) view.findViewById(R.id.iv_size10);

        // Width rows, then view_N and tv_lineN below, share index N; a branch in checkLine or
        // onClick passes the same N first to both width helpers.
        rl_line1=(RelativeLayout) view.findViewById(R.id.rl_line1);
        rl_line2=(RelativeLayout) view.findViewById(R.id.rl_line2);
        rl_line3=(RelativeLayout) view.findViewById(R.id.rl_line3);
        rl_line4=(RelativeLayout) view.findViewById(R.id.rl_line4);
        rl_line5=(RelativeLayout) view.findViewById(R.id.rl_line5);
        rl_line6=(RelativeLayout) view.findViewById(R.id.rl_line6);
        rl_line7=(RelativeLayout) view.findViewById(R.id.rl_line7);
        rl_line8=(RelativeLayout) view.findViewById(R.id.rl_line8);

        view_1=view.findViewById(R.id.view_1);
        view_2=view.findViewById(R.id.view_2);
        view_3=view.findViewById(R.id.view_3);
        view_4=view.findViewById(R.id.view_4);
        view_5=view.findViewById(R.id.view_5);
        view_6=view.findViewById(R.id.view_6);
        view_7=view.findViewById(R.id.view_7);
        view_8=view.findViewById(R.id.view_8);


        tv_line1=(TextView) view.findViewById(R.id.tv_line1);
        tv_line2=(TextView) view.findViewById(R.id.tv_line2);
        tv_line3=(TextView) view.findViewById(R.id.tv_line3);
        tv_line4=(TextView) view.findViewById(R.id.tv_line4);
        tv_line5=(TextView) view.findViewById(R.id.tv_line5);
        tv_line6=(TextView) view.findViewById(R.id.tv_line6);
        tv_line7=(TextView) view.findViewById(R.id.tv_line7);
        tv_line8=(TextView) view.findViewById(R.id.tv_line8);

        // These run only after every lookup above, because each check passes these fields to
        // helpers that dereference every argument.
        checkColor();
        checkSize();
        checkLine();

    }

    /**
     * Maps lineWidth to its row and repaints the width group. Each branch passes the matching
     * tv_line and view first. The other seven may follow in any order, since the helpers treat
     * every slot after the first alike. All eight must still appear, or a stale highlight could
     * survive.
     */
    private void checkLine() {
        // For 4 the first row is chosen and the arguments stay in natural order.
        if (lineWidth==4){
            setLineColor(tv_line1,tv_line2,tv_line3,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_1,view_2,view_3,view_4,view_5,view_6,view_7,view_8);
        }else if (lineWidth==6){
            setLineColor(tv_line2,tv_line1,tv_line3,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_2,view_1,view_3,view_4,view_5,view_6,view_7,view_8);
        }else if (lineWidth==8){
            setLineColor(tv_line3,tv_line2,tv_line1,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_3,view_2,view_1,view_4,view_5,view_6,view_7,view_8);
        }else if (lineWidth==10){
            setLineColor(tv_line4,tv_line2,tv_line3,tv_line1,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_4,view_2,view_3,view_1,view_5,view_6,view_7,view_8);
        }else if (lineWidth==12){
            setLineColor(tv_line5,tv_line2,tv_line3,tv_line4,tv_line1,tv_line6,tv_line7,tv_line8);
            setTextColor(view_5,view_2,view_3,view_4,view_1,view_6,view_7,view_8);
        }else if (lineWidth==14){
            setLineColor(tv_line6,tv_line2,tv_line3,tv_line4,tv_line5,tv_line1,tv_line7,tv_line8);
            setTextColor(view_6,view_2,view_3,view_4,view_5,view_1,view_7,view_8);
        }else if (lineWidth==18){
            // For 18 the seventh row goes first; tv_line1 and tv_line5 simply trade slots, which
            // changes nothing because both get the plain color.
            setLineColor(tv_line7,tv_line2,tv_line3,tv_line4,tv_line1,tv_line6,tv_line5,tv_line8);
            setTextColor(view_7,view_2,view_3,view_4,view_1,view_6,view_5,view_8);

        }else if (lineWidth==22){
            setLineColor(tv_line8,tv_line2,tv_line3,tv_line4,tv_line5,tv_line1,tv_line7,tv_line6);
            setTextColor(view_8,view_2,view_3,view_4,view_5,view_1,view_7,view_6);
        }
    }

    /**
     * Works like checkLine for the ten sizes: the row whose value equals textSize goes first to
     * both setBgColor and setImageView. A value not in 26 to 116 by tens matches no branch and
     * leaves the rows as the layout declares them.
     */
    private void checkSize() {
        if (textSize==26){
            setBgColor(rl_size1,rl_size2,rl_size3,rl_size4,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size1,iv_size2,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==36){
            setBgColor(rl_size2,rl_size1,rl_size3,rl_size4,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size2,iv_size1,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==46){
            setBgColor(rl_size3,rl_size2,rl_size1,rl_size4,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size3,iv_size2,iv_size1,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==56){
            setBgColor(rl_size4,rl_size2,rl_size3,rl_size1,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size4,iv_size2,iv_size3,iv_size1,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==66){
            setBgColor(rl_size5,rl_size2,rl_size3,rl_size4,rl_size1,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size5,iv_size2,iv_size3,iv_size4,iv_size1,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==76){
            setBgColor(rl_size6,rl_size2,rl_size3,rl_size4,rl_size5,rl_size1,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size6,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==86){
            // For 86, rl_size1 and rl_size3 trade places; only the first argument matters.
            setBgColor(rl_size7,rl_size2,rl_size1,rl_size4,rl_size5,rl_size6,rl_size3,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size7,iv_size2,iv_size1,iv_size4,iv_size5,iv_size6,iv_size3,iv_size8,iv_size9,iv_size10);
        }else  if (textSize==96){
            setBgColor(rl_size8,rl_size2,rl_size3,rl_size1,rl_size5,rl_size6,rl_size7,rl_size4,rl_size9,rl_size10);
            setImageView(iv_size8,iv_size2,iv_size3,iv_size1,iv_size5,iv_size6,iv_size7,iv_size4,iv_size9,iv_size10);
        }else  if (textSize==106){
            setBgColor(rl_size9,rl_size2,rl_size3,rl_size4,rl_size1,rl_size6,rl_size7,rl_size8,rl_size5,rl_size10);
            setImageView(iv_size9,iv_size2,iv_size3,iv_size4,iv_size1,iv_size6,iv_size7,iv_size8,iv_size5,iv_size10);
        }else  if (textSize==116){
            setBgColor(rl_size10,rl_size2,rl_size3,rl_size4,rl_size5,rl_size1,rl_size7,rl_size8,rl_size9,rl_size6);
            setImageView(iv_size10,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size6);
        }

    }

    /**
     * Resolves each of the ten color resources against the context and compares the ints in order.
     * If two resources resolve to the same value, the first one wins. A color outside the set
     * leaves the check marks as the layout declares them.
     */
    private void checkColor() {
        // The first resource gets the natural argument order; each later branch moves its own mark
        // to the front.
        if (color==ContextCompat.getColor(context,R.color.edit_blue)){
                setSelect(ivSelect1,ivSelect2,ivSelect3,ivSelect4,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.black)){
            setSelect(ivSelect2,ivSelect1,ivSelect3,ivSelect4,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_yellow)){
            setSelect(ivSelect3,ivSelect2,ivSelect1,ivSelect4,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_green)){
            setSelect(ivSelect4,ivSelect2,ivSelect3,ivSelect1,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_color5)){
            setSelect(ivSelect5,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_color6)){
            setSelect(ivSelect6,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect5,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_color7)){
            setSelect(ivSelect7,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect5,ivSelect8,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_color8)){
            setSelect(ivSelect8,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect5,ivSelect9,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_color9)){
            setSelect(ivSelect9,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect8,ivSelect5,ivSelect10);
        }else if (color==ContextCompat.getColor(context,R.color.edit_color10)){
            setSelect(ivSelect10,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect5);
        }
    }

    /**
     * The popup's own result callback, of the nested interface type declared below, not View's. It
     * stays null until setOnClickListener is called, and until then confirm only dismisses.
     */
    private OnClickListener onClickListener;

    /**
     * Replaces any earlier listener. onClick reads the field at tap time, so setting it after the
     * popup is shown still takes effect on the next confirm.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Single dispatcher for every view registered in the constructor. An option tap updates one
     * field and repaints its group but reports nothing. Only confirm delivers the values, so
     * cancel or a tap on the outer layout discards the edits.
     */
    @Override
    public void onClick(View v) {
        if (v == btnSure) {
            // The null check lets confirm still dismiss when no listener has been set.
            if (onClickListener != null)
                onClickListener.onClick(color,textSize,lineWidth);
            // Dismissal comes after the callback, so the listener runs while the popup is still
            // showing.
            dismiss();
        }
        else if (v == rlColor1) {
            color=ContextCompat.getColor(context, R.color.edit_blue);
            setSelect(ivSelect1,ivSelect2,ivSelect3,ivSelect4,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor2) {
            color=ContextCompat.getColor(context,R.color.black);
            setSelect(ivSelect2,ivSelect1,ivSelect3,ivSelect4,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor3) {
            color=ContextCompat.getColor(context,R.color.edit_yellow);
            setSelect(ivSelect3,ivSelect2,ivSelect1,ivSelect4,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor4) {
            color=ContextCompat.getColor(context,R.color.edit_green);
            setSelect(ivSelect4,ivSelect2,ivSelect3,ivSelect1,ivSelect5,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor5) {
            color=ContextCompat.getColor(context,R.color.edit_color5);
            setSelect(ivSelect5,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor6) {
            color=ContextCompat.getColor(context,R.color.edit_color6);
            setSelect(ivSelect6,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect5,ivSelect7,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor7) {
            color=ContextCompat.getColor(context,R.color.edit_color7);
            setSelect(ivSelect7,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect5,ivSelect8,ivSelect9,ivSelect10);
        }else if (v == rlColor8) {
            color=ContextCompat.getColor(context,R.color.edit_color8);
            setSelect(ivSelect8,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect5,ivSelect9,ivSelect10);
        }else if (v == rlColor9) {
            color=ContextCompat.getColor(context,R.color.edit_color9);
            setSelect(ivSelect9,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect8,ivSelect5,ivSelect10);
        }else if (v == rlColor10) {
            color=ContextCompat.getColor(context,R.color.edit_color10);
            setSelect(ivSelect10,ivSelect2,ivSelect3,ivSelect4,ivSelect1,ivSelect6,ivSelect7,ivSelect8,ivSelect9,ivSelect5);
        }else if (v == rl_size1){
            textSize=26;
            setBgColor(rl_size1,rl_size2,rl_size3,rl_size4,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size1,iv_size2,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size2){
            textSize=36;
            setBgColor(rl_size2,rl_size1,rl_size3,rl_size4,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size2,iv_size1,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size3){
            textSize=46;
            setBgColor(rl_size3,rl_size2,rl_size1,rl_size4,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size3,iv_size2,iv_size1,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size4){
            textSize=56;
            setBgColor(rl_size4,rl_size2,rl_size3,rl_size1,rl_size5,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size4,iv_size2,iv_size3,iv_size1,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size5){
            textSize=66;
            setBgColor(rl_size5,rl_size2,rl_size3,rl_size4,rl_size1,rl_size6,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size5,iv_size2,iv_size3,iv_size4,iv_size1,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size6){
            textSize=76;
            setBgColor(rl_size6,rl_size2,rl_size3,rl_size4,rl_size5,rl_size1,rl_size7,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size6,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size7){
            textSize=86;
            setBgColor(rl_size7,rl_size2,rl_size1,rl_size4,rl_size5,rl_size6,rl_size3,rl_size8,rl_size9,rl_size10);
            setImageView(iv_size7,iv_size2,iv_size1,iv_size4,iv_size5,iv_size6,iv_size3,iv_size8,iv_size9,iv_size10);
        }else if (v == rl_size8){
            textSize=96;
            setBgColor(rl_size8,rl_size2,rl_size3,rl_size1,rl_size5,rl_size6,rl_size7,rl_size4,rl_size9,rl_size10);
            setImageView(iv_size8,iv_size2,iv_size3,iv_size1,iv_size5,iv_size6,iv_size7,iv_size4,iv_size9,iv_size10);
        }else if (v == rl_size9){
            textSize=106;
            setBgColor(rl_size9,rl_size2,rl_size3,rl_size4,rl_size1,rl_size6,rl_size7,rl_size8,rl_size5,rl_size10);
            setImageView(iv_size9,iv_size2,iv_size3,iv_size4,iv_size1,iv_size6,iv_size7,iv_size8,iv_size5,iv_size10);
        }else if (v == rl_size10){
            textSize=116;
            setBgColor(rl_size10,rl_size2,rl_size3,rl_size4,rl_size5,rl_size1,rl_size7,rl_size8,rl_size9,rl_size6);
            setImageView(iv_size10,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size6);
        }else if (v == rl_line1){
            lineWidth=4;
            setLineColor(tv_line1,tv_line2,tv_line3,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_1,view_2,view_3,view_4,view_5,view_6,view_7,view_8);
        }else if (v == rl_line2){
            lineWidth=6;
            setLineColor(tv_line2,tv_line1,tv_line3,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_2,view_1,view_3,view_4,view_5,view_6,view_7,view_8);
        }else if (v == rl_line3){
            lineWidth=8;
            setLineColor(tv_line3,tv_line2,tv_line1,tv_line4,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_3,view_2,view_1,view_4,view_5,view_6,view_7,view_8);
        }else if (v == rl_line4){
            lineWidth=10;
            setLineColor(tv_line4,tv_line2,tv_line3,tv_line1,tv_line5,tv_line6,tv_line7,tv_line8);
            setTextColor(view_4,view_2,view_3,view_1,view_5,view_6,view_7,view_8);
        }else if (v == rl_line5){
            lineWidth=12;
            setLineColor(tv_line5,tv_line2,tv_line3,tv_line4,tv_line1,tv_line6,tv_line7,tv_line8);
            setTextColor(view_5,view_2,view_3,view_4,view_1,view_6,view_7,view_8);
        }else if (v == rl_line6){
            lineWidth=14;
            setLineColor(tv_line6,tv_line2,tv_line3,tv_line4,tv_line5,tv_line1,tv_line7,tv_line8);
            setTextColor(view_6,view_2,view_3,view_4,view_5,view_1,view_7,view_8);
        }else if (v == rl_line7){
            lineWidth=18;
            setLineColor(tv_line7,tv_line2,tv_line3,tv_line4,tv_line1,tv_line6,tv_line5,tv_line8);
            setTextColor(view_7,view_2,view_3,view_4,view_1,view_6,view_5,view_8);
        }else if (v == rl_line8){
            lineWidth=22;
            setLineColor(tv_line8,tv_line2,tv_line3,tv_line4,tv_line5,tv_line1,tv_line7,tv_line6);
            setTextColor(view_8,view_2,view_3,view_4,view_5,view_1,view_7,view_6);
        }else if (v == llLayout){
            dismiss();
        }else if (v == btnCancel){
            dismiss();
        }
    }

    /**
     * Shows the check mark of its first argument and hides the other nine with GONE, so the hidden
     * marks also take no layout space. The parameter names shadow the fields, so here ivSelect1
     * means the chosen mark, whichever color it belongs to.
     */
    private void setSelect(ImageView ivSelect1,ImageView ivSelect2,ImageView ivSelect3,ImageView ivSelect4,ImageView ivSelect5,ImageView ivSelect6,ImageView ivSelect7,ImageView ivSelect8,ImageView ivSelect9,ImageView ivSelect10){
        ivSelect1.setVisibility(View.VISIBLE);
        ivSelect2.setVisibility(View.GONE);
        ivSelect3.setVisibility(View.GONE);
        ivSelect4.setVisibility(View.GONE);
        ivSelect5.setVisibility(View.GONE);
        ivSelect6.setVisibility(View.GONE);
        ivSelect7.setVisibility(View.GONE);
        ivSelect8.setVisibility(View.GONE);
        ivSelect9.setVisibility(View.GONE);
        ivSelect10.setVisibility(View.GONE);
    }
    /**
     * Gives the first argument the white size drawable and the rest the black one. The parameter
     * names shadow the fields, so position, not name, decides the look.
     */
    private void setImageView(ImageView iv_size1, ImageView iv_size2,ImageView iv_size3, ImageView iv_size4,ImageView iv_size5, ImageView iv_size6,ImageView iv_size7, ImageView iv_size8,ImageView iv_size9, ImageView iv_size10){
        iv_size1.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_white));
        iv_size2.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size3.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size4.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size5.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size6.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size7.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size8.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size9.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
        iv_size10.setBackground(ContextCompat.getDrawable(context,R.drawable.cave_textsize_black));
    }

    /**
     * Paints the chosen size row with mainColor and the other nine with cave_textsize_bg, loading
     * color resources as drawables through ContextCompat.getDrawable. As elsewhere, argument
     * position decides which row is highlighted.
     */
    private void setBgColor(RelativeLayout rl_size1, RelativeLayout rl_size2,RelativeLayout rl_size3, RelativeLayout rl_size4,RelativeLayout rl_size5, RelativeLayout rl_size6,RelativeLayout rl_size7, RelativeLayout rl_size8,RelativeLayout rl_size9, RelativeLayout rl_size10){
        rl_size1.setBackground(ContextCompat.getDrawable(context,R.color.mainColor));
        rl_size2.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size3.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size4.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size5.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size6.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size7.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size8.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size9.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
        rl_size10.setBackground(ContextCompat.getDrawable(context,R.color.cave_textsize_bg));
    }

    /**
     * Sets the text color of the eight width labels: mainColor for the first argument and black_33
     * for the rest. Every branch calls it together with setTextColor, so a row's label and its
     * paired view change at the same time.
     */
    private void setLineColor(TextView tv_line1,TextView tv_line2,TextView tv_line3,TextView tv_line4,TextView tv_line5,TextView tv_line6,TextView tv_line7,TextView tv_line8){
        tv_line1.setTextColor(ContextCompat.getColor(context,R.color.mainColor));
        tv_line2.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line3.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line4.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line5.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line5.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line6.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line7.setTextColor(ContextCompat.getColor(context,R.color.black_33));
        tv_line8.setTextColor(ContextCompat.getColor(context,R.color.black_33));
    }

    /**
     * Sets the backgrounds of the eight width views: mainColor for the first argument and
     * cave_line_width for the others.
     */
    private void setTextColor(View view_1,View view_2,View view_3,View view_4,View view_5,View view_6,View view_7,View view_8){
        view_1.setBackground(ContextCompat.getDrawable(context,R.color.mainColor));
        view_2.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
        view_3.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
        view_4.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
        view_5.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
        view_6.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
        view_7.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
        view_8.setBackground(ContextCompat.getDrawable(context,R.color.cave_line_width));
    }


    /**
     * Result callback for confirm. It is separate from View.OnClickListener even though the names
     * match, and the class uses both.
     */
    public interface OnClickListener {
        /**
         * color is a resolved color int, textSize is one of 26 to 116 by tens and lineWidth is one
         * of the eight widths. Any of them is instead whatever the constructor received if the
         * user never changed that group.
         */
        void onClick(int color,int textSize,int lineWidth);
    }
}
