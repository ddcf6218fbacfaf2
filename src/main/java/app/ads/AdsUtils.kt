/*
 * Groups stateless helpers for the ads code. It parses strings into a MediaId or a LongArray,
 * turns plain values and Entity trees into JsonElement values, and wraps or rethrows failures. It
 * also tests MIME-type prefixes and logs under the "Ads" tag. Every logging method goes through
 * isLoggable, so WARN and ERROR are always written, while lower levels depend on Log.isLoggable
 * and verbose also needs AdsFlags.debugLogging.
 */
package app.ads

import android.text.TextUtils
import android.util.Log
import app.config.ConfigHolder
import app.flags.AdsFlags
import app.json.Entity
import app.json.JsonArray
import app.json.JsonBoolean
import app.json.JsonElement
import app.json.JsonNumber
import app.json.JsonString
import app.music.model.MediaId
import app.types.LongArrayToken
import com.google.android.gms.internal.ads.jf
import kb.f_2
import com.google.gson.Gson

object AdsUtils {

  var configHolder: ConfigHolder? = null

  /**
   * Splits on '|' and trims each part, with an empty caller when there is no third part; a string
   * without '|' gives the placeholder MediaId("0", "0", "").
   */
  fun String.toMediaId(): MediaId {
    val parts = split("|")
    return if (parts.size > 1) {
      MediaId(parts[0].trim(), parts[1].trim(), parts.getOrElse(2) { "" }.trim())
    } else {
      MediaId("0", "0", "")
    }
  }

  fun String.toLongArray(): LongArray {
    // Gson builds the result from the type carried by LongArrayToken, and the cast expects that
    // result to be a LongArray.
    val type = LongArrayToken().type
    return Gson().fromJson<Any>(this, type) as LongArray
  }

  /**
   * Adds the space only after a non-empty value, so append("", "x") returns "" rather than "x".
   */
  fun append(value: String, characters: String): String {
    return if (value.isNotEmpty()) {
      "$value $characters"
    } else {
      value
    }
  }

  fun failure(exception: Throwable): Any = f_2.a_2(exception)

  /**
   * Returns normally for any value that is not an f_2.a_2, and rethrows the throwable in its o for
   * one that is, which undoes failure().
   */
  fun throwOnFailure(result: Any?) {
    if (result is f_2.a_2) {
      throw result.o
    }
  }

  /**
   * Int and Long are widened to Double, so 3L becomes JsonNumber(3.0), and any other type, Float
   * included, throws.
   */
  fun Any?.toJsonValue(): JsonElement =
      when (this) {
        null -> JsonElement.NULL
        is String -> JsonString(this)
        is Boolean -> JsonBoolean(this)
        is Double -> JsonNumber(this)
        is Int -> JsonNumber(toDouble())
        is Long -> JsonNumber(toDouble())
        else -> throw IllegalArgumentException("Invalid value type")
      }

  /**
   * A null entity gives UNDEFINED, unlike a present entity with no value, which gives EMPTY_STRING
   * or a number or boolean element holding null.
   */
  fun Entity?.convertEntity(): JsonElement {
    if (this == null) {
      return JsonElement.UNDEFINED
    }

    // Branches follow the ordinal of the entity's type.
    return when (type().ordinal) {
      0 -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
      1 -> if (hasString()) JsonString(stringValue()) else JsonElement.EMPTY_STRING
      2 -> if (hasNumber()) JsonNumber(numberValue()) else JsonNumber(null)
      3 -> if (hasBoolean()) JsonBoolean(booleanValue()) else JsonBoolean(null)
      4 -> {
        // Converts the children in order by recursion, so nested arrays become nested JsonArray
        // values under the entity's name.
        val values = ArrayList<JsonElement>()
        for (child in items()) {
          values.add(child.convertEntity())
        }
        JsonArray(name(), values)
      }
      else -> {
        throw IllegalStateException("Invalid entity: $this")
      }
    }
  }

  fun MutableList<String>.add(source: jf) {
    // The cast to String? throws if a() returns another type, and null or empty values are not
    // added.
    val value = source.a() as String?
    if (!TextUtils.isEmpty(value)) {
      add(value!!)
    }
  }

  /**
   * Only the text before the first '/' is compared, so "video/mp4" matches, null gives false, and
   * a string with no '/' throws.
   */
  fun isVideoMimeType(mimeType: String?): Boolean = "video" == getMimeTypePrefix(mimeType)

  fun isAudioMimeType(mimeType: String?): Boolean = "audio" == getMimeTypePrefix(mimeType)

  fun logDebug(message: String) {
    if (isLoggable(Log.DEBUG))
        Log.d(TAG_ADS, message)
  }

  fun logDebug(message: String?, t: Throwable?) {
    if (isLoggable(Log.DEBUG)) Log.d(TAG_ADS, message, t)
  }

  fun logVerbose(message: String) {
    if (isVerboseLoggable()) Log.v(TAG_ADS, message)
  }

  fun logVerbose(message: String?, t: Throwable?) {
    if (isVerboseLoggable()) Log.v(TAG_ADS, message, t)
  }

  fun logInfo(message: String?) {
    if (isLoggable(Log.INFO)) Log.i(TAG_ADS, message)
  }

  fun logError(message: String) {
    if (isLoggable(Log.ERROR))
        Log.e(TAG_ADS, message)
  }

  fun logError(message: String?, t: Throwable?) {
    if (isLoggable(Log.ERROR)) Log.e(TAG_ADS, message, t)
  }

  fun logWarning(message: String) {
    if (isLoggable(Log.WARN))
        Log.w(TAG_ADS, message)
  }

  fun logWarning(message: String?, t: Throwable?) {
    if (isLoggable(Log.WARN)) Log.w(TAG_ADS, message, t)
  }

  fun logWarningWithCaller(message: String, t: Throwable?) {
    // Works out the caller's line only when the message will be logged.
    if (isLoggable(Log.WARN)) {
      val callerLineMessage = prefixCallerLine(message)
      if (t != null) {
        logWarning(callerLineMessage, t)
      } else {
        logWarning(callerLineMessage)
      }
    }
  }

  fun prefixCallerLine(message: String): String {
    var message = message
    val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
    // Index 3 counts past the stack-walk frame and the helper frames to the code that logged, and
    // the line is appended as " @n"; a shorter trace leaves the message unchanged.
    val framesToSkip = 3
    if (stackTrace.size >= framesToSkip + 1) {
      val caller: StackTraceElement = stackTrace[framesToSkip]
      val line: Int = caller.lineNumber
      message = "$message @$line"
    }
    return message
  }

  fun isVerboseLoggable(): Boolean = isLoggable(Log.VERBOSE) && AdsFlags.debugLogging.get()

  /**
   * Levels from WARN upward skip the Log.isLoggable check.
   */
  fun isLoggable(level: Int): Boolean =
      level >= Log.WARN || Log.isLoggable(TAG_ADS, level)

  /**
   * "audio/mpeg" gives "audio", while "" or "audio" throws because there is no '/'.
   */
  fun getMimeTypePrefix(mimeType: String?): String? {
    if (mimeType == null) return null
    val index = mimeType.indexOf('/')
    if (index == -1) {
      throw IllegalArgumentException(
          if (mimeType.isEmpty()) "Invalid mime type: "
          else "Invalid mime type: $mimeType"
      )
    }
    return mimeType.substring(0, index)
  }

  const val TAG_ADS = "Ads"
}
