package ui.typeface

/** The lists' item spacing (app.ui.SpacingItemDecoration), under the package most lists import it from. */
typealias SpacingItemDecoration = app.ui.SpacingItemDecoration
