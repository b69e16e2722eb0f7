/*
 * Binds an EditExampleDelegate's views from a source view tree. Each required view is looked up by
 * resource id, cast to the type of its field and stored on the target. Five of them get a
 * debouncing click listener that forwards to the target's single onClick, which tells them apart
 * by the clicked view. The constructor runs on the UI thread and must finish before the target
 * uses its fields. unbind undoes the work by nulling the target's fields and detaching the
 * listeners, and it may be called only once.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class EditExampleDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; the null value is how a second unbind call is
   * detected.
   */
  private EditExampleDelegate target;

  /**
   * The views that carry listeners are kept here so unbind can detach them; selectRl and ivBack
   * have no field on the target, so these are their only references.
   */
  private View caseImgView;

  private View saveBtnView;

  private View getAddressView;

  private View selectRlView;

  private View ivBackView;

  @UiThread
  public EditExampleDelegate_ViewBinding(final EditExampleDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description is used in that error message.
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    // The view is looked up once, then cast, so the same instance becomes both the caseImg field
    // and the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.case_img, "field 'caseImg' and method 'onClick'");
    target.caseImg = Utils.castView(view, R.id.case_img, "field 'caseImg'", ImageView.class);
    caseImgView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.projectLy = Utils.findRequiredViewAsType(source, R.id.project_ly, "field 'projectLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_address, "field 'getAddress' and method 'onClick'");
    target.getAddress = Utils.castView(view, R.id.get_address, "field 'getAddress'", TextView.class);
    getAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.styleEdit = Utils.findRequiredViewAsType(source, R.id.style_edit, "field 'styleEdit'", EditText.class);
    // select_rl is bound only for its click; the target keeps no field for it.
    view = Utils.findRequiredView(source, R.id.select_rl, "method 'onClick'");
    selectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the field before anything else makes a second unbind fail fast instead
    // of nulling fields twice.
    EditExampleDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddress = null;
    target.projectName = null;
    target.coverImg = null;
    target.caseImg = null;
    target.data_rc = null;
    target.nameEdit = null;
    target.title = null;
    target.projectLy = null;
    target.saveBtn = null;
    target.getAddress = null;
    target.styleEdit = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would keep it reachable from the view.
    caseImgView.setOnClickListener(null);
    caseImgView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    getAddressView.setOnClickListener(null);
    getAddressView = null;
    selectRlView.setOnClickListener(null);
    selectRlView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
