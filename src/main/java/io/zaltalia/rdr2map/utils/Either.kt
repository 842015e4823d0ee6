/*
 * An optional-value type: None holds nothing and Value keeps its result in right. orNull returns
 * right, then left, then null.
 */
package io.zaltalia.rdr2map.utils

sealed class Either<out LEFT> {
    abstract val left: LEFT?
    abstract val right: LEFT?

    fun orNull(): LEFT? = right ?: left
}

object None : Either<Nothing>() {
    override val left: Nothing? = null
    override val right: Nothing? = null
}

data class Value<T>(override val right: T) : Either<T>() {
    override val left: T? = null
}

fun <T> eitherOf(value: T): Either<T> = Value(value)
