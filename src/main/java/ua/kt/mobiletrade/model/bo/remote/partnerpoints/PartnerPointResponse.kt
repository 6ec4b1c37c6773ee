/*
 * Wraps a list of PartnerPoint records as a single response object.
 */
package ua.kt.mobiletrade.model.bo.remote.partnerpoints

data class PartnerPointResponse(
    val ArrayPartners: List<PartnerPoint>
)
