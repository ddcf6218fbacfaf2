/*
 * Holds a play queue: its title, the song ids in order and the current song id, compared by
 * content.
 */
package app.music.model

class PlaybackQueue(
    var queueTitle: String = "",
    @JvmField var queue: LongArray = longArrayOf(),
    val currentId: Long = 0L
) {

  /**
   * Compares the array by content, since LongArray's own equals is identity; hashCode matches.
   * Both change when queue or queueTitle is reassigned, so a Queue used as a map key must not be
   * mutated.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin classes are final by default, so this check rejects only null and other types.
    if (javaClass != other?.javaClass) return false

    other as PlaybackQueue

    if (queueTitle != other.queueTitle) return false
    if (!queue.contentEquals(other.queue)) return false
    if (currentId != other.currentId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = queueTitle.hashCode()
    // Uses the same fields as equals, so [1, 2] and a new [1, 2] hash alike.
    result = 31 * result + queue.contentHashCode()
    result = 31 * result + currentId.hashCode()
    return result
  }

  override fun toString(): String {
    // contentToString prints the ids, such as [3, 7], instead of an array reference.
    return "Queue(queueTitle=$queueTitle, queue=${queue.contentToString()}, currentId=$currentId)"
  }

}
