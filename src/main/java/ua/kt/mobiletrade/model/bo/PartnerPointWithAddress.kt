package ua.kt.mobiletrade.model.bo

import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * All fields default to empty values. The address fields are nullable: the query's LEFT JOIN gives NULL
 * address columns for a point without an address.
 */
data class PartnerPointWithAddress(
    var id:Uid=Uid.empty,
    var name:String="",
    var addressId:Uid=Uid.empty,
    var regionId:Uid=Uid.empty,
    var phone:String="",
    var code:String="",
    var defaultSalesmanID:Uid=Uid.empty,
    var regionName:String="",
    var country:String?="",
    var area:String?="",
    var subArea:String?="",
    var city:String?="",
    var street:String?="",
    var building:String?="",
    var latitude:String?="",
    var longitude:String?="",
    var comment:String?="",
    var postCode:String?="") :IPartnerPoint{
    override fun getPartnerId ()="${this.id}"
    /**
     * Uses only subArea, city, street and building; empty fields keep their separators, so a blank
     * city gives "Center, , Main, 5". A point without an address (LEFT JOIN, null columns) gives ", , , ".
     */
    override fun getPartnerAddress()="${this.subArea ?: ""}, ${this.city ?: ""}, ${this.street ?: ""}, ${this.building ?: ""}"
    override fun getPartnerPhone()=this.phone
    override fun getPartnerName()=this.name

}
