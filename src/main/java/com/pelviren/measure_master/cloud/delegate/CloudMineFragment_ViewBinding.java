/*
 * Binds two RecyclerView fields of a CloudMineFragment and sends clicks on five views to its
 * onClick(View) method. The constructor finds each id in the source view and keeps every clickable
 * view in a private field. unbind can be called once; it clears the fragment's fields and removes
 * those listeners, and a second call throws IllegalStateException.
 */
package com.pelviren.measure_master.cloud.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CloudMineFragment_ViewBinding implements Unbinder {
  private CloudMineFragment target;

  private View myCaseView;

  private View myUploadView;

  private View collectBtnView;

  private View bookBtnView;

  private View uploadBtnView;

  /**
   * Unlike the binding for CloudMineFragmentNew, my_case and my_upload here are click targets
   * only, with no matching fields on target.
   */
  public CloudMineFragment_ViewBinding(final CloudMineFragment target, View source) {
    this.target = target;

    View view;
    target.cloudRc = Utils.findRequiredViewAsType(source, R.id.cloud_rc, "field 'cloudRc'", RecyclerView.class);
    target.bookRc = Utils.findRequiredViewAsType(source, R.id.book_rc, "field 'bookRc'", RecyclerView.class);
    // A missing id throws IllegalStateException with the quoted description; the view is saved so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.my_case, "method 'onClick'");
    myCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_upload, "method 'onClick'");
    myUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_btn, "method 'onClick'");
    bookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'onClick'");
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudMineFragment target = this.target;
    // Set to null on the first call, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudRc = null;
    target.bookRc = null;

    myCaseView.setOnClickListener(null);
    myCaseView = null;
    myUploadView.setOnClickListener(null);
    myUploadView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
