/*
 * Makes a fragment its own coroutine scope on the main dispatcher, and gives Java callers a helper
 * for launch with default arguments.
 */
package app.calnoro

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A fragment that is a coroutine scope on the main thread. [scope] is its job; once cancelled (the
 * view destroyed) the next launch starts a new one, for a view that is created again.
 */
abstract class FragmentCoroutines : Fragment(), CoroutineScope {
    var scope: Job = Job()
        private set

    override val coroutineContext: CoroutineContext
        get() {
            // A cancelled Job would cancel every new child at once, so it is replaced with a fresh
            // Job before the context is built.
            if (scope.isCancelled) scope = Job()
            return scope + Dispatchers.Main
        }

    /**
     * In launch$default, mask 3 takes EmptyCoroutineContext and CoroutineStart.DEFAULT, and mask 1
     * takes only the empty context; with mask 0, a null context or start makes !! throw.
     */
    companion object {
        /** kotlinx `launch` in its default-argument form for Java callers: bit 1 of [mask] leaves out the context, bit 2 the start. */
        @JvmStatic
        fun `launch$default`(
            scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?
        ): Job = scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block
        )
    }
}
