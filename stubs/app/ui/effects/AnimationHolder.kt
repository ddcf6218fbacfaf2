package app.ui.effects

/** Stand-in: the animation library's holder of the animated view (not served here). */
class AnimationHolder(@JvmField val view: Any?)
