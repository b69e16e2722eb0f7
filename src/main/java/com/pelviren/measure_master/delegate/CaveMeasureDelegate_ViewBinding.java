/*
 * Binds CaveMeasureDelegate's annotated fields to views from the layout and routes clicks on four
 * of them to its onClick; unbind reverses this. The constructor looks up each id as a required
 * view and casts it, and for clickable views also keeps the view in a field so unbind can later
 * clear its listener. unbind drops the target first, so calling it a second time throws.
 */
package com.pelviren.measure_master.delegate;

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
import com.pelviren.measure_master.ui.measure.RecordAudioButton;

public class CaveMeasureDelegate_ViewBinding implements Unbinder {
  private CaveMeasureDelegate target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View ivThumbnailClick;
  private View etRemarkClick;
  private View tvEditClick;
  private View tvNoticeTextClick;

  public CaveMeasureDelegate_ViewBinding(final CaveMeasureDelegate target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_thumbnial, "field 'ivThumbnail' and method 'onClick'");
    target.ivThumbnail = Utils.castView(view, R.id.iv_thumbnial, "field 'ivThumbnail'", ImageView.class);
    ivThumbnailClick = view;
    // DebouncingOnClickListener filters rapid repeated clicks and forwards the rest to onClick
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.btnSpeak = Utils.findRequiredViewAsType(source, R.id.btn_speak, "field 'btnSpeak'", RecordAudioButton.class);
    target.voiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_list, "field 'voiceRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onClick'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    etRemarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice_text, "field 'tvNoticeText' and method 'onClick'");
    target.tvNoticeText = Utils.castView(view, R.id.tv_notice_text, "field 'tvNoticeText'", TextView.class);
    tvNoticeTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaveMeasureDelegate target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.btnSpeak = null;
    target.voiceRecyclerView = null;
    target.etRemark = null;
    target.rlPage = null;
    target.tvEdit = null;
    target.tvNoticeText = null;

    // Removing listeners drops the views' references back to the delegate.
    ivThumbnailClick.setOnClickListener(null);
    ivThumbnailClick = null;
    etRemarkClick.setOnClickListener(null);
    etRemarkClick = null;
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvNoticeTextClick.setOnClickListener(null);
    tvNoticeTextClick = null;
  }
}
