/*
 * A small tagged value with type checks and typed accessors over one stored value and a list of
 * children.
 */
package app.json

/** A typed value of a message: a string, number, boolean or a named list of entities. */
class Entity(
  private val kind: Kind,
  private val value: Any? = null,
  private val children: List<Entity?> = emptyList(),
  private val label: String? = null,
) {
  /** The kinds in the order convertEntity reads them. */
  enum class Kind { UNKNOWN, STRING, NUMBER, BOOLEAN, LIST }

  fun type(): Kind = kind
  /**
   * stringValue throws ClassCastException unless hasString is true; the number and boolean getters
   * return null instead.
   */
  fun hasString(): Boolean = value is String
  fun stringValue(): String = value as String
  /**
   * Only a Double counts as a number, so an Int value gives false here.
   */
  fun hasNumber(): Boolean = value is Double
  fun numberValue(): Double? = value as? Double
  fun hasBoolean(): Boolean = value is Boolean
  fun booleanValue(): Boolean? = value as? Boolean
  fun items(): List<Entity?> = children
  fun name(): String? = label

  override fun toString(): String = "Entity($kind, $value)"
}
