/*
 * Gives typed, named access to the views of the delegate_mark_edit_board_shuiyin layout, so
 * callers skip repeated findViewById calls and casts. Both inflate paths create the layout's view
 * tree and pass its top view to bind. Bind looks up each required child by resource id in a fixed
 * order and builds the binding through the private constructor only when every lookup has
 * succeeded. The constructor stores each reference in a final field, so a binding points at the
 * same views for its whole life. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing id, and no binding object is created.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.DotView;
import com.pelviren.measure_master.ui.WindowView;
import com.pelviren.measure_master.ui.measure.MarkViewNoBoard;
import com.pelviren.measure_master.ui.measure.RecordAudioButtonNoBoard;
import com.pelviren.measure_master.ui.widget.MyViewGroup;

/**
 * Meets the ViewBinding contract by returning from getRoot the LinearLayout that bind received.
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class DelegateMarkEditBoardShuiyinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Bind casts the bound view to LinearLayout only
   * after all child lookups pass, so a layout whose top element has another class fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id. Because the fields
   * are final, none is reassigned after construction, and all of them share the lifetime of the
   * view tree they came from.
   */
  @NonNull
  public final Button btnBluetooch;

  @NonNull
  public final RecordAudioButtonNoBoard btnSpeak;

  @NonNull
  public final DotView dvDotView;

  @NonNull
  public final FrameLayout flScene;

  /**
   * Holds a ConstraintLayout Guideline. It is still resolved through findViewById like every other
   * child, so the layout must give it the gl_line id or bind fails.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBle;

  /**
   * Declared as TextView, not ImageView, because bind requests a TextView for R.id.iv_board. The
   * same holds for the other iv fields typed TextView below.
   */
  @NonNull
  public final TextView ivBoard;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView ivGgBoard;

  @NonNull
  public final TextView ivGgResume;

  @NonNull
  public final TextView ivGgRevoke;

  @NonNull
  public final TextView ivGgText;

  @NonNull
  public final TextView ivLine;

  @NonNull
  public final ImageView ivLogoB;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView ivMouse;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final TextView ivTextsize;

  @NonNull
  public final ImageView ivWindowPic;

  @NonNull
  public final LinearLayout layoutBottomAll;

  @NonNull
  public final LinearLayout layoutBottomGuigui;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutInputImg;

  @NonNull
  public final LinearLayout layoutInputTxt;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleGuigui;

  /**
   * The field type is the app's own view class, so callers reach its methods directly without a
   * cast.
   */
  @NonNull
  public final MarkViewNoBoard markView;

  @NonNull
  public final MyViewGroup myViewGroup;

  @NonNull
  public final RecyclerView recycleBottomImg;

  @NonNull
  public final RecyclerView recycleBottomPolygon;

  /**
   * Typed as LinearLayout, the class that bind requests for R.id.rl_board_action. The next field
   * is a ConstraintLayout, and the rl fields after it are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout rlBoardAction;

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
  public final RecyclerView rvBot;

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
  public final TextView tvClear;

  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndVoice;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLineType;

  @NonNull
  public final TextView tvMouseNotice;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPolygon;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRedraw;

  /**
   * Likewise unannotated, and likewise guaranteed non-null when the binding comes from bind.
   */
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSlide;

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
   * Plain View references. Bind asks only for View here, so any element class under these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Unannotated like tvDelete, but bind still refuses a null here before construction.
   */
  public final View vieww;

  /**
   * The last field and the last lookup in bind. Once it resolves, bind goes straight to
   * construction.
   */
  @NonNull
  public final WindowView wvDetailview;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * returned non-null. The parameter order must match the argument order in bind's construction
   * call. Many neighbouring parameters share a type, so a swap would still compile but wire a
   * field to the wrong view.
   */
  private DelegateMarkEditBoardShuiyinBinding(@NonNull LinearLayout rootView, @NonNull Button btnBluetooch,
      @NonNull RecordAudioButtonNoBoard btnSpeak, @NonNull DotView dvDotView,
      @NonNull FrameLayout flScene, @NonNull Guideline glLine, @NonNull ImageView imgLogo,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBle, @NonNull TextView ivBoard, @NonNull ImageView ivClear,
      @NonNull TextView ivGgBoard, @NonNull TextView ivGgResume, @NonNull TextView ivGgRevoke,
      @NonNull TextView ivGgText, @NonNull TextView ivLine, @NonNull ImageView ivLogoB,
      @NonNull ImageView ivMore, @NonNull TextView ivMouse, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull ImageView ivRevoke, @NonNull TextView ivSetting,
      @NonNull TextView ivTextsize, @NonNull ImageView ivWindowPic,
      @NonNull LinearLayout layoutBottomAll, @NonNull LinearLayout layoutBottomGuigui,
      @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutInputImg,
      @NonNull LinearLayout layoutInputTxt, @NonNull LinearLayout llName,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleGuigui,
      @NonNull MarkViewNoBoard markView, @NonNull MyViewGroup myViewGroup,
      @NonNull RecyclerView recycleBottomImg, @NonNull RecyclerView recycleBottomPolygon,
      @NonNull LinearLayout rlBoardAction, @NonNull ConstraintLayout rlBottomDownload,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTool,
      @NonNull RelativeLayout rlTopView, @NonNull LinearLayout rlVoiceAction,
      @NonNull RecyclerView rvBot, @NonNull TextView tvAdd, @NonNull TextView tvArc,
      @NonNull TextView tvArea, @NonNull TextView tvCancel, @NonNull TextView tvCaveAnzhuang,
      @NonNull TextView tvCaveArea, @NonNull TextView tvCaveCeliang, @NonNull TextView tvClear,
      TextView tvDelete, @NonNull TextView tvEndVoice, @NonNull TextView tvHide,
      @NonNull TextView tvLineType, @NonNull TextView tvMouseNotice, @NonNull TextView tvPhoto,
      @NonNull TextView tvPlay, @NonNull TextView tvPolygon, @NonNull TextView tvProjectName,
      @NonNull TextView tvRedraw, TextView tvRevoke, @NonNull TextView tvSave,
      @NonNull TextView tvSlide, @NonNull TextView tvStartVoice, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvTitleName, @NonNull TextView tvUnit,
      @NonNull View view1, @NonNull View view2, View vieww, @NonNull WindowView wvDetailview) {
    // Plain field assignments. No view is measured, attached or changed here.
    this.rootView = rootView;
    this.btnBluetooch = btnBluetooch;
    this.btnSpeak = btnSpeak;
    this.dvDotView = dvDotView;
    this.flScene = flScene;
    this.glLine = glLine;
    this.imgLogo = imgLogo;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBle = ivBle;
    this.ivBoard = ivBoard;
    this.ivClear = ivClear;
    this.ivGgBoard = ivGgBoard;
    this.ivGgResume = ivGgResume;
    this.ivGgRevoke = ivGgRevoke;
    this.ivGgText = ivGgText;
    this.ivLine = ivLine;
    this.ivLogoB = ivLogoB;
    this.ivMore = ivMore;
    this.ivMouse = ivMouse;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRevoke = ivRevoke;
    this.ivSetting = ivSetting;
    this.ivTextsize = ivTextsize;
    this.ivWindowPic = ivWindowPic;
    this.layoutBottomAll = layoutBottomAll;
    this.layoutBottomGuigui = layoutBottomGuigui;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutInputImg = layoutInputImg;
    this.layoutInputTxt = layoutInputTxt;
    this.llName = llName;
    this.llTitle = llTitle;
    this.llTitleGuigui = llTitleGuigui;
    this.markView = markView;
    this.myViewGroup = myViewGroup;
    this.recycleBottomImg = recycleBottomImg;
    this.recycleBottomPolygon = recycleBottomPolygon;
    this.rlBoardAction = rlBoardAction;
    this.rlBottomDownload = rlBottomDownload;
    this.rlTitle = rlTitle;
    this.rlTool = rlTool;
    this.rlTopView = rlTopView;
    this.rlVoiceAction = rlVoiceAction;
    this.rvBot = rvBot;
    this.tvAdd = tvAdd;
    this.tvArc = tvArc;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvCaveAnzhuang = tvCaveAnzhuang;
    this.tvCaveArea = tvCaveArea;
    this.tvCaveCeliang = tvCaveCeliang;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvEndVoice = tvEndVoice;
    this.tvHide = tvHide;
    this.tvLineType = tvLineType;
    this.tvMouseNotice = tvMouseNotice;
    this.tvPhoto = tvPhoto;
    this.tvPlay = tvPlay;
    this.tvPolygon = tvPolygon;
    this.tvProjectName = tvProjectName;
    this.tvRedraw = tvRedraw;
    this.tvRevoke = tvRevoke;
    this.tvSave = tvSave;
    this.tvSlide = tvSlide;
    this.tvStartVoice = tvStartVoice;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.tvUnit = tvUnit;
    this.view1 = view1;
    this.view2 = view2;
    this.vieww = vieww;
    this.wvDetailview = wvDetailview;
  }

  /**
   * Returns the same view that bind received. After inflate with attachToParent false, this is the
   * detached top view, and adding it to a hierarchy is the caller's job.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a parent and is not attached.
   * The caller places getRoot() itself.
   */
  @NonNull
  public static DelegateMarkEditBoardShuiyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced to add the root.
   */
  @NonNull
  public static DelegateMarkEditBoardShuiyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and the inflater returns the layout's own top view rather than
    // the parent. Bind needs that top view because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.delegate_mark_edit_board_shuiyin, parent, false);
    // Attaching here instead of inside the inflater keeps root as the layout's top view. For
    // example, inflate(inflater, container, true) first adds root to container and then binds
    // root, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after root has already
    // joined the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, such as by a fragment or an adapter, as long as that
   * view is a LinearLayout and its subtree holds every id below. findViewById searches the view
   * itself and all its descendants.
   */
  @NonNull
  public static DelegateMarkEditBoardShuiyinBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the first missing view.
    int id;
    // In this labeled block, any break skips the return and falls through to the error path while
    // id still holds the failed lookup. So one variable serves both the success path and the error
    // path.
    missingId: {
      // Lookups run in this fixed order, and the first failure ends the sequence. For example, if
      // both iv_back and tv_save are absent, the sequence stops at iv_back, the exception names
      // iv_back, and tv_save is never checked.
      id = R.id.btn_bluetooch;
      Button btnBluetooch = rootView.findViewById(id);
      if (btnBluetooch == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      RecordAudioButtonNoBoard btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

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

      // A Guideline is looked up like any view. An id present in the layout but on another element
      // class would throw ClassCastException here instead.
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

      id = R.id.iv_add_img;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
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

      // Requested as TextView. If an element exists under this id but is not a TextView, the
      // assignment throws ClassCastException rather than the missing-view exception, because
      // findViewById did find a view.
      id = R.id.iv_board;
      TextView ivBoard = rootView.findViewById(id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_gg_board;
      TextView ivGgBoard = rootView.findViewById(id);
      if (ivGgBoard == null) {
        break missingId;
      }

      id = R.id.iv_gg_resume;
      TextView ivGgResume = rootView.findViewById(id);
      if (ivGgResume == null) {
        break missingId;
      }

      id = R.id.iv_gg_revoke;
      TextView ivGgRevoke = rootView.findViewById(id);
      if (ivGgRevoke == null) {
        break missingId;
      }

      id = R.id.iv_gg_text;
      TextView ivGgText = rootView.findViewById(id);
      if (ivGgText == null) {
        break missingId;
      }

      id = R.id.iv_line;
      TextView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_logo_b;
      ImageView ivLogoB = rootView.findViewById(id);
      if (ivLogoB == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      id = R.id.layout_bottom_all;
      LinearLayout layoutBottomAll = rootView.findViewById(id);
      if (layoutBottomAll == null) {
        break missingId;
      }

      id = R.id.layout_bottom_guigui;
      LinearLayout layoutBottomGuigui = rootView.findViewById(id);
      if (layoutBottomGuigui == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu;
      LinearLayout layoutBottomMenu = rootView.findViewById(id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layout_input_img;
      LinearLayout layoutInputImg = rootView.findViewById(id);
      if (layoutInputImg == null) {
        break missingId;
      }

      id = R.id.layout_input_txt;
      LinearLayout layoutInputTxt = rootView.findViewById(id);
      if (layoutInputTxt == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_guigui;
      LinearLayout llTitleGuigui = rootView.findViewById(id);
      if (llTitleGuigui == null) {
        break missingId;
      }

      // App view classes. The inflated element must be of that class or a subclass for the
      // implicit cast to pass.
      id = R.id.mark_view;
      MarkViewNoBoard markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.my_view_group;
      MyViewGroup myViewGroup = rootView.findViewById(id);
      if (myViewGroup == null) {
        break missingId;
      }

      id = R.id.recycle_bottom_img;
      RecyclerView recycleBottomImg = rootView.findViewById(id);
      if (recycleBottomImg == null) {
        break missingId;
      }

      id = R.id.recycle_bottom_polygon;
      RecyclerView recycleBottomPolygon = rootView.findViewById(id);
      if (recycleBottomPolygon == null) {
        break missingId;
      }

      id = R.id.rl_board_action;
      LinearLayout rlBoardAction = rootView.findViewById(id);
      if (rlBoardAction == null) {
        break missingId;
      }

      id = R.id.rl_bottom_download;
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

      id = R.id.rv_bot;
      RecyclerView rvBot = rootView.findViewById(id);
      if (rvBot == null) {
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

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // Checked like the others. So a null tvDelete never reaches the constructor, even though
      // that parameter has no @NonNull.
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

      id = R.id.tv_hide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_line_type;
      TextView tvLineType = rootView.findViewById(id);
      if (tvLineType == null) {
        break missingId;
      }

      id = R.id.tv_mouse_notice;
      TextView tvMouseNotice = rootView.findViewById(id);
      if (tvMouseNotice == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_polygon;
      TextView tvPolygon = rootView.findViewById(id);
      if (tvPolygon == null) {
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

      // Same guard for tvRevoke, whose constructor parameter is also unannotated.
      id = R.id.tv_revoke;
      TextView tvRevoke = rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_slide;
      TextView tvSlide = rootView.findViewById(id);
      if (tvSlide == null) {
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

      // Requested only as View, so these lookups can fail only by absence, never by element class.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The guard for vieww, the last unannotated parameter. After it, every constructor argument
      // is known to be non-null.
      id = R.id.vieww;
      View vieww = rootView.findViewById(id);
      if (vieww == null) {
        break missingId;
      }

      // The final required lookup. Passing it means every id in the sequence was found.
      id = R.id.wv_detailview;
      WindowView wvDetailview = rootView.findViewById(id);
      if (wvDetailview == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast happens here, after every child
      // check, so a wrong root class surfaces as ClassCastException and not as the missing-view
      // message.
      return new DelegateMarkEditBoardShuiyinBinding((LinearLayout) rootView, btnBluetooch,
          btnSpeak, dvDotView, flScene, glLine, imgLogo, ivAddImg, ivBack, ivBackground, ivBle,
          ivBoard, ivClear, ivGgBoard, ivGgResume, ivGgRevoke, ivGgText, ivLine, ivLogoB, ivMore,
          ivMouse, ivNext, ivPre, ivRevoke, ivSetting, ivTextsize, ivWindowPic, layoutBottomAll,
          layoutBottomGuigui, layoutBottomMenu, layoutInputImg, layoutInputTxt, llName, llTitle,
          llTitleGuigui, markView, myViewGroup, recycleBottomImg, recycleBottomPolygon,
          rlBoardAction, rlBottomDownload, rlTitle, rlTool, rlTopView, rlVoiceAction, rvBot, tvAdd,
          tvArc, tvArea, tvCancel, tvCaveAnzhuang, tvCaveArea, tvCaveCeliang, tvClear, tvDelete,
          tvEndVoice, tvHide, tvLineType, tvMouseNotice, tvPhoto, tvPlay, tvPolygon, tvProjectName,
          tvRedraw, tvRevoke, tvSave, tvSlide, tvStartVoice, tvText, tvTime, tvTitleName, tvUnit,
          view1, view2, vieww, wvDetailview);
    }
    // Converts the int id of the first failed lookup into its full resource name in
    // package:type/entry form. A missing iv_back, for example, yields a name ending in id/iv_back,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never receive a partly filled instance. A
    // layout edit that drops or renames any listed id fails at bind time rather than later on
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
