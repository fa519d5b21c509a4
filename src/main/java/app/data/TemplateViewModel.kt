/*
 * Lets app.data code name viewmodel.TemplateViewModel without a separate import.
 */
package app.data

typealias TemplateViewModel = viewmodel.TemplateViewModel
