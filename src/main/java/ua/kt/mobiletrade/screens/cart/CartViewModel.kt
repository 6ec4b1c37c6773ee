/*
 * Backs the cart screen by showing every product found in the current partner point's carts, with
 * its prices and a count per agreement, and by writing count changes back through the repository.
 * The products Deferred starts lazily. When first awaited, it gives ProductsCartMediator the price
 * type ids and the LiveData of carts for the stored partner point. The mediator rebuilds its list
 * whenever the carts, the price types or the name filter change. setPartnerPointId must therefore
 * run before products is first awaited, because the point id is read only when that job starts.
 */
package ua.kt.mobiletrade.screens.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.CoroutineStart
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.newSingleThreadContext

import ua.kt.mobiletrade.model.bo.CartMap
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.model.bo.ProductWithPricesAndCarts
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.SharedHelper

class CartViewModel @Inject constructor(private val mRepository: CartRepository,
                                        private val sharedHelper: SharedHelper
) : ViewModel() {

    /**
     * Stays Uid.empty until setPartnerPointId is called; changing it after products has started
     * does not switch the carts source.
     */
    private var mPartnerPointId = Uid.empty

    /**
     * Built eagerly, so filterProducts and setProductNumber act on it even before products is
     * awaited, while its value is still null.
     */
    private val productCartMediator = ProductsCartMediator(mRepository)

    // Sets up the mediator with the manager's default price type and the carts of the current partner point;
    // starts when first awaited, after the fragment has set the point
    val products: Deferred<ProductsCartMediator> = async(CommonPool, CoroutineStart.LAZY) {

        val currentCartsDataSource: LiveData<List<CartMap>>
        val recommendedPriceTypeId: Uid
        val mainPriceTypeId: Uid

        val manager = sharedHelper.manager
        recommendedPriceTypeId = Uid.fromString(manager.defaultTypePriceUID)
        // The main price type is passed as Uid.empty; only the recommended type comes from the
        // manager settings.
        mainPriceTypeId = Uid.empty
        currentCartsDataSource = mRepository.getCurrentCartsLiveData(mPartnerPointId)
        // This already triggers a combine while no carts have arrived, so that pass works on the
        // empty cart list.
        productCartMediator.setPriceTypes(recommendedPriceTypeId, mainPriceTypeId)
        productCartMediator.addCurrentCarts(currentCartsDataSource)

        productCartMediator
    }

    fun getPartnerPointId(): String {
        return mPartnerPointId.toString()
    }

    fun setPartnerPointId(partnerPointId: String) {
        mPartnerPointId = Uid.fromString(partnerPointId)

    }


    /**
     * Takes the recommended price from the currently posted list, so the product must be visible
     * there. If the list is null, still empty or filtered so the product is hidden, first throws
     * NoSuchElementException.
     */
    fun setProductNumber(productId: Uid, agreementId: Uid, number: Int) {
        val price = productCartMediator.value.orEmpty().first { it.productId == productId }.recommendedPrice
        mRepository.setProductCountInCart(mPartnerPointId, agreementId, productId, number, price)

    }

    fun filterProducts(searchMsg: String) {
        productCartMediator.applyFilter(searchMsg)
    }


    /**
     * Holds the combined product list; it is written only by background jobs through postValue.
     */
    class ProductsCartMediator(private val mRepository: CartRepository ) : MediatorLiveData<List<ProductWithPricesAndCarts>>() {

        private var visibleProducts: List<ProductWithPricesAndCarts> = ArrayList()
        private var currentCartMaps: List<CartMap> = emptyList()
        /**
         * An empty pattern disables name filtering.
         */
        private var filterPattern = ""
        private var recommendedPriceTypeId: Uid = Uid.empty
        private var mainPriceTypeId: Uid = Uid.empty


        fun applyFilter(pattern: String) {
            filterPattern = pattern
            combineResult()
        }

        fun setPriceTypes(recommendedPriceTypeId: Uid, mainPriceTypeId: Uid) {
            this.recommendedPriceTypeId = recommendedPriceTypeId
            this.mainPriceTypeId = mainPriceTypeId
            combineResult()
        }

        fun addCurrentCarts(liveData: LiveData<List<CartMap>>) {
            this.addSource(liveData) { carts ->
                if (carts != null) {
                    currentCartMaps = carts
                    combineResult()
                }
            }
        }


        // Loads prices for the products in the carts, applies the name filter and posts the result
        private fun combineResult() {
            // Each call starts its own background job, so postValue is needed because setValue is
            // main-thread only. The jobs run one at a time in the order they start, so the last
            // call's result is posted last.
            async(combineContext) {
                val ids = getProductsId(currentCartMaps)
                val productsWithPrices = mRepository.getProductsWithPrices(ids, recommendedPriceTypeId, mainPriceTypeId)
                visibleProducts = transformCartsMap(productsWithPrices, currentCartMaps)

                // Case-insensitive substring match, e.g. pattern "Tea" keeps "Green tea".
                if (filterPattern.isNotEmpty()) {
                    visibleProducts =  visibleProducts.filter { product ->
                        product.productName.toLowerCase().contains(filterPattern.toLowerCase())
                    }
                }

                postValue(visibleProducts)
            }

        }

        /**
         * Every cart gets an entry for every product, with count 0 when the product has no line in
         * that cart. For example, cart A with three of P and cart B without P give P the map {A:
         * 3, B: 0}. If two carts share an agreementId, the later one's pair overwrites the earlier
         * in hashMapOf.
         */
        private fun transformCartsMap(
                productWithPrices: List<ProductWithPrices>, cartMaps: List<CartMap>
        ): List<ProductWithPricesAndCarts> {

            return productWithPrices.map { it ->
                val carts = hashMapOf(*cartMaps.map { map ->
                    val line = map.products.find { product -> product.productId == it.productId }
                    if (line != null) {
                        Pair(map.agreementId, ProductWithPricesAndCarts.CartProducts(map.agreementId, line.number))
                    } else {
                        Pair(map.agreementId, ProductWithPricesAndCarts.CartProducts(map.agreementId, 0))
                    }
                }.toTypedArray())

                ProductWithPricesAndCarts(
                        it.productId, it.productName, it.productDescription, it.categoryName,
                        it.mainPrice, it.mainPriceTypeName,
                        it.recommendedPrice, it.recommendedPriceTypeName,
                        it.mainPriceCurrency, it.recommendedPriceCurrency,
                        carts
                )
            }
        }

        companion object {
            /**
             * Lives in the companion object, so one thread is shared by every mediator instance
             * and their combine jobs queue on it.
             */
            private val combineContext = newSingleThreadContext("CartProducts")
        }


        private fun getProductsId(cartMap: List<CartMap>): List<Uid> {
            // Keeps duplicates when a product appears in several carts.
            return cartMap.flatMap { cart: CartMap -> cart.products }.map { line: CartMap.CartLineMap -> line.productId }
        }
    }


}
