/*
 * Models JSON-like values as subclasses of one base. NULL and UNDEFINED are two distinct plain
 * instances with no equals of their own, so they are told apart only by identity.
 */
package app.json

/** A JSON-like value: null, undefined, a string, a number, a boolean or a named array. */
open class JsonElement {
  companion object {
    @JvmField val NULL = JsonElement()
    @JvmField val UNDEFINED = JsonElement()
    @JvmField val EMPTY_STRING: JsonElement = JsonString("")
  }
}

class JsonString(val value: String) : JsonElement()

class JsonNumber(val value: Double?) : JsonElement()

class JsonBoolean(val value: Boolean?) : JsonElement()

class JsonArray(val name: String?, val values: List<JsonElement>) : JsonElement()
