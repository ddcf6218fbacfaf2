@file:JvmName("IterablesD")

package lb

/** Stand-in: the Kotlin extension form of [e_2.D] (a copy as a list) under its obfuscated name. */
fun <T> Iterable<T>.D(): MutableList<T> = e_2.D(this)
