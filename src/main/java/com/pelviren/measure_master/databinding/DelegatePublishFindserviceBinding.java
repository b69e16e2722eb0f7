/*
 * Binds the views of R.layout.delegate_publish_findservice to typed final fields, one per view, so
 * callers reach them without their own lookups. Both inflate overloads build the tree and pass its
 * root to bind. bind searches the root for each required id in a fixed order and, once all are
 * found, hands them to the private constructor. The root is bound twice: as the private rootView
 * returned by getRoot, and as the public rlPublish field, which bind takes from the root itself
 * rather than by id. A missing view stops binding with a NullPointerException that names its
 * resource, so every field of an existing binding is non-null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Holds 58 public view references plus the private root. All are final, so a binding always points
 * at the one tree it was built from; a new inflation needs a new binding.
 */
public final class DelegatePublishFindserviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  /**
   * Bound as TextView even though its prefix matches the EditText fields, so code must not assume
   * EditText methods from the name. The same holds for etEndTime, etSort and etStartTime.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView etEndTime;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView etSort;

  @NonNull
  public final TextView etStartTime;

  /**
   * Looked up by the mixed-case id gridView_home, unlike the snake_case ids of the other views.
   */
  @NonNull
  public final GridView gridViewHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * Despite the rl prefix this is a LinearLayout, found under the id rl_createLayout.
   */
  @NonNull
  public final LinearLayout rlCreateLayout;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as the platform android.widget.ScrollView, so the layout must use that class or a
   * subclass of it under scroll_view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSort;

  /**
   * tvStar through tvStar7 are eight separate TextViews, each with its own id and lookup. There is
   * no array, so code that touches all of them must name each field.
   */
  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  @NonNull
  public final TextView tvStar4;

  @NonNull
  public final TextView tvStar5;

  @NonNull
  public final TextView tvStar6;

  @NonNull
  public final TextView tvStar7;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View view;

  private DelegatePublishFindserviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSure, @NonNull EditText etAddress, @NonNull EditText etArea,
      @NonNull TextView etCity, @NonNull TextView etEndTime, @NonNull EditText etLink,
      @NonNull EditText etName, @NonNull EditText etNote, @NonNull EditText etPhone,
      @NonNull EditText etPrice, @NonNull TextView etSort, @NonNull TextView etStartTime,
      @NonNull GridView gridViewHome, @NonNull ImageView ivBack, @NonNull ImageView ivCity,
      @NonNull ImageView ivEndTime, @NonNull ImageView ivPhone, @NonNull ImageView ivSort,
      @NonNull ImageView ivStartTime, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlCity,
      @NonNull LinearLayout rlCreateLayout, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlLink, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlPublish,
      @NonNull RelativeLayout rlSort, @NonNull RelativeLayout rlStartTime,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvCity, @NonNull TextView tvEndTime,
      @NonNull TextView tvGetAddress, @NonNull TextView tvImage, @NonNull TextView tvLink,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvSort, @NonNull TextView tvStar,
      @NonNull TextView tvStar1, @NonNull TextView tvStar2, @NonNull TextView tvStar3,
      @NonNull TextView tvStar4, @NonNull TextView tvStar5, @NonNull TextView tvStar6,
      @NonNull TextView tvStar7, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull View view) {
    // Stores each argument unchanged; bind passes the root for both rootView and rlPublish.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etEndTime = etEndTime;
    this.etLink = etLink;
    this.etName = etName;
    this.etNote = etNote;
    this.etPhone = etPhone;
    this.etPrice = etPrice;
    this.etSort = etSort;
    this.etStartTime = etStartTime;
    this.gridViewHome = gridViewHome;
    this.ivBack = ivBack;
    this.ivCity = ivCity;
    this.ivEndTime = ivEndTime;
    this.ivPhone = ivPhone;
    this.ivSort = ivSort;
    this.ivStartTime = ivStartTime;
    this.rlAddress = rlAddress;
    this.rlArea = rlArea;
    this.rlCity = rlCity;
    this.rlCreateLayout = rlCreateLayout;
    this.rlEndTime = rlEndTime;
    this.rlImage = rlImage;
    this.rlLink = rlLink;
    this.rlName = rlName;
    this.rlNote = rlNote;
    this.rlPhone = rlPhone;
    this.rlPrice = rlPrice;
    this.rlPublish = rlPublish;
    this.rlSort = rlSort;
    this.rlStartTime = rlStartTime;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvEndTime = tvEndTime;
    this.tvGetAddress = tvGetAddress;
    this.tvImage = tvImage;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.tvStar = tvStar;
    this.tvStar1 = tvStar1;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvStar4 = tvStar4;
    this.tvStar5 = tvStar5;
    this.tvStar6 = tvStar6;
    this.tvStar7 = tvStar7;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private root, the same object as the public rlPublish field.
    return rootView;
  }

  @NonNull
  public static DelegatePublishFindserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to resolve
    // against, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePublishFindserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build layout parameters of the
    // parent's type, and it returns the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.delegate_publish_findservice, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePublishFindserviceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is used in the error message.
    int id;
    // Every lookup except the root's own writes id first, so a break leaves id naming the missing
    // view. Lookups go in field order, so with btn_sure and view both absent, the error names only
    // btn_sure.
    missingId: {
      id = R.id.btn_sure;
      // findViewById searches the root and its descendants. The typed local adds a cast, so a view
      // with this id but another class throws ClassCastException rather than the missing-view
      // error.
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      // EditText extends TextView, so this lookup succeeds whether the layout declares a plain
      // TextView or an EditText under et_city.
      id = R.id.et_city;
      TextView etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      TextView etEndTime = rootView.findViewById(id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText etLink = rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_sort;
      TextView etSort = rootView.findViewById(id);
      if (etSort == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      TextView etStartTime = rootView.findViewById(id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.gridView_home;
      GridView gridViewHome = rootView.findViewById(id);
      if (gridViewHome == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_end_time;
      ImageView ivEndTime = rootView.findViewById(id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = rootView.findViewById(id);
      if (ivStartTime == null) {
        break missingId;
      }

      // The eleven row lookups from rl_address to rl_price run before the root cast below, so a
      // missing row is reported even when the root has the wrong type.
      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = rootView.findViewById(id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_createLayout;
      LinearLayout rlCreateLayout = rootView.findViewById(id);
      if (rlCreateLayout == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = rootView.findViewById(id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      // Takes the root directly, with no findViewById and no change to id. If the root is not a
      // RelativeLayout, this cast throws ClassCastException after thirty lookups have succeeded,
      // and any missing view later in the order then goes unreported.
      RelativeLayout rlPublish = (RelativeLayout) rootView;

      id = R.id.rl_sort;
      RelativeLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // A NestedScrollView under this id would fail the cast, because NestedScrollView does not
      // extend ScrollView.
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = rootView.findViewById(id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The eight star lookups run back to back; if several are missing, only the first in this
      // order is named.
      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = rootView.findViewById(id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = rootView.findViewById(id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star3;
      TextView tvStar3 = rootView.findViewById(id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.tv_star4;
      TextView tvStar4 = rootView.findViewById(id);
      if (tvStar4 == null) {
        break missingId;
      }

      id = R.id.tv_star5;
      TextView tvStar5 = rootView.findViewById(id);
      if (tvStar5 == null) {
        break missingId;
      }

      id = R.id.tv_star6;
      TextView tvStar6 = rootView.findViewById(id);
      if (tvStar6 == null) {
        break missingId;
      }

      id = R.id.tv_star7;
      TextView tvStar7 = rootView.findViewById(id);
      if (tvStar7 == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 57 id lookups found their views.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This cast repeats the one made for rlPublish, so it cannot fail here. Arguments must
      // follow the constructor's parameter order exactly: swapping two views of the same type
      // would still compile but would bind the wrong fields.
      return new DelegatePublishFindserviceBinding((RelativeLayout) rootView, btnSure, etAddress,
          etArea, etCity, etEndTime, etLink, etName, etNote, etPhone, etPrice, etSort, etStartTime,
          gridViewHome, ivBack, ivCity, ivEndTime, ivPhone, ivSort, ivStartTime, rlAddress, rlArea,
          rlCity, rlCreateLayout, rlEndTime, rlImage, rlLink, rlName, rlNote, rlPhone, rlPrice,
          rlPublish, rlSort, rlStartTime, rlTitle, scrollView, tvAddress, tvArea, tvCity, tvEndTime,
          tvGetAddress, tvImage, tvLink, tvName, tvNote, tvPhone, tvPrice, tvSort, tvStar, tvStar1,
          tvStar2, tvStar3, tvStar4, tvStar5, tvStar6, tvStar7, tvStartTime, tvTitle, view);
    }
    // Reached only through a break, so id holds the missing view's id, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
