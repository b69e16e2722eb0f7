/*
 * Wires CaveDesignDelegate's views and clicks: the constructor finds each required view in source,
 * casts it into the target's field, and gives each clickable view a debouncing listener that
 * forwards to target.onClick. It keeps the clickable views so that unbind can detach their
 * listeners, then unbind clears the target's fields and its own references.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CaveDesignDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binder that is already unbound.
   */
  private CaveDesignDelegate target;

  /**
   * Kept only so unbind can remove the listeners; there are seven, one for each id in onClick's
   * annotation.
   */
  private View designClickView;
  private View rlUploadClickView;
  private View reUploadClickView;
  private View deleteClickView;
  private View linkEditClickView;
  private View linkSaveClickView;
  private View checkLinkClickView;

  public CaveDesignDelegate_ViewBinding(final CaveDesignDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // 方案图
    View view = Utils.findRequiredView(source, R.id.iv_design, "field 'ivDesign' and method 'onClick'");
    target.ivDesign = Utils.castView(view, R.id.iv_design, "field 'ivDesign'", ImageView.class);
    designClickView = view;
    // Clicks go through DebouncingOnClickListener, which drops a repeated click that arrives in
    // quick succession, and every listener calls the one onClick that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 上传
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onClick'");
    target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 重新上传
    view = Utils.findRequiredView(source, R.id.tv_reupload, "field 'tvReUpload' and method 'onClick'");
    target.tvReUpload = Utils.castView(view, R.id.tv_reupload, "field 'tvReUpload'", TextView.class);
    reUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 删除
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 编辑链接输入
    target.llEditLink = Utils.findRequiredViewAsType(source, R.id.ll_edit_link, "field 'llEditLink'", LinearLayout.class);
    // 链接展示和编辑按钮
    target.llShowLink = Utils.findRequiredViewAsType(source, R.id.ll_show_link, "field 'llShowLink'", LinearLayout.class);
    // 编辑链接
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    // 链接展示
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    //编辑
    view = Utils.findRequiredView(source, R.id.btn_link_edit, "field 'btnLinkEdit' and method 'onClick'");
    target.btnLinkEdit = Utils.castView(view, R.id.btn_link_edit, "field 'btnLinkEdit'", Button.class);
    linkEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 保存
    view = Utils.findRequiredView(source, R.id.btn_link_save, "field 'btnLinkSave' and method 'onClick'");
    target.btnLinkSave = Utils.castView(view, R.id.btn_link_save, "field 'btnLinkSave'", Button.class);
    linkSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 查看当前链接内容
    view = Utils.findRequiredView(source, R.id.tv_check_link, "field 'tvCheckLink' and method 'onClick'");
    target.tvCheckLink = Utils.castView(view, R.id.tv_check_link, "field 'tvCheckLink'", TextView.class);
    checkLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaveDesignDelegate target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the delegate no longer holds the old view tree.
    target.rlEmpty = null;
    target.rlContent = null;
    target.ivDesign = null;
    target.rlUpload = null;
    target.tvReUpload = null;
    target.tvDelete = null;
    target.llEditLink = null;
    target.llShowLink = null;
    target.etLink = null;
    target.tvLink = null;
    target.btnLinkEdit = null;
    target.btnLinkSave = null;
    target.tvCheckLink = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the delegate.
    designClickView.setOnClickListener(null);
    designClickView = null;
    rlUploadClickView.setOnClickListener(null);
    rlUploadClickView = null;
    reUploadClickView.setOnClickListener(null);
    reUploadClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    linkEditClickView.setOnClickListener(null);
    linkEditClickView = null;
    linkSaveClickView.setOnClickListener(null);
    linkSaveClickView = null;
    checkLinkClickView.setOnClickListener(null);
    checkLinkClickView = null;
  }
}
