/*
 * Wraps the item_person_account_try layout, a RelativeLayout root holding seven RelativeLayouts
 * and ten TextViews, so callers reach each child through a final field. inflate produces the view
 * tree and passes it to bind, and bind can also be used on a root inflated elsewhere. bind looks
 * the seventeen ids up one at a time, the RelativeLayouts first and then the TextViews, each group
 * in alphabetical id order, and constructs the binding only when every lookup succeeds. On the
 * first failed lookup, control leaves the labeled block and an exception names that id, so later
 * ids are never checked.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemPersonAccountTryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlDeadlineTime;

  @NonNull
  public final RelativeLayout rlEntity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccounttitle;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvConnettitle;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvDeadlineTimeTag;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvProjectName;

  /**
   * The constructor only stores references; the parameter order must match the argument order in
   * bind, because many parameters share a type and a swap would compile but wire the wrong views.
   */
  private ItemPersonAccountTryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlConnect, @NonNull RelativeLayout rlDeadlineTime,
      @NonNull RelativeLayout rlEntity, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccounttitle,
      @NonNull TextView tvConnet, @NonNull TextView tvConnettitle,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvDeadlineTimeTag,
      @NonNull TextView tvImage, @NonNull TextView tvOperator, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.rlConnect = rlConnect;
    this.rlDeadlineTime = rlDeadlineTime;
    this.rlEntity = rlEntity;
    this.rlImage = rlImage;
    this.rlLeft = rlLeft;
    this.rlPhone = rlPhone;
    this.rlRight = rlRight;
    this.tvAccount = tvAccount;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccounttitle = tvAccounttitle;
    this.tvConnet = tvConnet;
    this.tvConnettitle = tvConnettitle;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvDeadlineTimeTag = tvDeadlineTimeTag;
    this.tvImage = tvImage;
    this.tvOperator = tvOperator;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonAccountTryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonAccountTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters but is not attached here, so the returned
    // view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_person_account_try, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonAccountTryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a break fires id still names the view that
      // was not found; for example, if rl_phone is absent, the five earlier lookups succeed and
      // the message names rl_phone.
      id = R.id.rl_connect;
      // findViewById searches rootView and its descendants, so a matching id anywhere inside the
      // item satisfies the lookup; the cast throws ClassCastException if that view is not a
      // RelativeLayout.
      RelativeLayout rlConnect = (RelativeLayout) rootView.findViewById(id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_deadline_time;
      RelativeLayout rlDeadlineTime = (RelativeLayout) rootView.findViewById(id);
      if (rlDeadlineTime == null) {
        break missingId;
      }

      id = R.id.rl_entity;
      RelativeLayout rlEntity = (RelativeLayout) rootView.findViewById(id);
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

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      // From here the lookups expect TextViews; a view with one of these ids but of another class
      // fails the cast rather than reaching the missing-id path.
      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_accounttitle;
      TextView tvAccounttitle = (TextView) rootView.findViewById(id);
      if (tvAccounttitle == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = (TextView) rootView.findViewById(id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_connettitle;
      TextView tvConnettitle = (TextView) rootView.findViewById(id);
      if (tvConnettitle == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = (TextView) rootView.findViewById(id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time_tag;
      TextView tvDeadlineTimeTag = (TextView) rootView.findViewById(id);
      if (tvDeadlineTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = (TextView) rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null, so every field of the binding is
      // set; the root must itself be a RelativeLayout for this cast.
      return new ItemPersonAccountTryBinding((RelativeLayout) rootView, rlConnect, rlDeadlineTime,
          rlEntity, rlImage, rlLeft, rlPhone, rlRight, tvAccount, tvAccountNumber, tvAccounttitle,
          tvConnet, tvConnettitle, tvDeadlineTime, tvDeadlineTimeTag, tvImage, tvOperator,
          tvProjectName);
    }
    // The message uses the resource name rather than the raw int, so the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
