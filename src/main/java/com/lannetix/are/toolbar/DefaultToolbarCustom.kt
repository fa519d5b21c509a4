/*
 * Provides a rich-text toolbar whose constructor inflates the toolbar layout, binds its six icons
 * into a binding object and creates the colour and number popups with their listeners.
 * attachToEditText must then be called with the editor. It builds one MenuItemView per formatting
 * style, stores each in a named field and in mToolItems, and registers state listeners for four
 * toggles. It then gives the six icons ToolbarItemClickListeners with indices 0 to 5 and adds each
 * item's action to the editor's mPointStyles. setColorIcon tints all six icons at once, and
 * listener must be assigned before anything reads it.
 */
package com.lannetix.are.toolbar

import app.colors.ColorPickerPopup
import app.colors.NumberPickerPopup
import app.menu.ActionItem
import app.menu.EditorStateListener
import app.menu.MenuItemView
import richtext.spans.FontSizeStyle
import richtext.spans.HrStyle
import richtext.spans.ImageInsertStyle
import richtext.spans.AlignmentStyle
import richtext.spans.SpanStyleHandler
import richtext.spans.TextColorStyle
import richtext.spans.ToggleItemBase
import listener.ToolbarListener
import binding.RichToolbarBinding as ToolbarBinding
import app.colors.ToolbarColorListener
import handlers.ToolbarClickListener
import toolactions.ToolbarItemClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lannetix.are.RichEditText

import img.are.rich.sophimp.are.R

