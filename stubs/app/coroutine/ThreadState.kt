package app.coroutine

import kotlin.coroutines.CoroutineContext

/** Stand-in: kotlinx-coroutines' internal ThreadState: the values that a context's thread-context elements returned, in fold order. */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    var index = 0
}
