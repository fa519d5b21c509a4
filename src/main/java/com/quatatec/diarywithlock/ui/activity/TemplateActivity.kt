/*
 * Shows the built-in note templates in a list over the themed background image. A MixedItemAdapter
 * with a spacing decoration fills listView. TemplateListener handles item taps with index 0 and
 * the toolbar back button with index 1. The four templates are built here from string resources
 * and submitted once. Each has a body of four marked sections and an asset image picked by the
 * theme's dark flag. Back presses go to TaskDispatcher with index 7.
 */
package com.quatatec.diarywithlock.ui.activity

import app.actions.MixedItemAdapter
import app.ui.base.LockAwareActivity
import com.quatatec.diarywithlock.R
import app.databinding.ListWithHeaderBinding
import app.ui.SpacingItemDecoration
import app.ui.loadImageUrl
import app.ui.setDebouncedClickListener
import app.core.TaskDispatcher
import listeners.TemplateListener
import model.NoteTemplate
import viewmodel.TemplateViewModel

class TemplateActivity : LockAwareActivity<ListWithHeaderBinding>() {

  /**
   * Set in initViews; the later listener assignment and submitList use safe calls, so they do
   * nothing if it is still null.
   */
  private var adapter: MixedItemAdapter? = null

  /**
   * LazyThreadSafetyMode.NONE has no locking; it is accessed here only from initViews.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
    TemplateViewModel()
  }

  override fun createBinding() = ListWithHeaderBinding.inflate(layoutInflater)

  override fun initViews() {
    binding.run {
      themeConfig?.let {
        imageView.loadImageUrl(this@TemplateActivity, it.backgroundUrl)
      }
      adapter = MixedItemAdapter(MixedItemAdapter.OPTION_DIFF, 3)
      val dimen = resources.getDimensionPixelOffset(R.dimen.spacing_margin)
      // Only the first of the four spacing values is non-zero.
      val itemDecoration = SpacingItemDecoration(dimen, 0, 0, 0)
      listView.run {
        // The explicit this@TemplateActivity is needed because inside listView.run a bare adapter
        // would name the RecyclerView's own property.
        adapter = this@TemplateActivity.adapter
        addItemDecoration(itemDecoration)
      }
      toolbarInclude.backButton.setDebouncedClickListener(
        TemplateListener(this@TemplateActivity, 1)
      )
    }

    binding.run {
      adapter?.listener = TemplateListener(this@TemplateActivity, 0)
    }

    // Build the four built-in templates, with images matching the current theme
    val model = viewModel
    val theme = themeConfig
    // Template strings are resolved through the repository's context rather than through this
    // activity.
    val context = model.repository.context
    val templates = ArrayList<NoteTemplate>()
    templates.add(
      NoteTemplate(
        context.getString(2131952048),
        context.getString(2131952043),
        "\u2600\ufe0f " + context.getString(2131952044) + "\n\n\ud83c\udf38 " + context.getString(2131952045) +
          "\n\n\u26a1 " + context.getString(2131952046) + "\n\n\u2665\ufe0f " + context.getString(2131952047) + "\n\n",
        theme?.let {
          "file:///android_asset/" +
            if (it.isDark) "theme/image_template_one_dark.png" else "theme/image_template_one_light.png"
        }
      )
    )
    templates.add(
      NoteTemplate(
        context.getString(2131952060),
        context.getString(2131952055),
        "\u2600\ufe0f " + context.getString(2131952056) + "\n\n\ud83c\udf38 " + context.getString(2131952057) +
          "\n\n\u26a1 " + context.getString(2131952058) + "\n\n\u2665\ufe0f " + context.getString(2131952059) + "\n\n",
        theme?.let {
          "file:///android_asset/" +
            if (it.isDark) "theme/image_template_two_dark.png" else "theme/image_template_two_light.png"
        }
      )
    )
    templates.add(
      NoteTemplate(
        context.getString(2131952054),
        context.getString(2131952049),
        "\u2600\ufe0f " + context.getString(2131952050) + "\n\n\ud83c\udf38 " + context.getString(2131952051) +
          "\n\n\u26a1 " + context.getString(2131952052) + "\n\n\u2665\ufe0f " + context.getString(2131952053) + "\n\n",
        theme?.let {
          "file:///android_asset/" +
            if (it.isDark) "theme/image_template_three_dark.png" else "theme/image_template_three_light.png"
        }
      )
    )
    templates.add(
      NoteTemplate(
        context.getString(2131952042),
        context.getString(2131952037),
        "\u2600\ufe0f " + context.getString(2131952038) + "\n\n\ud83c\udf38 " + context.getString(2131952039) +
          "\n\n\u26a1 " + context.getString(2131952040) + "\n\n\u2665\ufe0f " + context.getString(2131952041) + "\n\n",
        theme?.let {
          "file:///android_asset/" +
            if (it.isDark) "theme/image_template_four_dark.png" else "theme/image_template_four_light.png"
        }
      )
    )
    // toList submits a separate read-only copy, so later changes to templates do not reach the
    // adapter.
    adapter?.submitList(templates.toList())

    onBackPressedDispatcher.addCallback(
      this,
      TaskDispatcher(this, 7)
    )
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
