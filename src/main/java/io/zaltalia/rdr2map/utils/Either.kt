package io.zaltalia.rdr2map.utils

/**
 * Both sides share the one type parameter LEFT, and either may be null.
 */
sealed class Either<LEFT> {
    abstract val left: LEFT?
    abstract val right: LEFT?
}
