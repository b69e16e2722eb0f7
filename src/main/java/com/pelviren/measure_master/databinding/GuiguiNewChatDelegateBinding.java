/*
 * Binds five views of the guigui_new_chat_delegate layout to typed fields, one of them a
 * SmartRefreshLayout from the SmartRefresh library. It follows the same pattern for both the
 * inflate and bind entry points. Every inflate path ends in bind, which finds each view by id
 * under the root and builds the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class GuiguiNewChatDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final LinearLayout rightIcon;

  @NonNull
  public final SmartRefreshLayout sml;

  @NonNull
  public final RelativeLayout topBackground;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Reachable only from bind, so all five fields are non-null views taken from the same root.
   */
  private GuiguiNewChatDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull LinearLayout rightIcon,
      @NonNull SmartRefreshLayout sml, @NonNull RelativeLayout topBackground,
      @NonNull ImageView voiceIcon) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.rightIcon = rightIcon;
    this.sml = sml;
    this.topBackground = topBackground;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuiguiNewChatDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuiguiNewChatDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Adding the root to the
    // parent happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guigui_new_chat_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuiguiNewChatDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_ly, right_icon, sml, top_background, voice_icon, and id
    // keeps the last one tried for the error message.
    missingId: {
      id = R.id.bottom_ly;
      LinearLayout bottomLy = rootView.findViewById(id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.right_icon;
      LinearLayout rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.sml;
      SmartRefreshLayout sml = rootView.findViewById(id);
      if (sml == null) {
        break missingId;
      }

      id = R.id.top_background;
      RelativeLayout topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GuiguiNewChatDelegateBinding((RelativeLayout) rootView, bottomLy, rightIcon, sml,
          topBackground, voiceIcon);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception text
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
