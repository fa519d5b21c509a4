package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import calendar.CalendarDayBinder;

/**
 * A root, an image, a RecyclerView and toolbarInclude. toolbarInclude is held by its declared type
 * and never replaced.
 */
public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CalendarDayBinder toolbarInclude;

  @NonNull
  public final RecyclerView listView;

  /**
   * Parameters differ in type except for rootView, so most ordering mistakes fail to compile.
   */
  public ListWithHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageView,
      @NonNull final CalendarDayBinder toolbarInclude,
      @NonNull final RecyclerView listView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
