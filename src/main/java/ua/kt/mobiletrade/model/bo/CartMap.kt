/*
 * Converts a cart between two forms: a Cart holding loaded entities, and a CartMap holding only
 * their Uids plus each line's number, sum and price. toCartMap reduces each entity to its id, and
 * toCart loads each id again through the partner points and products DAOs.
 */
package ua.kt.mobiletrade.model.bo

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

data class CartMap(
        val agreementId: Uid,

        val products: ArrayList<CartLineMap>,

        val partnerPointId: Uid,
        val addressId: Uid? = null,
        val legalEntityId: Uid? = null,

        val desiredDate: LocalDate? = null,
        val desiredTimeStart: LocalTime? = null,
        val desiredTimeEnd: LocalTime? = null)
{

	fun toCart(db: KtDb): Cart
	{
		// Agreement and partner point ids are required, so both are always looked up.
		val agreement = db.partnersPointsDao().getPartnerAgreement(agreementId)
		val partnerPoint = db.partnersPointsDao().getPartnerPoint(partnerPointId)
		// Address and legal entity are queried only when their id is non-null; otherwise they stay
		// null.
		val address = addressId?.let { addrId -> db.partnersPointsDao().getAddress(addrId) }
		val legalEntity = legalEntityId?.let { legalEntityId -> db.partnersPointsDao().getLegalEntity(legalEntityId) }
		val desiredDate = this@CartMap.desiredDate
		val desiredTimeStart = this@CartMap.desiredTimeStart
		val desiredTimeEnd = this@CartMap.desiredTimeEnd

		// Each line needs one product lookup; number, sum and price are copied as stored, not
		// recomputed from the product.
		val products = products.map { line -> Cart.CartLine(db.productsDao().getProduct(line.productId),
				line.number, line.sum, line.price) }

		return Cart(agreement, partnerPoint, ArrayList(products), address, legalEntity,
				desiredDate, desiredTimeStart, desiredTimeEnd)
	}

	data class CartLineMap(val productId: Uid, val number: Int, val sum: AmountMoney, val price: AmountMoney)

	companion object
	{
		// The db parameter is unused here, since ids are read straight from the loaded entities.
		fun toCartMap(cart: Cart, db: KtDb): CartMap
		{
			val partnerPointId = cart.partnerPoint.id
			val agreementId = cart.agreement.id
			val addressId = cart.address?.id
			val desiredDate = cart.desiredDate
			val desiredTimeStart = cart.desiredTimeStart
			val desiredTimeEnd = cart.desiredTimeEnd
			val legalEntityId = cart.legalEntity?.id

			val lines = cart.products.map { line -> CartMap.CartLineMap(line.product.id, line.number, line.sum, line.price) }

			return CartMap(agreementId, ArrayList(lines), partnerPointId, addressId, legalEntityId,
					desiredDate, desiredTimeStart, desiredTimeEnd)
		}
	}

}
