/*
 * Loads a product and its characteristics on a background coroutine and publishes them together as
 * one FullProduct through productChannel.
 */
package ua.kt.mobiletrade.screens.assortment.product

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

import ua.kt.mobiletrade.model.bo.FullProduct
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class ProductViewModel @Inject constructor( private val mRepo: IProductRepository,
                                            private val sharedHelper: SharedHelper) : ViewModel() {
    val productChannel = MutableLiveData<FullProduct>()

    fun getProducts(productId: String) {
        launch(CommonPool) {
            // The recommended price type comes from the manager's default price type; the main
            // price type is passed as Uid.empty.
            val product = mRepo.getProduct(Uid.fromString(sharedHelper.manager.defaultTypePriceUID),
                    Uid.empty,
                    Uid.fromString(productId))
            val characteristic = mRepo.getCharacteristics(Uid.fromString(productId))
            // postValue is used rather than setValue because this runs off the main thread.
            productChannel.postValue(FullProduct(product, characteristic))
        }
    }
}
