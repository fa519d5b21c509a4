package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;

import com.quatatec.diarywithlock.R;

/**
 * Binding of the colour and size popups' swatch list (popup_swatches) under the name the popups
 * use: q is the root, A the list.
 */
public final class J1_2 implements ViewBinding {
  @NonNull
  public final LinearLayout q;

  @NonNull
  public final RecyclerView A;

  public J1_2(@NonNull LinearLayout q, @NonNull RecyclerView A) {
    this.q = q;
    this.A = A;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return q;
  }

  /** Inflates popup_swatches with no parent. */
  @NonNull
  public static J1_2 l(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.popup_swatches, null, false));
  }

  @NonNull
  public static J1_2 bind(@NonNull View rootView) {
    int id = R.id.swatchList;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new J1_2((LinearLayout) rootView, list);
  }
}
