/*
 * Saves and restores the thread values of every ThreadContextElement in a coroutine context.
 * updateThreadContext returns ZERO, a lone element's own state, or a ThreadState.
 * restoreThreadContext must receive exactly that returned state, and replays it in the same fold
 * order.
 */
package app.coroutine

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import common.Symbol

public fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState is reused as the count, so the counting fold is skipped.
    val countOrElement = oldState ?: fold(0, countAll)!!
    return when {
        countOrElement == 0 -> ZERO
        // For two or more elements, update stores each element's value in order of the fold.
        countOrElement is Int -> fold(ThreadState(this, countOrElement), update)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

public fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === ZERO) return
    if (oldState is ThreadState) {
        // Rewinds the index so restore reads values in the same order update wrote them.
        oldState.index = 0
        fold(oldState, restore)
    } else {
        // With only one element, find returns the first ThreadContextElement in the context.
        val element = fold(null, find) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

@JvmField
val ZERO = Symbol("ZERO")

// A single element is kept as itself; more than one switches to a count
private val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val inCount = count as? Int ?: 1
        // For example, with two elements, 0 becomes the first element itself, which is not an Int
        // and so is read as 1, and the second returns 1 + 1 = 2.
        if (inCount == 0) element else inCount + 1
    } else {
        count // only count ThreadContextElement in coroutine context
    }
}

private val restore = { threadState: ThreadState, element: CoroutineContext.Element ->
    // restore each element with its saved value, in order
    if (element is ThreadContextElement<*>) {
        (element as ThreadContextElement<Any?>).restoreThreadContext(threadState.context, threadState.values[threadState.index++])
    }
    threadState
}

private val find = { previous: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    previous ?: element as? ThreadContextElement<*>
}

private val update = { threadState: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val newValue = element.updateThreadContext(threadState.context)
        threadState.values[threadState.index++] = newValue
    }
    threadState
}
