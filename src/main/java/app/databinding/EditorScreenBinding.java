/*
 * Binds the editor_screen layout: a rich-text editor, a title input, formatting icons, a font
 * list, a sticker view, a custom toolbar and several texts and containers. bind resolves eighteen
 * child ids in a fixed order and throws a NullPointerException naming the first missing one.
 * Several getters return the same stored references under alternate names. getBackgroundImage
 * differs from the rest: it searches the tree on each call instead of reading a field, so bind
 * does not require that view.
 */
package app.databinding;

import com.quatatec.diarywithlock.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatatec.diarywithlock.custom_view.sticker.StickerView;
import com.lannetix.are.RichEditText;
import com.lannetix.are.toolbar.DefaultToolbarCustom;

public final class EditorScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the button id and returned again by getBtSave.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Filled from the editorLayout id; getClMenuEdit returns this same container.
   */
  @NonNull
  public final ConstraintLayout editorLayout;

  @NonNull
  public final ConstraintLayout stickerLayout;

  /**
   * The rich-text editor; getEdContent and getEdtContent both return this same instance, so either
   * name acts on one editor.
   */
  @NonNull
  public final RichEditText editor;

  /**
   * The title input; getEdTitle and getEdtTitle both return this same instance.
   */
  @NonNull
  public final AppCompatEditText titleEditor;

  @NonNull
  public final AppCompatImageView boldIcon;

  @NonNull
  public final AppCompatImageView italicIcon;

  @NonNull
  public final AppCompatImageView underlineIcon;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final RecyclerView fontList;

  @NonNull
  public final StickerView stickerView;

  /**
   * The DefaultToolbarCustom found under the toolbar id, exposed again by getTbEdit.
   */
  @NonNull
  public final DefaultToolbarCustom toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Declared as a plain View: bind only needs it to exist, and no widget-specific methods are
   * involved.
   */
  @NonNull
  public final View divider;

  public EditorScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final ConstraintLayout toolbarLayout,
      @NonNull final ConstraintLayout editorLayout,
      @NonNull final ConstraintLayout stickerLayout, @NonNull final RichEditText editor,
      @NonNull final AppCompatEditText titleEditor,
      @NonNull final AppCompatImageView boldIcon,
      @NonNull final AppCompatImageView italicIcon,
      @NonNull final AppCompatImageView underlineIcon,
      @NonNull final AppCompatImageView colorIcon, @NonNull final AppCompatImageView imageIcon,
      @NonNull final RecyclerView fontList, @NonNull final StickerView stickerView,
      @NonNull final DefaultToolbarCustom toolbar,
      @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView actionText, @NonNull final View divider) {
    this.rootView = rootView;
    this.button = button;
    this.toolbarLayout = toolbarLayout;
    this.editorLayout = editorLayout;
    this.stickerLayout = stickerLayout;
    this.editor = editor;
    this.titleEditor = titleEditor;
    this.boldIcon = boldIcon;
    this.italicIcon = italicIcon;
    this.underlineIcon = underlineIcon;
    this.colorIcon = colorIcon;
    this.imageIcon = imageIcon;
    this.fontList = fontList;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Read as `tbEdit` by its users. */
  @NonNull
  public DefaultToolbarCustom getTbEdit() {
    // Returns the stored toolbar field; no second lookup happens.
    return toolbar;
  }

  /** Read as `btSave` by its users. */
  @NonNull
  public AppCompatButton getBtSave() {
    return button;
  }

  /** Read as `edContent` by its users. */
  @NonNull
  public RichEditText getEdContent() {
    // Shares the editor field with getEdtContent, so text set through one name is visible through
    // the other.
    return editor;
  }

  /** Read as `edtContent` by its users. */
  @NonNull
  public RichEditText getEdtContent() {
    return editor;
  }

  /** Read as `edTitle` by its users. */
  @NonNull
  public AppCompatEditText getEdTitle() {
    // Shares the titleEditor field with getEdtTitle.
    return titleEditor;
  }

  /** Read as `edtTitle` by its users. */
  @NonNull
  public AppCompatEditText getEdtTitle() {
    return titleEditor;
  }

  /** Read as `clMenuEdit` by its users. */
  @NonNull
  public ConstraintLayout getClMenuEdit() {
    // Returns the editorLayout container, not toolbarLayout.
    return editorLayout;
  }

  /** The note's background image behind the editor. */
  @NonNull
  public AppCompatImageView getBackgroundImage() {
    // Not cached: each call runs findViewById from the root, which also checks the root itself and
    // returns the first view with the backgroundImage id found in the tree at that moment.
    return rootView.findViewById(R.id.backgroundImage);
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false so attaching stays under this
    // method's control.
    View root = inflater.inflate(R.layout.editor_screen, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, from button through divider; the first one that
    // comes back null ends the block and is the only id reported.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.editorLayout;
      ConstraintLayout editorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorLayout == null) {
        break missingId;
      }
      id = R.id.stickerLayout;
      ConstraintLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }
      // findChildViewById is generic, so a view with this id but of another type fails at this
      // assignment with ClassCastException rather than at the null check.
      id = R.id.editor;
      RichEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }
      id = R.id.titleEditor;
      AppCompatEditText titleEditor = ViewBindings.findChildViewById(rootView, id);
      if (titleEditor == null) {
        break missingId;
      }
      id = R.id.boldIcon;
      AppCompatImageView boldIcon = ViewBindings.findChildViewById(rootView, id);
      if (boldIcon == null) {
        break missingId;
      }
      id = R.id.italicIcon;
      AppCompatImageView italicIcon = ViewBindings.findChildViewById(rootView, id);
      if (italicIcon == null) {
        break missingId;
      }
      id = R.id.underlineIcon;
      AppCompatImageView underlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (underlineIcon == null) {
        break missingId;
      }
      id = R.id.colorIcon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }
      id = R.id.fontList;
      RecyclerView fontList = ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }
      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The custom toolbar class is looked up like any other child; its own contents are not
      // checked here.
      DefaultToolbarCustom toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      // divider is the last lookup, so it is reported only when all seventeen earlier views were
      // found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all eighteen children were found.
      return new EditorScreenBinding((ConstraintLayout) rootView, button, toolbarLayout, editorLayout, stickerLayout, editor, titleEditor, boldIcon, italicIcon, underlineIcon, colorIcon, imageIcon, fontList, stickerView, toolbar, titleText, subtitleText, actionText, divider);
    }
    // id holds the first missing view's id, and the message carries its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
