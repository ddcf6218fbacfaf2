package base

/** The settings and now-playing view models' name for [BaseViewModel]. */
typealias ScopedViewModel = BaseViewModel
