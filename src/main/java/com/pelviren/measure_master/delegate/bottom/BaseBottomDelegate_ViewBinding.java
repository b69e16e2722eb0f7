/*
 * Connects a BaseBottomDelegate to its layout: the constructor looks up sixteen views under the
 * given root by resource id and stores each one, cast to its widget type, straight into the
 * delegate's fields. unbind later clears all of those fields. The binding holds the delegate until
 * unbind, and each binding can be unbound only once.
 */
package com.pelviren.measure_master.delegate.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class BaseBottomDelegate_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null here marks the binding as already cleared.
     */
    private BaseBottomDelegate target;

    /**
     * The constructor assigns directly into the target's fields, so those fields must be visible
     * from this package. Each lookup throws an exception naming the field, taken from the quoted
     * description, when the id is absent or the view has another type. So a layout lacking any of
     * these ids cannot be bound at all.
     */
    public BaseBottomDelegate_ViewBinding(BaseBottomDelegate target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayout.class);
        target.mBottomBarNew = Utils.findRequiredViewAsType(source, R.id.bottom_bar_new, "field 'mBottomBarNew'", LinearLayout.class);
        target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", ImageView.class);
        target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
        target.projectImage = Utils.findRequiredViewAsType(source, R.id.project_image, "field 'projectImage'", ImageView.class);
        target.projectText = Utils.findRequiredViewAsType(source, R.id.project_text, "field 'projectText'", TextView.class);
        target.messageImage = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'messageImage'", ImageView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
        target.mineImage = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mineImage'", ImageView.class);
        target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
        target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", RelativeLayout.class);
        target.homeBtn = Utils.findRequiredViewAsType(source, R.id.home_btn, "field 'homeBtn'", RelativeLayout.class);
        target.projectBtn = Utils.findRequiredViewAsType(source, R.id.project_btn, "field 'projectBtn'", RelativeLayout.class);
        target.messageBtn = Utils.findRequiredViewAsType(source, R.id.message_btn, "field 'messageBtn'", RelativeLayout.class);
        target.mineBtn = Utils.findRequiredViewAsType(source, R.id.mine_btn, "field 'mineBtn'", RelativeLayout.class);
        target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseBottomDelegate target = this.target;
        // A second unbind finds the reference already dropped and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views, so the delegate must not touch them after unbind
        // until a new binding is made.
        target.mBottomBar = null;
        target.mBottomBarNew = null;
        target.homeIcon = null;
        target.homeText = null;
        target.projectImage = null;
        target.projectText = null;
        target.messageImage = null;
        target.messageText = null;
        target.mineImage = null;
        target.mineText = null;
        target.takePhoto = null;
        target.homeBtn = null;
        target.projectBtn = null;
        target.messageBtn = null;
        target.mineBtn = null;
        target.tvMessageNum = null;
    }
}
