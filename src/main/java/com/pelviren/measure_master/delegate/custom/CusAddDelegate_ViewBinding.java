/*
 * Connects CusAddDelegate's view fields to the views under a given root, and routes taps on eight
 * of them to target.onClick. The constructor looks each view up by id with Utils.findRequiredView
 * or findRequiredViewAsType, passing a description of the field for the error if the view is
 * missing or has another type. The layout and these ids must therefore match. Each clickable view
 * is also kept in a field of its own, so that unbind can detach its listener later. unbind clears
 * every target field and listener, and may be called only once per instance.
 */
package com.pelviren.measure_master.delegate.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class CusAddDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private CusAddDelegate target;

  /**
   * This and the other View fields below are kept only so unbind can remove the click listener
   * from the same view it was set on.
   */
  private View view7f09036f;

  private View view7f0903fd;

  private View view7f090244;

  private View view7f090231;

  private View view7f09027f;

  private View view7f090241;

  private View view7f090107;

  private View view7f090222;

  /**
   * target is the delegate whose fields get filled; source is the inflated root that the ids are
   * searched under. Lookups run in order, so the first missing id stops the rest.
   */
  public CusAddDelegate_ViewBinding(final CusAddDelegate target, View source) {
    this.target = target;

    View view;
    // The field is typed as a plain View, so no cast check is made here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09036f = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once. The tapped view is passed through so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'tvProjectTag'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The lookup message names both the field and the method, since this view feeds both.
    view = Utils.findRequiredView(source, R.id.iv_name_connect, "field 'ivNameConnect' and method 'onClick'");
    target.ivNameConnect = Utils.castView(view, R.id.iv_name_connect, "field 'ivNameConnect'", ImageView.class);
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBasic1 = Utils.findRequiredViewAsType(source, R.id.rl_basic_1, "field 'rlBasic1'", RelativeLayout.class);
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rlBasic2 = Utils.findRequiredViewAsType(source, R.id.rl_basic_2, "field 'rlBasic2'", RelativeLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The label, group, source, introduce and company inputs are EditText fields that also send
    // their taps to onClick.
    view = Utils.findRequiredView(source, R.id.et_label, "field 'etLabel' and method 'onClick'");
    target.etLabel = Utils.castView(view, R.id.et_label, "field 'etLabel'", EditText.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    target.rlSelectTip = Utils.findRequiredViewAsType(source, R.id.rl_select_tip, "field 'rlSelectTip'", RelativeLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_group, "field 'etGroup' and method 'onClick'");
    target.etGroup = Utils.castView(view, R.id.et_group, "field 'etGroup'", EditText.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.etIntention = Utils.findRequiredViewAsType(source, R.id.et_intention, "field 'etIntention'", EditText.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_source, "field 'etSource' and method 'onClick'");
    target.etSource = Utils.castView(view, R.id.et_source, "field 'etSource'", EditText.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce' and method 'onClick'");
    target.etIntroduce = Utils.castView(view, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvIntroducephone = Utils.findRequiredViewAsType(source, R.id.tv_introducephone, "field 'tvIntroducephone'", TextView.class);
    target.etIntroducephone = Utils.findRequiredViewAsType(source, R.id.et_introducephone, "field 'etIntroducephone'", EditText.class);
    target.rlBasicIntroducephone = Utils.findRequiredViewAsType(source, R.id.rl_basic_introducephone, "field 'rlBasicIntroducephone'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // btn_sure is bound as a TextView. A layout element of a type that is not a TextView would
    // fail the cast here.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_company, "field 'etCompany' and method 'onClick'");
    target.etCompany = Utils.castView(view, R.id.et_company, "field 'etCompany'", EditText.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.rlBasicCompany = Utils.findRequiredViewAsType(source, R.id.rl_basic_company, "field 'rlBasicCompany'", RelativeLayout.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, since the first call nulled target.
   */
  @Override
  public void unbind() {
    CusAddDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the delegate no longer refers to views after they are released.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvStar = null;
    target.tvProjectTag = null;
    target.etName = null;
    target.ivNameConnect = null;
    target.rlBasic1 = null;
    target.tvPhoneTag = null;
    target.etPhone = null;
    target.rlBasic2 = null;
    target.tvLabel = null;
    target.etLabel = null;
    target.ivSource = null;
    target.rlSelectTip = null;
    target.tvGroup = null;
    target.etGroup = null;
    target.tvIntention = null;
    target.etIntention = null;
    target.tvSource = null;
    target.etSource = null;
    target.rlSource = null;
    target.tvIntroduce = null;
    target.etIntroduce = null;
    target.ivIntroduce = null;
    target.tvIntroducephone = null;
    target.etIntroducephone = null;
    target.rlBasicIntroducephone = null;
    target.etNote = null;
    target.btnSure = null;
    target.rlGroup = null;
    target.tvCompany = null;
    target.etCompany = null;
    target.ivCompany = null;
    target.rlBasicCompany = null;
    target.rlIntroduce = null;

    // Removing each listener drops the anonymous listener's reference to target from the view.
    // Each field is then nulled too.
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
