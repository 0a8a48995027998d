/*
 * Binds the link_option layout to typed fields, so callers reach its views without doing their own
 * id lookups. Both inflate overloads inflate the layout and pass its root to bind; bind can also
 * be called directly on a view tree that is already inflated. bind resolves all 21 child views by
 * id in a fixed order. It either passes every view to the private constructor or throws at the
 * first one it cannot find. The resulting object holds the views in final fields and exposes the
 * root through getRoot.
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
 * Instances come only from bind, since the constructor is private; each field is assigned once
 * there and cannot change afterwards.
 */
public final class LinkOptionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type, so the
   * layout's top element has to be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four GridLayout fields share the numbering 1 to 4 with the card, text and description
   * fields below. Each field is non-null once an instance exists, because bind never reaches the
   * constructor after a failed lookup.
   */
  @NonNull
  public final GridLayout GridLayout1;

  @NonNull
  public final GridLayout GridLayout2;

  @NonNull
  public final GridLayout GridLayout3;

  @NonNull
  public final GridLayout GridLayout4;

  @NonNull
  public final CardView cardViewOtherMenu1;

  @NonNull
  public final CardView cardViewOtherMenu2;

  @NonNull
  public final CardView cardViewOtherMenu3;

  @NonNull
  public final CardView cardViewOtherMenu4;

  /**
   * Unlike the other groups, the image views are not numbered 1 to 4: there is one logo view and
   * three menu views whose ids end in 22, 33 and 44.
   */
  @NonNull
  public final ImageView imageViewLogo22;

  @NonNull
  public final ImageView imageViewMenu22;

  @NonNull
  public final ImageView imageViewMenu33;

  @NonNull
  public final ImageView imageViewMenu44;

  @NonNull
  public final LinearLayout linearLayoutTopTitle;

  @NonNull
  public final TextView textViewCropMenu1;

  @NonNull
  public final TextView textViewCropMenu2;

  @NonNull
  public final TextView textViewCropMenu3;

  @NonNull
  public final TextView textViewCropMenu4;

  @NonNull
  public final TextView textViewCropMenuDes1;

  @NonNull
  public final TextView textViewCropMenuDes2;

  @NonNull
  public final TextView textViewCropMenuDes3;

  @NonNull
  public final TextView textViewCropMenuDes4;

  /**
   * Takes the root plus the 21 views in the same order bind finds them. It runs no checks of its
   * own, so the non-null guarantee on the fields rests entirely on bind.
   */
  private LinkOptionBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout GridLayout1,
      @NonNull GridLayout GridLayout2, @NonNull GridLayout GridLayout3,
      @NonNull GridLayout GridLayout4, @NonNull CardView cardViewOtherMenu1,
      @NonNull CardView cardViewOtherMenu2, @NonNull CardView cardViewOtherMenu3,
      @NonNull CardView cardViewOtherMenu4, @NonNull ImageView imageViewLogo22,
      @NonNull ImageView imageViewMenu22, @NonNull ImageView imageViewMenu33,
      @NonNull ImageView imageViewMenu44, @NonNull LinearLayout linearLayoutTopTitle,
      @NonNull TextView textViewCropMenu1, @NonNull TextView textViewCropMenu2,
      @NonNull TextView textViewCropMenu3, @NonNull TextView textViewCropMenu4,
      @NonNull TextView textViewCropMenuDes1, @NonNull TextView textViewCropMenuDes2,
      @NonNull TextView textViewCropMenuDes3, @NonNull TextView textViewCropMenuDes4) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.GridLayout2 = GridLayout2;
    this.GridLayout3 = GridLayout3;
    this.GridLayout4 = GridLayout4;
    this.cardViewOtherMenu1 = cardViewOtherMenu1;
    this.cardViewOtherMenu2 = cardViewOtherMenu2;
    this.cardViewOtherMenu3 = cardViewOtherMenu3;
    this.cardViewOtherMenu4 = cardViewOtherMenu4;
    this.imageViewLogo22 = imageViewLogo22;
    this.imageViewMenu22 = imageViewMenu22;
    this.imageViewMenu33 = imageViewMenu33;
    this.imageViewMenu44 = imageViewMenu44;
    this.linearLayoutTopTitle = linearLayoutTopTitle;
    this.textViewCropMenu1 = textViewCropMenu1;
    this.textViewCropMenu2 = textViewCropMenu2;
    this.textViewCropMenu3 = textViewCropMenu3;
    this.textViewCropMenu4 = textViewCropMenu4;
    this.textViewCropMenuDes1 = textViewCropMenuDes1;
    this.textViewCropMenuDes2 = textViewCropMenuDes2;
    this.textViewCropMenuDes3 = textViewCropMenuDes3;
    this.textViewCropMenuDes4 = textViewCropMenuDes4;
  }

  /**
   * Returns the same root that bind received, declared as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to generate layout parameters for the root.
   * Use the three-argument overload when the target container is known.
   */
  @NonNull
  public static LinkOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach: with true the inflater would
    // return the parent instead of the layout root, and bind would then search the wrong view. The
    // parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.link_option, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in declaration order and returns a fully populated binding.
   * Example: if GridLayout1 and GridLayout2 are found but GridLayout3 is not, id still holds
   * R.id.GridLayout3 when the block is left, and that id is reported. Views after the missing one
   * are never looked up, so only the first absent id shows in the error.
   */
  @NonNull
  public static LinkOptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the error below.
    int id;
    // The label lets each null check leave the whole block with a single break, skipping the
    // constructor call and falling through to the error path.
    missingId: {
      id = R.id.GridLayout1;
      // findChildViewById returns null instead of throwing when no matching view is found, which
      // is what allows each check to end in a break.
      GridLayout GridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout1 == null) {
        break missingId;
      }

      id = R.id.GridLayout2;
      GridLayout GridLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout2 == null) {
        break missingId;
      }

      id = R.id.GridLayout3;
      GridLayout GridLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout3 == null) {
        break missingId;
      }

      id = R.id.GridLayout4;
      GridLayout GridLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (GridLayout4 == null) {
        break missingId;
      }

      // The resource ids from here on are spelled differently from the field names, such as
      // card_view_other_menu_1 for cardViewOtherMenu1. A renamed id in the layout has to be
      // matched on the R.id reference here.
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

      id = R.id.card_view_other_menu_3;
      CardView cardViewOtherMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOtherMenu3 == null) {
        break missingId;
      }

      id = R.id.card_view_other_menu_4;
      CardView cardViewOtherMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOtherMenu4 == null) {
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

      id = R.id.image_view_menu33;
      ImageView imageViewMenu33 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu33 == null) {
        break missingId;
      }

      id = R.id.image_view_menu44;
      ImageView imageViewMenu44 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu44 == null) {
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

      id = R.id.text_view_crop_menu3;
      TextView textViewCropMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenu3 == null) {
        break missingId;
      }

      id = R.id.text_view_crop_menu4;
      TextView textViewCropMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenu4 == null) {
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

      id = R.id.text_view_crop_menuDes3;
      TextView textViewCropMenuDes3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenuDes3 == null) {
        break missingId;
      }

      id = R.id.text_view_crop_menuDes4;
      TextView textViewCropMenuDes4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCropMenuDes4 == null) {
        break missingId;
      }

      // Reached only after all 21 lookups have returned non-null. The cast is the one remaining
      // way this method can fail, which happens when the root is not a ConstraintLayout.
      return new LinkOptionBinding((ConstraintLayout) rootView, GridLayout1, GridLayout2,
          GridLayout3, GridLayout4, cardViewOtherMenu1, cardViewOtherMenu2, cardViewOtherMenu3,
          cardViewOtherMenu4, imageViewLogo22, imageViewMenu22, imageViewMenu33, imageViewMenu44,
          linearLayoutTopTitle, textViewCropMenu1, textViewCropMenu2, textViewCropMenu3,
          textViewCropMenu4, textViewCropMenuDes1, textViewCropMenuDes2, textViewCropMenuDes3,
          textViewCropMenuDes4);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns the
    // numeric id into a readable name of the form package:id/entry, such as one ending in
    // id/GridLayout3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
