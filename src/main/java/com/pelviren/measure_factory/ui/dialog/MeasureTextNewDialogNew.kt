/*
 * Shows a reusable dialog where the user edits a text value and picks its size, one of seven
 * colours and a font, then hands the result to an OnActionListener. The first showDialog call
 * builds the AlertDialog and looks up every view once. Later calls only show it again and re-apply
 * the passed value, size and colour. selectSize, selectColor and selectFontStyle turn the stored
 * textSize, textColor and saved font code into highlighted controls, and onClick updates that same
 * state as the user taps. On confirm, savaFont writes the chosen font code to SPUtils under
 * "FONT_STYLE" so the next showDialog pre-checks it. Every helper dereferences the view fields
 * with !!, so none of them may run before the first showDialog has set up the window content.
 */
package com.pelviren.measure_factory.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelviren.measure_master.R
import com.pelviren.measure_master.util.FontUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the single click listener for both buttons, every size cell and every colour swatch;
 * onClick tells them apart by view id.
 */
class MeasureTextNewDialogNew : View.OnClickListener {
    /**
     * Created on the first showDialog and reused afterwards; while it is null, none of the view
     * fields below have been looked up yet.
     */
    private var mDialog: AlertDialog? = null
    /**
     * The dismiss listener clears this view each time the dialog closes, so its content only lives
     * between one showDialog and the next dismiss.
     */
    private var editText: EditText? = null
    private var listener: OnActionListener? = null
    private var rb_font_default: RadioButton? = null
    private var rb_font_hkls: RadioButton? = null
    private var rb_font_sjxk: RadioButton? = null
    private var rb_font_fzkt: RadioButton? = null
    private var rb_font_hlbs: RadioButton? = null
    /**
     * Ten size cells: rlSize1 through rlSize10 stand for text sizes 12, 14, 16, 18, 20, 22, 26,
     * 30, 36 and 40 in that order, as both selectSize and onClick assign them; iv_size1 to
     * iv_size10 pair with them one to one.
     */
    private var rlSize1: RelativeLayout? = null
    private var rlSize2: RelativeLayout? = null
    private var rlSize3: RelativeLayout? = null
    private var rlSize4: RelativeLayout? = null
    private var rlSize5: RelativeLayout? = null
    private var rlSize6: RelativeLayout? = null
    private var rlSize7: RelativeLayout? = null
    private var rlSize8: RelativeLayout? = null
    private var rlSize9: RelativeLayout? = null
    private var rlSize10: RelativeLayout? = null
    /**
     * Seven colour swatches; swatch n corresponds to the colour resource cave_text_color n in both
     * selectColor and onClick.
     */
    private var ivColor1: ImageView? = null
    private var ivColor2: ImageView? = null
    private var ivColor3: ImageView? = null
    private var ivColor4: ImageView? = null
    private var ivColor5: ImageView? = null
    private var ivColor6: ImageView? = null
    private var ivColor7: ImageView? = null
    private var iv_bg: ImageView? = null
    private var iv_size: ImageView? = null
    private var iv_size1: ImageView? = null
    private var iv_size2: ImageView? = null
    private var iv_size3: ImageView? = null
    private var iv_size4: ImageView? = null
    private var iv_size5: ImageView? = null
    private var iv_size6: ImageView? = null
    private var iv_size7: ImageView? = null
    private var iv_size8: ImageView? = null
    private var iv_size9: ImageView? = null
    private var iv_size10: ImageView? = null
    /**
     * The panel whose visibility the iv_size tap toggles; isShowSize tracks its state.
     */
    private var llSize: LinearLayout? = null
    /**
     * Colour int as returned by ContextCompat.getColor; showDialog sets it from the caller and a
     * swatch tap replaces it.
     */
    private var textColor: Int = 0
    private var isBg = false
    /**
     * Font code matching the companion constants 0 to 4, written only by savaFont right before
     * onSure so the Typeface lookup sees the current choice; it is public, so callers can read it
     * after confirm.
     */
    var font_callback = 0
    /**
     * Size passed to EditText.setTextSize(Float), which is in sp; only the ten values listed in
     * selectSize get a highlighted cell.
     */
    private var textSize: Int = 40
    /**
     * The value passed to the latest showDialog; cancel returns this through onDismiss instead of
     * whatever the user typed.
     */
    private var valueDefalut: String? = null
    private var mContext: Context? = null
    private var isShowSize = false
    /**
     * Makes the delayed keyboard request run only once per instance, on the first showDialog.
     */
    private var isfirst = true


