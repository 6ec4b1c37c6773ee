/*
 * Backs the assortment screen. A lazily started job loads the product list and a live list of
 * carts for the chosen partner point, then hands both to a mediator that publishes the filtered
 * products with each cart's quantity. Products load once, while each cart update or filter change
 * rebuilds the published list. partnerPointId must be set before getProducts() is first awaited.
 * Quantity changes go to the repository with the product's recommended price.
 */
package ua.kt.mobiletrade.screens.assortment

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.CoroutineStart
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.withContext
import kotlinx.coroutines.experimental.android.UI

import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.ProductWithPricesAndCarts
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class AssortmentViewModel @Inject constructor(var mRepository: AssortmentRepository,
                                              var sharedHelper: SharedHelper) : ViewModel() {

    /**
     * Stays Uid.empty until partnerPointId is set; both the cart query and setProductNumber read
     * it.
     */
    private var mPartnerPointId: Uid = Uid.empty

    private val productsCartMediator = ProductsCartMediator()

    /**
     * Keeps the latest products, carts and filter so that a change to any one can rebuild the
     * output from all three.
     */
    class ProductsCartMediator : MediatorLiveData<List<ProductWithPricesAndCarts>>() {
        var allProducts: List<ProductWithPricesAndCarts> = arrayListOf()
        var visibleProducts: List<ProductWithPricesAndCarts> = arrayListOf()
        var currentCartMaps: List<CartMap> = emptyList()
        var filterPattern: String = ""

        fun applyFilter(pattern: String) {
            filterPattern = pattern
            combineResult()
        }

        fun addAllProducts(baseProductWithPrices: List<ProductWithPrices>) {
            allProducts = baseProductWithPrices.map {
                ProductWithPricesAndCarts(it.productId,
                        it.productName,
                        it.productDescription,
                        it.categoryName,
                        it.mainPrice,
                        it.mainPriceTypeName,
                        it.recommendedPrice,
                        it.recommendedPriceTypeName,
                        it.mainPriceCurrency,
                        it.recommendedPriceCurrency,
                        HashMap<Uid, ProductWithPricesAndCarts.CartProducts>())
            }
            combineResult()
        }

        fun addCurrentCarts(liveData: LiveData<List<CartMap>>) =
                this.addSource(liveData, Observer<List<CartMap>> {
                    // Null emissions are ignored, so the previous carts stay in use.
                    if (it != null) {
                        currentCartMaps = it
                        combineResult()
                    }
                })

        /**
         * Объединение всех данных
         */
        private fun combineResult() {
            // toMutableList copies only the list; the product objects and their cartProducts maps
            // are shared with allProducts, so quantities stay on a product when the filter hides
            // it and shows it again.
            visibleProducts = allProducts.toMutableList()
            if (filterPattern.isNotEmpty())
                // Case-insensitive substring match on the name: pattern "TEA" keeps "Green tea".
                visibleProducts = visibleProducts.filter { it.productName.toLowerCase().contains(filterPattern.toLowerCase()) }
            // Every visible product gets an entry for every cart, keyed by agreementId, with 0
            // when the cart lacks it. If cart A holds 3 of a product and cart B holds none, that
            // product's map becomes {A: 3, B: 0}.
            currentCartMaps.forEach { cart -> visibleProducts.forEach { visibleProduct -> cart.products.find { product -> visibleProduct.productId == product.productId }.also { visibleProduct.cartProducts.put(cart.agreementId, ProductWithPricesAndCarts.CartProducts(cart.agreementId, it?.number ?: 0)) } } }

            // Runs on the main thread; postValue there delivers only the last list of several
            // quick calls.
            postValue(visibleProducts)
        }
    }

    /**
     * Starts on CommonPool when first awaited, after the fragment has set mPartnerPointId.
     */
    private val products: Deferred<ProductsCartMediator> = async(CommonPool, CoroutineStart.LAZY) {
        val recommendedPriceType = Uid.fromString(sharedHelper.manager.defaultTypePriceUID)
        val products = mRepository.getProducts(recommendedPriceType, Uid.empty)
        // The partner point is read only here, so setting it later does not change which carts are
        // observed.
        val currentCartMapLiveData = mRepository.getCurrentCarts(mPartnerPointId)
        // On the main thread, where filter and cart updates combine too, so they never run at once.
        withContext(UI) {
            productsCartMediator.addAllProducts(products)
            productsCartMediator.addCurrentCarts(currentCartMapLiveData)
        }
        return@async productsCartMediator
    }

    /**
     * The first await starts loading, and every await returns the same mediator.
     */
    fun getProducts() = products

    var partnerPointId: String
        get() = mPartnerPointId.toString()
        set(value) {
            mPartnerPointId = Uid.fromString(value)
        }

    fun setProductNumber(productId: Uid, agreementId: Uid, number: Int) {
        // Looks in the full, unfiltered list and throws NoSuchElementException if the product is
        // absent, as it is before loading finishes.
        val price = productsCartMediator.allProducts.first { it.productId == productId }.recommendedPrice
        mRepository.setProductCountInCart(productId, agreementId, mPartnerPointId, number, price)
    }

    fun filterProducts(pattern: String){
        productsCartMediator.applyFilter(pattern)
    }

}
