/*
 * Binds the thirteen views of the delegate_suggestion layout to typed fields: a commit button, a
 * text input, two images, four containers, a RecyclerView and four text views. Both inflate
 * overloads build the layout, optionally attach it to a parent, and delegate to bind. bind
 * validates each view in a fixed order and constructs the holder only when all of them exist.
 * Because every field is final and non-null after construction, callers can use them without null
 * checks for as long as they hold the instance.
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

public final class DelegateSuggestionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The layout's top element must be a LinearLayout, or bind fails on
   * its final cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlType;

  /**
   * An androidx RecyclerView; bind casts the element with id rv_list to this type, so a plain view
   * with that id would throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvImageTag;

  /**
   * Bound from the separate id tv_image_tag1, so it is a different view from tvImageTag even
   * though the names are close.
   */
  @NonNull
  public final TextView tvImageTag1;

  @NonNull
  public final TextView tvMessageSize;

  @NonNull
  public final TextView tvType;

  /**
   * Private constructor; bind is its only caller and supplies views already checked to be
   * non-null.
   */
  private DelegateSuggestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etSuggestion, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlLayout1, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlType,
      @NonNull RecyclerView rvList, @NonNull TextView tvImageTag, @NonNull TextView tvImageTag1,
      @NonNull TextView tvMessageSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etSuggestion = etSuggestion;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.rlLayout1 = rlLayout1;
    this.rlMessage = rlMessage;
    this.rlTitle = rlTitle;
    this.rlType = rlType;
    this.rvList = rvList;
    this.tvImageTag = tvImageTag;
    this.tvImageTag1 = tvImageTag1;
    this.tvMessageSize = tvMessageSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists, so the parent only shapes the
    // layout params. Attaching is done by addView below, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit. Any failed lookup breaks out with id still set to
    // the view that was missing, skipping construction and jumping to the exception.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = (EditText) rootView.findViewById(id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = (RelativeLayout) rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = (RelativeLayout) rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The lookup searches rootView and all of its descendants; the result is cast before the
      // null check, so a wrong type fails here rather than being reported as missing.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_image_tag;
      TextView tvImageTag = (TextView) rootView.findViewById(id);
      if (tvImageTag == null) {
        break missingId;
      }

      id = R.id.tv_image_tag1;
      TextView tvImageTag1 = (TextView) rootView.findViewById(id);
      if (tvImageTag1 == null) {
        break missingId;
      }

      id = R.id.tv_message_size;
      TextView tvMessageSize = (TextView) rootView.findViewById(id);
      if (tvMessageSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast to LinearLayout is
      // the last check that can fail.
      return new DelegateSuggestionBinding((LinearLayout) rootView, btnCommit, etSuggestion, ivArrow,
          ivBack, rlLayout1, rlMessage, rlTitle, rlType, rvList, tvImageTag, tvImageTag1,
          tvMessageSize, tvType);
    }
    // Builds the message from the resource name of the id that triggered the break. For example, a
    // missing tv_type yields a name ending in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
