package ua.kt.mobiletrade.model.bo

import android.arch.persistence.room.Ignore
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney
import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * As a data class, equals and hashCode cover every constructor property, including the two Room
 * ignores. Changing a count changes the hash, so avoid mutating an instance while it is a key in a
 * hash-based collection.
 */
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

    override fun getRecommendedFactCount(): Long {
        return productRecommendedFactCount;
    }

    override fun getCategoryName(): String {
        return productCategoryName;
    }

    override fun getOrdersPosition(): Int {
        return productOrdersPosition;
    }

    override fun getSummaryCode(): String {
        return productSummaryCode;
    }

    override fun getId(): Uid {
        return productId;
    }

    override fun getName(): String {
        return productName;
    }

    override fun getRecommendedCurrency(): String {
        return recommendedPriceCurrency;
    }

    override fun getRecommendedPrice(): AmountMoney {
        return recommendedProductPrice;
    }

    override fun getRemainsCount(): Long {
        return productRemainsCount;
    }

    override fun getRecommendedBaseCount(): Long {
        return productRecommendedBaseCount;
    }

    override fun getOrderCount(): Long {
        return productOrderCount;
    }

    override fun setRemainsCount(count: Long) {
        productRemainsCount = count
    }

    override fun setOrderCount(count: Long) {
        productOrderCount = count
    }

    override fun getRecommendedPriceName(): String {
        return recommendedPriceTypeName;
    }
}
