/*
 * Keeps the order being edited and a product list for the simple assortment screen. The order
 * arrives through a repository LiveData observed forever, and a missing order is reported once on
 * errorEditOrderChannel. Products load on a background pool and are published on productsChannel.
 * addProduct needs getEditOrder to have delivered an order first, and filterProductsByName needs
 * getProducts to have finished. onCleared needs getEditOrder to have been called.
 */
package ua.kt.mobiletrade.screens.assortment.simple

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper
import ua.kt.mobiletrade.tools.ContainerResponse
import ua.kt.mobiletrade.tools.aac.SingleLiveEvent

class SimpleAssortmentViewModel @Inject constructor(private val mRepo: ISimpleAssortmentRepository, private val sharedHelper: SharedHelper) : ViewModel() {

    private lateinit var editOrderSource: MutableLiveData<ContainerResponse<Order>>
    /**
     * A null response is ignored. A response without an order signals an error instead of
     * replacing editOrder.
     */
    private val editOrderObserver = Observer<ContainerResponse<Order>> { response ->
        if (response != null)
            if (response.obj != null)
                editOrder = response.obj
            else
                errorEditOrderChannel.setValue(true)
    }

    /**
     * Assigned only inside getProducts, on a pool thread.
     */
    private lateinit var products: List<ProductWithPrices>

    private lateinit var editOrder: Order

    val errorEditOrderChannel = SingleLiveEvent<Boolean>()
    val productsChannel = MutableLiveData<List<ProductWithPrices>>()
    val addProductStatus = MutableLiveData<Boolean>()

    override fun onCleared() {
        // An observer added with observeForever is bound to no lifecycle, so it has to be removed
        // here by hand.
        editOrderSource.removeObserver(editOrderObserver)
        super.onCleared()
    }

    fun getEditOrder(orderKey: String) {
        editOrderSource = mRepo.getEditOrder(orderKey, sharedHelper.manager.uid)
        editOrderSource.observeForever(editOrderObserver)
    }

    fun getProducts() {
        // The body runs off the main thread, so results go out with postValue rather than
        // setValue.
        launch(CommonPool) {
            val typePriceId = Uid.fromString(sharedHelper.manager.defaultTypePriceUID)
            val emptyUid = Uid.empty
            products = mRepo.getProducts(typePriceId, emptyUid)
            productsChannel.postValue(products)
        }
    }

    fun addProduct(orderKey: String, productWithPrices: ProductWithPrices) {
        // Lines are matched by productId only, so a product already in the order is never added
        // twice; addProductStatus then reports false.
        var contain = false
        for (product in editOrder.orderProducts)
            if (product.productId == productWithPrices.productId)
                contain = true
        if (!contain) {
            // A new line starts with quantity 1 at the recommended price, as cart lines do, and
            // the order total grows by that price.
            editOrder.orderProducts.add(Order.OrderLine(productWithPrices.productId, productWithPrices.productName, "", 1, productWithPrices.recommendedPrice, productWithPrices.recommendedPrice))
            // For example, a total of 100 plus a recommended price of 25 becomes 125 before the
            // order is saved.
            editOrder.totalSum += productWithPrices.recommendedPrice
            mRepo.updateOrder(editOrder)
            addProductStatus.setValue(true)
        } else
            addProductStatus.setValue(false)
    }

    fun filterProductsByName(name: String): List<ProductWithPrices> {
        // The match is a case-insensitive substring, so an empty name returns every product. The
        // result is a new list each call.
        return ArrayList(products.filter { t -> t.productName.toLowerCase().contains(name.toLowerCase()) })
    }
}
