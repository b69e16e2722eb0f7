/*
 * Holds direct references to the views of the delegate_task_to layout: a LinearLayout root plus 38
 * children found by id. Either inflate overload builds the tree and passes it to bind. bind walks
 * the ids in a fixed order and stops at the first one absent, throwing with its resource name;
 * otherwise it passes every view to the private constructor. bind keeps the root as both rootView
 * and llContainer, so getRoot and llContainer give the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateTaskToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etFollowContent;

  @NonNull
  public final EditText etNote;

  /**
   * CircleImageView comes from the hdodenhof library and extends ImageView, so ImageView calls
   * work on it; bind needs the view under iv_avatar to be that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVoiceAdd;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by id, so it never
   * goes through a null check.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLayoutFollow;

  /**
   * Typed RelativeLayout, so the view with id ll_project_state must be a RelativeLayout or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llProjectState;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeSale;

  /**
   * Its id is R.id.recycleView, in camelCase unlike the other ids; bind looks it up under exactly
   * that name.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed LinearLayout while the rl-prefixed fields below are RelativeLayout; the view under
   * rl_note must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlNote;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlTaskToPerson;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout startRl;

  @NonNull
  public final TextView tvDeadlineArrow;

  @NonNull
  public final TextView tvDeadlineTag;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoFollow;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOrderArrow;

  @NonNull
  public final TextView tvOrderArrow1;

  @NonNull
  public final TextView tvOrderArrow2;

  @NonNull
  public final TextView tvOrderArrowSale;

  @NonNull
  public final TextView tvOrderTag;

  @NonNull
  public final TextView tvOrderTagSale;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeSale;

  @NonNull
  public final TextView tvProjectState;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStepPercen;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind exactly; many parameters share a type,
   * so swapping two TextViews there would compile and bind the wrong views.
   */
  private DelegateTaskToBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSure, @NonNull EditText etFollowContent, @NonNull EditText etNote,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivPic,
      @NonNull ImageView ivVoiceAdd, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLayoutFollow, @NonNull RelativeLayout llProjectState,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeSale,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout rlNote,
      @NonNull RelativeLayout rlPerson, @NonNull RelativeLayout rlTaskToPerson,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout startRl,
      @NonNull TextView tvDeadlineArrow, @NonNull TextView tvDeadlineTag,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvNoFollow, @NonNull TextView tvNotice, @NonNull TextView tvOrderArrow,
      @NonNull TextView tvOrderArrow1, @NonNull TextView tvOrderArrow2,
      @NonNull TextView tvOrderArrowSale, @NonNull TextView tvOrderTag,
      @NonNull TextView tvOrderTagSale, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeSale, @NonNull TextView tvProjectState,
      @NonNull TextView tvSelect, @NonNull TextView tvStar1, @NonNull TextView tvStepPercen,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    // Only references are stored, so later changes made to these views show through the holder's
    // fields.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etFollowContent = etFollowContent;
    this.etNote = etNote;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivVoiceAdd = ivVoiceAdd;
    this.llContainer = llContainer;
    this.llLayoutFollow = llLayoutFollow;
    this.llProjectState = llProjectState;
    this.llTime = llTime;
    this.llTimeSale = llTimeSale;
    this.recycleView = recycleView;
    this.rlNote = rlNote;
    this.rlPerson = rlPerson;
    this.rlTaskToPerson = rlTaskToPerson;
    this.rlTitle = rlTitle;
    this.startRl = startRl;
    this.tvDeadlineArrow = tvDeadlineArrow;
    this.tvDeadlineTag = tvDeadlineTag;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvNoFollow = tvNoFollow;
    this.tvNotice = tvNotice;
    this.tvOrderArrow = tvOrderArrow;
    this.tvOrderArrow1 = tvOrderArrow1;
    this.tvOrderArrow2 = tvOrderArrow2;
    this.tvOrderArrowSale = tvOrderArrowSale;
    this.tvOrderTag = tvOrderTag;
    this.tvOrderTagSale = tvOrderTagSale;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeSale = tvOrderTimeSale;
    this.tvProjectState = tvProjectState;
    this.tvSelect = tvSelect;
    this.tvStar1 = tvStar1;
    this.tvStepPercen = tvStepPercen;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout passed to bind, which is also the llContainer field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTaskToBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ attributes get no params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTaskToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the check below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.delegate_task_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks here with id left at the failing id; a full run returns inside
    // the block, so the code after it is reached only on failure.
    missingId: {
      // Lookups run in the constructor's order; if several views are absent, only the first one
      // here is named in the error.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_follow_content;
      EditText etFollowContent = rootView.findViewById(id);
      if (etFollowContent == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_voice_add;
      ImageView ivVoiceAdd = rootView.findViewById(id);
      if (ivVoiceAdd == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, and no null check is needed because rootView
      // is annotated non-null.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_layout_follow;
      LinearLayout llLayoutFollow = rootView.findViewById(id);
      if (llLayoutFollow == null) {
        break missingId;
      }

      id = R.id.ll_project_state;
      RelativeLayout llProjectState = rootView.findViewById(id);
      if (llProjectState == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_sale;
      LinearLayout llTimeSale = rootView.findViewById(id);
      if (llTimeSale == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_note;
      LinearLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = rootView.findViewById(id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_task_to_person;
      RelativeLayout rlTaskToPerson = rootView.findViewById(id);
      if (rlTaskToPerson == null) {
        break missingId;
      }

      // rl_title, iv_back and tv_title are also looked up by the system message binding; the R.id
      // constants are shared, but each lookup searches only this root's subtree.
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.start_rl;
      RelativeLayout startRl = rootView.findViewById(id);
      if (startRl == null) {
        break missingId;
      }

      id = R.id.tv_deadline_arrow;
      TextView tvDeadlineArrow = rootView.findViewById(id);
      if (tvDeadlineArrow == null) {
        break missingId;
      }

      id = R.id.tv_deadline_tag;
      TextView tvDeadlineTag = rootView.findViewById(id);
      if (tvDeadlineTag == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = rootView.findViewById(id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_follow;
      TextView tvNoFollow = rootView.findViewById(id);
      if (tvNoFollow == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_order_arrow;
      TextView tvOrderArrow = rootView.findViewById(id);
      if (tvOrderArrow == null) {
        break missingId;
      }

      id = R.id.tv_order_arrow1;
      TextView tvOrderArrow1 = rootView.findViewById(id);
      if (tvOrderArrow1 == null) {
        break missingId;
      }

      id = R.id.tv_order_arrow2;
      TextView tvOrderArrow2 = rootView.findViewById(id);
      if (tvOrderArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_order_arrow_sale;
      TextView tvOrderArrowSale = rootView.findViewById(id);
      if (tvOrderArrowSale == null) {
        break missingId;
      }

      id = R.id.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = R.id.tv_order_tag_sale;
      TextView tvOrderTagSale = rootView.findViewById(id);
      if (tvOrderTagSale == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_sale;
      TextView tvOrderTimeSale = rootView.findViewById(id);
      if (tvOrderTimeSale == null) {
        break missingId;
      }

      id = R.id.tv_project_state;
      TextView tvProjectState = rootView.findViewById(id);
      if (tvProjectState == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = rootView.findViewById(id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_step_percen;
      TextView tvStepPercen = rootView.findViewById(id);
      if (tvStepPercen == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 38 ids have been found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // llContainer is passed twice, first as rootView and again as the llContainer field;
      // arguments are positional, so this order must track the constructor's.
      return new DelegateTaskToBinding(llContainer, btnSure, etFollowContent, etNote, ivAvatar,
          ivBack, ivPic, ivVoiceAdd, llContainer, llLayoutFollow, llProjectState, llTime,
          llTimeSale, recycleView, rlNote, rlPerson, rlTaskToPerson, rlTitle, startRl,
          tvDeadlineArrow, tvDeadlineTag, tvDeadlineTime, tvFollow, tvName, tvNoFollow, tvNotice,
          tvOrderArrow, tvOrderArrow1, tvOrderArrow2, tvOrderArrowSale, tvOrderTag, tvOrderTagSale,
          tvOrderTime, tvOrderTimeSale, tvProjectState, tvSelect, tvStar1, tvStepPercen, tvSure,
          tvTitle);
    }
    // getResourceName gives package:type/name, so a missing tv_sure yields a message ending in
    // id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a mismatch between layout and binding at bind time rather than leaving
    // a null field for later; no partly filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
