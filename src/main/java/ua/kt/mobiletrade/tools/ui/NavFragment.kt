/*
 * Base fragment for partner-point screens that turns tab selection in the host activity's
 * TabLayout into navigation. On resume it posts work to the UI thread: clear old tab listeners,
 * let the activity set up its tabs for this fragment, then register a listener whose onTabSelected
 * maps the tab's tag to a global action carrying partnerPointId. The host must implement
 * IActivityControlToolbar, or the listener, navigation and resume code throws; a detached fragment
 * with a null activity makes them do nothing.
 */
package ua.kt.mobiletrade.tools.ui

import android.content.DialogInterface
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog

import androidx.navigation.NavDirections

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

import ua.kt.mobiletrade.NavPartnerDirections
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.navigation.IActivityControlToolbar
import ua.kt.mobiletrade.model.navigation.ITabsFragmentNavigation
import ua.kt.mobiletrade.model.navigation.Tab
import ua.kt.mobiletrade.tools.aac.ViewLifecycleFragment

abstract class NavFragment() : ViewLifecycleFragment(), ITabsFragmentNavigation, AnkoLogger {

    abstract override val partnerPointId: String

    protected fun localNav(tab: TabLayout.Tab, activity  : IActivityControlToolbar){

        val partnerPointId = this.partnerPointId
        // The tag must be a Tab, or the cast throws. Because this when is used as a value with no
        // else, adding a Tab constant fails to compile until a branch is added here.
        val action = when (tab.tag as Tab){
            Tab.PARTNER_POINT_INFO_FRAGMENT ->  {
                NavPartnerDirections.actionGlobalPartnerPointInfoFragment(partnerPointId)
            }
            Tab.PHOTO_STANDS_FRAGMENT -> NavPartnerDirections.actionGlobalPhotoStandsFragment(partnerPointId)
            Tab.PHOTO_FACADE_ACTIVITY -> NavPartnerDirections.actionGlobalPhotoFacadeActivity(partnerPointId)
            Tab.PHOTO_GENERAL_ACTIVITY -> NavPartnerDirections.actionGlobalPhotoGeneralActivity(partnerPointId)
            Tab.LIST_REPAIR_FRAGMENT -> NavPartnerDirections.actionGlobalListRepairFragment(partnerPointId)
            Tab.ASSORTMENT_FRAGMENT -> NavPartnerDirections.actionGlobalAssortmentFragment(partnerPointId)
            Tab.CART_FRAGMENT -> NavPartnerDirections.actionGlobalCartFragment(partnerPointId)
            Tab.ORDERS_LIST_FRAGMENT -> NavPartnerDirections.actionGlobalOrdersListFragment(partnerPointId)
            Tab.REC_ORDERS_FRAGMENT -> NavPartnerDirections.actionGlobalRecOrdersFragment(partnerPointId)


        }
        activity.navController.navigate(action)
    }

    override fun addTabListener() {
        val activity = activity
        if (activity!= null){
            info{"R1D2 add listener"}
            if (activity is IActivityControlToolbar) {
                val tabLayout = activity.tabLayout
                // Only selection navigates; reselecting the current tab or leaving one just logs.
                tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {
                        info {"R1D2 onTabReselected, $tab $this"}


                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        info {"R1D2 onTabUnselected, $tab $this"}

                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        info {"R1D2 onTabSelected, $tab $this"}
                        localNav(tab, activity)
                    }
                })
            } else throw IllegalStateException("Fragment $this attached to wrong activity, it must implement IActivityControlToolbar")
        }
    }

    override fun removeTabListener() {
        val activity = activity
        if (activity!= null){
            info{"R1D2 remove listener"}
            if (activity is IActivityControlToolbar) {
                val tabLayout = activity.tabLayout
                // This clears every selection listener on the layout, not just the one this
                // fragment added, so listeners registered by other code are dropped too.
                tabLayout?.clearOnTabSelectedListeners()
            } else throw IllegalStateException("Fragment $this attached to wrong activity, it must implement IActivityControlToolbar")
        }
    }

    fun showError(error: String){
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.general_error)
            // Pressing OK also sends the activity a back press, so acknowledging the error leaves
            // the current screen.
            builder.setPositiveButton(R.string.general_ok, object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    activity?.onBackPressed()
                }

            })
            builder.setMessage(error)
            builder.create().show()
        }
    }

    override fun navigate(action: NavDirections) {
        val activity = activity
        if (activity != null) {
            if (activity is IActivityControlToolbar) {
                activity.navController.navigate(action)
            } else throw IllegalStateException("Fragment $this attached to wrong activity, it must implement IActivityControlToolbar")
        }
    }

    override fun onResume() {
        super.onResume()
        // launch(UI) posts the block to the main thread to run after onResume returns, so activity
        // is read again inside in case the fragment has detached by then.
        launch(UI) {
            val activity = activity
            if (activity != null) {
                if (activity is IActivityControlToolbar) {
                    // Clearing first matters because addOnTabSelectedListener stacks. Each resume
                    // would otherwise add another listener, and one tap would navigate several
                    // times.
                    removeTabListener()
                    info { "R1D2 add tabs" }
                    // Tabs are set up before the listener is added, so any selection the activity
                    // makes while building them fires no navigation.
                    activity.onAttachControlFragment(this@NavFragment)
                    addTabListener()
                } else throw IllegalStateException("Fragment $this attached to wrong activity, it must implement IActivityControlToolbar")
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

}
