/*
 * Stores a coroutine context as an immutable chain in which each node holds one element and a left
 * context with everything added before it. The newest element is outermost, and the innermost left
 * is a bare element. get, size and containsAll walk that chain in loops, while fold recurses into
 * left before applying the node's own element. plus and minusKey never change a node: they reuse
 * existing nodes or elements where they can and build new nodes only for what changed.
 */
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
class CombinedContext(
  left: CoroutineContext,
  element: Element
) : CoroutineContext, Serializable {
  @JvmField val left: CoroutineContext = left
  @JvmField val element: Element = element

  /**
   * Checks the outermost element first. For the chain (A + B) + C, a lookup of A's key tests C,
   * then B, and then hands the innermost left, A, its own lookup.
   */
  override fun <E : Element> get(key: Key<E>): E? {
    var cur = this
    // Elements are ordered logically according to most recently added
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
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
      operation(left.fold(initial, operation), element)

  override fun minusKey(key: Key<*>): CoroutineContext {
    // Returns left without searching it, relying on at most one element per key.
    if (element[key] != null) return left
    val newLeft = left.minusKey(key)
    // Common case of dropping one of the two elements, no allocations
    return when {
      newLeft === left -> this
      // For (A, B).minusKey(A's key), left A becomes empty, so the lone element B is returned
      // instead of a one-element node.
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }

  /**
   * Starts at 2 because the innermost left counts as one element rather than a CombinedContext.
   */
  fun size(): Int {
    var cur = this
    // Elements are ordered logically according to most recently added
    var size = 2
    while (true) {
      // For (A + B) + C the loop counts the inner node once, reaching 3, and then stops at A.
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    // Elements are ordered logically according to most recently added
    while (true) {
      // Asks this context for every element of the argument, so it tests the argument for being a
      // subset.
      if (!contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        // The innermost left is cast to Element, so it must not be an empty context.
        return contains(next as Element)
      }
    }
  }

  // Note: this will equally check Element keys
  private operator fun contains(element: Element): Boolean =
      get(element.key) == element

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedContext) return false
    // With one element per key, equal sizes plus containment mean the same elements, whatever the
    // order.
    return other.size() == size() && other.containsAll(this)
  }

  /**
   * Recursively sums element hashes, so the result ignores order, matching equals.
   */
  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  /**
   * Example: [A, B] plus B2, which shares B's key, runs the fold once. minusKey drops B and leaves
   * A, and the result is [A, B2].
   */
  override fun plus(context: CoroutineContext): CoroutineContext =
      if (context is EmptyCoroutineContext) this
      else context.fold<CoroutineContext>(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        // Each incoming element first removes any element with its key, keeping one per key; a
        // replaced element moves to the most recent position.
        if (removed === EmptyCoroutineContext) element else CombinedContext(
            removed, element
        )
      }

  /**
   * Prints elements oldest first, comma-separated, such as [A, B, C].
   */
  override fun toString(): String = "[" + fold("") { acc, element ->
    if (acc.isEmpty()) "$element" else "$acc, $element"
  } + "]"
}
