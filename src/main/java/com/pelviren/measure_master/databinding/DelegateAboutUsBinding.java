/*
 * Collects fourteen children of the delegate_about_us layout into final fields under a
 * LinearLayout root: six ImageViews, five RelativeLayouts, two TextViews and one plain View. Both
 * inflate overloads delegate to bind after inflation, and bind can also take a tree inflated
 * elsewhere. bind checks every ID in declaration order and throws on the first missing one, so a
 * successful call guarantees that every field refers to a view under the root.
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

public final class DelegateAboutUsBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted bindings, this root is a LinearLayout, and getRoot returns
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreementTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPolicyTag;

  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final ImageView ivVersionTag;

  @NonNull
  public final ImageView ivWebviewTag;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final TextView tvSwitchVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so the view with the ID view can be of any class.
   */
  @NonNull
  public final View view;

  private DelegateAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreementTag, @NonNull ImageView ivBack,
      @NonNull ImageView ivPolicyTag, @NonNull ImageView ivVersionArrow,
      @NonNull ImageView ivVersionTag, @NonNull ImageView ivWebviewTag,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlPolicy,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVersion,
      @NonNull RelativeLayout rlWebView, @NonNull TextView tvSwitchVersion,
      @NonNull TextView tvVersion, @NonNull View view) {
    this.rootView = rootView;
    this.ivAgreementTag = ivAgreementTag;
    this.ivBack = ivBack;
    this.ivPolicyTag = ivPolicyTag;
    this.ivVersionArrow = ivVersionArrow;
    this.ivVersionTag = ivVersionTag;
    this.ivWebviewTag = ivWebviewTag;
    this.rlAgreement = rlAgreement;
    this.rlPolicy = rlPolicy;
    this.rlTitle = rlTitle;
    this.rlVersion = rlVersion;
    this.rlWebView = rlWebView;
    this.tvSwitchVersion = tvSwitchVersion;
    this.tvVersion = tvVersion;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_about_us, parent, false);
    // addView runs only when attachToParent is true; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    // Fourteen lookups run in field order. For example, if rl_policy and tv_version were both
    // absent, the message would name only rl_policy, because the break happens at the first
    // failure.
    missingId: {
      id = R.id.iv_agreement_tag;
      ImageView ivAgreementTag = rootView.findViewById(id);
      if (ivAgreementTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_policy_tag;
      ImageView ivPolicyTag = rootView.findViewById(id);
      if (ivPolicyTag == null) {
        break missingId;
      }

      id = R.id.iv_version_arrow;
      ImageView ivVersionArrow = rootView.findViewById(id);
      if (ivVersionArrow == null) {
        break missingId;
      }

      id = R.id.iv_version_tag;
      ImageView ivVersionTag = rootView.findViewById(id);
      if (ivVersionTag == null) {
        break missingId;
      }

      id = R.id.iv_webview_tag;
      ImageView ivWebviewTag = rootView.findViewById(id);
      if (ivWebviewTag == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_policy;
      RelativeLayout rlPolicy = rootView.findViewById(id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.rl_webView;
      RelativeLayout rlWebView = rootView.findViewById(id);
      if (rlWebView == null) {
        break missingId;
      }

      id = R.id.tv_switch_version;
      TextView tvSwitchVersion = rootView.findViewById(id);
      if (tvSwitchVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById searches rootView and its descendants, so if more than one view shares this
      // ID, the first match in that traversal is returned.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting to LinearLayout here means a tree whose root is another ViewGroup passes every
      // lookup yet fails with ClassCastException.
      return new DelegateAboutUsBinding((LinearLayout) rootView, ivAgreementTag, ivBack,
          ivPolicyTag, ivVersionArrow, ivVersionTag, ivWebviewTag, rlAgreement, rlPolicy, rlTitle,
          rlVersion, rlWebView, tvSwitchVersion, tvVersion, view);
    }
    // id holds the ID that failed, and its resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
