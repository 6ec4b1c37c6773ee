/*
 * Holds the complete reference data set that TradeApi.getTradeData returns in one response. Each
 * kind of record arrives as its own list of model entities, so a caller can load everything from a
 * single request and then spread the lists across storage.
 */
package ua.kt.mobiletrade.network.pojo

import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.Category
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.entities.Person
import ua.kt.mobiletrade.model.bo.entities.PersonPosition
import ua.kt.mobiletrade.model.bo.entities.Position
import ua.kt.mobiletrade.model.bo.entities.Price
import ua.kt.mobiletrade.model.bo.entities.PriceType
import ua.kt.mobiletrade.model.bo.entities.Product
import ua.kt.mobiletrade.model.bo.entities.Warehouse
import ua.kt.mobiletrade.model.bo.entities.WarehouseBalance

/**
 * Property names keep underscores rather than camel case, and every one of the thirteen properties
 * is a non-nullable List. As a data class it also gives value equality and copy over all of them.
 */
data class TradeData(
        val partner_points: List<PartnerPoint>,
        val addresses: List<Address>,
        val warehouses: List<Warehouse>,
        val agreements: List<Agreement>,
        val positions: List<Position>,
        val warehouse_balance: List<WarehouseBalance>,
        val person_positions: List<PersonPosition>,
        val products: List<Product>,
        val persons: List<Person>,
        val price_types: List<PriceType>,
        val categories: List<Category>,
        val prices: List<Price>,
        val legal_entities: List<LegalEntity>)
