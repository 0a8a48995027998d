/*
 * Ties a layout_child_rainfall view tree to typed fields: a LinearLayout root, a WebView named
 * chart, and the TextViews pagerTextview and subTitle. Every creation path runs through bind,
 * which throws NullPointerException naming the first child ID it cannot find. Any binding it
 * returns therefore has all three fields non-null and fixed.
 */
package org.zenrinex.ffwc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.zenrinex.ffwc.R;

/**
 * Implementation of {@link ViewBinding} for {@code R.layout.layout_child_rainfall}.
 */
public final class LayoutChildRainfallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView chart;

  @NonNull
  public final TextView pagerTextview;

  @NonNull
  public final TextView subTitle;

  private LayoutChildRainfallBinding(@NonNull LinearLayout rootView, @NonNull WebView chart,
      @NonNull TextView pagerTextview, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.pagerTextview = pagerTextview;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildRainfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildRainfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. A non-null parent still contributes layout params, and attaching follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_child_rainfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildRainfallBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so the exception path below can report whichever
    // child was missing.
    int id;
    missingId: {
      id = R.id.chart;
      WebView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.pager_textview;
      TextView pagerTextview = ViewBindings.findChildViewById(rootView, id);
      if (pagerTextview == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, and throws
      // ClassCastException for a root of any other type.
      return new LayoutChildRainfallBinding((LinearLayout) rootView, chart, pagerTextview,
          subTitle);
    }
    // Resolves the recorded numeric ID to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
