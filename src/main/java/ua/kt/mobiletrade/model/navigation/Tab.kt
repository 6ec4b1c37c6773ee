/*
 * Lists the screens shown with the tab toolbar, pairing each with an icon, a title string, a
 * navigation destination id and the Kotlin class of the screen behind it. The class link lets code
 * ask, by class alone, whether a screen belongs to this set. Declaration order is the order that
 * values() returns.
 */
package ua.kt.mobiletrade.model.navigation

import android.support.annotation.DrawableRes
import android.support.annotation.IdRes
import android.support.annotation.StringRes
import kotlin.reflect.KClass
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.screens.assortment.AssortmentFragment
import ua.kt.mobiletrade.screens.cart.CartFragment
import ua.kt.mobiletrade.screens.orders.list.OrdersListFragment
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoFragment
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeActivity
import ua.kt.mobiletrade.screens.photostands.photos.PhotoGeneralActivity
import ua.kt.mobiletrade.screens.photostands.stands.PhotoStandsFragment
import ua.kt.mobiletrade.screens.recorders.RecOrdersFragment
import ua.kt.mobiletrade.screens.repair.ListRepairFragment

/**
 * The annotations let lint check that each constructor argument is a resource of the matching
 * kind.
 */
enum class Tab(@DrawableRes val icon: Int,
               @StringRes val title: Int,
               @IdRes val id: Int,
               val clazz: KClass<*>) {
    PARTNER_POINT_INFO_FRAGMENT(
            R.drawable.ic_people_black_24dp,
            R.string.nav_contact_info,
            R.id.partnerPointInfoFragment,
            PartnerPointInfoFragment::class
    ),
    PHOTO_STANDS_FRAGMENT(
            R.drawable.ic_menu_slideshow,
            R.string.nav_photo_reports,
            R.id.photoStandsFragment,
            PhotoStandsFragment::class
    ),
    PHOTO_FACADE_ACTIVITY(
            R.drawable.ic_facade,
            R.string.action_facade,
            R.id.photoFacadeActivity,
            PhotoFacadeActivity::class
    ),
    PHOTO_GENERAL_ACTIVITY(
            R.drawable.ic_general,
            R.string.action_general_view,
            R.id.photoGeneralActivity,
            PhotoGeneralActivity::class
    ),
    LIST_REPAIR_FRAGMENT(
            R.drawable.ic_repair_grey,
            R.string.nav_client_repair,
            R.id.listRepairFragment,
            ListRepairFragment::class
    ),
    ASSORTMENT_FRAGMENT(
            R.drawable.ic_assortment_black_24dp,
            R.string.nav_assortment,
            R.id.assortmentFragment,
            AssortmentFragment::class
    ),
    CART_FRAGMENT(
            R.drawable.ic_cart_dark_theme,
            R.string.nav_cart,
            R.id.cartFragment,
            CartFragment::class
    ),
    ORDERS_LIST_FRAGMENT(
            R.drawable.ic_orders,
            R.string.nav_orders,
            R.id.ordersListFragment,
            OrdersListFragment::class
    ),
    /**
     * Shares its icon with ASSORTMENT_FRAGMENT, but toolBarVisible still tells them apart because
     * it compares classes, not icons.
     */
    REC_ORDERS_FRAGMENT(
            R.drawable.ic_assortment_black_24dp,
            R.string.nav_rec_orders,
            R.id.recOrders,
            RecOrdersFragment::class
    )
    ;

    companion object {
        /**
         * Scans every entry and returns true when one holds exactly the given class. KClass
         * equality is exact, so subclasses do not match: toolBarVisible(CartFragment::class) is
         * true, while any class outside the list gives false.
         */
        fun toolBarVisible(clazz: KClass<*>): Boolean {
            return values().any { it.clazz == clazz }
        }
    }
}
