/*
 * Declares the Room database: the entity classes listed in the annotation become its tables, and
 * the four abstract accessors hand out the DAOs that read and write them. Room generates the
 * concrete subclass and the DAO implementations, so callers obtain an instance through Room's
 * builder rather than by constructing this class.
 */
package ua.kt.mobiletrade.db.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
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
import ua.kt.mobiletrade.model.bo.entities.RecommendedProductFactCount
import ua.kt.mobiletrade.model.bo.entities.Route
import ua.kt.mobiletrade.model.bo.entities.Warehouse
import ua.kt.mobiletrade.model.bo.entities.WarehouseBalance
import ua.kt.mobiletrade.model.bo.primitive.AmountMoneyTypeConverter
import ua.kt.mobiletrade.model.bo.primitive.UidTypeConverter

/**
 * Every table a DAO query names must belong to an entity listed here, or Room rejects the query
 * when it processes the annotations. Changing a table's shape means raising version and
 * configuring a migration or a destructive fallback in the builder, since Room checks the stored
 * schema against this number.
 */
@Database(
    entities = [
        Address::class,
        Agreement::class,
        Category::class,
        Characteristic::class,
        Manager::class,
        LegalEntity::class,
        RecommendedProduct::class,
        RecommendedProductFactCount::class,
        RecommendedOrderType::class,
        Route::class,
        PartnerPoint::class,
        Person::class,
        PersonPosition::class,
        Position::class,
        Price::class,
        PriceType::class,
        Product::class,
        Warehouse::class,
        WarehouseBalance::class],
    version = 1)
/**
 * These converters let Room store Uid and money-amount fields as column values, and bind Uid
 * arguments in the DAO queries.
 */
@TypeConverters(UidTypeConverter::class, AmountMoneyTypeConverter::class)
abstract class KtDb : RoomDatabase() {
    abstract fun mainDao(): MainDao
    abstract fun productsDao(): ProductsDao
    abstract fun partnersPointsDao(): PartnersPointsDao
    abstract fun recommendedOrdersDao(): RecommendedOrdersDao
}
