/*
 * Gathers top-level helpers used across the app. Ad errors flow from createAdError through
 * toAdError into createMediationError or createSdkError, which pick a numeric code and, through
 * getDefaultErrorMessage, a message; values read from dz0.j.f with e0_2 keys decide a few of these
 * mappings. createAdError then drops foreign causes and may attach response details.
 * getCustomTabsPackage chooses a package for Custom Tabs, asks hasSpecializedHandlerIntents
 * whether the default handler may be used, and keeps its answer in the top-level
 * customTabsPackage, the only mutable state here. The rest stand alone: tracing wrappers, list and
 * entity helpers, small math routines, conversions between Result and a completion state, and a
 * retry under a cleared Binder identity.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Binder
import android.os.Trace
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.view.animation.Interpolator

import anim.AnimationOptions

import com.google.android.gms.internal.ads.a6_2
import com.google.android.gms.internal.ads.r5_2
import com.google.android.gms.internal.ads.v2_2
import com.google.android.gms.internal.ads.x6_2

import app.music.model.Entity
import app.music.model.Song

import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation

import m5.f0_2

import dialog2.a00
import dialog2.dy0
import dialog2.dz0
import dialog2.e0_2
import dialog2.p20
import dialog2.q1_2
import dialog2.q20
import dialog2.rq

import t6.g4_2

/**
 * Cache for getCustomTabsPackage, shared by all calls; only a non-null value stops later lookups,
 * so a null answer sends the next call through the full package query again.
 */
var customTabsPackage: String? = null

fun Throwable.toAdError(): dy0 {
    // q20 passes its r5_2 code o and wrapped error p to createMediationError, a00 passes its code
    // o and message to createSdkError, and w5.n_2 builds a dy0 directly in the SDK domain from o
    // and x6_2.h(message). Anything else becomes INTERNAL_ERROR, which createSdkError turns into
    // code 0 with "Internal error.".
    return when (this) {
        is q20 -> createMediationError(o, p)
        is a00 -> createSdkError(o, message, null)
        is w5.n_2 -> dy0(
            o,
            x6_2.h(message),
            "com.google.android.gms.ads",
            null,
            null,
        )
        else -> createSdkError(r5_2.INTERNAL_ERROR, null, null)
    }
}

/** Turns a completion state back into a [Result], failing when the state holds an exception. */
@Suppress("UNCHECKED_CAST")
fun <T> resultFromState(state: Any?, continuation: Continuation<in T>): Result<T> =
    if (state is bc.q_2) {
        // Pairs with stateFromResult, which wraps failures in bc.q_2; its field a is the throwable
        // handed back here.
        Result.failure(state.a)
    } else {
        // Any other state is taken as the value itself; the cast is unchecked, so a wrongly typed
        // value only fails where the caller uses it.
        Result.success(state as T)
    }

