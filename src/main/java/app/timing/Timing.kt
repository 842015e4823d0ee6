package app.timing

/**
 * Allow you to measure a performance with
 * [System.nanoTime].
 *
 * @param block Block to measure.
 */
inline fun measureNanos(block: () -> Unit): Long {

    val startingTime = System.nanoTime()
    block()

    // nanoTime is monotonic, so the difference is unaffected by wall-clock changes.
    return System.nanoTime() - startingTime
}

/**
 * Allow you to measure a performance in millis with
 * [System.currentTimeMillis].
 *
 * @param block Block to measure.
 */
inline fun measureMillis(block: () -> Unit): Long {

    val startingTime = System.currentTimeMillis()
    block()

    // Wall-clock based: a clock change during block can skew or negate this.
    return System.currentTimeMillis() - startingTime
}
