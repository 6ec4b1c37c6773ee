/*
 * Wires the ViewModel layer into Dagger. The module binds ViewModelFactory as the app's
 * ViewModelProvider.Factory. Each screen ViewModel is then contributed into one multibound map,
 * keyed by the class named in @ViewModelKey. Dagger builds that map from the @Binds methods below,
 * so adding a screen means adding one more entry here; its parameter type must be something Dagger
 * can construct.
 */
package ua.kt.mobiletrade.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ua.kt.mobiletrade.screens.BaseViewModel
import ua.kt.mobiletrade.screens.assortment.AssortmentViewModel
import ua.kt.mobiletrade.screens.assortment.product.ProductViewModel
import ua.kt.mobiletrade.screens.assortment.simple.SimpleAssortmentViewModel
import ua.kt.mobiletrade.screens.cart.CartViewModel
import ua.kt.mobiletrade.screens.cartconfirm.CartConfirmViewModel
import ua.kt.mobiletrade.screens.orders.edit.EditOrderViewModel
import ua.kt.mobiletrade.screens.orders.list.OrdersViewModel
import ua.kt.mobiletrade.screens.partnerList.PartnersViewModel
import ua.kt.mobiletrade.screens.partnerpoint.PartnerPointInfoViewModel
import ua.kt.mobiletrade.screens.photostands.photos.PhotoFacadeViewModel
import ua.kt.mobiletrade.screens.photostands.stands.StandsViewModel
import ua.kt.mobiletrade.screens.recorders.RecOrderViewModel
import ua.kt.mobiletrade.screens.recorders.assortmen.AssortmentRecViewModel
import ua.kt.mobiletrade.screens.repair.RepairViewModel
import ua.kt.mobiletrade.screens.route.ManagerRouteViewModel
import ua.kt.mobiletrade.screens.signIn.SignInViewModel
import ua.kt.mobiletrade.tools.aac.ViewModelFactory

@Module
abstract class ViewModelModule {

    /**
     * Any injection site that asks for ViewModelProvider.Factory receives a ViewModelFactory, so
     * Dagger must be able to build ViewModelFactory itself.
     */
    @Binds
    abstract fun bindFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(BaseViewModel::class)
    abstract fun provideViewModel(baseViewModel: BaseViewModel): ViewModel

    /**
     * The method name does not matter to Dagger; only the key, the parameter type and the
     * ViewModel return type shape the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssortmentViewModel::class)
    abstract fun assortmentViewModel(assortmentViewModel: AssortmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AssortmentRecViewModel::class)
    abstract fun assortmentRecViewModel(assortmentRecViewModel: AssortmentRecViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductViewModel::class)
    abstract fun productViewModel(productViewModel: ProductViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartViewModel::class)
    abstract fun cartViewModel(cartViewModel: CartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartConfirmViewModel::class)
    abstract fun cartConfirmViewModel(cartConfirmViewModel: CartConfirmViewModel): ViewModel


    /**
     * Widening every entry's value to ViewModel lets unrelated screen classes share one map type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RepairViewModel::class)
    abstract fun repairViewModel(repairViewModel: RepairViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnersViewModel::class)
    abstract fun partnersViewModel(partnersViewModel: PartnersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerPointInfoViewModel::class)
    abstract fun providePartnerPointInfoViewModel(partnerPointInfoViewModel: PartnerPointInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrdersViewModel::class)
    abstract fun provideOrdersViewModel(ordersViewModel: OrdersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditOrderViewModel::class)
    abstract fun editOrderViewModel(editOrderViewModel: EditOrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignInViewModel::class)
    abstract fun signInViewModel(signInViewModel: SignInViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecOrderViewModel::class)
    abstract fun recOrdersViewModel(recOrdersViewModel: RecOrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SimpleAssortmentViewModel::class)
    abstract fun simpleAssortmentViewModel(simpleAssortmentViewModel: SimpleAssortmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManagerRouteViewModel::class)
    abstract fun routeViewModel(routeViewModel: ManagerRouteViewModel): ViewModel

    /**
     * The key class and the parameter type must match, or a lookup by class will return an
     * instance of a different type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhotoFacadeViewModel::class)
    abstract fun photoFacadeViewModel(photoFacadeViewModel: PhotoFacadeViewModel): ViewModel


    /**
     * A ViewModel with no entry here has no key in the map, so it cannot be looked up through it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StandsViewModel::class)
    abstract fun standsViewModel(standsViewModel: StandsViewModel): ViewModel

}
