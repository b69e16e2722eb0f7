/*
 * Shows the project settings page, hides the rows that have no function here and keeps three
 * switches in step with SPUtils preferences. onBindView reads each switch's starting state from
 * its key. offlineSave writes back through its change listener on every toggle, while SAVE_IMAGE
 * and MSG_PROTECT are written by onClick from the switch state at the moment of the click. Member
 * and stage rows push their own delegates.
 */
package com.pelviren.measure_master.delegate.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.person.PersonMemberSettingDelegate;
import com.pelviren.measure_master.delegate.person.SettingProjectStateDelegate;

/**
 * Project settings: members and project stages, and the switches the measuring screens read:
 * save measured pictures to the album (SAVE_IMAGE, on by default), phone-number protection when
 * handing tasks on (MSG_PROTECT) and offline saving (isUserOffLine). This build has nothing
 * behind the pen-unbind, bare-measure, panorama, HMC and finish-time rows, so they stay hidden.
 */
public class SettingProjectDelegate extends LatteDelegate {

    ImageView ivBack;
    RelativeLayout rlTitle, rlMember, rlProjectState, rlPenUnbind, rlLuo, rlAllscreen, rlHmc, rlProjectFinishTime, rlMsg;
    Switch swUnbind, swAllscreen, swHmc, swSave, swMsg, offlineSave;

    public static SettingProjectDelegate newInstance() {
        Bundle args = new Bundle();
        SettingProjectDelegate fragment = new SettingProjectDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting_project;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // These rows are hidden on every bind, so they never show, whatever the layout says.
        rlPenUnbind.setVisibility(View.GONE);
        rlAllscreen.setVisibility(View.GONE);
        rlHmc.setVisibility(View.GONE);
        rlLuo.setVisibility(View.GONE);
        rlProjectFinishTime.setVisibility(View.GONE);
        // The defaults apply when a key was never stored: album saving starts on, while phone
        // protection and offline saving start off.
        swSave.setChecked(SPUtils.getInstance().getBoolean("SAVE_IMAGE", true));
        swMsg.setChecked(SPUtils.getInstance().getBoolean("MSG_PROTECT", false));
        offlineSave.setChecked(SPUtils.getInstance().getBoolean("isUserOffLine", false));
        // The listener is attached after setChecked, so restoring the saved value does not write
        // it straight back.
        offlineSave.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put("isUserOffLine", isChecked));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.rl_member:
                getSupportDelegate().start(PersonMemberSettingDelegate.newInstance());
                break;
            case R.id.rl_project_state:
                getSupportDelegate().start(SettingProjectStateDelegate.newInstance());
                break;
            case R.id.sw_save:
                // This stores the state the switch has after the click; for example, a switch
                // turned on stores SAVE_IMAGE as true.
                SPUtils.getInstance().put("SAVE_IMAGE", swSave.isChecked());
                break;
            case R.id.sw_msg:
                SPUtils.getInstance().put("MSG_PROTECT", swMsg.isChecked());
                break;
            default:
                break;
        }
    }
}