    /**
     * Stores size, colour and value first, because the reuse branch reads them back through
     * selectSize, selectColor and the EditText. size should be one of the ten values selectSize
     * knows. Any other, e.g. 24, still becomes textSize and is returned by onSure, but the
     * EditText keeps its previous text size and no size cell changes. context must be non-null,
     * since the typeface and colour lookups dereference it with !!.
     */
    fun showDialog(context: Context?, value: String?, size: Int, color: Int) {
        mContext = context
        textSize = size
        textColor = color
        valueDefalut = value
        // Reuse path: the views already exist, so only the state-driven parts are refreshed; the
        // text must be set again because the dismiss listener cleared it.
        if (mDialog != null) {
            mDialog!!.show()
            editText?.apply {
                setText(valueDefalut)
                selectSize(this@MeasureTextNewDialogNew.textSize)
                selectColor()
                selectFontStyle()
                // Selecting all the text lets the user replace the previous value just by typing.
                Selection.selectAll(text)
                requestFocus()
            }
        } else {
            // First-call path; run makes `this` the new AlertDialog, while the explicit this@
            // label still reaches the click listener.
            AlertDialog.Builder(context, R.style.measure_dialog).create().run {
                mDialog = this
                val win = window!!
                // ADJUST_RESIZE shrinks the window when the keyboard appears, so the input row
                // stays visible.
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Outside taps do not close the dialog; any dismissal still reaches the listener
                // below.
                this.setCanceledOnTouchOutside(false)
                // Runs on every dismiss, including after sure or cancel. It clears the input so
                // old text is not shown and hides the keyboard; exceptions from hiding are
                // swallowed so this step cannot break the dismissal.
                this.setOnDismissListener { dialogInterface ->
                    editText!!.setText("")
                    try {
                        KeyboardUtils.hideSoftInput(mDialog!!.window)
                    } catch (e: Exception) {
                    }
                }
                // show() comes before setContentView, and every findViewById below reads from that
                // content view, so the lookups must stay after it.
                this.show()
                win.setContentView(R.layout.dialog_measure_text_new)
                win.setGravity(Gravity.CENTER)
                // A transparent window background leaves only the custom layout's own drawing
                // visible.
                win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // AlertDialog can set FLAG_ALT_FOCUSABLE_IM on its window, which keeps the soft
                // keyboard from attaching to a text field; clearing it lets et_input receive
                // input.
                win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                val layoutParams = win.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                // This assigns the whole flag set rather than adding to it, so from here the
                // window carries only FLAG_DIM_BEHIND; dimAmount 0.6 darkens what lies behind to
                // 60 percent.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.dimAmount = 0.6f
                // Writing the attributes back is what applies the width, flag and dim changes.
                win.attributes = layoutParams
                // The text is set here directly because the view has only just been looked up.
                editText = win.findViewById(R.id.et_input)
                editText!!.apply {
                    requestFocus()
                    setText(valueDefalut)
                    Selection.selectAll(text)
                }

                // Each radio button previews its font by using that font as its own typeface; the
                // asset files are loaded only on the first show.
                rb_font_default = win.findViewById(R.id.rb_font_default)
                rb_font_default!!.typeface = Typeface.DEFAULT
                rb_font_hkls = win.findViewById(R.id.rb_font_hkls)
                rb_font_hkls!!.typeface = Typeface.createFromAsset(
                    mContext!!.applicationContext.assets,
                    "fonts/hkls.ttf"
                )
                rb_font_sjxk = win.findViewById(R.id.rb_font_sjxk)
                rb_font_sjxk!!.typeface = Typeface.createFromAsset(
                    mContext!!.applicationContext.assets,
                    "fonts/sjhk.ttf"
                )
                rb_font_fzkt = win.findViewById(R.id.rb_font_fzkt)
                rb_font_fzkt!!.typeface = Typeface.createFromAsset(
                    mContext!!.applicationContext.assets,
                    "fonts/fzkt.ttf"
                )
                rb_font_hlbs = win.findViewById(R.id.rb_font_hlbs)
                rb_font_hlbs!!.typeface = Typeface.createFromAsset(
                    mContext!!.applicationContext.assets,
                    "fonts/hlbs.ttf"
                )
                // All size and colour views are looked up before selectSize and selectColor run,
                // since both dereference them with !!.
                iv_size1 = win.findViewById(R.id.iv_size1)
                iv_size2 = win.findViewById(R.id.iv_size2)
                iv_size3 = win.findViewById(R.id.iv_size3)
                iv_size4 = win.findViewById(R.id.iv_size4)
                iv_size5 = win.findViewById(R.id.iv_size5)
                iv_size6 = win.findViewById(R.id.iv_size6)
                iv_size7 = win.findViewById(R.id.iv_size7)
                iv_size8 = win.findViewById(R.id.iv_size8)
                iv_size9 = win.findViewById(R.id.iv_size9)
                iv_size10 = win.findViewById(R.id.iv_size10)
                rlSize1 = win.findViewById(R.id.rl_size1)
                rlSize2 = win.findViewById(R.id.rl_size2)
                rlSize3 = win.findViewById(R.id.rl_size3)
                rlSize4 = win.findViewById(R.id.rl_size4)
                rlSize5 = win.findViewById(R.id.rl_size5)
                rlSize6 = win.findViewById(R.id.rl_size6)
                rlSize7 = win.findViewById(R.id.rl_size7)
                rlSize8 = win.findViewById(R.id.rl_size8)
                rlSize9 = win.findViewById(R.id.rl_size9)
                rlSize10 = win.findViewById(R.id.rl_size10)
                ivColor1 = win.findViewById(R.id.iv_color1)
                ivColor2 = win.findViewById(R.id.iv_color2)
                ivColor3 = win.findViewById(R.id.iv_color3)
                ivColor4 = win.findViewById(R.id.iv_color4)
                ivColor5 = win.findViewById(R.id.iv_color5)
                ivColor6 = win.findViewById(R.id.iv_color6)
                ivColor7 = win.findViewById(R.id.iv_color7)
                iv_bg = win.findViewById(R.id.iv_bg)
                iv_size = win.findViewById(R.id.iv_size)
                llSize = win.findViewById(R.id.ll_size)

                // Applies the passed state to the views just found, as the reuse path does.
                selectSize(textSize)
                selectColor()
                selectFontStyle()
                // This object listens to both buttons, every size cell, iv_bg, iv_size and every
                // swatch; the radio buttons get no listener, and savaFont reads their checked
                // state.
                win.findViewById<View>(R.id.tv_sure).setOnClickListener(this@MeasureTextNewDialogNew)
                win.findViewById<View>(R.id.tv_cancel)
                    .setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize1!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize2!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize3!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize4!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize5!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize6!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize7!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize8!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize9!!.setOnClickListener(this@MeasureTextNewDialogNew)
                rlSize10!!.setOnClickListener(this@MeasureTextNewDialogNew)
                iv_bg!!.setOnClickListener(this@MeasureTextNewDialogNew)
                iv_size!!.setOnClickListener(this@MeasureTextNewDialogNew)

                ivColor1!!.setOnClickListener(this@MeasureTextNewDialogNew)
                ivColor2!!.setOnClickListener(this@MeasureTextNewDialogNew)
                ivColor3!!.setOnClickListener(this@MeasureTextNewDialogNew)
                ivColor4!!.setOnClickListener(this@MeasureTextNewDialogNew)
                ivColor5!!.setOnClickListener(this@MeasureTextNewDialogNew)
                ivColor6!!.setOnClickListener(this@MeasureTextNewDialogNew)
                ivColor7!!.setOnClickListener(this@MeasureTextNewDialogNew)
            }
        }
        // The flag is cleared before launching, so another showDialog during the delay does not
        // schedule a second request.
        if (isfirst) {
            isfirst = false
            // Bring up the soft keyboard shortly after the dialog is first shown
            CoroutineScope(Dispatchers.Default).launch {
                // The 300 ms delay lets the show() and requestFocus() above take effect before the
                // keyboard is requested; the coroutine runs on Dispatchers.Default, not the main
                // thread.
                delay(300)
                KeyboardUtils.showSoftInput()
            }
        }
    }

