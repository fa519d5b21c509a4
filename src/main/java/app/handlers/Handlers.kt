/*
 * Two aliases only: each name is the same type as its target, so values pass between the names
 * without conversion.
 */
package app.handlers

/** The names under which ActionClickListener casts the callbacks it is handed. */
typealias TemplateClickHandler = listeners.TemplateListener
typealias ClickHandler = android.view.View.OnClickListener
