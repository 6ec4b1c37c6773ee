package ua.kt.mobiletrade.tools.aac

/**
 * Result of a load: either the data, or an error message with optional data.
 */
sealed class ResourceResponse<out T> {
    data class Success<out T>(val data: T) : ResourceResponse<T>()
    data class Error<out T>(val msg: String, val data: T? = null) : ResourceResponse<T>()
}
