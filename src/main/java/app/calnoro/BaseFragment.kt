/*
 * Gives the Java screens a CalnoRoFragment over Entity with two empty setup hooks they may
 * override.
 */
package app.calnoro

import app.music.model.Entity

/** CalnoRoFragment for screens that list no items of their own (the Java fragments' base). */
abstract class BaseFragment : CalnoRoFragment<Entity>() {
    /** Hooks that the Java screens call as they are set up; none of them overrides them. */
    open fun setupViews() {}

    open fun setupViewModel() {}
}
