package nb

import app.ads.AdsUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation with a context that calls a function with an extra receiver once.
 */
class c_2(
  @JvmField val s: Continuation<*>,
  @JvmField val t: CoroutineContext,
  completion: Continuation<Any?>,
  context: CoroutineContext,
  @JvmField val u: Function2<*, *, *>,
  @JvmField val v: Any?
) : ob.c_2(completion, context) {
  // 0: not started, 1: function called, 2: completed
  @JvmField var r = 0

  /**
   * Label 0 invokes u with receiver v and this as continuation; label 1 rethrows any failure or
   * returns the resumed value; anything else throws as already completed.
   */
  @Suppress("UNCHECKED_CAST")
  override fun d(result: Any?): Any? {
    var value = result
    val label = this.r
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("This coroutine had already completed")
      }
      this.r = 2
      AdsUtils.throwOnFailure(value)
    } else {
      this.r = 1
      AdsUtils.throwOnFailure(value)
      val block = this.u
      value = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(v, this)
    }
    return value
  }
}
