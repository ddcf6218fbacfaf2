/*
 * Wraps block and receiver as a continuation whose d works in steps recorded in the public label
 * field. The first call invokes block with this object as its continuation. A second call only
 * passes its value through, and any later call throws.
 */
package nb

import app.ads.AdsUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation with a context that calls a function with an extra receiver once.
 */
class CoroutineFromSuspendFunction(
  @JvmField val callerCompletion: Continuation<*>,
  @JvmField val callerContext: CoroutineContext,
  completion: Continuation<Any?>,
  context: CoroutineContext,
  @JvmField val block: Function2<*, *, *>,
  @JvmField val receiver: Any?
) : ob.c_2(completion, context) {
  // 0: not started, 1: function called, 2: completed
  @JvmField var label = 0

  /**
   * Label 0 invokes block with receiver and this as continuation; label 1 rethrows any failure or
   * returns the resumed value; anything else throws as already completed.
   */
  @Suppress("UNCHECKED_CAST")
  override fun d(result: Any?): Any? {
    var value = result
    val label = this.label
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("This coroutine had already completed")
      }
      this.label = 2
      AdsUtils.throwOnFailure(value)
    } else {
      // Set before invoking block, so a second call to d takes the label 1 branch instead of
      // invoking block again.
      this.label = 1
      AdsUtils.throwOnFailure(value)
      value = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
    return value
  }
}
