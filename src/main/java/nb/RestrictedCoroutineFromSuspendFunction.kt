/*
 * Follows the same two-step continuation pattern as the context-taking variant, but holds no
 * context of its own and hands only completion to ob.g_2. label alone decides whether d invokes
 * block or returns its argument.
 */
package nb

import app.ads.AdsUtils
import kotlin.coroutines.Continuation

/**
 * Continuation that calls a function with an extra receiver once.
 */
class RestrictedCoroutineFromSuspendFunction(
  @JvmField val callerCompletion: Continuation<*>,
  completion: Continuation<Any?>,
  @JvmField val block: Function2<*, *, *>,
  @JvmField val receiver: Any?
) : ob.g_2(completion) {
  // 0: not started, 1: function called, 2: completed
  @JvmField var label = 0

  /**
   * The first call sets label to 1 before invoking block with receiver, so a later resume returns its
   * result and sets 2; a third call throws.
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
      this.label = 1
      AdsUtils.throwOnFailure(value)
      // Passes this continuation as block's second argument, and whatever block returns becomes
      // d's result.
      value = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
    return value
  }
}
