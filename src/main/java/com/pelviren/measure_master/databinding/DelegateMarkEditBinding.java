/*
 * Binds the views of the delegate_mark_edit layout to typed, final fields so callers reach them
 * without repeated lookups. Callers get an instance in one of two ways: inflate builds the layout
 * and hands its root to bind, or bind is called directly on a view tree that already exists. bind
 * looks up every required view under the given root. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find. Once
 * built, a binding holds no other state: its fields point at the live views and never change.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.measure.MarkView;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

/**
 * Instances only hold views. Each field is assigned once in the private constructor, and bind is
 * the only caller of that constructor, so a binding exists only for a view tree that contains
 * every listed view.
 */
public final class DelegateMarkEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the passed root
   * to LinearLayout, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the same view object that findViewById returned from the tree under
   * rootView, so changes made through a field act on the displayed view.
   */
  @NonNull
  public final DotView dvDotView;

  @NonNull
  public final FrameLayout flScene;

  /**
   * A ConstraintLayout Guideline is a View and is bound like the others. It is also required, so
   * bind fails if the layout has no element with this ID.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivClear;

  /**
   * Declared as TextView, unlike the ImageView fields around it. bind looks it up with this type,
   * so the layout element with this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivLine;

  @NonNull
  public final ImageView ivLogoB;

  /**
   * Also a TextView despite its prefix, under the same type rule as ivLine.
   */
  @NonNull
  public final TextView ivMouse;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRevoke;

  /**
   * ivSetting and the next field, ivTextsize, are TextViews as well and follow the same rule.
   */
  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final TextView ivTextsize;

  @NonNull
  public final ImageView ivWindowPic;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final MarkView markView;

  @NonNull
  public final MyViewGroup myViewGroup;

  @NonNull
  public final ConstraintLayout rlBottomDownload;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final LinearLayout rlVoiceAction;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvArc;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaveAnzhuang;

  @NonNull
  public final TextView tvCaveArea;

  @NonNull
  public final TextView tvCaveCeliang;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndVoice;

  @NonNull
  public final TextView tvMouseNotice;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRedraw;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartVoice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUnit;

  /**
   * view1 and view2 are typed as plain View, so any element class satisfies their lookup and only
   * the IDs must exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final WindowView wvDetailview;

  private DelegateMarkEditBinding(@NonNull LinearLayout rootView, @NonNull DotView dvDotView,
      @NonNull FrameLayout flScene, @NonNull Guideline glLine, @NonNull ImageView imgLogo,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivBle,
      @NonNull ImageView ivClear, @NonNull TextView ivLine, @NonNull ImageView ivLogoB,
      @NonNull TextView ivMouse, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull ImageView ivRevoke, @NonNull TextView ivSetting, @NonNull TextView ivTextsize,
      @NonNull ImageView ivWindowPic, @NonNull LinearLayout llName, @NonNull MarkView markView,
      @NonNull MyViewGroup myViewGroup, @NonNull ConstraintLayout rlBottomDownload,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTool,
      @NonNull RelativeLayout rlTopView, @NonNull LinearLayout rlVoiceAction,
      @NonNull TextView tvAdd, @NonNull TextView tvArc, @NonNull TextView tvArea,
      @NonNull TextView tvCancel, @NonNull TextView tvCaveAnzhuang, @NonNull TextView tvCaveArea,
      @NonNull TextView tvCaveCeliang, @NonNull TextView tvDelete, @NonNull TextView tvEndVoice,
      @NonNull TextView tvMouseNotice, @NonNull TextView tvPlay, @NonNull TextView tvProjectName,
      @NonNull TextView tvRedraw, @NonNull TextView tvSave, @NonNull TextView tvStartVoice,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvTitleName,
      @NonNull TextView tvUnit, @NonNull View view1, @NonNull View view2,
      @NonNull WindowView wvDetailview) {
    this.rootView = rootView;
    this.dvDotView = dvDotView;
    this.flScene = flScene;
    this.glLine = glLine;
    this.imgLogo = imgLogo;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBle = ivBle;
    this.ivClear = ivClear;
    this.ivLine = ivLine;
    this.ivLogoB = ivLogoB;
    this.ivMouse = ivMouse;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRevoke = ivRevoke;
    this.ivSetting = ivSetting;
    this.ivTextsize = ivTextsize;
    this.ivWindowPic = ivWindowPic;
    this.llName = llName;
    this.markView = markView;
    this.myViewGroup = myViewGroup;
    this.rlBottomDownload = rlBottomDownload;
    this.rlTitle = rlTitle;
    this.rlTool = rlTool;
    this.rlTopView = rlTopView;
    this.rlVoiceAction = rlVoiceAction;
    this.tvAdd = tvAdd;
    this.tvArc = tvArc;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvCaveAnzhuang = tvCaveAnzhuang;
    this.tvCaveArea = tvCaveArea;
    this.tvCaveCeliang = tvCaveCeliang;
    this.tvDelete = tvDelete;
    this.tvEndVoice = tvEndVoice;
    this.tvMouseNotice = tvMouseNotice;
    this.tvPlay = tvPlay;
    this.tvProjectName = tvProjectName;
    this.tvRedraw = tvRedraw;
    this.tvSave = tvSave;
    this.tvStartVoice = tvStartVoice;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.tvUnit = tvUnit;
    this.view1 = view1;
    this.view2 = view2;
    this.wvDetailview = wvDetailview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind. After inflate with attachToParent true, this is
    // the inflated layout, not the parent it was added to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static DelegateMarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater with attachToRoot false lets the inflater build layout params
   * for the root from the parent's type. The return value stays the inflated root rather than the
   * parent.
   */
  @NonNull
  public static DelegateMarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed. Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.delegate_mark_edit, parent, false);
    // attachToParent true requires a non-null parent. With a null parent this line calls addView
    // on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required ID throws even though its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DelegateMarkEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed check jump past the constructor call while id still holds
    // the ID that failed. The block ends in a return, so the code after it runs only on a failure.
    missingId: {
      // id is set before each lookup, so the error names the view that was checked at the moment
      // of failure. For example, if both tv_add and tv_save are missing, the break happens at
      // tv_add, which is checked earlier, and only tv_add is reported.
      id = R.id.dv_dotView;
      DotView dvDotView = rootView.findViewById(id);
      if (dvDotView == null) {
        break missingId;
      }

      id = R.id.fl_scene;
      FrameLayout flScene = rootView.findViewById(id);
      if (flScene == null) {
        break missingId;
      }

      id = R.id.gl_line;
      Guideline glLine = rootView.findViewById(id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_ble;
      ImageView ivBle = rootView.findViewById(id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // findViewById is generic, so the type is checked on this assignment. A view with this ID
      // but an unrelated class throws a ClassCastException here instead of taking the missing-ID
      // path.
      TextView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_logo_b;
      ImageView ivLogoB = rootView.findViewById(id);
      if (ivLogoB == null) {
        break missingId;
      }

      id = R.id.iv_mouse;
      TextView ivMouse = rootView.findViewById(id);
      if (ivMouse == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = rootView.findViewById(id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      TextView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_textsize;
      TextView ivTextsize = rootView.findViewById(id);
      if (ivTextsize == null) {
        break missingId;
      }

      id = R.id.iv_window_pic;
      ImageView ivWindowPic = rootView.findViewById(id);
      if (ivWindowPic == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.mark_view;
      // App view classes are matched the same way as framework ones. The layout must declare this
      // class, or a subclass, under this ID.
      MarkView markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.my_view_group;
      MyViewGroup myViewGroup = rootView.findViewById(id);
      if (myViewGroup == null) {
        break missingId;
      }

      id = R.id.rl_bottom_download;
      // The required type here is ConstraintLayout, even though the ID begins like the
      // RelativeLayout ones.
      ConstraintLayout rlBottomDownload = rootView.findViewById(id);
      if (rlBottomDownload == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = rootView.findViewById(id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.rl_voice_action;
      LinearLayout rlVoiceAction = rootView.findViewById(id);
      if (rlVoiceAction == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_arc;
      TextView tvArc = rootView.findViewById(id);
      if (tvArc == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cave_anzhuang;
      TextView tvCaveAnzhuang = rootView.findViewById(id);
      if (tvCaveAnzhuang == null) {
        break missingId;
      }

      id = R.id.tv_cave_area;
      TextView tvCaveArea = rootView.findViewById(id);
      if (tvCaveArea == null) {
        break missingId;
      }

      id = R.id.tv_cave_celiang;
      TextView tvCaveCeliang = rootView.findViewById(id);
      if (tvCaveCeliang == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_voice;
      TextView tvEndVoice = rootView.findViewById(id);
      if (tvEndVoice == null) {
        break missingId;
      }

      id = R.id.tv_mouse_notice;
      TextView tvMouseNotice = rootView.findViewById(id);
      if (tvMouseNotice == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_redraw;
      TextView tvRedraw = rootView.findViewById(id);
      if (tvRedraw == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_voice;
      TextView tvStartVoice = rootView.findViewById(id);
      if (tvStartVoice == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as View, so no cast can fail here. Only a missing ID breaks out.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wv_detailview;
      WindowView wvDetailview = rootView.findViewById(id);
      if (wvDetailview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root's type is checked only by this cast, so
      // a root that is not a LinearLayout throws a ClassCastException after all lookups have
      // passed.
      return new DelegateMarkEditBinding((LinearLayout) rootView, dvDotView, flScene, glLine,
          imgLogo, ivBack, ivBackground, ivBle, ivClear, ivLine, ivLogoB, ivMouse, ivNext, ivPre,
          ivRevoke, ivSetting, ivTextsize, ivWindowPic, llName, markView, myViewGroup,
          rlBottomDownload, rlTitle, rlTool, rlTopView, rlVoiceAction, tvAdd, tvArc, tvArea,
          tvCancel, tvCaveAnzhuang, tvCaveArea, tvCaveCeliang, tvDelete, tvEndVoice, tvMouseNotice,
          tvPlay, tvProjectName, tvRedraw, tvSave, tvStartVoice, tvText, tvTime, tvTitleName,
          tvUnit, view1, view2, wvDetailview);
    }
    // Turns the numeric ID back into its full resource name in package:type/entry form, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. Any
    // caller of inflate or bind sees this same exception for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
