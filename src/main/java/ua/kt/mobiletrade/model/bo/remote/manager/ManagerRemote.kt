/*
 * Holds a manager record as received remotely and maps it to the domain Manager, turning id
 * strings into Uid values and flattening the nation and price type into plain fields.
 */
package ua.kt.mobiletrade.model.bo.remote.manager

import ua.kt.mobiletrade.model.bo.entities.Manager
import ua.kt.mobiletrade.model.bo.primitive.Uid

data class ManagerRemote(
        val phone: String,
        val id: String,
        val email: String,
        val person: Person,
        val TypeRetailPrice: TypeRetailPrice,
        val name: String,
        val nation: Nation
) {
    /**
     * Email and the person's names are not carried over; only sex is taken from Person.
     */
    private fun Manager.Companion.fromManagerRemote(managerRemote: ManagerRemote): Manager {
        return Manager(
                id = Uid.fromString(managerRemote.id),
                name = managerRemote.name,
                countryCode = managerRemote.nation.code,
                countryName = managerRemote.nation.name,
                defaultPriceId = Uid.fromString(managerRemote.TypeRetailPrice.id),
                phone = managerRemote.phone,
                sex = managerRemote.person.sex
        )
    }
}
