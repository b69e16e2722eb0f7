/*
 * Handles taps on a member list row's rl_all child view, in one of two modes chosen by the static
 * isDelete flag. In delete mode it toggles the tapped item's selection, but keeps the leading rows
 * unselected: one row per entry in the project's manager_persons, or the first row if there are
 * none. Otherwise it opens a call dialog showing the tapped participant's phone number.
 */
package com.pelviren.measure_master.clicklistener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.OperatorParticipantBean;
import com.pelviren.measure_master.model.ProjectBean;
import com.pelviren.measure_master.ui.dialog.CallPopDialog;

import java.util.List;

public class MenberAddMultipleItemListener extends SimpleClickListener {
    private final LatteDelegate DELEGATE;
    /**
     * Static, so every instance shares one value; the most recent constructor or setDelete call
     * sets the mode for all listeners.
     */
    private static boolean isDelete = false;

    private ProjectBean bean;
    /**
     * Created on the first call tap that has a phone number, then reused for later taps.
     */
    private CallPopDialog callPopDialog;


    public MenberAddMultipleItemListener(LatteDelegate delegate, boolean isDelete, ProjectBean mBean) {
        this.DELEGATE = delegate;
        MenberAddMultipleItemListener.isDelete = isDelete;
        bean = mBean;
    }

    public static MenberAddMultipleItemListener create(LatteDelegate delegate, boolean isDelete, ProjectBean mBean) {
        return new MenberAddMultipleItemListener(delegate, isDelete, mBean);
    }



    /**
     * Changes the mode for every listener instance, because the field is static.
     */
    public static void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final List data = adapter.getData();

        // Only the rl_all child is handled; taps on any other child view are ignored.
        switch (view.getId()) {
            case R.id.rl_all:
                if (isDelete){

                    List<String> manager_persons = bean.getManager_persons();
                    if (manager_persons!=null&&manager_persons.size()>0){


                        // The first manager_persons.size() positions are locked unselected. For
                        // example, with 2 managers, taps at positions 0 and 1 clear the selection,
                        // while a tap at 2 toggles it.
                        if (position<manager_persons.size()){

                            ((OperatorParticipantBean) data.get(position)).setSelect(false);
                        }else{
                            boolean aBoolean = ((OperatorParticipantBean) data.get(position)).isSelect();
                            ((OperatorParticipantBean) data.get(position)).setSelect(!aBoolean);
                        }
                    }else{
                        // With no managers, only the first row is locked.
                        if (position==0){
                            ((OperatorParticipantBean) data.get(0)).setSelect(false);
                        }else{
                            boolean aBoolean = ((OperatorParticipantBean) data.get(position)).isSelect();
                            ((OperatorParticipantBean) data.get(position)).setSelect(!aBoolean);
                        }
                    }

                    // Redraws the whole list so that the changed selection state shows.
                    adapter.notifyDataSetChanged();


                }else{

                    String phone = ((OperatorParticipantBean) data.get(position)).getParticipator().getPhone();
                    // A row with an empty or null phone opens no dialog.
                    if (!TextUtils.isEmpty(phone)){
                        if (callPopDialog == null) {
                            callPopDialog = CallPopDialog.Companion.create(DELEGATE.requireContext());
                        }
                        callPopDialog.showDialog();
                        callPopDialog.setPhone(phone);
                    }

                }
                break;
            default:
                break;
        }

    }


    /**
     * The remaining callbacks are empty, so only child clicks have any effect.
     */
    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
