/*
 * Connects StrongInstallDelegate's annotated view fields to views found under a root view, and
 * routes clicks on six views to the delegate's onClick; unbind undoes both.
 */
package com.pelviren.measure_master.delegate.designate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class StrongInstallDelegate_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private StrongInstallDelegate target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View view7f09062a;
    private View view7f09015e;
    private View view7f09036f;
    private View view7f090628;
    private View view7f09062d;
    private View view7f090bec;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source, so the
     * layout must contain all nine looked-up ids.
     */
    public StrongInstallDelegate_ViewBinding(final StrongInstallDelegate target, View source) {
        this.target = target;

        View view;
        target.dataRc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'dataRc'", RecyclerView.class);
        target.noteEdit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'noteEdit'", EditText.class);
        target.noteImgRl = Utils.findRequiredViewAsType(source, R.id.note_img_rl, "field 'noteImgRl'", RelativeLayout.class);
        // note_img and check_btn both get a field and a click listener, so each is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.note_img, "field 'noteImg' and method 'onClick'");
        target.noteImg = Utils.castView(view, R.id.note_img, "field 'noteImg'", ImageView.class);
        view7f09062a = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_btn, "field 'checkBtn' and method 'onClick'");
        target.checkBtn = Utils.castView(view, R.id.check_btn, "field 'checkBtn'", TextView.class);
        view7f09015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no field are looked up only to attach their listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_delete, "method 'onClick'");
        view7f090628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_upload, "method 'onClick'");
        view7f09062d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view7f090bec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Can run only once; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        StrongInstallDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the delegate's references to the views.
        target.dataRc = null;
        target.noteEdit = null;
        target.noteImgRl = null;
        target.noteImg = null;
        target.checkBtn = null;

        // Removing the listeners drops the views' references to the delegate, which the anonymous
        // listeners held.
        view7f09062a.setOnClickListener(null);
        view7f09062a = null;
        view7f09015e.setOnClickListener(null);
        view7f09015e = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f090628.setOnClickListener(null);
        view7f090628 = null;
        view7f09062d.setOnClickListener(null);
        view7f09062d = null;
        view7f090bec.setOnClickListener(null);
        view7f090bec = null;
    }
}
