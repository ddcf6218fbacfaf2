/*
 * Copies a collection into an array without trusting its reported size: the result is sized from
 * collection.size, then the iterator is followed, growing the array when more elements arrive and
 * trimming it when fewer do. The second overload fills the caller's array if it is big enough and
 * marks the end with a null.
 */
package ub

/**
 * The first overload returns this one instance whenever there is nothing to copy.
 */
internal val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) return EMPTY_ARRAY

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var resultArray = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        resultArray[i] = iterator.next()
        i++
        if (i >= resultArray.size) {
            if (!iterator.hasNext()) {
                return resultArray
            }
            // ushr binds looser than arithmetic, so this is (i * 3 + 1) / 2: an array full at 4
            // grows to 6. If that is not above i, the size becomes Int.MAX_VALUE - 2, and past
            // that an OutOfMemoryError is thrown.
            val newSize = i * 3 + 1 ushr 1
            resultArray = resultArray.copyOf(
                if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            )
        } else if (!iterator.hasNext()) {
            // The iterator ran out early, e.g. size said 5 but only 3 came, so the result is
            // trimmed to 3.
            return resultArray.copyOf(i)
        }
    }
}

internal fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size: Int = collection.size
    val resultArray: Array<Any?>

    if (size == 0) {
        // Re-use input array as output, if possible
        if (array.size > 0) {
            // A null right after the copied elements marks where they end; here there are none.
            array[0] = null
        }
        resultArray = array
    } else {
        val iterator = collection.iterator()

        if (!iterator.hasNext()) {
            // Re-use input array as output, if possible
            if (array.size > 0) {
                array[0] = null
            }
            resultArray = array
        } else {
            var myResultArray = if (size <= array.size)
                array
            else
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

            var i = 0
            while (true) {
                myResultArray[i] = iterator.next()
                i++
                if (i >= myResultArray.size) {
                    if (!iterator.hasNext()) {
                        return myResultArray
                    }
                    val newSize = i * 3 + 1 ushr 1
                    myResultArray =
                        myResultArray.copyOf(
                            if (newSize > i) newSize
                            else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                            else throw OutOfMemoryError()
                        )
                } else if (!iterator.hasNext()) {
                    if (myResultArray === array) {
                        // 3 elements in a 5-slot array fill slots 0 to 2 and null slot 3; an
                        // exactly full array gets no null.
                        array[i] = null
                        resultArray = array
                    } else {
                        resultArray = myResultArray.copyOf(i)
                    }
                    break
                }

            }
        }
    }
    return resultArray
}
