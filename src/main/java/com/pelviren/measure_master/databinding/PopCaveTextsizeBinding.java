/*
 * Gives named access to the views of the pop_cave_textsize layout: a LinearLayout root, a view
 * typed only as View, a LinearLayout llVoice and eleven TextViews. The inflate methods create the
 * tree and pass its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up
 * all thirteen ids in a fixed order and builds the binding only when none is missing. The fields
 * and getRoot then give stable references without further searches.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopCaveTextsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as View rather than a layout class, so any view type under ll_layout is
   * accepted.
   */
  @NonNull
  public final View llLayout;

  /**
   * Unlike llLayout, this must be a LinearLayout, because the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBroadcast;

  @NonNull
  public final TextView tvChai;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvOril;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceNew;

  @NonNull
  public final TextView tvWindow;

  /**
   * The constructor is private and only stores references; bind calls it after confirming that all
   * thirteen views exist.
   */
  private PopCaveTextsizeBinding(@NonNull LinearLayout rootView, @NonNull View llLayout,
      @NonNull LinearLayout llVoice, @NonNull TextView tvBg, @NonNull TextView tvBroadcast,
      @NonNull TextView tvChai, @NonNull TextView tvColor, @NonNull TextView tvFast,
      @NonNull TextView tvOril, @NonNull TextView tvRound, @NonNull TextView tvText,
      @NonNull TextView tvVoice, @NonNull TextView tvVoiceNew, @NonNull TextView tvWindow) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llVoice = llVoice;
    this.tvBg = tvBg;
    this.tvBroadcast = tvBroadcast;
    this.tvChai = tvChai;
    this.tvColor = tvColor;
    this.tvFast = tvFast;
    this.tvOril = tvOril;
    this.tvRound = tvRound;
    this.tvText = tvText;
    this.tvVoice = tvVoice;
    this.tvVoiceNew = tvVoiceNew;
    this.tvWindow = tvWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCaveTextsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveTextsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the layout root is what gets bound. Any
    // attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_cave_textsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveTextsizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null result breaks out of the block with id left at the id that failed. For example, a
    // missing tv_color stops binding after four successful lookups, reports R.id.tv_color, and
    // skips the eight lookups that follow.
    missingId: {
      id = R.id.ll_layout;
      View llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_broadcast;
      TextView tvBroadcast = rootView.findViewById(id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_chai;
      TextView tvChai = rootView.findViewById(id);
      if (tvChai == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_oril;
      TextView tvOril = rootView.findViewById(id);
      if (tvOril == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_new;
      TextView tvVoiceNew = rootView.findViewById(id);
      if (tvVoiceNew == null) {
        break missingId;
      }

      id = R.id.tv_window;
      TextView tvWindow = rootView.findViewById(id);
      if (tvWindow == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new PopCaveTextsizeBinding((LinearLayout) rootView, llLayout, llVoice, tvBg,
          tvBroadcast, tvChai, tvColor, tvFast, tvOril, tvRound, tvText, tvVoice, tvVoiceNew,
          tvWindow);
    }
    // The exception message includes the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
