/*
 * Holds a stand photo's URL, feedback, date and confirmation string.
 */
package ua.kt.mobiletrade.model.bo

data class StandPhoto(
    val url: String = "",
    val feedback: String = "",
    val date: String = "",
    val confirm: String = "null"
)
