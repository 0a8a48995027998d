/*
 * Holds typed references to a hydrograph_option layout's ConstraintLayout root and eleven
 * children: two GridLayouts, two CardViews, two ImageViews, one LinearLayout and four TextViews.
 * Both inflate overloads hand the inflated root to bind, which resolves each child by ID in order.
 * It builds the binding only when all eleven children are present, and the fields then stay fixed
 * for the binding's lifetime.
 */
package org.zenrinex.ffwc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenrinex.ffwc.R;

/**
 * Implementation of {@link ViewBinding} for {@code R.layout.hydrograph_option}.
 */
public final class HydrographOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, set only by the constructor, and non-null on every instance because bind
   * checks each lookup before constructing.
   */
  @NonNull
  public final GridLayout GridLayout1;

  @NonNull
  public final GridLayout GridLayout2;

  @NonNull
  public final CardView cardViewOtherMenu1;

  @NonNull
  public final CardView cardViewOtherMenu2;

  @NonNull
  public final ImageView imageViewLogo22;

  @NonNull
  public final ImageView imageViewMenu22;

  @NonNull
  public final LinearLayout linearLayoutTopTitle;

  @NonNull
  public final TextView textViewCropMenu1;

  @NonNull
  public final TextView textViewCropMenu2;

  @NonNull
  public final TextView textViewCropMenuDes1;

  @NonNull
  public final TextView textViewCropMenuDes2;

  /**
   * Private constructor, reached only from bind. Arguments are positional and several share a
   * type, so bind's call must list them in this same order.
   */
  private HydrographOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout GridLayout1, @NonNull GridLayout GridLayout2,
      @NonNull CardView cardViewOtherMenu1, @NonNull CardView cardViewOtherMenu2,
      @NonNull ImageView imageViewLogo22, @NonNull ImageView imageViewMenu22,
      @NonNull LinearLayout linearLayoutTopTitle, @NonNull TextView textViewCropMenu1,
      @NonNull TextView textViewCropMenu2, @NonNull TextView textViewCropMenuDes1,
      @NonNull TextView textViewCropMenuDes2) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.GridLayout2 = GridLayout2;
    this.cardViewOtherMenu1 = cardViewOtherMenu1;
    this.cardViewOtherMenu2 = cardViewOtherMenu2;
    this.imageViewLogo22 = imageViewLogo22;
    this.imageViewMenu22 = imageViewMenu22;
    this.linearLayoutTopTitle = linearLayoutTopTitle;
    this.textViewCropMenu1 = textViewCropMenu1;
    this.textViewCropMenu2 = textViewCropMenu2;
    this.textViewCropMenuDes1 = textViewCropMenuDes1;
    this.textViewCropMenuDes2 = textViewCropMenuDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is left unattached and gets no layout params
   * from a container.
   */
  @NonNull
  public static HydrographOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HydrographOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself for bind. A
    // given parent is used here only to derive layout params.
    View root = inflater.inflate(R.layout.hydrograph_option, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HydrographOptionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID whose view was not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping construction and falling through
    // to the exception. For example, if image_view_menu22 is the first absent ID, the five lookups
    // before it succeed and the message reports image_view_menu22.
    missingId: {
      id = R.id.GridLayout1;
      GridLayout GridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout1 == null) {
        break missingId;
      }

      id = R.id.GridLayout2;
      GridLayout GridLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout2 == null) {
        break missingId;
      }

      id = R.id.card_view_other_menu_1;
      CardView cardViewOtherMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOtherMenu1 == null) {
        break missingId;
      }

      id = R.id.card_view_other_menu_2;
      CardView cardViewOtherMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOtherMenu2 == null) {
        break missingId;
      }

      id = R.id.image_view_logo22;
      ImageView imageViewLogo22 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo22 == null) {
        break missingId;
      }

      id = R.id.image_view_menu22;
      ImageView imageViewMenu22 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu22 == null) {
        break missingId;
      }

      id = R.id.linear_layout_top_title;
      LinearLayout linearLayoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopTitle == null) {
        break missingId;
      }

      id = R.id.text_view_crop_menu1;
      TextView textViewCropMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenu1 == null) {
        break missingId;
      }

      id = R.id.text_view_crop_menu2;
      TextView textViewCropMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenu2 == null) {
        break missingId;
      }

      id = R.id.text_view_crop_menuDes1;
      TextView textViewCropMenuDes1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenuDes1 == null) {
        break missingId;
      }

      id = R.id.text_view_crop_menuDes2;
      TextView textViewCropMenuDes2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenuDes2 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind was given a root of
      // another type.
      return new HydrographOptionBinding((ConstraintLayout) rootView, GridLayout1, GridLayout2,
          cardViewOtherMenu1, cardViewOtherMenu2, imageViewLogo22, imageViewMenu22,
          linearLayoutTopTitle, textViewCropMenu1, textViewCropMenu2, textViewCropMenuDes1,
          textViewCropMenuDes2);
    }
    // Converts the recorded numeric ID into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
