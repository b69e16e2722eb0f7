/*
 * Shows a fixed screen after a withdrawal is accepted, with nothing bound or loaded, and popping
 * it returns to the previous delegate.
 */
package com.pelviren.measure_master.delegate.person.award;

import android.os.Bundle;
import android.view.View;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;

/**
 * The withdrawal was accepted; back returns to the award page.
 */
public class CashSuccessDelegate extends LatteDelegate {

    /**
     * The arguments bundle is empty; the screen takes no input.
     */
    public static CashSuccessDelegate newInstance() {
        Bundle args = new Bundle();
        CashSuccessDelegate fragment = new CashSuccessDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_cash_success;
    }

    /**
     * Left empty because the layout shows only static content.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }

    /**
     * Pops this delegate off the stack for any view passed in.
     */
    public void onClick(View view) {
        getSupportDelegate().pop();
    }
}
