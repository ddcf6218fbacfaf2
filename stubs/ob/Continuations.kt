package ob

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Stand-in: Kotlin's RestrictedContinuationImpl under an obfuscated name: a state machine whose step [d]
 * (invokeSuspend) gets the resumed value, or a failure as a [kb.f_2.a_2], and whose result goes to [completion].
 */
abstract class g_2(@JvmField val completion: Continuation<Any?>) : Continuation<Any?>, java.io.Serializable {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    abstract fun d(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = d(result.exceptionOrNull()?.let { kb.f_2.a_2(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}

/** Stand-in: Kotlin's ContinuationImpl under an obfuscated name: a [g_2] with its own context. */
abstract class c_2(completion: Continuation<Any?>, private val ownContext: CoroutineContext) : g_2(completion) {
    override val context: CoroutineContext get() = ownContext

    /**
     * The interceptor is asked again on every call, while Kotlin's ContinuationImpl keeps the
     * continuation it first gets and releases it once the state machine completes.
     */
    fun intercepted(): Continuation<Any?> = ownContext[ContinuationInterceptor]?.interceptContinuation(this) ?: this
}
