/*
 * Butter Knife view binding for ProjectNewSendDetailStrongDelegate. The constructor looks up each
 * required view in the source view, assigns it to the matching field on the delegate, and forwards
 * clicks on ten views to the delegate's onClick through debouncing listeners. Of those ten, seven
 * are also stored as fields. The other three (iv_back, install_upload, tv_save) only get a
 * listener. unbind reverses all of this and may be called only once.
 */
package com.pelviren.measure_master.delegate.designate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ProjectNewSendDetailStrongDelegate_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ProjectNewSendDetailStrongDelegate target;

  /**
   * A View reference is kept for each clickable view so that unbind can detach its listener later.
   */
  private View sendImageView;

  private View sendImagePickView;

  private View getAddressView;

  private View installUploadPickView;

  private View noteImgView;

  private View noteUploadView;

  private View noteDeleteView;

  private View ivBackView;

  private View installUploadView;

  private View tvSaveView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the Utils lookups
   * throw IllegalStateException, and the quoted description is used in that exception's message.
   */
  @UiThread
  public ProjectNewSendDetailStrongDelegate_ViewBinding(
      final ProjectNewSendDetailStrongDelegate target, View source) {
    this.target = target;

    target.goodEdit = Utils.findRequiredViewAsType(source, R.id.good_edit, "field 'goodEdit'", EditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    // Reused for each clickable view in turn; the listener setup always acts on the view that was
    // looked up just before it.
    View view;
    view = Utils.findRequiredView(source, R.id.send_image, "field 'sendImage' and method 'onClick'");
    target.sendImage = Utils.castView(view, R.id.send_image, "field 'sendImage'", ImageView.class);
    sendImageView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable posted by the first click. This stops a quick double tap from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler views, like the edit texts, get only a field and no listener.
    target.dataRc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'dataRc'", RecyclerView.class);
    target.dataRcPick = Utils.findRequiredViewAsType(source, R.id.data_rc_pick, "field 'dataRcPick'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_image_pick, "field 'sendImagePick' and method 'onClick'");
    target.sendImagePick = Utils.castView(view, R.id.send_image_pick, "field 'sendImagePick'", ImageView.class);
    sendImagePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pickLy = Utils.findRequiredViewAsType(source, R.id.pick_ly, "field 'pickLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_address, "field 'getAddress' and method 'onClick'");
    target.getAddress = Utils.castView(view, R.id.get_address, "field 'getAddress'", TextView.class);
    getAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.install_upload_pick, "field 'installUploadPick' and method 'onClick'");
    target.installUploadPick = Utils.castView(view, R.id.install_upload_pick, "field 'installUploadPick'", ImageView.class);
    installUploadPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noteImgRl = Utils.findRequiredViewAsType(source, R.id.note_img_rl, "field 'noteImgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.note_img, "field 'noteImg' and method 'onClick'");
    target.noteImg = Utils.castView(view, R.id.note_img, "field 'noteImg'", ImageView.class);
    noteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noteEdit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'noteEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.note_upload, "field 'noteUpload' and method 'onClick'");
    target.noteUpload = Utils.castView(view, R.id.note_upload, "field 'noteUpload'", TextView.class);
    noteUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_delete, "field 'noteDelete' and method 'onClick'");
    target.noteDelete = Utils.castView(view, R.id.note_delete, "field 'noteDelete'", ImageView.class);
    noteDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is bound for iv_back; the reference is kept only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_upload, "method 'onClick'");
    installUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this method so that the fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectNewSendDetailStrongDelegate target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any further unbind call fails the guard above.
    this.target = null;

    // Nulling the fields releases the delegate's hold on the views, so the destroyed view
    // hierarchy is no longer reachable through it.
    target.goodEdit = null;
    target.numberEdit = null;
    target.addressEdit = null;
    target.sendImage = null;
    target.dataRc = null;
    target.dataRcPick = null;
    target.sendImagePick = null;
    target.pickLy = null;
    target.getAddress = null;
    target.tvTitle = null;
    target.installUploadPick = null;
    target.noteImgRl = null;
    target.noteImg = null;
    target.noteEdit = null;
    target.noteUpload = null;
    target.noteDelete = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold the
    // listener that captures the delegate.
    sendImageView.setOnClickListener(null);
    sendImageView = null;
    sendImagePickView.setOnClickListener(null);
    sendImagePickView = null;
    getAddressView.setOnClickListener(null);
    getAddressView = null;
    installUploadPickView.setOnClickListener(null);
    installUploadPickView = null;
    noteImgView.setOnClickListener(null);
    noteImgView = null;
    noteUploadView.setOnClickListener(null);
    noteUploadView = null;
    noteDeleteView.setOnClickListener(null);
    noteDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    installUploadView.setOnClickListener(null);
    installUploadView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
