/*
 * Shows the suggestion layout. onBindView does nothing, so the back button, which pops this
 * screen, is its only action.
 */
package com.pelviren.measure_master.delegate;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.pelviren.measure_master.R;

public class SuggestionCommitDelegate extends LatteDelegate {
    @Override
    public Object setLayout() {
        return R.layout.delegate_suggestion_commit;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }

    /**
     * Only iv_back is wired up, so any other tap on this layout reaches no handler here.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
        }
    }
}
