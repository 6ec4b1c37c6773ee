/*
 * Reads recommended order types and the products recommended for each. Rows are shaped into the
 * RecommendedOrder and RecommendedProduct model classes through column aliases rather than
 * returned as the stored entities.
 */
package ua.kt.mobiletrade.db.room

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import ua.kt.mobiletrade.model.bo.RecommendedOrder
import ua.kt.mobiletrade.model.bo.RecommendedProduct
import ua.kt.mobiletrade.model.bo.primitive.Uid

@Dao
abstract class RecommendedOrdersDao {

    /**
     * The id and name columns are aliased to orderTypeId and orderTypeName, the names Room fills
     * on RecommendedOrder; getOrdersTypes uses the same mapping for all rows.
     */
    @Query(
        """
        Select recommended_orders.id as orderTypeId,
        recommended_orders.name as orderTypeName
        FROM recommended_orders
        Where recommended_orders.id =:orderTypeId
    """
    )
    abstract fun getOrderType(orderTypeId: Uid): RecommendedOrder

    @Query("""
                select recommended_orders.name
                from recommended_orders
                where recommended_orders.id =:typeOrderId
            """)
    /**
     * This selects a single column, so Room returns the name from the first matching row, or null
     * when no row matches.
     */
    abstract fun getOrderTypeName(typeOrderId: Uid): String?

    @Query(
        """
        Select recommended_orders.id as orderTypeId,
        recommended_orders.name as orderTypeName
        FROM recommended_orders
    """
    )
    abstract fun getOrdersTypes() : List<RecommendedOrder>


    /**
     * The query starts from recommended_products, so every recommended product of the order type
     * is listed even without a matching product, price or fact-count row; missing values become
     * empty text or 0. The fact count is matched on both product and partner point inside the
     * join, so counts from other points are ignored. For example, a product recommended with base
     * count 5 and no fact row for this point gives productRecommendedBaseCount 5 and
     * productRecommendedFactCount 0.
     */
    @Query(
        """
        select recommended_products.id as productId,
        recommended_products.orders_position as productOrdersPosition ,
        recommended_products.rec_category_name as productCategoryName,
        IFNULL(products.name,"") as productName,
        IFNULL(recommended_products.count,0) as productRecommendedBaseCount,
        IFNULL(products.summary_code, "") as productSummaryCode,
        IFNULL(price_types.name,"") as recommendedPriceTypeName,
        IFNULL(price_types.currency_name,"") as recommendedPriceCurrency,
        IFNULL(prices.price,0) AS recommendedProductPrice,
        IFNULL(recommended_product_fact_count.count,0) AS productRecommendedFactCount
        from recommended_products

        left join products
        on recommended_products.id = products.id

        LEFT JOIN prices
        ON recommended_products.id  = prices.product_id
        AND prices.price_type_id = :recommendedPriceTypeId

        LEFT JOIN price_types
        ON prices.price_type_id = price_types.id

        LEFT JOIN recommended_product_fact_count
        ON recommended_products.id = recommended_product_fact_count.product_id
        AND recommended_product_fact_count.partner_point_id = :partnerPointId


        where recommended_order_type_id =:orderTypeId
    """
    )
    abstract fun getOrderProducts(orderTypeId : Uid, recommendedPriceTypeId: Uid, partnerPointId: Uid ): List<RecommendedProduct>
}
