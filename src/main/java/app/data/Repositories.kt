/*
 * Gives the shared settings store app.data names: one typealias and two subclasses that add no
 * members.
 */
package app.data

import app.backup.AppPreferences

typealias SettingsRepository = repository.SettingsRepository

/** The settings store as the passcode screens and the session reach it. */
class PasscodeRepository(appPreferences: AppPreferences) : repository.SettingsRepository(appPreferences)

class SessionRepository(appPreferences: AppPreferences) : repository.SettingsRepository(appPreferences)
