/*
 * Reads partner points and the records tied to them: legal entities, agreements, addresses and
 * routes. Most queries take a Uid, which Room binds through the database's type converter. The two
 * PartnerPointWithAddress queries flatten a point and its address into one row by aliasing each
 * column to a field name of that class, and the rest return entities as stored.
 */
package ua.kt.mobiletrade.db.room

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import ua.kt.mobiletrade.model.bo.PartnerPointWithAddress
import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.model.bo.entities.Route
import ua.kt.mobiletrade.model.bo.primitive.Uid

@Dao
abstract class PartnersPointsDao {

    @Query("SELECT * FROM legal_entities WHERE id = :legalEntityId")
    abstract fun getLegalEntity(legalEntityId: Uid): LegalEntity

    /**
     * The return type is declared nullable, so when no point has this id Room returns null instead
     * of an object.
     */
    @Query(
        """
        SELECT
        *
        FROM partner_points
        WHERE id = :partnerPointId
        """
    )
    abstract fun getNullablePartnerPoint(partnerPointId: Uid): PartnerPoint?

    @Query(
        """
        SELECT
        *
        FROM
        partner_points AS partner_point

        """
    )
    abstract fun getPartnerPoints(): List<PartnerPoint>


    /**
     * This filters on the point's own id, so the list holds only rows whose id equals the
     * argument.
     */
    @Query(
        """
        SELECT
        *
        FROM partner_points AS partner_point
        WHERE partner_point.id = :partnerId
        """
    )
    abstract fun getPartnerPoints(partnerId: Uid): List<PartnerPoint>

    /**
     * This is an inner join: an address is returned only when the point with this id exists and
     * its address_id matches an address row; otherwise the list is empty.
     */
    @Query(
        """
        SELECT
        *
        FROM addresses AS addresses
        JOIN partner_points AS partner_point
        ON addresses.id = partner_point.address_id
        WHERE partner_point.id = :partnerId
        """
    )
    abstract fun getPartnerAddresses(partnerId: Uid): List<Address>

    /**
     * Agreements are matched by their partner_point_id column; getTradePointAgreements runs the
     * same filter.
     */
    @Query(
        """
        SELECT
        *
        FROM agreements AS agreements
        WHERE agreements.partner_point_id = :partnerId
        """
    )
    abstract fun getPartnerAgreements(partnerId: Uid): List<Agreement>

    @Query(
        """
        SELECT
        *
        FROM agreements AS agreements
        WHERE agreements.id = :agreementId
        """
    )
    abstract fun getPartnerAgreement(agreementId: Uid): Agreement

    /**
     * Legal entities are matched by their partner_point_id column, and the list is empty when none
     * match.
     */
    @Query(
        """
        SELECT
        *
        FROM legal_entities AS legal_entities
        WHERE legal_entities.partner_point_id = :partnerId
        """
    )
    abstract fun getPartnerLegalEntities(partnerId: Uid): List<LegalEntity>

    @Query(
        """
        SELECT
        *
        FROM partner_points
        WHERE id = :partnerPointId
        """
    )
    abstract fun getPartnerPoint(partnerPointId: Uid): PartnerPoint

    /**
     * Routes are stored per weekday number. The argument is compared as it is with day_of_week, so
     * it must use the same numbering the stored routes were written with.
     */
    @Query("""
        SELECT * FROM routes WHERE day_of_week = :dayOfWeek
    """)
    abstract fun getRoutes(dayOfWeek: Int): List<Route>


    /**
     * The LEFT JOIN keeps every partner point, including one whose address_id matches no address;
     * for such a point all address columns come back null. Each alias must equal a
     * PartnerPointWithAddress field name for Room to fill that field.
     */
    @Query("""
        SELECT
            partner_point.id as id,
            partner_point.name as name,
            partner_point.address_id as addressId,
            partner_point.region_id as regionId,
            partner_point.phone as phone,
            partner_point.code as code,
            partner_point.default_salesman_id as defaultSalesmanID,
            partner_point.region_name as regionName,
            address.country as country,
        address.area as area,
        address.subarea as subArea,
        address.city as city,
        address.street as street,
        address.building as building,
        address.latitude as latitude,
        address.longitude as longitude,
        address.comment as comment,
        address.postcode as postCode
        From partner_points as partner_point
        LEFT JOIN addresses as address
        ON partner_point.address_id = address.id

    """)
    abstract fun getPartnerPointWithAddress(): List<PartnerPointWithAddress>

    /**
     * This uses the same projection, restricted to the given ids. Room expands the list into one
     * bound parameter per element, so an empty list yields no rows, and ids with no matching point
     * are simply absent from the result.
     */
    @Query("""
        SELECT
            partner_point.id as id,
            partner_point.name as name,
            partner_point.address_id as addressId,
            partner_point.region_id as regionId,
            partner_point.phone as phone,
            partner_point.code as code,
            partner_point.default_salesman_id as defaultSalesmanID,
            partner_point.region_name as regionName,
            address.country as country,
        address.area as area,
        address.subarea as subArea,
        address.city as city,
        address.street as street,
        address.building as building,
        address.latitude as latitude,
        address.longitude as longitude,
        address.comment as comment,
        address.postcode as postCode
        From partner_points as partner_point
        LEFT JOIN addresses as address
        ON partner_point.address_id = address.id

        where partner_point.id in (:ids)
    """)
    abstract fun getDaysPartnerPointWithAddress(ids:List<Uid>): List<PartnerPointWithAddress>

    @Query(
        """
        SELECT
            *
        FROM
            agreements AS agreements
        WHERE
            agreements.partner_point_id = :tradePointId
        """
    )
    abstract fun getTradePointAgreements(tradePointId: Uid): List<Agreement>

    @Query("""
        SELECT * FROM addresses WHERE id = :addressId
    """)
    abstract fun getAddress(addressId: Uid): Address



}
