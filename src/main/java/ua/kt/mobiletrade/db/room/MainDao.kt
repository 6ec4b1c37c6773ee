/*
 * Writes downloaded reference data into the local tables. Each single-table method is a Room
 * insert with REPLACE, so a row whose key already exists is deleted and written again rather than
 * causing a failure. The two @Transaction methods call a fixed set of those inserts in sequence,
 * so that a batch is stored whole or not at all.
 */
package ua.kt.mobiletrade.db.room

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Transaction
import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.Category
import ua.kt.mobiletrade.model.bo.entities.Characteristic
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.Manager
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.entities.Person
import ua.kt.mobiletrade.model.bo.entities.PersonPosition
import ua.kt.mobiletrade.model.bo.entities.Position
import ua.kt.mobiletrade.model.bo.entities.Price
import ua.kt.mobiletrade.model.bo.entities.PriceType
import ua.kt.mobiletrade.model.bo.entities.Product
import ua.kt.mobiletrade.model.bo.entities.RecommendedOrderType
import ua.kt.mobiletrade.model.bo.entities.RecommendedProduct
import ua.kt.mobiletrade.model.bo.entities.Route
import ua.kt.mobiletrade.model.bo.entities.Warehouse
import ua.kt.mobiletrade.model.bo.entities.WarehouseBalance

@Dao
abstract class MainDao {

    /**
     * REPLACE applies to every insert in this class: sending an existing key again overwrites that
     * row, and an empty list inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllLegalEntities(legalEntities: List<LegalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllProducts(products: List<Product>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllAgreement(agreements: List<Agreement>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPrices(prices: List<Price>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPricesTypes(priceTypes: List<PriceType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllRecommendedOrderProduct(orderProducts: List<RecommendedProduct>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllRecommendedOrderType(orderTypes: List<RecommendedOrderType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllRoutes(routes: List<Route>)

    /**
     * The single-object variants follow the same replace-on-conflict rule as the list forms, for
     * callers that save one record at a time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPriceType(priceType: PriceType)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertManager(manager: Manager)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAddress(address: Address)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllAddresses(addresses: List<Address>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPartnerPoint(partnerPoints: PartnerPoint)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPartnerPoints(partnerPoints: List<PartnerPoint>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPersons(persons: List<Person>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPersonPositions(personPositions: List<PersonPosition>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllPositions(positions: List<Position>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllWarehouse(warehouses: List<Warehouse>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllWarehouseBalance(warehouseBalance: List<WarehouseBalance>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllCategories(categories: List<Category>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllCharacteristics(characteristic: List<Characteristic>)





    /**
     * Room wraps this open method in one transaction, so if any of the thirteen inserts throws,
     * the rows written by earlier calls in it are rolled back. Routes, managers, characteristics
     * and recommended-order data are not part of this batch.
     */
    @Transaction
    open fun insertAll(
        addresses: List<Address>,
        agreements: List<Agreement>,
        categories: List<Category>,
        legalEntities: List<LegalEntity>,
        partnerPoints: List<PartnerPoint>,
        persons: List<Person>,
        personPositions: List<PersonPosition>,
        positions: List<Position>,
        prices: List<Price>,
        priceTypes: List<PriceType>,
        products: List<Product>,
        warehouses: List<Warehouse>,
        warehouseBalance: List<WarehouseBalance>
    ) {
        // Each call replaces rows only within its own table, and an empty list for a table leaves
        // that table untouched.
        insertAllAddresses(addresses)
        insertAllAgreement(agreements)
        insertAllCategories(categories)
        insertAllLegalEntities(legalEntities)
        insertAllPartnerPoints(partnerPoints)
        insertAllPersons(persons)
        insertAllPersonPositions(personPositions)
        insertAllPositions(positions)
        insertAllPrices(prices)
        insertAllPricesTypes(priceTypes)
        insertAllProducts(products)
        insertAllWarehouse(warehouses)
        insertAllWarehouseBalance(warehouseBalance)

    }

    /**
     * This smaller batch covers product data alone. Products, their categories and their
     * characteristics are replaced together in one transaction, so a failure while storing
     * characteristics also undoes the product and category rows of this call.
     */
    @Transaction
    open fun insertRemoteData(products: List<Product>, categories: List<Category>, characteristic: List<Characteristic>) {
        insertAllProducts(products)
        insertAllCategories(categories)
        insertAllCharacteristics(characteristic)
    }

}