fun awaitResponse(context: Context, adUnitId: String, query: String): v2_2 {
    // Creating the a6_2 comes first; its field d is then waited on for the answer.
    val request = a6_2(context, adUnitId, query)
    val response: v2_2? =
        try {
            // Waits on d for at most five seconds; a null result leads to the fallback below.
            request.d.poll(5, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Falls back to the default response below.
            null
        }
    // a6_2.e() supplies the response whenever none arrived or the wait was interrupted.
    return response ?: a6_2.e()
}

/**
 * Helper method for errors originating from mediation adapters.
 *
 * @param errorCode The [r5_2] associated with this error.
 * @param mediationAdError The mediation [dy0].
 * @return [dy0] object representing the error.
 */
fun createMediationError(
    errorCode: r5_2,
    mediationAdError: dy0
): dy0 {
    // Adapter show errors pass through unchanged while the P4 value is above zero; every other
    // case gets a new SDK error that carries the adapter error as its cause.
    if (
        errorCode == r5_2.MEDIATION_SHOW_ERROR &&
        dz0.j.f.a(e0_2.P4) > 0
    ) {
        return mediationAdError
    }
    return createSdkError(errorCode, null, mediationAdError)
}

/** Helper method to create an [dy0] object with a given [errorCode] and [errorMessage]. */
fun createSdkError(errorCode: r5_2, errorMessage: String?, cause: dy0?): dy0 {
    val message = errorMessage ?: getDefaultErrorMessage(errorCode)
    val domain = "com.google.android.gms.ads"

    // Several r5_2 values share a code, e.g. INVALID_AD_UNIT_ID and SHOW_ALREADY_CALLED both give
    // 1, and NO_FILL and APP_NOT_FOREGROUND both give 3. A value not listed throws AssertionError
    // instead of taking a default.
    val code: Int =
        when (errorCode) {
            r5_2.INVALID_REQUEST,
            r5_2.INVALID_AD_UNIT_ID,
            r5_2.INVALID_AD_SIZE,
            r5_2.SHOW_ALREADY_CALLED -> 1
            r5_2.NETWORK_ERROR,
            r5_2.AD_NOT_READY -> 2
            r5_2.INTERNAL_ERROR -> 0
            r5_2.NO_FILL -> 3
            r5_2.APP_NOT_FOREGROUND -> 3
            r5_2.MEDIATION_SHOW_ERROR -> 4
            r5_2.APP_ID_MISSING -> 8
            r5_2.MEDIATION_ADAPTER_ERROR -> {
                // Reported as a plain no-fill when the flag is enabled.
                if (dz0.j.f.a(e0_2.T4) > 0) {
                    3
                } else {
                    9
                }
            }
            // Shares code 0 with INTERNAL_ERROR, so createAdError treats both alike when deciding
            // whether to drop a cause.
            r5_2.SPLASH_PRELOAD_TIMEOUT_ERROR -> 0
            r5_2.REQUEST_ID_MISMATCH -> 10
            else ->
                throw AssertionError("Unknown SdkError: $errorCode")
        }

    // The domain is always the SDK string here, which createAdError later uses to tell these
    // errors apart from causes of another domain.
    return dy0(code, message, domain, cause, null)
}

/**
 * Returns default message for [errorCode].
 *
 * @param errorCode [r5_2] error code
 */
private fun getDefaultErrorMessage(errorCode: r5_2): String =
    when (errorCode) {
        // Follows the same r5_2 values as createSdkError; values without an entry, such as
        // SPLASH_PRELOAD_TIMEOUT_ERROR, get "Internal error.".
        r5_2.INVALID_REQUEST ->
            "Invalid request."
        r5_2.INVALID_AD_UNIT_ID ->
            "Invalid request: Invalid ad unit ID."
        r5_2.INVALID_AD_SIZE ->
            "Invalid request: Invalid ad size."
        r5_2.NETWORK_ERROR ->
            "Network error."
        r5_2.NO_FILL ->
            "No fill."
        r5_2.AD_NOT_READY ->
            "The ad is not ready."
        r5_2.INTERNAL_ERROR ->
            "Internal error."
        r5_2.APP_ID_MISSING ->
            "App ID missing."
        r5_2.SHOW_ALREADY_CALLED ->
            "The ad has already been shown."
        r5_2.MEDIATION_SHOW_ERROR ->
            "A mediation adapter failed to show the ad."
        r5_2.APP_NOT_FOREGROUND ->
            "The ad can not be shown when app is not in foreground."
        // Reads T4 exactly as createSdkError does, so when no message is passed, code 3 comes with
        // "No fill." and code 9 with the adapter message.
        r5_2.MEDIATION_ADAPTER_ERROR ->
            if (dz0.j.f.a(e0_2.T4) > 0) {
                "No fill."
            } else {
                "The mediation adapter did not return an ad."
            }
        r5_2.REQUEST_ID_MISMATCH ->
            "Mismatch request IDs."
        else ->
            "Internal error."
    }

/**
 * Invokes the function named by [name] on [obj], or answers "hasOwnProperty" itself.
 */
fun callObjectMethod(
    obj: t6.j_2,
    name: t6.n_2,
    scope: t1.g_2,
    args: List<t6.n_2>,
): t6.n_2 {
    // The name must be a t6.q_2; any other t6.n_2 fails here with ClassCastException.
    val functionName = name as t6.q_2
    // A member stored on the object is checked first, so one named hasOwnProperty is called
    // instead of the built-in answer below.
    if (obj.i(functionName.o)) {
        val func = obj.h(functionName.o)
        if (func is t6.h_2) {
            return func.a(scope, args)
        } else {
            throw IllegalArgumentException(String.format("%s is not a function", functionName.o))
        }
    } else if ("hasOwnProperty" == functionName.o) {
        // Reached only when obj has no member of that name; the first argument goes through
        // scope.m(...).c() and the result is checked with obj.i, giving t6.n_2.l when found and
        // t6.n_2.m otherwise.
        c_2.n("hasOwnProperty", 1, args)
        return if (obj.i(scope.m(args[0]).c())) t6.n_2.l else t6.n_2.m
    }
    throw IllegalArgumentException(String.format("Object has no function %s", functionName.o))
}

@SuppressLint("RestrictedApi")
fun Context.getCustomTabsPackage(): String? {
    // A cached package returns at once without querying PackageManager.
    if (customTabsPackage != null) {
        return customTabsPackage
    }
    val pm = packageManager
    // Get default VIEW intent handler.
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
    // resolveActivity gives null when no default handler is set, which leaves the default package
    // name null.
    val defaultViewHandlerInfo: ResolveInfo? = pm.resolveActivity(activityIntent, 0)
    var defaultViewHandlerPackageName: String? = null
    if (defaultViewHandlerInfo != null) {
        defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
    }

    // Get all apps that can handle VIEW intents.
    val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
    // A VIEW handler counts only when the same package also resolves a service for the Custom Tabs
    // service action.
    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (pm.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
    }

    // Choice order: none gives null, exactly one is taken as is, otherwise the default handler
    // wins if it supports Custom Tabs and no specialized handler exists, then the first of four
    // fixed names in the order written. E.g. two supporting packages where one is the default
    // handler and no specialized handler exists give the default handler.
    if (packagesSupportingCustomTabs.isEmpty()) {
        customTabsPackage = null
    } else if (packagesSupportingCustomTabs.size == 1) {
        customTabsPackage = packagesSupportingCustomTabs[0]
    } else if (
        !TextUtils.isEmpty(defaultViewHandlerPackageName) &&
        !hasSpecializedHandlerIntents(this, activityIntent) &&
        packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
    ) {
        customTabsPackage = defaultViewHandlerPackageName
    } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
        customTabsPackage = "com.android.chrome"
    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
        customTabsPackage = "com.chrome.beta"
    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
        customTabsPackage = "com.chrome.dev"
    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
        customTabsPackage = "com.google.android.apps.chrome"
    }
    // With several supporting packages and no rule matching, the value stays null.
    return customTabsPackage
}