class DefaultToolbarCustom(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned exactly once in init; construction throws instead of leaving it unset.
     */
    val viewBinding: ToolbarBinding
    /**
     * attachToEditText casts every entry back to MenuItemView, so anything else put into this
     * public list fails there with ClassCastException.
     */
    val mToolItems: MutableList<ActionItem> = ArrayList()
    /**
     * The property setter would have the same JVM signature as the explicit setListener below, so
     * it is renamed to assignListener to avoid the clash; reading listener before either runs
     * throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignListener")
    lateinit var listener: ToolbarListener

    fun setListener(listener: ToolbarListener) {
        this.listener = listener
    }

    /** The popups opened by the colour, background and size icons (ToolbarItemClickListener). */
    lateinit var colorPickerPopup: ColorPickerPopup
    /**
     * Assigned in init with a ToolbarClickListener, so both popups exist once construction
     * finishes, even if attachToEditText never runs.
     */
    lateinit var numberPickerPopup: NumberPickerPopup
    /** The colour item (text colour or background) the colour popup applies to. */
    var activeColorItem: ActionItem? = null
    /** The text colour item, refreshed when the note colour changes. */
    val i0: MenuItemView? get() = colorTb as MenuItemView?

    fun m(text: RichEditText) = attachToEditText(text)

    /**
     * These fields stay null until attachToEditText runs; each call replaces them with newly built
     * items.
     */
    var alignLeftTb: ActionItem? = null
    var alignRightTb: ActionItem? = null
    var alignCenterTb: ActionItem? = null
    var indentLeftTb: ActionItem? = null
    var indentRightTb: ActionItem? = null
    var colorTb: ActionItem? = null
    var fontBgTb: ActionItem? = null
    var fontSizeTb: ActionItem? = null
    var imageTb: ActionItem? = null
    var hrTb: ActionItem? = null
    var boldTb: ActionItem? = null
    var italicTb: ActionItem? = null
    var underlineTb: ActionItem? = null
    var strikeTb: ActionItem? = null
    var superscriptTb: ActionItem? = null
    var subscriptTb: ActionItem? = null
    var quoteTb: ActionItem? = null
    var listBullet: ActionItem? = null
    var listNumber: ActionItem? = null

    /**
     * 初始化toolbar在显示之前，所有可能用到的style
     */
    private fun setupToolbarItemList(editText: RichEditText) {

        // The same TextColorStyle class is built with 1 here and with 0 for fontBgItem; only the
        // field each lands in tells them apart, and i0 reads colorTb.
        val colorItem = MenuItemView(
            TextColorStyle(editText, 1).apply {
                color = "#232323"
            },
            5
        )
        addToolItem(colorItem)
        colorTb = colorItem

        val imageItem =
            MenuItemView(
                ImageInsertStyle(editText),
                8
            )
        addToolItem(imageItem)
        imageTb = imageItem

        val fontBgItem = MenuItemView(
            TextColorStyle(
                editText,
                0
            ).apply {
                // #00000000 is an ARGB colour string with alpha 0, so the background item starts
                // fully transparent.
                color = "#00000000"
            },
            4
        )
        addToolItem(fontBgItem)
        fontBgTb = fontBgItem

        val fontSizeItem = MenuItemView(
            FontSizeStyle(editText).apply {
                // sizeText is the string form of the same value given to size, so the two start
                // consistent.
                sizeText = com.google.android.gms.internal.auth.n_2.b.toString()
                size = com.google.android.gms.internal.auth.n_2.b
            },
            6
        )
        addToolItem(fontSizeItem)
        fontSizeTb = fontSizeItem

        // For the three alignment items the MenuItemView number equals the AlignmentStyle argument
        // (2, 1, 0); the two indent items break that pattern with 10 and 9 against 4 and 3.
        val alignRightItem = MenuItemView(
            AlignmentStyle(editText, 2),
            2
        )
        addToolItem(alignRightItem)
        alignRightTb = alignRightItem

        val alignLeftItem = MenuItemView(
            AlignmentStyle(editText, 1),
            1
        )
        addToolItem(alignLeftItem)
        alignLeftTb = alignLeftItem

        val alignCenterItem = MenuItemView(
            AlignmentStyle(editText, 0),
            0
        )
        addToolItem(alignCenterItem)
        alignCenterTb = alignCenterItem

        val indentRightItem = MenuItemView(
            AlignmentStyle(editText, 4),
            10
        )
        addToolItem(indentRightItem)
        indentRightTb = indentRightItem

        val indentLeftItem = MenuItemView(
            AlignmentStyle(editText, 3),
            9
        )
        addToolItem(indentLeftItem)
        indentLeftTb = indentLeftItem

        // Only bold, italic, underline and strike register an EditorStateListener. The listener
        // number does not always equal the ToggleItemBase number: bold 0/0, italic 1/1, strike
        // 2/2, but underline 5/3.
        val boldStyle = ToggleItemBase(editText, 0)
        val boldItem = MenuItemView(boldStyle, 3)
        editText.addStateListener(
            EditorStateListener(boldStyle, boldItem, 0)
        )
        addToolItem(boldItem)
        boldTb = boldItem

        val italicStyle = ToggleItemBase(editText, 1)
        val italicBtn = MenuItemView(italicStyle, 11)
        editText.addStateListener(
            EditorStateListener(italicStyle, italicBtn, 1)
        )
        addToolItem(italicBtn)
        italicTb = italicBtn

        val underlineStyle = ToggleItemBase(editText, 5)
        val underlineBtn = MenuItemView(underlineStyle, 18)
        editText.addStateListener(
            EditorStateListener(underlineStyle, underlineBtn, 3)
        )
        addToolItem(underlineBtn)
        underlineTb = underlineBtn

        val strikeStyle = ToggleItemBase(editText, 2)
        val strickBtn =
            MenuItemView(strikeStyle, 15)
        editText.addStateListener(
            EditorStateListener(strikeStyle, strickBtn, 2)
        )
        addToolItem(strickBtn)
        strikeTb = strickBtn

        // The two list items and the quote item share SpanStyleHandler, told apart by 0, 1 and 2.
        val listBulletStyle = SpanStyleHandler(editText, 0)
        val listBulletBtn = MenuItemView(listBulletStyle, 12)
        addToolItem(listBulletBtn)
        listBullet = listBulletBtn

        val listNumberStyle = SpanStyleHandler(editText, 1)
        val listNumberBtn = MenuItemView(listNumberStyle, 13)
        addToolItem(listNumberBtn)
        listNumber = listNumberBtn

        // Subscript and superscript use ToggleItemBase with 3 and 4 but register no state
        // listener.
        val subscriptStyle = ToggleItemBase(editText, 3)
        val subscriptBtn = MenuItemView(subscriptStyle, 16)
        addToolItem(subscriptBtn)
        subscriptTb = subscriptBtn

        val superscriptStyle = ToggleItemBase(editText, 4)
        val superscriptBtn = MenuItemView(superscriptStyle, 17)
        addToolItem(superscriptBtn)
        superscriptTb = superscriptBtn

        val quoteStyle = SpanStyleHandler(editText, 2)
        val quoteBtn = MenuItemView(quoteStyle, 14)
        addToolItem(quoteBtn)
        quoteTb = quoteBtn

        val hrStyle = HrStyle(editText, 0)
        val hrItem = MenuItemView(hrStyle, 7)
        addToolItem(hrItem)
        hrTb = hrItem
    }

    /**
     * Appends with no duplicate check. Call order fixes the order of mToolItems and so the order
     * in which actions reach mPointStyles.
     */
    fun addToolItem(item: MenuItemView) {
        mToolItems.add(item)
    }

    fun attachToEditText(text: RichEditText) {
        // The items must exist before the loop below, which reads their actions.
        setupToolbarItemList(text)

        // The second argument, 0 to 5, is the only thing that tells the six icon listeners apart.
        viewBinding.IDS_COLOR!!.setOnClickListener(ToolbarItemClickListener(this, 0))
        viewBinding.IDS_FONT_BACKGROUND!!.setOnClickListener(ToolbarItemClickListener(this, 1))
        viewBinding.IDS_TEXT_SIZE!!.setOnClickListener(ToolbarItemClickListener(this, 2))
        viewBinding.IDS_HR!!.setOnClickListener(ToolbarItemClickListener(this, 3))
        viewBinding.IDS_IMAGE!!.setOnClickListener(ToolbarItemClickListener(this, 4))
        viewBinding.IDS_INDEX_AFTER!!.setOnClickListener(ToolbarItemClickListener(this, 5))

        // init styleList
        mToolItems.forEach {
            // An action already in mPointStyles is skipped, so this loop adds each action instance
            // at most once.
            val style = (it as MenuItemView).action
            if (!text.mPointStyles.contains(style)) {
                text.mPointStyles.add(style)
            }
        }
    }

    /**
     * ImageView.setColorFilter(int) applies one colour to each of the six icons, so they always
     * share a tint.
     */
    fun setColorIcon(color: Int) {
        viewBinding.IDS_COLOR!!.setColorFilter(color)
        viewBinding.IDS_FONT_BACKGROUND!!.setColorFilter(color)
        viewBinding.IDS_TEXT_SIZE!!.setColorFilter(color)
        viewBinding.IDS_HR!!.setColorFilter(color)
        viewBinding.IDS_IMAGE!!.setColorFilter(color)
        viewBinding.IDS_INDEX_AFTER!!.setColorFilter(color)
    }

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this. The
        // lookups below search inside that root, and the cast to ConstraintLayout needs that root
        // to be one.
        val view = LayoutInflater.from(context).inflate(R.layout.rich_toolbar, this, false)
        addView(view)
        // bind the six toolbar icons; a missing one fails with its resource name
        viewBinding = run binding@{
            // missingId is set to each id just before its lookup, so it holds the first id whose
            // lookup came back null. If the first two views exist and the third does not, the
            // exception names the third id.
            var missingId = 2131362224
            val colorIcon = com.bumptech.glide.c_2.g(view, 2131362224) as AppCompatImageView?
            if (colorIcon != null) {
                missingId = 2131362243
                val fontBackgroundIcon = com.bumptech.glide.c_2.g(view, 2131362243) as AppCompatImageView?
                if (fontBackgroundIcon != null) {
                    missingId = 2131362247
                    val hrIcon = com.bumptech.glide.c_2.g(view, 2131362247) as AppCompatImageView?
                    if (hrIcon != null) {
                        missingId = 2131362273
                        val imageIcon = com.bumptech.glide.c_2.g(view, 2131362273) as AppCompatImageView?
                        if (imageIcon != null) {
                            missingId = 2131362274
                            val indexAfterIcon = com.bumptech.glide.c_2.g(view, 2131362274) as AppCompatImageView?
                            if (indexAfterIcon != null) {
                                missingId = 2131362275
                                val textSizeIcon = com.bumptech.glide.c_2.g(view, 2131362275) as AppCompatImageView?
                                if (textSizeIcon != null) {
                                    // Reached only when all six lookups are non-null, so every
                                    // icon passed in here is non-null.
                                    return@binding ToolbarBinding(
                                        view as ConstraintLayout,
                                        colorIcon,
                                        fontBackgroundIcon,
                                        hrIcon,
                                        imageIcon,
                                        indexAfterIcon,
                                        textSizeIcon,
                                        6
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Only reached after a failed lookup.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // color palette picker
        colorPickerPopup = ColorPickerPopup(context)
        // ToolbarColorListener wraps this toolbar, so the popup's results reach the toolbar
        // through that listener.
        colorPickerPopup.listener = ToolbarColorListener(this)

        // table option picker
        numberPickerPopup = NumberPickerPopup(context)
        numberPickerPopup.listener = ToolbarClickListener(this, 27)
    }

    companion object {
        /**
         * 默认状态，什么都不选择
         */
        const val DEFAULT_STYLE: Int = 0x0
    }
}
