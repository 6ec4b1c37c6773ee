/*
 * Host contract that exposes a NavController and an optional TabLayout, and suspends when a tab
 * fragment attaches.
 */
package ua.kt.mobiletrade.model.navigation

import android.support.design.widget.TabLayout
import androidx.navigation.NavController

interface IActivityControlToolbar {
    var navController: NavController
    var tabLayout: TabLayout?
    suspend fun onAttachControlFragment(fragment: ITabsFragmentNavigation)
}
