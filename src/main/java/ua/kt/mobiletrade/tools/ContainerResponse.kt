/*
 * Pairs an optional integer message with an optional payload of any type.
 */
package ua.kt.mobiletrade.tools

data class ContainerResponse<T> (
    val message: Int?,
    val obj: T?
)
