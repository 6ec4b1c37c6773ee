/*
 * Bundles lists of price types, storages and divisions with a salesmanid string. Each entry
 * reaches its id through a one-field wrapper, so a storage id is read as
 * ArrayStorages[0].storage.id.
 */
package ua.kt.mobiletrade.model.bo.remote.rules

data class Rules(
    val ArrayTypePrices: List<ArrayTypePrice>,
    val ArrayStorages: List<ArrayStorage>,
    val ArrayDivisions: List<ArrayDivision>,
    val salesmanid: String
)
