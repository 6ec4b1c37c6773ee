/*
 * One price line from a remote price response: product id string, money amount and unit of
 * measure.
 */
package ua.kt.mobiletrade.model.bo.remote.prices

import com.google.gson.annotations.JsonAdapter
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.AmountMoneyDeserializer

data class ArrayPrice(
	val product: String,
	@JsonAdapter(AmountMoneyDeserializer::class)
	val price: AmountMoney,
	val unit: Unit
)
