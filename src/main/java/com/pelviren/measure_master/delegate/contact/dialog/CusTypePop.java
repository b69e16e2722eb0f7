/*
 * Shows a popup of radio buttons for picking a customer type. It reports the chosen button's label
 * text to the listener passed at construction and then closes. check selects the button whose
 * label equals a given type.
 */
package com.pelviren.measure_master.delegate.contact.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelviren.measure_master.R;

import razerdp.basepopup.BasePopupWindow;

public class CusTypePop extends BasePopupWindow {

    RadioGroup rgCusType;

    public interface OnActionListener {

        void onCheckChange(String type);

    }

    public CusTypePop(Context context, final OnActionListener listener) {
        super(context);
        rgCusType = (RadioGroup) findViewById(R.id.rg_cus_type);

        rgCusType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Rather than using the checked id, the loop finds the checked child and sends its
                // label, so every child of the group must be a RadioButton.
                for (int j = 0; j < rgCusType.getChildCount(); j++) {
                    RadioButton radioButton = (RadioButton) rgCusType.getChildAt(j);
                    if (radioButton.isChecked()) {
                        listener.onCheckChange(((RadioButton)rgCusType.getChildAt(j)).getText().toString());
                        dismiss();
                    }
                }
            }
        });

    }


    /**
     * Matches by exact label text, checking the match and unchecking the rest; if nothing matches,
     * all end up unchecked, and type must not be null.
     */
    public void check(String type) {
        for (int i = 0; i < rgCusType.getChildCount(); i++) {
            if (type.equals(((RadioButton) rgCusType.getChildAt(i)).getText().toString())) {
                ((RadioButton) rgCusType.getChildAt(i)).setChecked(true);
            }else {
                ((RadioButton) rgCusType.getChildAt(i)).setChecked(false);
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_customer_type);
    }

}
