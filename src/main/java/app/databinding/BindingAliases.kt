package app.databinding

// Names under which some users read bindings that stand for the same layouts.

/** The text size page's binding, as its slider listener reads it. */
typealias ColorSliderBinding = ColorPickerBinding

/** The sync progress dialog's binding, as the progress action reads it (valueText). */
typealias ValueLabelBinding = TitleOnlyBinding

/** The security question screen's binding, as the answer check reads it (answerInput). */
typealias SecurityAnswerBinding = SecurityQuestionBinding

/** One day bar of the mood chart. */
typealias MoodItemBinding = databinding.MoodItemBinding

/** The settings rows' binding, as the auto-sync permission result reads it (switch1). */
typealias SyncSwitchRowsBinding = SettingsRowsBinding