/**
 * Used to check whether there is a specialized handler for a given intent.
 *
 * @param intent The intent to check with.
 * @return Whether there is a specialized handler for the given intent.
 */
@SuppressLint("WrongConstant")
private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
    // Any RuntimeException from the query is logged and reported as no specialized handler.
    try {
        // GET_RESOLVED_FILTER makes each ResolveInfo carry its matched filter, which the loop
        // below reads.
        @SuppressLint("WrongConstant")
        val handlers = context.getPackageManager().queryIntentActivities(
            intent,
            PackageManager.GET_RESOLVED_FILTER,
        )
        if (handlers == null || handlers.size == 0) {
            return false
        }
        for (resolveInfo in handlers) {
            val info: IntentFilter? = resolveInfo.filter
            // A handler counts only when its filter names at least one data authority and at least
            // one data path; filters lacking either are skipped.
            if (info == null ||
                info.countDataAuthorities() == 0 ||
                info.countDataPaths() == 0
            ) {
                continue
            }
            // The first handler passing both checks ends the search with true.
            if (resolveInfo.activityInfo == null) {
                continue
            }
            return true
        }
    } catch (e: RuntimeException) {
        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
    }
    return false
}

fun beginSection(sectionName: String) {
    // Trace runs only when f0_2.a is at least 18; endSection uses the same check, so begin and end
    // stay paired, and Trace requires both on the same thread.
    if (f0_2.a >= 18) {
        Trace.beginSection(sectionName)
    }
}

fun endSection() {
    if (f0_2.a >= 18) {
        Trace.endSection()
    }
}

/** True when both collections are non-empty, equally sized and pairwise hold the same content. */
fun <T : Entity> Collection<T>.deepEquals(other: Collection<T>): Boolean =
    size == other.size && size != 0 &&
        zip(other).all { (first, second) -> first.isSameAs(second) }

/** Reorders the songs so that they follow the ids in [queue]. */
fun List<Song>.keepInOrder(queue: LongArray): List<Song> {
    // On a size mismatch the receiver comes back unchanged.
    if (size != queue.size) {
        return this
    }
    if (isNotEmpty() && queue.isNotEmpty()) {
        // Slots start as placeholder Song() objects and each song goes to the index of its id in
        // queue; e.g. ids [7, 3] with queue [3, 7] give [song 3, song 7].
        val ordered = Array(size) { Song() }
        for (song in this) {
            ordered[queue.indexOf(song.id)] = song
        }
        return ordered.toList()
    }
    return this
}

fun buildAnimation(
    duration: Long,
    interpolator: Interpolator,
    block: AnimationOptions.() -> Unit,
): AnimationOptions {
    // Defaults are set before block runs, so block can override duration or interpolator.
    val options = AnimationOptions()
    options.duration = duration
    options.interpolator = interpolator
    block(options)
    return options
}

fun markAsViewModel(definition: ud.a_2<*>) {
    // Writes true under "isViewModel" in definition.e.a, replacing any earlier value for that key.
    definition.e.a["isViewModel"] = true
}

fun entityIds(list: List<Entity>?): LongArray {
    return if (list != null) {
        // Keeps list order; a null list gives an empty array, as in queueItemIds.
        list.map { it.id }.toLongArray()
    } else {
        LongArray(0)
    }
}

