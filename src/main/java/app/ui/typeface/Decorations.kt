/*
 * Aliases only; both names mean the same decoration class.
 */
package app.ui.typeface

/** The font list and the pickers space their items like every other list. */
typealias TypefaceItemDecoration = app.ui.SpacingItemDecoration
typealias SpacingItemDecoration = app.ui.SpacingItemDecoration
