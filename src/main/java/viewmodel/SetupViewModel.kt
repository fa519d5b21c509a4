package viewmodel

/** The first-run setup writes the name, reminder and passcode through the settings model. */
typealias SetupViewModel = app.data.SettingsViewModel
