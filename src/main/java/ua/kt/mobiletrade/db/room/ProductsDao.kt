/*
 * Builds product views that combine a product with two of its prices, chosen by price type, into
 * ProductWithPrices rows. The three price queries share one join pattern: prices is joined twice,
 * once for the main type and once for the recommended type, each followed by its price_types row.
 * IFNULL turns any missing piece into 0 or empty text, so products lacking a price still appear.
 */
package ua.kt.mobiletrade.db.room

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.entities.Characteristic
import ua.kt.mobiletrade.model.bo.entities.Product
import ua.kt.mobiletrade.model.bo.primitive.Uid

@Dao
abstract class ProductsDao {


    /**
     * The price-type filter sits in each LEFT JOIN's ON clause rather than in WHERE, which keeps
     * the product row when that price is missing. For example, a product with a main price of 12.5
     * and no recommended price yields mainPrice 12.5, recommendedPrice 0, and empty text for the
     * recommended type name and currency. If prices held two rows for the same product and type,
     * the join would return two rows and Room would map only the first.
     */
    @Query("""
    SELECT
        products.id AS productId,
        products.name AS productName,
        products.description AS productDescription,
        products.weight AS weight,
        products.unit_weight AS weightUnit,
        IFNULL(categories.name,"") AS categoryName,
        IFNULL(recommended_prices.price, 0) AS recommendedPrice,
        IFNULL(recommended_price_types.name, "") AS recommendedPriceTypeName,
        IFNULL(main_prices.price, 0) AS mainPrice,
        IFNULL(main_price_types.name, "") AS mainPriceTypeName,
        IFNULL(recommended_price_types.currency_name, "") AS recommendedPriceCurrency,
        IFNULL(main_price_types.currency_name, "") AS mainPriceCurrency
    FROM products AS products

    LEFT JOIN prices AS main_prices
    ON products.id = main_prices.product_id
    AND main_prices.price_type_id = :mainPriceTypeId

    LEFT JOIN price_types AS main_price_types
    ON main_prices.price_type_id = main_price_types.id

    LEFT JOIN prices AS recommended_prices
    ON products.id = recommended_prices.product_id
    AND recommended_prices.price_type_id = :recommendedPriceTypeId

    LEFT JOIN price_types AS recommended_price_types
    ON recommended_prices.price_type_id = recommended_price_types.id
    LEFT JOIN categories AS categories
    ON products.category_id = categories.id

    WHERE products.id =:productId
    """)
    abstract fun getProductWithPrices(productId: Uid, recommendedPriceTypeId: Uid,  mainPriceTypeId: Uid): ProductWithPrices

    /**
     * Category is not joined here. SQLite reads the double-quoted "empty" as a literal when no
     * column has that name, so every row gets that text as categoryName. Room expands productsId
     * into one parameter per element, and an empty list returns no rows.
     */
    @Query("""
    SELECT
        products.id AS productId,
        products.name AS productName,
        products.description AS productDescription,
        products.weight AS weight,
        products.unit_weight AS weightUnit,
        "empty" AS categoryName,
        IFNULL(recommended_prices.price, 0) AS recommendedPrice,
        IFNULL(recommended_price_types.name, "") AS recommendedPriceTypeName,
        IFNULL(main_prices.price, 0) AS mainPrice,
        IFNULL(main_price_types.name, "") AS mainPriceTypeName,
        IFNULL(recommended_price_types.currency_name, "") AS recommendedPriceCurrency,
        IFNULL(main_price_types.currency_name, "") AS mainPriceCurrency
    FROM products AS products

    LEFT JOIN prices AS main_prices
    ON products.id = main_prices.product_id
    AND main_prices.price_type_id = :mainPriceTypeId

    LEFT JOIN price_types AS main_price_types
    ON main_prices.price_type_id = main_price_types.id

    LEFT JOIN prices AS recommended_prices
    ON products.id = recommended_prices.product_id
    AND recommended_prices.price_type_id = :recommendedPriceTypeId

    LEFT JOIN price_types AS recommended_price_types
    ON recommended_prices.price_type_id = recommended_price_types.id
    WHERE products.id IN (:productsId)

    """)
    abstract fun getProductsWithPrices(productsId: List<Uid>, recommendedPriceTypeId: Uid,  mainPriceTypeId: Uid): List<ProductWithPrices>


    /**
     * This is the same projection without a WHERE clause, so it returns every product joined with
     * its two prices, including products that have neither price.
     */
    @Query("""
    SELECT
        products.id AS productId,
        products.name AS productName,
        products.description AS productDescription,
        products.weight AS weight,
        products.unit_weight AS weightUnit,
        "empty" AS categoryName,
        IFNULL(recommended_prices.price, 0) AS recommendedPrice,
        IFNULL(recommended_price_types.name, "") AS recommendedPriceTypeName,
        IFNULL(main_prices.price, 0) AS mainPrice,
        IFNULL(main_price_types.name, "") AS mainPriceTypeName,
        IFNULL(recommended_price_types.currency_name, "") AS recommendedPriceCurrency,
        IFNULL(main_price_types.currency_name, "") AS mainPriceCurrency
    FROM products AS products

    LEFT JOIN prices AS main_prices
    ON products.id = main_prices.product_id
    AND main_prices.price_type_id = :mainPriceTypeId

    LEFT JOIN price_types AS main_price_types
    ON main_prices.price_type_id = main_price_types.id

    LEFT JOIN prices AS recommended_prices
    ON products.id = recommended_prices.product_id
    AND recommended_prices.price_type_id = :recommendedPriceTypeId

    LEFT JOIN price_types AS recommended_price_types
    ON recommended_prices.price_type_id = recommended_price_types.id
    """)
    abstract fun getProductsWithPrices(recommendedPriceTypeId: Uid,  mainPriceTypeId: Uid): List<ProductWithPrices>

    /**
     * Returns all characteristic rows for the product, or an empty list when there are none.
     */
    @Query("""
        SELECT * from characteristics
        WHERE characteristics.product_id =:productId
    """)
    abstract fun getCharacteristic(productId: Uid):List<Characteristic>


    @Query("""
        SELECT
        *
        FROM products
        WHERE id = :productId
        """)
    abstract fun getProduct(productId: Uid): Product




}
