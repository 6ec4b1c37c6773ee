/*
 * Dagger component that joins the five listed modules into one singleton-scoped graph and hands
 * its objects to classes the platform creates itself, which cannot use constructor injection. Each
 * such object calls the matching inject overload, which fills its @Inject fields from the graph,
 * so those fields stay unset until that call returns. AppModule takes a Context in its
 * constructor, so the generated builder must be given an AppModule instance. The other modules
 * have no-argument constructors and can be created by Dagger.
 */
package ua.kt.mobiletrade.di

import dagger.Component
import javax.inject.Singleton
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity
import ua.kt.mobiletrade.screens.assortment.AssortmentFragment
import ua.kt.mobiletrade.screens.assortment.product.ProductFragment
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentFragment
import ua.kt.mobiletrade.screens.cart.CartFragment
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmFragment
import ua.kt.mobiletrade.screens.orders.DetailOrderFragment
import ua.kt.mobiletrade.screens.orders.edit.EditOrderFragment
import ua.kt.mobiletrade.screens.orders.list.OrdersListFragment
import ua.kt.mobiletrade.screens.partnerList.PartnerPointsFragment
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoFragment
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeActivity
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeViewModel
import ua.kt.mobiletrade.screens.photostands.photos.PhotoGeneralActivity
import ua.kt.mobiletrade.screens.photostands.stands.PhotoStandsFragment
import ua.kt.mobiletrade.screens.recorders.RecOrdersFragment
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecOrdersFragment
import ua.kt.mobiletrade.screens.repair.ListRepairFragment
import ua.kt.mobiletrade.screens.repair.RepairRequestFragment
import ua.kt.mobiletrade.screens.route.RouteFragment
import ua.kt.mobiletrade.screens.signIn.SignInActivity

@Singleton
@Component(modules = [(AppModule::class), (ViewModelModule::class), (HelperModule::class), (HelpersInterfaceImplModule::class),
    (RepositoryModule::class)])
interface AppComponent {
    //services
    fun inject(uploadService: UploadService)

    //activities
    fun inject(clientsActivity: ClientsActivity)
    fun inject(signInActivity: SignInActivity)
    fun inject(photoFacadeActivity: PhotoFacadeActivity)
    fun inject(photoGeneralActivity: PhotoGeneralActivity)

    //fragments
    fun inject(assortmentFragment: AssortmentFragment)
    /**
     * Members injection follows the declared parameter type. A subclass passed to a supertype's
     * overload only gets the supertype's fields, so every concrete screen needs its own overload
     * here.
     */
    fun inject(fragment: ProductFragment)
    fun inject(fragment: SimpleAssortmentFragment)
    fun inject(fragment: CartFragment)
    fun inject(fragment: CartConfirmFragment)
    fun inject(fragment: DetailOrderFragment)
    fun inject(fragment: EditOrderFragment)
    fun inject(fragment: OrdersListFragment)
    fun inject(clientsListFragment: PartnerPointsFragment)
    fun inject(fragment: PartnerPointInfoFragment)
    fun inject(fragment: PhotoStandsFragment)
    fun inject(fragment: RecOrdersFragment)
    fun inject(fragment: AssortmentRecOrdersFragment)
    fun inject(fragment: ListRepairFragment)
    fun inject(fragment: RepairRequestFragment)
    fun inject(fragment: RouteFragment)

    //viewmodels
    fun inject(photoFacadeViewModel: PhotoFacadeViewModel)

}
