/*
 * A RecyclerView adapter that shows one row per product with its client and recommended prices and
 * up to six cart controls. Each control stands for one cart entry, ordered by the text of its
 * agreement id. The plus, minus and keyboard editor actions read the number typed in the row and
 * pass the new quantity to CartFragment.setProductNumber, which stores it. setData replaces the
 * list and redraws every row.
 */
package ua.kt.mobiletrade.screens.cart

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_assortment.*
import kotlinx.android.synthetic.main.row_assortment.view.*

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.ProductWithPricesAndCarts

class CartAdapter(
        private var products: List<ProductWithPricesAndCarts>,
        private val fragment: CartFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CartRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_assortment, parent, false), fragment)

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CartRowViewHolder).refreshRow(products[position])
    }

    fun setData(data: List<ProductWithPricesAndCarts>) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter until setData is called again.
        products = data.toMutableList()
        notifyDataSetChanged()
    }

    class CartRowViewHolder(override val containerView: View, val fragment: CartFragment) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Only six slots exist, so cart entries past the sixth are not shown.
         */
        private val controls = arrayOf(row_assortment_control1, row_assortment_control2, row_assortment_control3, row_assortment_control4, row_assortment_control5, row_assortment_control6)

        fun refreshRow(assortmentProductItem: ProductWithPricesAndCarts) {
            row_assortment_productNameTextView.text = assortmentProductItem.productName
            row_assortment_clientPriceTextView.text = assortmentProductItem.mainPrice.toString()
            row_assortment_recommendedPriceTextView.text = assortmentProductItem.recommendedPrice.toString()
            // Sorting is by text, so agreement ids "10" and "9" order as "10" then "9".
            val cartProducts = assortmentProductItem.cartProducts.values.toList().sortedBy { it.agreementId.toString() }
            for (i in 0 until controls.size) {
                val view = controls[i]
                // Unused slots are hidden because a recycled holder may still show controls from
                // an earlier product.
                if (i <= cartProducts.lastIndex) {
                    val cartProduct = cartProducts[i]
                    view.visibility = View.VISIBLE
                    // For example, a recommended price of 20 and a quantity of 3 shows 60.
                    view.row_assortment_sum.text = (assortmentProductItem.recommendedPrice * cartProduct.number).toString()
                    view.row_assortment_agreement_textView.text = cartProduct.agreementId.toString()
                    view.row_assortment_numberProductsEditText.setText(cartProduct.number.toString())
                    // The listeners are set again on every bind, so a recycled view always acts on
                    // the product and agreement it shows now.
                    view.row_assortment_increaseButton.setOnClickListener {
                        // An empty or non-numeric field counts as zero
                        var number = view.row_assortment_numberProductsEditText.text.toString().toIntOrNull() ?: 0
                        // The step starts from the text in the field, not the stored quantity, so
                        // an empty field becomes 1.
                        number++
                        if (number < 0) number = 0
                        fragment.setProductNumber(assortmentProductItem.productId, cartProduct.agreementId, number)
                        view.row_assortment_numberProductsEditText.setText(number.toString())
                    }
                    view.row_assortment_decreaseButton.setOnClickListener {
                        var number = view.row_assortment_numberProductsEditText.text.toString().toIntOrNull() ?: 0
                        number--
                        if (number < 0) number = 0
                        fragment.setProductNumber(assortmentProductItem.productId, cartProduct.agreementId, number)
                        view.row_assortment_numberProductsEditText.setText(number.toString())
                    }
                    // Text that does not parse as an Int, such as an empty field or letters, is
                    // stored as 0 and the field is reset. Any integer that parses is passed on as
                    // typed.
                    view.row_assortment_numberProductsEditText.setOnEditorActionListener { _, _, _ ->
                        try {
                            val number = view.row_assortment_numberProductsEditText.text.toString().toInt()
                            fragment.setProductNumber(assortmentProductItem.productId, cartProduct.agreementId, number)
                        } catch (e: Exception) {
                            fragment.setProductNumber(assortmentProductItem.productId, cartProduct.agreementId, 0)
                            view.row_assortment_numberProductsEditText.setText(0.toString())
                        }
                        // Returning false leaves the action unconsumed, so the platform's default
                        // handling of the editor action still runs.
                        false
                    }
                } else
                    view.visibility = View.GONE
            }
        }

    }
}
