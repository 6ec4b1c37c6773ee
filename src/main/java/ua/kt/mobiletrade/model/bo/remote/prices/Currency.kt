/*
 * Currency code and name carried by a remote price response.
 */
package ua.kt.mobiletrade.model.bo.remote.prices

data class Currency(
	val code: String,
	val name: String
)
