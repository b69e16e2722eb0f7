/*
 * Binds the item_home_project_list2 layout, a RelativeLayout root holding 36 looked-up children:
 * TextViews, ImageViews, RelativeLayouts and LinearLayouts. The inflate overloads build the layout
 * and pass its root to bind, and bind may also be given a view inflated elsewhere. bind resolves
 * the children by id one after another and stops at the first null, throwing with that id's name.
 * Otherwise it passes all of them with the root to the private constructor, which only stores
 * them. The rlRl field is not looked up but is the root itself, so it and getRoot return the same
 * object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemHomeProjectList2Binding implements ViewBinding {
  /**
   * Assigned from the view handed to bind and returned by getRoot; rlRl points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatNum;

  @NonNull
  public final ImageView ivCall;

  /**
   * This field is a TextView, and bind casts the iv_chaoqi_3 view to TextView, so changing that
   * view's type in the layout requires changing this field and its cast too.
   */
  @NonNull
  public final TextView ivChaoqi3;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final RelativeLayout rlCreateTime;

  /**
   * rlEntity and rlProjectState are LinearLayouts, not RelativeLayouts. The casts in bind must
   * match the view types in the layout.
   */
  @NonNull
  public final LinearLayout rlEntity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final LinearLayout rlProjectState;

  /**
   * Not found by id: bind assigns the root view here, so any change made through rlRl affects the
   * same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRl;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Looked up by the id top and cast to ImageView.
   */
  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvCreateData;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvGgStatus;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPhonetitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectStateTag;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, so instances come only from bind, after all 36 lookups have succeeded. The argument
   * order must match the call at the end of bind exactly, because many parameters share a type and
   * a swap would still compile.
   */
  private ItemHomeProjectList2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatNum, @NonNull ImageView ivCall, @NonNull TextView ivChaoqi3,
      @NonNull ImageView ivMeasure, @NonNull RelativeLayout rlCreate,
      @NonNull RelativeLayout rlCreateTime, @NonNull LinearLayout rlEntity,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlPhone, @NonNull LinearLayout rlProjectState,
      @NonNull RelativeLayout rlRl, @NonNull RelativeLayout rlState, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTop, @NonNull ImageView top, @NonNull TextView tvArea,
      @NonNull TextView tvConnet, @NonNull TextView tvCreateData, @NonNull TextView tvCreateName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTitle, @NonNull TextView tvGgStatus,
      @NonNull TextView tvImage, @NonNull TextView tvNote, @NonNull TextView tvNoteName,
      @NonNull TextView tvOffline, @NonNull TextView tvOperator, @NonNull TextView tvPhonetitle,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectStateTag,
      @NonNull TextView tvProjectTime, @NonNull TextView tvState, @NonNull TextView tvStateName,
      @NonNull TextView tvStatue, @NonNull TextView tvTimeTitle) {
    // Plain field stores that touch no view, so construction itself cannot fail.
    this.rootView = rootView;
    this.chatNum = chatNum;
    this.ivCall = ivCall;
    this.ivChaoqi3 = ivChaoqi3;
    this.ivMeasure = ivMeasure;
    this.rlCreate = rlCreate;
    this.rlCreateTime = rlCreateTime;
    this.rlEntity = rlEntity;
    this.rlImage = rlImage;
    this.rlLeft = rlLeft;
    this.rlNote = rlNote;
    this.rlPhone = rlPhone;
    this.rlProjectState = rlProjectState;
    this.rlRl = rlRl;
    this.rlState = rlState;
    this.rlTime = rlTime;
    this.rlTop = rlTop;
    this.top = top;
    this.tvArea = tvArea;
    this.tvConnet = tvConnet;
    this.tvCreateData = tvCreateData;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTitle = tvCreateTitle;
    this.tvGgStatus = tvGgStatus;
    this.tvImage = tvImage;
    this.tvNote = tvNote;
    this.tvNoteName = tvNoteName;
    this.tvOffline = tvOffline;
    this.tvOperator = tvOperator;
    this.tvPhonetitle = tvPhonetitle;
    this.tvProjectName = tvProjectName;
    this.tvProjectStateTag = tvProjectStateTag;
    this.tvProjectTime = tvProjectTime;
    this.tvState = tvState;
    this.tvStateName = tvStateName;
    this.tvStatue = tvStatue;
    this.tvTimeTitle = tvTimeTitle;
  }

  /**
   * Returns the root as RelativeLayout; the cast in bind has already checked that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProjectList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProjectList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for it. Attaching is done
    // by addView below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_project_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProjectList2Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; on a null result the break exits the
    // labelled block with id naming that view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so a matching id anywhere below the
      // root is found, and only one view is returned per id.
      id = R.id.chat_num;
      TextView chatNum = (TextView) rootView.findViewById(id);
      if (chatNum == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      // Looked up as a TextView; a view of another type under this id makes the cast throw
      // ClassCastException.
      id = R.id.iv_chaoqi_3;
      TextView ivChaoqi3 = (TextView) rootView.findViewById(id);
      if (ivChaoqi3 == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = (ImageView) rootView.findViewById(id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.rl_create;
      RelativeLayout rlCreate = (RelativeLayout) rootView.findViewById(id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = (RelativeLayout) rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_entity;
      LinearLayout rlEntity = (LinearLayout) rootView.findViewById(id);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = (RelativeLayout) rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = (RelativeLayout) rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_project_state;
      LinearLayout rlProjectState = (LinearLayout) rootView.findViewById(id);
      if (rlProjectState == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up. id is left unchanged, which is
      // harmless because each later lookup sets it again before it can be reported.
      RelativeLayout rlRl = (RelativeLayout) rootView;

      // Lookups resume here in the same order as the fields, so a layout missing several views
      // reports whichever of them comes first in this sequence.
      id = R.id.rl_state;
      RelativeLayout rlState = (RelativeLayout) rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = (ImageView) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = (TextView) rootView.findViewById(id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_create_data;
      TextView tvCreateData = (TextView) rootView.findViewById(id);
      if (tvCreateData == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = (TextView) rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = (TextView) rootView.findViewById(id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_gg_status;
      TextView tvGgStatus = (TextView) rootView.findViewById(id);
      if (tvGgStatus == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_name;
      TextView tvNoteName = (TextView) rootView.findViewById(id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = (TextView) rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = (TextView) rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_phonetitle;
      TextView tvPhonetitle = (TextView) rootView.findViewById(id);
      if (tvPhonetitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_state_tag;
      TextView tvProjectStateTag = (TextView) rootView.findViewById(id);
      if (tvProjectStateTag == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = (TextView) rootView.findViewById(id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = (TextView) rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = (TextView) rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = (TextView) rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // All 36 lookups succeeded; the root cast throws ClassCastException if bind was given a view
      // that is not a RelativeLayout.
      return new ItemHomeProjectList2Binding((RelativeLayout) rootView, chatNum, ivCall, ivChaoqi3,
          ivMeasure, rlCreate, rlCreateTime, rlEntity, rlImage, rlLeft, rlNote, rlPhone,
          rlProjectState, rlRl, rlState, rlTime, rlTop, top, tvArea, tvConnet, tvCreateData,
          tvCreateName, tvCreateTime, tvCreateTitle, tvGgStatus, tvImage, tvNote, tvNoteName,
          tvOffline, tvOperator, tvPhonetitle, tvProjectName, tvProjectStateTag, tvProjectTime,
          tvState, tvStateName, tvStatue, tvTimeTitle);
    }
    // If tv_note is the first view not found, for example, id still holds its value and the
    // message ends with its resource name, which ends in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so that is what a caller of bind or inflate must
    // catch to handle a layout lacking one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
