/*
 * Holds one recommended product row and exposes it through IRecProduct. Each interface property
 * reads the matching constructor property, so the data lives in a single place. Only remainsCount
 * and orderCount can be written through the interface. Those two are the only fields marked with
 * Room's @Ignore, so Room does not store them.
 */
package ua.kt.mobiletrade.model.bo

import android.arch.persistence.room.Ignore
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

data class RecommendedProduct(
                                var productId: Uid = Uid.empty,
                                var productName: String = "",
                                var recommendedPriceTypeName: String = "",
                                var recommendedPriceCurrency: String = "",
                                var recommendedProductPrice: AmountMoney = AmountMoney(0),
                                var productSummaryCode: String = "",
                                var productOrdersPosition: Int = 0,
                                var productCategoryName: String = "",
                                @Ignore var productRemainsCount: Long = -1L,
                                @Ignore var productOrderCount: Long = 0L,
                                var productRecommendedBaseCount: Long = 0,
                                var productRecommendedFactCount: Long = 0
) : IRecProduct {

    override val recommendedFactCount: Long get() {
        return productRecommendedFactCount;
    }

    override val categoryName: String get() {
        return productCategoryName;
    }

    override val ordersPosition: Int get() {
        return productOrdersPosition;
    }

    override val summaryCode: String get() {
        return productSummaryCode;
    }

    override val id: Uid get() {
        return productId;
    }

    override val name: String get() {
        return productName;
    }

    override val recommendedCurrency: String get() {
        return recommendedPriceCurrency;
    }

    override val recommendedPrice: AmountMoney get() {
        return recommendedProductPrice;
    }

    /**
     * The setter writes straight to productRemainsCount, so a change made through IRecProduct also
     * changes this object's equality.
     */
    override var remainsCount: Long get() {
        return productRemainsCount;
    } set(count) {
        productRemainsCount = count
    }

    override val recommendedBaseCount: Long get() {
        return productRecommendedBaseCount;
    }

    /**
     * Like remainsCount, this writes through to productOrderCount, which Room does not persist.
     */
    override var orderCount: Long get() {
        return productOrderCount;
    } set(count) {
        productOrderCount = count
    }

    override val recommendedPriceName: String get() {
        return recommendedPriceTypeName;
    }
}
