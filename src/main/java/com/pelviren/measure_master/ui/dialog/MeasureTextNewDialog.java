/*
 * Runs a reusable pop-up where the user edits a text value and picks its size and colour, then
 * hands the choice to a listener. showDialog builds the AlertDialog and looks up its views on the
 * first call; later calls reuse the same dialog and views and only reload the text, size and
 * colour. Size rows and colour swatches route through the single onClick handler, which updates
 * the textSize and textColor fields and restyles the EditText as a live preview. selectSize and
 * selectColor sync the highlights with values passed in from outside. Confirm passes the trimmed
 * text, size, colour and background flag to OnActionListener.onSure; cancel passes the original
 * value to onDismiss.
 */
package com.pelviren.measure_master.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

/**
 * Serves as the click listener for every clickable view in the dialog, so a new button only needs
 * a setOnClickListener(this) call and a matching case in onClick.
 */
public class MeasureTextNewDialog implements View.OnClickListener {
    /**
     * Created on the first showDialog call and kept for reuse; its non-null state is what marks
     * the view fields below as already looked up.
     */
    private AlertDialog mDialog;
    private OnActionListener listener;
    /**
     * Stays null until the first showDialog has inflated the layout, which is why the reuse path
     * checks it before touching it.
     */
    private EditText editText;

    /**
     * The ten size rows; rl_size1 to rl_size10 map in order to the sizes 12, 14, 16, 18, 20, 22,
     * 26, 30, 36 and 40.
     */
    private RelativeLayout rlSize1;
    private RelativeLayout rlSize2;
    private RelativeLayout rlSize3;
    private RelativeLayout rlSize4;
    private RelativeLayout rlSize5;
    private RelativeLayout rlSize6;
    private RelativeLayout rlSize7;
    private RelativeLayout rlSize8;
    private RelativeLayout rlSize9;
    private RelativeLayout rlSize10;
    private ImageView iv_size;
    private ImageView ivColor1;
    private ImageView ivColor2;
    private ImageView ivColor3;
    private ImageView ivColor4;
    private ImageView ivColor5;
    private ImageView ivColor6;
    private ImageView ivColor7;
    /**
     * Icons inside the ten size rows; the one in the selected row gets the white drawable and the
     * rest get the black one.
     */
    private ImageView iv_size1;
    private ImageView iv_size2;
    private ImageView iv_size3;
    private ImageView iv_size4;
    private ImageView iv_size5;
    private ImageView iv_size6;
    private ImageView iv_size7;
    private ImageView iv_size8;
    private ImageView iv_size9;
    private ImageView iv_size10;
    private RadioButton rb_font_default;
    private RadioButton rb_font_fzkt;
    private RadioButton rb_font_hkls;
    private RadioButton rb_font_hlbs;
    private RadioButton rb_font_sjxk;
    private ImageView iv_bg;
    private Context mContext;
    /**
     * Current size handed to onSure; showDialog overwrites the default 40, and the size row clicks
     * change it.
     */
    private int textSize=40;
    /**
     * Colour int as resolved by ContextCompat.getColor; selectColor compares it with the seven
     * colour resources to find which swatch to enlarge.
     */
    private int textColor;
    /**
     * Passed to onSure as is; no code here changes it after its false default.
     */
    private boolean isBg = false;
    /**
     * The text given to showDialog; cancel hands this value back unchanged, whatever the user
     * typed.
     */
    private String valueDefalut ;
    /**
     * Mirrors whether llSize was last made visible by the iv_size toggle; it starts false however
     * the layout first shows llSize.
     */
    private boolean isShowSize = false;
    private LinearLayout llSize;

