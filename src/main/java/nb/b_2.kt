package nb

import app.ads.AdsUtils
import kotlin.coroutines.Continuation

/**
 * Continuation that calls a function with an extra receiver once.
 */
class b_2(
  @JvmField val q: Continuation<*>,
  completion: Continuation<Any?>,
  @JvmField val r: Function2<*, *, *>,
  @JvmField val s: Any?
) : ob.g_2(completion) {
  // 0: not started, 1: function called, 2: completed
  @JvmField var p = 0

  /**
   * The first call sets p to 1 before invoking r with s as receiver, so a later resume returns its
   * result and sets 2; a third call throws.
   */
  @Suppress("UNCHECKED_CAST")
  override fun d(result: Any?): Any? {
    var value = result
    val label = p
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("This coroutine had already completed")
      }
      p = 2
      AdsUtils.throwOnFailure(value)
    } else {
      p = 1
      AdsUtils.throwOnFailure(value)
      val block = r
      value = (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(s, this)
    }
    return value
  }
}