    /**
     * Marks swatch 1 as chosen by giving it its _big drawable and resets the other six to their
     * plain drawables; setColor2 through setColor7 do the same for their own swatch, so exactly
     * one swatch looks selected after any of them.
     */
    private fun setColor1() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1_big)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7)
    }

    /**
     * Highlights swatch 2 only; called from selectColor and from the iv_color2 tap.
     */
    private fun setColor2() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2_big)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7)
    }

    private fun setColor3() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3_big)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7)
    }

    private fun setColor4() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4_big)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7)
    }

    private fun setColor5() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5_big)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7)
    }

    private fun setColor6() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6_big)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7)
    }

    /**
     * Highlights swatch 7, the one matching cave_text_color7.
     */
    private fun setColor7() {
        ivColor1!!.setImageResource(R.drawable.cave_color_text_1)
        ivColor2!!.setImageResource(R.drawable.cave_color_text_2)
        ivColor3!!.setImageResource(R.drawable.cave_color_text_3)
        ivColor4!!.setImageResource(R.drawable.cave_color_text_4)
        ivColor5!!.setImageResource(R.drawable.cave_color_text_5)
        ivColor6!!.setImageResource(R.drawable.cave_color_text_6)
        ivColor7!!.setImageResource(R.drawable.cave_color_text_7_big)
    }

    /**
     * Maps a size value to its cell. The selected cell and icon go first in the argument lists,
     * and both helpers only treat the first argument specially, so the order of the other nine
     * does not matter. Example: 26 puts rlSize7 and iv_size7 first, so cell 7 gets mainColor and
     * the white icon, the rest get cave_textsize_bg and the black icon, and the EditText text size
     * becomes 26f.
     */
    private fun selectSize(size: Int) {
        when (size) {
            // Each branch also stores size back into textSize; when called from showDialog this
            // writes the value it already holds.
            12 -> {
                setBgColor(
                    rlSize1,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size1,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            14 -> {
                setBgColor(
                    rlSize2,
                    rlSize1,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size2,
                    iv_size1,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            16 -> {
                setBgColor(
                    rlSize3,
                    rlSize2,
                    rlSize1,
                    rlSize4,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size3,
                    iv_size2,
                    iv_size1,
                    iv_size4,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            18 -> {
                setBgColor(
                    rlSize4,
                    rlSize2,
                    rlSize3,
                    rlSize1,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size4,
                    iv_size2,
                    iv_size3,
                    iv_size1,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            20 -> {
                setBgColor(
                    rlSize5,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize1,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size5,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size1,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            22 -> {
                setBgColor(
                    rlSize6,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size6,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            26 -> {
                setBgColor(
                    rlSize7,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize6,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size7,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size6,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            30 -> {
                setBgColor(
                    rlSize8,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize6,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size8,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size6,
                    iv_size9,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            36 -> {
                setBgColor(
                    rlSize9,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize8,
                    rlSize6,
                    rlSize10
                )
                setImageView(
                    iv_size9,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size8,
                    iv_size6,
                    iv_size10
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            // 40 is the largest listed size and also the field's starting value. Values not
            // listed, e.g. 24, fall into the empty else below and leave the highlights and the
            // EditText size unchanged.
            40 -> {
                setBgColor(
                    rlSize10,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize6
                )
                setImageView(
                    iv_size10,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size6
                )
                textSize = size
                editText!!.setTextSize(textSize.toFloat())
            }
            else -> {
            }
        }
    }

    /**
     * The text is trimmed on every click, though only the tv_sure branch uses it. trim { it <= ' '
     * } drops spaces and control characters at both ends, so an input of only spaces counts as
     * empty.
     */
    override fun onClick(v: View) {
        val trim = editText!!.text.toString().trim { it <= ' ' }
        when (v.id) {
            // Confirm: an empty trimmed value shows a long toast and keeps the dialog open.
            // Otherwise the font is saved before onSure, because the Typeface passed out is built
            // from font_callback, which savaFont sets.
            R.id.tv_sure -> {
                if (!TextUtils.isEmpty(trim)) {
                    savaFont()
                    // A missing listener only skips the callback; the keyboard is still hidden and
                    // the dialog still closes.
                    if (listener != null)
                        listener!!.onSure(
                            trim,
                            textSize,
                            textColor,
                            isBg,
                            FontUtils.getFontStyle(mContext!!, font_callback)
                        )
                    KeyboardUtils.hideSoftInput(mDialog!!.window)
                    // dismiss() also fires the dismiss listener set in showDialog, which clears
                    // the input and hides the keyboard again.
                    mDialog!!.dismiss()
                } else {
                    ToastUtils.showLong("请输入合理的数值")
                }
            }
            // Cancel reports the value from the last showDialog, not the edited text. It persists
            // no font choice, so the saved FONT_STYLE stays as it was.
            R.id.tv_cancel -> {
                listener!!.onDismiss(valueDefalut)
                KeyboardUtils.hideSoftInput(mDialog!!.window)
                mDialog!!.dismiss()
            }
            // The ten size branches repeat selectSize's work for the tapped cell, with the value
            // written in: rl_size1 gives 12 and rl_size10 gives 40, keeping cell n and size n in
            // the same order as selectSize's cases.
            R.id.rl_size1 -> {
                setBgColor(
                    rlSize1,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size1,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 12
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size2 -> {
                setBgColor(
                    rlSize2,
                    rlSize1,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size2,
                    iv_size1,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 14
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size3 -> {
                setBgColor(
                    rlSize3,
                    rlSize2,
                    rlSize1,
                    rlSize4,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size3,
                    iv_size2,
                    iv_size1,
                    iv_size4,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 16
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size4 -> {
                setBgColor(
                    rlSize4,
                    rlSize2,
                    rlSize3,
                    rlSize1,
                    rlSize5,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size4,
                    iv_size2,
                    iv_size3,
                    iv_size1,
                    iv_size5,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 18
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size5 -> {
                setBgColor(
                    rlSize5,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize1,
                    rlSize6,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size5,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size1,
                    iv_size6,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 20
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size6 -> {
                setBgColor(
                    rlSize6,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size6,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 22
                editText!!.setTextSize(textSize.toFloat())
            }
            // Cell 7 maps to 26, the same pairing selectSize uses, so a size picked here is
            // highlighted correctly again on the next showDialog.
            R.id.rl_size7 -> {
                setBgColor(
                    rlSize7,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize6,
                    rlSize8,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size7,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size6,
                    iv_size8,
                    iv_size9,
                    iv_size10
                )
                textSize = 26
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size8 -> {
                setBgColor(
                    rlSize8,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize6,
                    rlSize9,
                    rlSize10
                )
                setImageView(
                    iv_size8,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size6,
                    iv_size9,
                    iv_size10
                )
                textSize = 30
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size9 -> {
                setBgColor(
                    rlSize9,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize8,
                    rlSize6,
                    rlSize10
                )
                setImageView(
                    iv_size9,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size8,
                    iv_size6,
                    iv_size10
                )
                textSize = 36
                editText!!.setTextSize(textSize.toFloat())
            }
            R.id.rl_size10 -> {
                setBgColor(
                    rlSize10,
                    rlSize2,
                    rlSize3,
                    rlSize4,
                    rlSize5,
                    rlSize1,
                    rlSize7,
                    rlSize8,
                    rlSize9,
                    rlSize6
                )
                setImageView(
                    iv_size10,
                    iv_size2,
                    iv_size3,
                    iv_size4,
                    iv_size5,
                    iv_size1,
                    iv_size7,
                    iv_size8,
                    iv_size9,
                    iv_size6
                )
                textSize = 40
                editText!!.setTextSize(textSize.toFloat())
            }
            // Each swatch tap resolves its colour resource to an int for textColor and redraws the
            // swatch highlights; the EditText's own text colour is not changed here.
            R.id.iv_color1 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color1)
                setColor1()
            }
            R.id.iv_color2 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color2)
                setColor2()
            }
            R.id.iv_color3 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color3)
                setColor3()
            }
            R.id.iv_color4 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color4)
                setColor4()
            }
            R.id.iv_color5 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color5)
                setColor5()
            }
            R.id.iv_color6 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color6)
                setColor6()
            }
            R.id.iv_color7 -> {
                textColor = ContextCompat.getColor(mContext!!, R.color.cave_text_color7)
                setColor7()
            }
            // Toggles the size panel: isShowSize starts false, so the first tap makes llSize
            // VISIBLE and the next one sets it GONE.
            R.id.iv_size -> if (isShowSize) {
                isShowSize = false
                llSize!!.visibility = View.GONE
            } else {
                isShowSize = true
                llSize!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the saved font code from SPUtils under "FONT_STYLE" and checks the matching radio
     * button. Codes 1 to 4 match font_hkls through font_hlbs; anything else, including the
     * library's fallback when the key was never written, checks the default font. savaFont writes
     * the same codes, so the last confirmed font comes back on the next show.
     */
    private fun selectFontStyle() {
        val fontStyle = SPUtils.getInstance().getInt("FONT_STYLE")
        if (1 == fontStyle) {
            rb_font_hkls!!.isChecked = true
        } else if (2 == fontStyle) {
            rb_font_sjxk!!.isChecked = true
        } else if (3 == fontStyle) {
            rb_font_fzkt!!.isChecked = true
        } else if (4 == fontStyle) {
            rb_font_hlbs!!.isChecked = true
        } else {
            rb_font_default!!.isChecked = true
        }
    }

    /**
     * Turns the checked radio button into a font code, stores it in font_callback and persists it
     * under "FONT_STYLE". The chain checks hkls, sjxk, fzkt and hlbs in that order and falls back
     * to default, so with none of those four checked the code is 0. Example: with fzkt checked,
     * font_callback becomes 3 and the next selectFontStyle checks rb_font_fzkt.
     */
    private fun savaFont() {
        if (rb_font_hkls!!.isChecked) {
            font_callback = font_hkls
            SPUtils.getInstance().put("FONT_STYLE", font_hkls)
        } else if (rb_font_sjxk!!.isChecked) {
            font_callback = font_sjxk
            SPUtils.getInstance().put("FONT_STYLE", font_sjxk)
        } else if (rb_font_fzkt!!.isChecked) {
            font_callback = font_fzkt
            SPUtils.getInstance().put("FONT_STYLE", font_fzkt)
        } else if (rb_font_hlbs!!.isChecked) {
            font_callback = font_hlbs
            SPUtils.getInstance().put("FONT_STYLE", font_hlbs)
        } else {
            font_callback = font_default
            SPUtils.getInstance().put("FONT_STYLE", font_default)
        }
        // Logs the chosen code at error level on every confirm.
        Log.e("字体", "font_callback:$font_callback")
    }

    /**
     * Compares textColor with each of the seven resolved colour resources and highlights the first
     * match. A colour that matches none leaves the swatches as they were, yet textColor keeps that
     * value and is still passed to onSure.
     */
    private fun selectColor() {
        if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color1)) {
            setColor1()
        } else if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color2)) {
            setColor2()
        } else if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color3)) {
            setColor3()
        } else if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color4)) {
            setColor4()
        } else if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color5)) {
            setColor5()
        } else if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color6)) {
            setColor6()
        } else if (textColor == ContextCompat.getColor(mContext!!, R.color.cave_text_color7)) {
            setColor7()
        }
    }

    /**
     * Gives the first argument the white size icon and the other nine the black one. The
     * parameters share names with the fields, so inside the body iv_size1 means the first
     * argument, which is the selected icon, not necessarily the field iv_size1.
     */
    private fun setImageView(
        iv_size1: ImageView?,
        iv_size2: ImageView?,
        iv_size3: ImageView?,
        iv_size4: ImageView?,
        iv_size5: ImageView?,
        iv_size6: ImageView?,
        iv_size7: ImageView?,
        iv_size8: ImageView?,
        iv_size9: ImageView?,
        iv_size10: ImageView?
    ) {
        iv_size1!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_white)
        iv_size2!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size3!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size4!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size5!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size6!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size7!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size8!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size9!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
        iv_size10!!.background = ContextCompat.getDrawable(mContext!!, R.drawable.cave_textsize_black)
    }

    /**
     * Works like setImageView for the cells: the first argument gets mainColor as its background
     * and the other nine get cave_textsize_bg. ContextCompat.getDrawable on a colour resource
     * yields a plain colour drawable. All ten arguments are dereferenced with !!, so a call before
     * the views are found throws.
     */
    private fun setBgColor(
        rl_size1: RelativeLayout?,
        rl_size2: RelativeLayout?,
        rl_size3: RelativeLayout?,
        rl_size4: RelativeLayout?,
        rl_size5: RelativeLayout?,
        rl_size6: RelativeLayout?,
        rl_size7: RelativeLayout?,
        rl_size8: RelativeLayout?,
        rl_size9: RelativeLayout?,
        rl_size10: RelativeLayout?
    ) {
        rl_size1!!.background = ContextCompat.getDrawable(mContext!!, R.color.mainColor)
        rl_size2!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size3!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size4!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size5!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size6!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size7!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size8!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size9!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
        rl_size10!!.background = ContextCompat.getDrawable(mContext!!, R.color.cave_textsize_bg)
    }

    /**
     * False until the first showDialog creates the dialog; after that it mirrors
     * AlertDialog.isShowing.
     */
    val isShowing: Boolean
        get() = if (mDialog == null) false else mDialog!!.isShowing

    /**
     * Replaces any earlier listener; it may be set before or after showDialog, since onClick reads
     * the field at tap time.
     */
    fun setOnSureListener(listener: OnActionListener?) {
        this.listener = listener
    }

    /**
     * Callback contract: onSure gets the trimmed, non-empty text, the size, the colour int, isBg
     * and the Typeface from FontUtils; onDismiss gets the value passed to the last showDialog.
     */
    interface OnActionListener {
        fun onSure(value: String, size: Int, color: Int, isBg: Boolean, typeface: Typeface)
        fun onDismiss(value: String?)
    }

    companion object {
        /**
         * Font codes shared by savaFont, selectFontStyle and the FontUtils.getFontStyle call. They
         * are also the values stored under FONT_STYLE, so renumbering them changes what fonts
         * saved earlier load as.
         */
        const val font_default = 0
        const val font_hkls = 1
        const val font_sjxk = 2
        const val font_fzkt = 3
        const val font_hlbs = 4

        /**
         * Each call returns a new instance with its own dialog; keeping one instance is what lets
         * showDialog take its reuse path.
         */
        fun create(): MeasureTextNewDialogNew {
            return MeasureTextNewDialogNew()
        }
    }
}
