/*
 * Common contract for entities that give a Uid and a display label.
 */
package ua.kt.mobiletrade.model.bo.entities

import ua.kt.mobiletrade.model.bo.primitive.Uid

interface IObject {

    fun getUid(): Uid

    fun getDisplayName(): String
}
