/*
 * Gives typed, null-checked access to the fourteen child views of the pop_cave_textsizebottom
 * layout, whose root is a RelativeLayout. Both inflate overloads build the tree and hand its root
 * to bind. Bind looks up each child by id in a fixed order and passes them all to the private
 * constructor, and it can also be called directly on a tree inflated elsewhere. The fields are
 * final and set once, so a binding keeps pointing at the tree it was made from and must be rebuilt
 * if that tree is replaced.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopCaveTextsizebottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries this id, and a caller
   * needs a cast to use anything beyond View methods.
   */
  @NonNull
  public final View llLayout;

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
   * Private, so bind is the only way to build an instance, and by then every argument has passed
   * its null check.
   */
  private PopCaveTextsizebottomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull View llLayout, @NonNull LinearLayout llVoice,
      @NonNull TextView tvBg, @NonNull TextView tvBroadcast, @NonNull TextView tvChai,
      @NonNull TextView tvColor, @NonNull TextView tvFast, @NonNull TextView tvOril,
      @NonNull TextView tvRound, @NonNull TextView tvText, @NonNull TextView tvVoice,
      @NonNull TextView tvVoiceNew, @NonNull TextView tvWindow) {
    this.rootView = rootView;
    this.llBottom = llBottom;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-based layout params are created for the root, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static PopCaveTextsizebottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCaveTextsizebottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from the parent. The inflater then returns the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.pop_cave_textsizebottom, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCaveTextsizebottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup first stores its id, so on a miss the break leaves id naming that view. For
    // example, if ll_bottom is found but ll_layout is not, the block exits with id equal to
    // R.id.ll_layout. Only the first missing id in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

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

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new PopCaveTextsizebottomBinding((RelativeLayout) rootView, llBottom, llLayout,
          llVoice, tvBg, tvBroadcast, tvChai, tvColor, tvFast, tvOril, tvRound, tvText, tvVoice,
          tvVoiceNew, tvWindow);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
