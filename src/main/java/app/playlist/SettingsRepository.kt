package app.playlist

/** The settings store as the permission screen resolves it (ThemePreferences carries it). */
interface SettingsRepository
