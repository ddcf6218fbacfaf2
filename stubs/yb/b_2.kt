@file:JvmName("KClasses")

package yb

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** Stand-in: kotlin.reflect.KClass under an obfuscated name; a real KClass. */
interface b_2<T : Any> : KClass<T>

/** The [b_2] for a real KClass: hands every member on to it and is equal to any KClass of the same class. */
internal class KClassRef<T : Any>(private val real: KClass<T>) : b_2<T>, KClass<T> by real, ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = real.java

    override fun equals(other: Any?): Boolean = other is KClass<*> && other.javaObjectType == real.javaObjectType

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}

/** Kotlin's `Reflection.getOrCreateKotlinClass` for the obfuscated names ub.n_2 and ub.Reflection. */
fun <T : Any> kotlinClass(clazz: Class<T>): b_2<T> = KClassRef(clazz.kotlin)
