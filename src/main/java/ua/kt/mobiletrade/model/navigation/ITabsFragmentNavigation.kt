/*
 * Tab fragment contract: attach or detach its tab listener, expose a partner point id, and
 * navigate.
 */
package ua.kt.mobiletrade.model.navigation

import androidx.navigation.NavDirections

interface ITabsFragmentNavigation {
    fun addTabListener()
    fun removeTabListener()

    val partnerPointId: String
    fun navigate(action: NavDirections)
}
