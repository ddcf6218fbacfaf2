package common

/** Stand-in: kotlinx-coroutines' internal Symbol (a named marker value; the library's own is internal). */
class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
