package io.zaltalia.rdr2map.utils

/** Replaces the first element that is the same as item, or adds item when none is. */
fun <T> MutableList<T>.upsert(item: T, same: (T, T) -> Boolean) {
    val index = indexOfFirst { same(it, item) }
    if (index >= 0) set(index, item) else add(item)
}