    /**
     * Plain factory; each instance owns its own dialog, so callers keep one instance to get the
     * reuse path in showDialog.
     */
    public static MeasureTextNewDialog create(){
        return new MeasureTextNewDialog();
    }
    /**
     * Stores the inputs in fields before anything else, so both the reuse path and the first-time
     * path read the same values. When mDialog already exists, it is shown again and the text, size
     * and colour are reapplied, with the text fully selected. The dismiss listener has cleared the
     * text by then. Otherwise the dialog is built, shown, and its window set up before any view is
     * looked up.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    public void showDialog(Context context,String value,int textsize,int textColor){
        mContext = context;
        this.textSize = textsize;
        this.textColor = textColor;
        this.valueDefalut = value;
        if( mDialog!= null){
            mDialog. show();
            if(editText != null) {
                editText.setText(valueDefalut);
                selectSize(textSize);
                selectColor();
                Selection.selectAll(editText.getText());
                editText.requestFocus();
            }
            return;
        }
        // The measure_dialog style themes the dialog; the alert layout is replaced by our own
        // content after show below.
        mDialog = new AlertDialog.Builder(context, R. style. measure_dialog).create();
        Window window = mDialog. getWindow();
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the input and buttons
        // stay reachable.
        window. setSoftInputMode(WindowManager. LayoutParams. SOFT_INPUT_ADJUST_RESIZE);
        // Back and outside taps cannot close it; the only exits are the cancel and confirm
        // buttons, which call dismiss themselves.
        mDialog. setCancelable( false);
        mDialog. setCanceledOnTouchOutside( false);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Empties the field on every dismiss, so a reused dialog never shows the last
                // edit; showDialog sets the new value again after show.
                editText.setText("");
            }
        });
        // The content view is set after show() because showing an AlertDialog installs its default
        // alert layout; setting ours afterwards makes it replace that layout.
        mDialog. show();
        if (window == null) {
            return;
        }
        window. setContentView(R. layout. dialog_measure_text_new);
        window. setGravity(Gravity. CENTER);
        window. setWindowAnimations(R. style. anim_panel_up_from_bottom);
        // Colour 0 is fully transparent, so only the layout's own background is drawn instead of
        // the default dialog frame.
        window. setBackgroundDrawable( new ColorDrawable( 0));
        // AlertDialog can block the input method for its window; clearing this flag lets the soft
        // keyboard open for the EditText.
        window. clearFlags(WindowManager. LayoutParams. FLAG_ALT_FOCUSABLE_IM);
        WindowManager. LayoutParams lp = window. getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This assigns rather than ORs, so any flags set on the window before are replaced by
        // FLAG_DIM_BEHIND alone; dimAmount 0.6 then darkens the screen behind the dialog.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = .6f;
        window. setAttributes(lp);
        editText = window.findViewById(R.id.et_input);
        // Focus and full selection mean typing at once replaces the given value; e.g. a value of
        // "12.5" is highlighted and one key press overwrites it.
        editText. requestFocus();
        editText. setText(valueDefalut);
        Selection. selectAll(editText.getText());
        iv_size1 = window.findViewById(R.id.iv_size1);
        iv_size2 = window.findViewById(R.id.iv_size2);
        iv_size3 = window.findViewById(R.id.iv_size3);
        iv_size4 = window.findViewById(R.id.iv_size4);
        iv_size5 = window.findViewById(R.id.iv_size5);
        iv_size6 = window.findViewById(R.id.iv_size6);
        iv_size7 = window.findViewById(R.id.iv_size7);
        iv_size8 = window.findViewById(R.id.iv_size8);
        iv_size9 = window.findViewById(R.id.iv_size9);
        iv_size10 = window.findViewById(R.id.iv_size10);

        rlSize1 = window.findViewById(R.id.rl_size1);
        rlSize2 = window.findViewById(R.id.rl_size2);
        rlSize3 = window.findViewById(R.id.rl_size3);
        rlSize4 = window.findViewById(R.id.rl_size4);
        rlSize5 = window.findViewById(R.id.rl_size5);
        rlSize6 = window.findViewById(R.id.rl_size6);
        rlSize7 = window.findViewById(R.id.rl_size7);
        rlSize8 = window.findViewById(R.id.rl_size8);
        rlSize9 = window.findViewById(R.id.rl_size9);
        rlSize10 = window.findViewById(R.id.rl_size10);

        ivColor1 = window.findViewById(R.id.iv_color1);
        ivColor2 = window.findViewById(R.id.iv_color2);
        ivColor3 = window.findViewById(R.id.iv_color3);
        ivColor4 = window.findViewById(R.id.iv_color4);
        ivColor5 = window.findViewById(R.id.iv_color5);
        ivColor6 = window.findViewById(R.id.iv_color6);
        ivColor7 = window.findViewById(R.id.iv_color7);

        iv_bg = window.findViewById(R.id.iv_bg);
        iv_size = window.findViewById(R.id.iv_size);
        llSize = window.findViewById(R.id.ll_size);

        // Must come after all the findViewById calls, since selectSize and selectColor restyle the
        // size rows, icons and colour swatches and would fail on null views.
        selectSize(textSize);
        selectColor();
        window.findViewById(R. id. tv_sure).setOnClickListener( this);
        window.findViewById(R. id. tv_cancel).setOnClickListener( this);
        rlSize1.setOnClickListener( this);
        rlSize2.setOnClickListener( this);
        rlSize3.setOnClickListener( this);
        rlSize4.setOnClickListener( this);
        rlSize5.setOnClickListener( this);
        rlSize6.setOnClickListener( this);
        rlSize7.setOnClickListener( this);
        rlSize8.setOnClickListener( this);
        rlSize9.setOnClickListener( this);
        rlSize10.setOnClickListener(this);
        // iv_bg gets the listener, but onClick has no case for its id, so a tap on it changes
        // nothing.
        iv_bg.setOnClickListener(this);
        iv_size.setOnClickListener(this);


        ivColor1.setOnClickListener( this);
        ivColor2.setOnClickListener( this);
        ivColor3.setOnClickListener( this);
        ivColor4.setOnClickListener( this);
        ivColor5.setOnClickListener( this);
        ivColor6.setOnClickListener( this);
        ivColor7.setOnClickListener( this);

    }

    /**
     * The seven setColorN methods differ only in which swatch gets its "_big" drawable; every
     * other swatch is reset to its normal drawable, so exactly one looks selected.
     */
    private void setColor1() {
        ivColor1.setImageResource(R.drawable.cave_color_text_1_big);
        ivColor2.setImageResource(R.drawable.cave_color_text_2);
        ivColor3.setImageResource(R.drawable.cave_color_text_3);
        ivColor4.setImageResource(R.drawable.cave_color_text_4);
        ivColor5.setImageResource(R.drawable.cave_color_text_5);
        ivColor6.setImageResource(R.drawable.cave_color_text_6);
        ivColor7.setImageResource(R.drawable.cave_color_text_7);
    }
    private void setColor2() {
        ivColor1.setImageResource(R.drawable.cave_color_text_1);
        ivColor2.setImageResource(R.drawable.cave_color_text_2_big);
        ivColor3.setImageResource(R.drawable.cave_color_text_3);
        ivColor4.setImageResource(R.drawable.cave_color_text_4);
        ivColor5.setImageResource(R.drawable.cave_color_text_5);
        ivColor6.setImageResource(R.drawable.cave_color_text_6);
        ivColor7.setImageResource(R.drawable.cave_color_text_7);
    }
    private void setColor3() {
        ivColor1.setImageResource(R.drawable.cave_color_text_1);
        ivColor2.setImageResource(R.drawable.cave_color_text_2);
        ivColor3.setImageResource(R.drawable.cave_color_text_3_big);
        ivColor4.setImageResource(R.drawable.cave_color_text_4);
        ivColor5.setImageResource(R.drawable.cave_color_text_5);
        ivColor6.setImageResource(R.drawable.cave_color_text_6);
        ivColor7.setImageResource(R.drawable.cave_color_text_7);
    }
    private void setColor4() {

        ivColor1.setImageResource(R.drawable.cave_color_text_1);
        ivColor2.setImageResource(R.drawable.cave_color_text_2);
        ivColor3.setImageResource(R.drawable.cave_color_text_3);
        ivColor4.setImageResource(R.drawable.cave_color_text_4_big);
        ivColor5.setImageResource(R.drawable.cave_color_text_5);
        ivColor6.setImageResource(R.drawable.cave_color_text_6);
        ivColor7.setImageResource(R.drawable.cave_color_text_7);
    }
    private void setColor5() {
        ivColor1.setImageResource(R.drawable.cave_color_text_1);
        ivColor2.setImageResource(R.drawable.cave_color_text_2);
        ivColor3.setImageResource(R.drawable.cave_color_text_3);
        ivColor4.setImageResource(R.drawable.cave_color_text_4);
        ivColor5.setImageResource(R.drawable.cave_color_text_5_big);
        ivColor6.setImageResource(R.drawable.cave_color_text_6);
        ivColor7.setImageResource(R.drawable.cave_color_text_7);
    }
    private void setColor6() {
        ivColor1.setImageResource(R.drawable.cave_color_text_1);
        ivColor2.setImageResource(R.drawable.cave_color_text_2);
        ivColor3.setImageResource(R.drawable.cave_color_text_3);
        ivColor4.setImageResource(R.drawable.cave_color_text_4);
        ivColor5.setImageResource(R.drawable.cave_color_text_5);
        ivColor6.setImageResource(R.drawable.cave_color_text_6_big);
        ivColor7.setImageResource(R.drawable.cave_color_text_7);
    }
    private void setColor7() {
        ivColor1.setImageResource(R.drawable.cave_color_text_1);
        ivColor2.setImageResource(R.drawable.cave_color_text_2);
        ivColor3.setImageResource(R.drawable.cave_color_text_3);
        ivColor4.setImageResource(R.drawable.cave_color_text_4);
        ivColor5.setImageResource(R.drawable.cave_color_text_5);
        ivColor6.setImageResource(R.drawable.cave_color_text_6);
        ivColor7.setImageResource(R.drawable.cave_color_text_7_big);
    }

