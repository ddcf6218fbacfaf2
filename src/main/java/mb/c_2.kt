package mb

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine context that ensures stable equality such that the order in which the elements are
 * added does not matter (commutative and associative equality) and that ensures an invariant
 * that there is no more than one element for each [CoroutineContext.Key].
 */
class c_2(
  left: CoroutineContext,
  element: Element
) : CoroutineContext, Serializable {
  @JvmField val o: CoroutineContext = left
  @JvmField val p: Element = element

  override fun <E : Element> get(key: Key<E>): E? {
    var cur = this
    // Elements are ordered logically according to most recently added
    while (true) {
      cur.p[key]?.let { return it }
      val next = cur.o
      if (next is c_2) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  /**
   * Folds oldest element first, so toString lists elements in insertion order.
   */
  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
      operation(o.fold(initial, operation), p)

  override fun minusKey(key: Key<*>): CoroutineContext {
    // Returns o without searching it, relying on at most one element per key.
    if (p[key] != null) return o
    val newLeft = o.minusKey(key)
    // Common case of dropping one of the two elements, no allocations
    return when {
      newLeft === o -> this
      newLeft === EmptyCoroutineContext -> p
      else -> c_2(newLeft, p)
    }
  }

  /**
   * Starts at 2 because the innermost o counts as one element rather than a c_2.
   */
  fun c(): Int {
    var cur = this
    // Elements are ordered logically according to most recently added
    var size = 2
    while (true) {
      cur = cur.o as? c_2 ?: return size
      size++
    }
  }

  private fun containsAll(context: c_2): Boolean {
    var cur = context
    // Elements are ordered logically according to most recently added
    while (true) {
      if (!contains(cur.p)) return false
      val next = cur.o
      if (next is c_2) {
        cur = next
      } else {
        // The innermost o is cast to Element, so it must not be an empty context.
        return contains(next as Element)
      }
    }
  }

  // Note: this will equally check Element keys
  private operator fun contains(element: Element): Boolean =
      get(element.key) == element

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is c_2) return false
    // With one element per key, equal sizes plus containment mean the same elements, whatever the
    // order.
    return other.c() == c() && other.containsAll(this)
  }

  /**
   * Recursively sums element hashes, so the result ignores order, matching equals.
   */
  override fun hashCode(): Int = o.hashCode() + p.hashCode()

  override fun plus(context: CoroutineContext): CoroutineContext =
      if (context is EmptyCoroutineContext) this
      else context.fold<CoroutineContext>(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        // Each incoming element first removes any element with its key, keeping one per key; a
        // replaced element moves to the most recent position.
        if (removed === EmptyCoroutineContext) element else c_2(
            removed, element
        )
      }

  override fun toString(): String = "[" + fold("") { acc, element ->
    if (acc.isEmpty()) "$element" else "$acc, $element"
  } + "]"
}
