/*
 * Provides typed fields for the views of the delegate_bluetooth layout: a device card with its
 * name and connect text, a scanning row with a progress bar, tag icons, a title bar and back
 * button. inflate creates the tree and hands it to bind. bind looks up each child by id in a fixed
 * sequence and throws on the first one it does not find. Every field is final and assigned once by
 * the private constructor, and getRoot returns the root LinearLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateBluetoothBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An androidx CardView; the lookup casts to that type, so the layout must place a CardView or a
   * subclass under ble_card.
   */
  @NonNull
  public final CardView bleCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleTag;

  @NonNull
  public final ImageView ivTag;

  /**
   * Only looked up here; this class never shows, hides or updates the progress bar.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlScanning;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBlueDeviceName;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvSearchTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so that bind, after its null checks, is the only way to build an instance.
   */
  private DelegateBluetoothBinding(@NonNull LinearLayout rootView, @NonNull CardView bleCard,
      @NonNull ImageView ivBack, @NonNull ImageView ivBleTag, @NonNull ImageView ivTag,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlRule,
      @NonNull RelativeLayout rlScanning, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBlueDeviceName, @NonNull TextView tvConnect,
      @NonNull TextView tvSearchTag, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bleCard = bleCard;
    this.ivBack = ivBack;
    this.ivBleTag = ivBleTag;
    this.ivTag = ivTag;
    this.pbLoading = pbLoading;
    this.rlRule = rlRule;
    this.rlScanning = rlScanning;
    this.rlTitle = rlTitle;
    this.tvBlueDeviceName = tvBlueDeviceName;
    this.tvConnect = tvConnect;
    this.tvSearchTag = tvSearchTag;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and uses the parent only for LayoutParams, so the view
    // handed to bind is the layout root.
    View root = inflater.inflate(R.layout.delegate_bluetooth, parent, false);
    // Combining true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBluetoothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block with id set to the failing resource; the
    // statements after the block build the error from it.
    missingId: {
      id = R.id.ble_card;
      // findViewById covers rootView and its descendants, and the result is cast to CardView on
      // assignment, so a mismatched type throws ClassCastException rather than reaching the
      // missing-view path.
      CardView bleCard = rootView.findViewById(id);
      if (bleCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ble_tag;
      ImageView ivBleTag = rootView.findViewById(id);
      if (ivBleTag == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = rootView.findViewById(id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.rl_scanning;
      RelativeLayout rlScanning = rootView.findViewById(id);
      if (rlScanning == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_blue_device_name;
      TextView tvBlueDeviceName = rootView.findViewById(id);
      if (tvBlueDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_search_tag;
      TextView tvSearchTag = rootView.findViewById(id);
      if (tvSearchTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new DelegateBluetoothBinding((LinearLayout) rootView, bleCard, ivBack, ivBleTag,
          ivTag, pbLoading, rlRule, rlScanning, rlTitle, tvBlueDeviceName, tvConnect,
          tvSearchTag, tvTitle, view);
    }
    // Example: if tv_connect is absent, the nine lookups before it passed and id holds
    // R.id.tv_connect, so the message names it; getResourceName throws Resources.NotFoundException
    // if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