fun queueItemIds(list: List<MediaSessionCompat.QueueItem>?): LongArray {
    return if (list != null) {
        list.map { it.queueId }.toLongArray()
    } else {
        LongArray(0)
    }
}

/**
 * Builds the error for [error], dropping a foreign cause for internal and no-fill errors
 * and attaching the response info when enabled.
 */
fun createAdError(error: Throwable, response: p20?): dy0 {
    val adError = error.toAdError()
    val code = adError.o
    // Codes 0 and 3 come from INTERNAL_ERROR, SPLASH_PRELOAD_TIMEOUT_ERROR, NO_FILL,
    // APP_NOT_FOREGROUND or a flagged MEDIATION_ADAPTER_ERROR; for these a cause from another
    // domain is cleared, while an SDK-domain cause stays.
    if (code == 3 || code == 0) {
        val cause = adError.r
        if (cause != null && cause.q != "com.google.android.gms.ads") {
            adError.r = null
        }
    }
    // With S4 on and a response present, s gets an rq built from response.c, an empty string and
    // the response.
    if (dz0.j.f.a(e0_2.S4) && response != null) {
        adError.s = rq(response.c, "", response)
    }
    return adError
}

fun logIfEnabled(message: String) {
    // The value from q1_2.a.a() is cast to Boolean, so a value of another type throws
    // ClassCastException.
    if (q1_2.a.a() as Boolean) {
        i.a_2.q(message)
    }
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int {
    // The range is checked first, so inverted bounds fail even when value would lie between them.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
    }
    // E.g. clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

/** Removes every element equal to [item] from [list]. */
fun <T> removeItem(list: MutableList<T>, item: T) {
    // A null item throws NullPointerException with this message before the list is touched.
    Objects.requireNonNull(item, "The index can't be null.")
    // filter builds a new list before setAll clears the original, so the kept elements survive;
    // e.g. [a, b, a] without a leaves [b].
    list.setAll(compactList(list.filter { it != item }))
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // Computed in double by hypot, then narrowed to Float.
    return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Fraction 0 gives start and 1 gives stop; values outside 0..1 extrapolate, e.g. 0.25 between
    // 0 and 8 gives 2.
    return fraction * stop + (1.0f - fraction) * start
}

/** Remainder that is never negative for a positive [divisor]. */
fun positiveMod(dividend: Int, divisor: Int): Int {
    // Kotlin % keeps the dividend's sign, e.g. -7 % 3 is -1, corrected here to 2.
    val remainder = dividend % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

/** Returns a copy of [list] with the element at [fromIndex] moved to [toIndex]. */
fun <T> moveItem(list: List<T>?, fromIndex: Int, toIndex: Int): List<T> {
    if (list != null) {
        if (list.isEmpty()) {
            return emptyList()
        }
        val items = list.toMutableList()
        // toIndex applies after the removal, e.g. [a, b, c] moving 0 to 2 gives [b, c, a]; indexes
        // out of range throw IndexOutOfBoundsException.
        items.add(toIndex, items.removeAt(fromIndex))
        return items
    }
    return emptyList()
}

/** Replaces empty and single-element lists with their lighter immutable forms. */
fun <T> compactList(list: List<T>): List<T> =
    when (list.size) {
        0 -> emptyList()
        // A single element is copied into an immutable list; two or more elements return the same
        // instance passed in.
        1 -> listOf(list[0])
        else -> list
    }

fun <E> MutableList<E>.setAll(list: List<E>) {
    // Clearing first makes the receiver end up holding exactly the elements of list.
    clear()
    addAll(list)
}

/**
 * Converts each song with toMediaItem, keeping order.
 */
fun List<Song>.toMediaItemList(): List<MediaBrowserCompat.MediaItem> =
    map { it.toMediaItem() }

/** Turns a [Result] into a completion state, wrapping a value when [onCancellation] is given. */
fun <T> stateFromResult(result: Result<T>, onCancellation: ((Throwable) -> Unit)?): Any? =
    result.fold(
        onSuccess = { if (onCancellation != null) bc.r_2(it, onCancellation) else it },
        onFailure = { bc.q_2(it) },
    )

/** Runs [callable], retrying once with the caller's identity cleared on a [SecurityException]. */
fun <V> callClearingIdentity(callable: g4_2<V>): V {
    return try {
        callable.a()
    } catch (e: SecurityException) {
        // Clearing the calling identity makes the retry run under this process's own identity
        // instead of the incoming caller's.
        val identity = Binder.clearCallingIdentity()
        try {
            callable.a()
        } finally {
            // Restored in finally so the identity returns even when the retry throws; a second
            // SecurityException reaches the caller.
            Binder.restoreCallingIdentity(identity)
        }
    }
}
