package app.databinding;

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

/**
 * The largest binding here, with nineteen views. Four ConstraintLayouts, five AppCompatImageView
 * icons and three AppCompatTextViews each share a type.
 */
public final class EditorScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout editorLayout;

  @NonNull
  public final ConstraintLayout stickerLayout;

  @NonNull
  public final RichEditText editor;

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

  @NonNull
  public final DefaultToolbarCustom toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View divider;

  /**
   * boldIcon, italicIcon, underlineIcon, colorIcon and imageIcon are told apart only by position.
   * A swap compiles and attaches formatting actions to the wrong icon.
   */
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
    // Assignments mirror parameter order. When adding a view, insert it at the same place in both
    // lists.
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

  /**
   * Returns rootView, not toolbarLayout, editorLayout or stickerLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
