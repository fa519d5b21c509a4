package app.databinding

/** The setup activity's binding, as its pages read it (fragmentContainer). */
typealias SetupActivityBinding = InsetsImageCardBinding
