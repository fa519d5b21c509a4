/*
 * Gives the feedback screen typed access to its form views and to its included toolbar, which gets
 * a nested binding of its own. inflate builds the feedback layout and passes its root to bind.
 * bind finds each view by ID in turn and stops at the first one that is absent. It then throws a
 * NullPointerException with that ID's resource name, so a binding is never created with some
 * fields unset.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarBinding;
import com.quatatec.diarywithlock.R;

/**
 * Binding of the feedback screen (feedback).
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText feedbackInput;

  /**
   * This field is filled from the view with ID imageView, not from an ID of its own name.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Wraps the included toolbar layout, whose root carries the ID includeHeader; that root is
   * handed to ToolbarBinding.bind rather than kept as a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView reasonList;

  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton sendButton, @NonNull ConstraintLayout container, @NonNull AppCompatEditText feedbackInput, @NonNull AppCompatImageView backgroundImage, @NonNull ToolbarBinding toolbar, @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.container = container;
    this.feedbackInput = feedbackInput;
    this.backgroundImage = backgroundImage;
    this.toolbar = toolbar;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was missing. Lookups run in field order, so with both sendButton and
    // container absent only sendButton is reported.
    missingId: {
      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.feedbackInput;
      AppCompatEditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }
      id = R.id.imageView;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.includeHeader;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root is found, before the reason list is
      // checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      return new FeedbackBinding((ConstraintLayout) rootView, sendButton, container, feedbackInput, backgroundImage, toolbar, reasonList);
    }
    // getResourceName turns the int ID back into its full resource name (package:type/entry) for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
