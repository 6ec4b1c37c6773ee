/*
 * Holds one product record as immutable values, with nested group, brend, kindofitem and category
 * objects plus lists of information entries, segments and untyped units.
 */
package ua.kt.mobiletrade.model.bo.remote.product

data class ArrayProduct(
    val id: String,
    val name: String,
    val fullname: String,
    val name_ru: String,
    val name_ua: String,
    val name_en: String,
    val description: String,
    val group: Group,
    val partnumber: String,
    val code: String,
    val summarycode: String,
    val unit: Unit?,
    val warranty: Int,
    val warranty_ext: Int,
    val brend: Brend,
    val kindofitem: Kindofitem,
    val category: Category?,
    val array_information: List<ArrayInformation>,
    val array_segment: List<ArraySegment>,
    val array_units: List<Any>
)
