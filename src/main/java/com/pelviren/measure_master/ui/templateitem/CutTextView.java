/*
 * A LengthView variant for free text: it hides the unit label and switches the input field to
 * plain text.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class CutTextView extends LengthView {

    public CutTextView(Context context) {
        this(context, null);
    }

    public CutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvUnit.setVisibility(GONE);
        etValue.setInputType(InputType.TYPE_CLASS_TEXT);
    }
}