    /**
     * Syncs the size highlights and the EditText with a size given from outside, using the same
     * mapping as the rl_size cases in onClick. For example 22 highlights row 6 and sets 22sp. A
     * size outside the ten listed values matches no case: highlights and EditText size stay as
     * they were, while textSize keeps the unmatched value that showDialog stored.
     */
    private void selectSize(int size) {
        switch (size){
            case 12:
                // Only the first argument matters to setBgColor and setImageView; the other nine
                // arguments just need to cover the remaining rows once, in any order.
                setBgColor(rlSize1,rlSize2,rlSize3,rlSize4,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size1,iv_size2,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 12;
                // TextView.setTextSize(float) reads the number as scaled pixels (sp), so the
                // preview follows the user's font scale.
                editText.setTextSize(textSize);
                break;
            case 14:
                setBgColor(rlSize2,rlSize1,rlSize3,rlSize4,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size2,iv_size1,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 14;
                editText.setTextSize(textSize);
                break;
            case 16:
                setBgColor(rlSize3,rlSize2,rlSize1,rlSize4,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size3,iv_size2,iv_size1,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 16;
                editText.setTextSize(textSize);
                break;
            case 18:
                setBgColor(rlSize4,rlSize2,rlSize3,rlSize1,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size4,iv_size2,iv_size3,iv_size1,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 18;
                editText.setTextSize(textSize);
                break;
            case 20:
                setBgColor(rlSize5,rlSize2,rlSize3,rlSize4,rlSize1,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size5,iv_size2,iv_size3,iv_size4,iv_size1,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 20;
                editText.setTextSize(textSize);
                break;
            case 22:
                setBgColor(rlSize6,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size6,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 22;
                editText.setTextSize(textSize);
                break;
            case 26:
                setBgColor(rlSize7,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize6,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size7,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size6,iv_size8,iv_size9,iv_size10);
                textSize = 26;
                editText.setTextSize(textSize);
                break;
            case 30:
                setBgColor(rlSize8,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize6,rlSize9,rlSize10);
                setImageView(iv_size8,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size6,iv_size9,iv_size10);
                textSize = 30;
                editText.setTextSize(textSize);
                break;
            case 36:
                setBgColor(rlSize9,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize8,rlSize6,rlSize10);
                setImageView(iv_size9,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size6,iv_size10);
                textSize = 36;
                editText.setTextSize(textSize);
                break;
            case 40:
                setBgColor(rlSize10,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize8,rlSize9,rlSize6);
                setImageView(iv_size10,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size6);
                textSize = 40;
                editText.setTextSize(textSize);
                break;
        }
    }

    /**
     * Reads and trims the input before branching, though only the confirm case uses it. Size cases
     * set textSize and restyle rows and preview; colour cases resolve the colour, enlarge the
     * swatch and tint the preview. The iv_size case shows or hides the size panel. Cancel and
     * confirm end the dialog. Any other id, such as iv_bg, matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {

        String inputText = editText.getText().toString().trim();
        switch (v. getId()) {

            // Same mapping as selectSize; a size changed here must also change there, or reopening
            // with that size will not highlight its row.
            case R.id. rl_size1:
                setBgColor(rlSize1,rlSize2,rlSize3,rlSize4,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size1,iv_size2,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 12;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size2:
                setBgColor(rlSize2,rlSize1,rlSize3,rlSize4,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size2,iv_size1,iv_size3,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 14;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size3:
                setBgColor(rlSize3,rlSize2,rlSize1,rlSize4,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size3,iv_size2,iv_size1,iv_size4,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 16;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size4:
                setBgColor(rlSize4,rlSize2,rlSize3,rlSize1,rlSize5,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size4,iv_size2,iv_size3,iv_size1,iv_size5,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 18;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size5:
                setBgColor(rlSize5,rlSize2,rlSize3,rlSize4,rlSize1,rlSize6,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size5,iv_size2,iv_size3,iv_size4,iv_size1,iv_size6,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 20;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size6:
                setBgColor(rlSize6,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size6,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size10);
                textSize = 22;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size7:
                setBgColor(rlSize7,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize6,rlSize8,rlSize9,rlSize10);
                setImageView(iv_size7,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size6,iv_size8,iv_size9,iv_size10);
                textSize = 26;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size8:
                setBgColor(rlSize8,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize6,rlSize9,rlSize10);
                setImageView(iv_size8,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size6,iv_size9,iv_size10);
                textSize = 30;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size9:
                setBgColor(rlSize9,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize8,rlSize6,rlSize10);
                setImageView(iv_size9,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size6,iv_size10);
                textSize = 36;
                editText.setTextSize(textSize);
                break;
            case R.id. rl_size10:
                setBgColor(rlSize10,rlSize2,rlSize3,rlSize4,rlSize5,rlSize1,rlSize7,rlSize8,rlSize9,rlSize6);
                setImageView(iv_size10,iv_size2,iv_size3,iv_size4,iv_size5,iv_size1,iv_size7,iv_size8,iv_size9,iv_size6);
                textSize = 40;
                editText.setTextSize(textSize);
                break;

            case R.id.iv_size:
                // Flips between hidden and shown on each tap: the first tap makes llSize VISIBLE,
                // the second sets GONE, and so on.
                if (isShowSize){
                    isShowSize = false;
                    llSize.setVisibility(View.GONE);
                }else{
                    isShowSize = true;
                    llSize.setVisibility(View.VISIBLE);
                }
                break;
            case R. id. iv_color1:
                // Resolves the colour resource to an int at click time, so the value handed to
                // onSure is the same kind of int that selectColor later compares against.
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color1);
                setColor1();
                editText.setTextColor(textColor);
                break;
            case R. id. iv_color2:
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color2);
                setColor2();
                editText.setTextColor(textColor);
                break;
            case R. id. iv_color3:
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color3);
                setColor3();
                editText.setTextColor(textColor);
                break;
            case R. id. iv_color4:
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color4);
                setColor4();
                editText.setTextColor(textColor);
                break;
            case R. id. iv_color5:
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color5);
                setColor5();
                editText.setTextColor(textColor);
                break;
            case R. id. iv_color6:
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color6);
                setColor6();
                editText.setTextColor(textColor);
                break;
            case R. id. iv_color7:
                textColor = ContextCompat.getColor(mContext, R.color.cave_text_color7);
                setColor7();
                editText.setTextColor(textColor);
                break;
            case R. id. tv_cancel:
                // Gives back the original value from showDialog, not the edited text; the dismiss
                // listener then clears the field.
                listener.onDismiss(valueDefalut);
                mDialog. dismiss();
                break;
            case R. id. tv_sure:
                // Trimming first means whitespace-only input counts as empty: "   " becomes "" and
                // the toast is shown. The early return keeps the dialog open so the user can
                // correct the text.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils. showLong("请输入合理的数值");
                    return;
                }
                // On success the listener gets the trimmed text, e.g. " 3.2 " arrives as "3.2",
                // together with the chosen size, colour and isBg.
                if (listener != null) {
                    listener.onSure(inputText,textSize,textColor,isBg);
                }
                mDialog. dismiss();
                break;
        }
    }

    /**
     * Tints the preview with textColor first, so even a colour matching none of the seven
     * resources is still shown on the EditText. The if-chain then enlarges the first swatch whose
     * resolved colour equals textColor. If two resources resolved to the same int, the earlier
     * swatch would win. With no match, the swatch drawables stay as they were.
     */
    @SuppressLint("ResourceAsColor")
    private void selectColor() {
        editText.setTextColor(textColor);
        if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color1)){
            setColor1();
        }else if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color2)){
            setColor2();
        }else if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color3)){
            setColor3();
        }else if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color4)){
            setColor4();
        }else if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color5)){
            setColor5();
        }else if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color6)){
            setColor6();
        }else if (textColor == ContextCompat.getColor(mContext, R.color.cave_text_color7)){
            setColor7();
        }
    }

    /**
     * The first parameter is the selected row's icon and gets the white drawable; all nine others
     * get the black one. Each call builds new drawables through ContextCompat.getDrawable rather
     * than sharing one instance.
     */
    private void setImageView(ImageView iv_size1, ImageView iv_size2, ImageView iv_size3, ImageView iv_size4, ImageView iv_size5, ImageView iv_size6, ImageView iv_size7, ImageView iv_size8, ImageView iv_size9, ImageView iv_size10) {
        iv_size1.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_white));
        iv_size2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size3.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size4.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size5.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size6.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size7.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size8.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size9.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
        iv_size10.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cave_textsize_black));
    }

    /**
     * Same pattern for the row backgrounds: the first row gets mainColor and the other nine get
     * cave_textsize_bg. Colour resources passed to getDrawable come back as colour drawables.
     */
    private void setBgColor(RelativeLayout rl_size1, RelativeLayout rl_size2
            , RelativeLayout rl_size3, RelativeLayout rl_size4
            , RelativeLayout rl_size5, RelativeLayout rl_size6
            , RelativeLayout rl_size7, RelativeLayout rl_size8
            , RelativeLayout rl_size9, RelativeLayout rl_size10) {
        rl_size1.setBackground(ContextCompat.getDrawable(mContext,R.color.mainColor));
        rl_size2.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size3.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size4.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size5.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size6.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size7.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size8.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size9.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
        rl_size10.setBackground(ContextCompat.getDrawable(mContext,R.color.cave_textsize_bg));
    }

    /**
     * Safe to call before the first showDialog: without a dialog it reports false instead of
     * touching a null field.
     */
    public boolean isShowing() {
        if (mDialog == null) return false;
        return mDialog. isShowing();
    }

    /**
     * Registers the receiver of both onSure and onDismiss; it replaces any earlier listener rather
     * than adding to it.
     */
    public void setOnSureListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * onSure gets the trimmed, non-empty text with its size, colour int and background flag;
     * onDismiss gets the value first passed to showDialog, unchanged by any edits.
     */
    public interface OnActionListener {
        void onSure(String value,int textSize,int textColor,boolean isBg);
        void onDismiss(String value);
    }

}
