/*
 * Holds one Division, and Rules keeps a list of these wrappers.
 */
package ua.kt.mobiletrade.model.bo.remote.rules

data class ArrayDivision(
    val Division: Division
)
