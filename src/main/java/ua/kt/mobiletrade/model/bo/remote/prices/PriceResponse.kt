/*
 * Holds one remote price list: its price type, its currency and the per-product price lines.
 */
package ua.kt.mobiletrade.model.bo.remote.prices

import ua.kt.mobiletrade.model.bo.entities.Price
import ua.kt.mobiletrade.model.bo.primitive.Uid

data class PriceResponse(
	val typeprice: Typeprice,
	val currency: Currency,
	val ArrayPrices: List<ArrayPrice>
) {
	companion object {
		/**
		 * Builds a Price from one line, parsing the line's product id and the given price-type id
		 * into Uid values.
		 */
		private fun Price.Companion.fromPriceResponse(price: ArrayPrice, typePriceId: String) =
			Price(
				price.price,
				Uid.fromString(price.product),
				Uid.fromString(typePriceId)
			)
	}
}
