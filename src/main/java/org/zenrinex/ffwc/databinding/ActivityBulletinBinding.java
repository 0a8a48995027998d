package org.zenrinex.ffwc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.zenrinex.ffwc.R;

/**
 * Implementation of {@link ViewBinding} for {@code R.layout.activity_bulletin}. Its activity looks its views up
 * by id, so only the root is bound.
 */
public final class ActivityBulletinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBulletinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_bulletin, null, false);
    return new ActivityBulletinBinding((LinearLayout) root);
  }
}
