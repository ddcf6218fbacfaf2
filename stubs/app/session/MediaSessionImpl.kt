package app.session

import android.os.Bundle
import java.util.concurrent.Executor

/** Stand-in: the Firebase Analytics measurement client under a made-up name (Firebase is not served): records nothing, sends nothing, reads back empty values. */
class MediaSessionImpl {
    @JvmField
    val executor = Executor { it.run() }

    fun sendCommand(command: String?, keyEventFlag: String?, args: Bundle?) {}

    fun getChildren(parentId: String?, query: String?): List<Bundle> = emptyList()

    fun getPackageName(): String? = null

    fun getIntValue(name: String?) = 0

    fun getTitle(): String? = null

    fun getArtist(): String? = null

    fun getDataMap(track: String?, info: String?, cleanSong: Boolean): Map<String, Any> = emptyMap()

    fun getPlaybackPosition() = 0L

    fun getStatusText(): String? = null
}

/** Stand-in: the measurement client's queued call with a name or a bundle; sends nothing. */
class SessionCallTask private constructor(@JvmField val session: MediaSessionImpl, @JvmField val command: String?, @JvmField val extras: Bundle?) : Runnable {
    constructor(session: MediaSessionImpl, command: String?) : this(session, command, null)
    constructor(session: MediaSessionImpl, extras: Bundle?) : this(session, null, extras)

    override fun run() {}
}

/** Stand-in: the measurement client's queued call with two names and a bundle; sends nothing. */
class SessionCommandWithArgs(@JvmField val session: MediaSessionImpl, @JvmField val command: String?, @JvmField val commandx: String?, @JvmField val args: Bundle?) : Runnable {
    override fun run() {}
}

/** Stand-in: the measurement client's queued call with a name; sends nothing. */
class SessionStringTask(@JvmField val session: MediaSessionImpl, @JvmField val command: String?) : Runnable {
    override fun run() {}
}
