/*
 * Renders each InstallBean as a title plus a column of answer checkboxes that the caller builds in
 * advance and hands over through setCheckBoxes, one PackageCheckBox per row position. Each bind
 * moves those ready-made checkboxes into the row's container, tints them by checked state, enables
 * or disables them by stage id and user type, and wires each one to write its state back into the
 * matching AnswerBean. Every check change also sends the whole checkbox list to the
 * onActionListener, if one is set. setStageId and setUserType should be called before binding,
 * because convert reads both.
 */
package com.pelviren.measure_master.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.model.AnswerBean;
import com.pelviren.measure_master.model.InstallBean;
import com.pelviren.measure_master.model.PackageCheckBox;
import com.pelviren.measure_master.util.image.BitmapUtil;

import java.util.List;

public class InstallAdapter extends BaseQuickAdapter<InstallBean,BaseViewHolder> {
    /**
     * Indexed by layout position, and each entry must hold at least as many checkboxes as that
     * row's item has answers.
     */
    private List<PackageCheckBox> checkBoxes;
    private onActionListener listener;
    private String mUserType;
    /**
     * Defaults to 0, which disables every checkbox until a different stage id is set.
     */
    private int mStageId;

    public void setStageId(int stageId) {
        mStageId = stageId;
    }
    public void setUserType(String userType) {
        mUserType = userType;
    }


    public InstallAdapter(int layoutResId, @Nullable List<InstallBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, InstallBean item) {
        // setCheckBoxes must be called before the first bind, with one entry per item. Every bind
        // clears the container and detaches each checkbox from its earlier parent first, because
        // addView throws when a view already has a parent.
        {
            helper.setText(R.id.tv_title,item.getName());
            LinearLayout ll_container=helper.getView(R.id.ll_child_container);
            ll_container.removeAllViews();
            List<AnswerBean> answers = item.getAnswers();
            int layoutPosition = helper.getLayoutPosition();
            // Looked up by the holder's layout position, so this list has to line up one-to-one
            // with the adapter's rows.
            PackageCheckBox checkBoxAll=checkBoxes.get(layoutPosition);
            if(answers!=null&&answers.size()>0){
                for(int i=0;i<answers.size();i++){
                    CheckBox checkBox = checkBoxAll.getCheckBoxs().get(i);
                    if(checkBox.isChecked()){
                        // Checked boxes get the main colour in all four slots of the colour state
                        // list, and unchecked ones get gray in the first slot and the main colour
                        // in the rest.
                        checkBox.setButtonTintList(BitmapUtil.createColorStateList(ContextCompat.getColor(mContext, R.color.mainColor),ContextCompat.getColor(mContext, R.color.mainColor),
                                ContextCompat.getColor(mContext, R.color.mainColor), ContextCompat.getColor(mContext, R.color.mainColor)));
                    }else {
                        checkBox.setButtonTintList(BitmapUtil.createColorStateList(Color.GRAY,ContextCompat.getColor(mContext, R.color.mainColor),
                                ContextCompat.getColor(mContext, R.color.mainColor), ContextCompat.getColor(mContext, R.color.mainColor)));
                    }
                    // Stages 0 and 6 and participant users get read-only boxes. Because of
                    // short-circuiting, mUserType is read only when the stage is neither 0 nor 6,
                    // and it must not be null then.
                    if(mStageId==0 || mStageId ==6 ||mUserType.equals("USER_TYPE_PARTICIPANT")){
                        checkBox.setEnabled(false);
                    }else {
                        checkBox.setEnabled(true);
                    }
                    // Copies the loop index into a local so the listener can use it to find its
                    // own answer.
                    int finalI = i;
                    // The listener is set after the tint and enabled state, and setting it
                    // replaces any earlier one, so a checkbox writes only to the item from its
                    // latest bind.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            item.getAnswers().get(finalI).setSelected(b);
                            if(b){
                                checkBox.setButtonTintList(BitmapUtil.createColorStateList(ContextCompat.getColor(mContext, R.color.mainColor),ContextCompat.getColor(mContext, R.color.mainColor),
                                        ContextCompat.getColor(mContext, R.color.mainColor), ContextCompat.getColor(mContext, R.color.mainColor)));
                            }else {
                                checkBox.setButtonTintList(BitmapUtil.createColorStateList(Color.GRAY,ContextCompat.getColor(mContext, R.color.mainColor),
                                        ContextCompat.getColor(mContext, R.color.mainColor), ContextCompat.getColor(mContext, R.color.mainColor)));
                            }
                            if(listener!=null){
                                   // Passes the full shared checkbox list and the new checked
                                   // state, so the receiver can read every answer at once.
                                   listener.checkBoxClick(checkBoxes,b);
                            }

                        }
                    });
                    if(checkBox.getParent()!=null){
                        ((ViewGroup)checkBox.getParent()).removeView(checkBox);
                    }
                    // Only the first checkbox gets a 10dp top margin, which separates it from the
                    // title; the rest use the container's default layout parameters.
                    if(i==0){
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin= SizeUtils.dp2px(10);
                        ll_container.addView(checkBox,params);
                    }else {
                        ll_container.addView(checkBox);
                    }
                }
            }
        }

    }

    public void setCheckBoxes(List<PackageCheckBox> checkBoxes) {
        this.checkBoxes=checkBoxes;
    }

    /**
     * Returns the same list given to setCheckBoxes, whose checkboxes hold the user's current
     * selections.
     */
    public List<PackageCheckBox> getCheckBoxs() {
        return checkBoxes;
    }

    public void setOnActionListener(onActionListener listener){
        this.listener=listener;
    }

    public interface onActionListener{
        void checkBoxClick( List<PackageCheckBox> checkBoxes,boolean remainSave);
    }

}
