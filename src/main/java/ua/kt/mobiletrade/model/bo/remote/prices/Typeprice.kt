/*
 * Price type id and name heading a remote price response.
 */
package ua.kt.mobiletrade.model.bo.remote.prices

data class Typeprice(
	val id: String,
	val name: String
)
