/*
 * Binds the fragment_w_r_f_forecast_meghna_basin layout, whose root ConstraintLayout is exposed
 * both by getRoot and by the constraintLayout field, together with one section_label text view.
 * inflate produces the root and bind casts it and finds the label, throwing a NullPointerException
 * naming the id if the label is absent.
 */
package org.zenrinex.ffwc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenrinex.ffwc.R;

public final class FragmentWRFForecastMeghnaBasinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both; it is not a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private FragmentWRFForecastMeghnaBasinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWRFForecastMeghnaBasinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWRFForecastMeghnaBasinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_w_r_f_forecast_meghna_basin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWRFForecastMeghnaBasinBinding bind(@NonNull View rootView) {
    // The root view itself is the constraint layout; only the label is looked up.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before the label is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      return new FragmentWRFForecastMeghnaBasinBinding((ConstraintLayout) rootView, constraintLayout,
          sectionLabel);
    }
    // section_label is the only lookup, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
