/*
 * Shows a list of products, each row with its name, client price, recommended price and up to six
 * cart controls, one per cart entry. onBindViewHolder fills a row through refreshRow and makes a
 * tap on the card call fragment.openProduct with the product id. Quantity changes from the plus
 * and minus buttons or the keyboard action go to fragment.setProductNumber for that product and
 * agreement. setData swaps the whole list and redraws every row.
 */
package ua.kt.mobiletrade.screens.assortment

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_assortment.view.*

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.ProductWithPricesAndCarts

/**
 * The only view type; getItemViewType returns it for every position, so onCreateViewHolder's else
 * branch is not reached from this adapter.
 */
const val ROW_ASSORTMENT = 0

class AssortmentAdapter(
    private var products: List<ProductWithPricesAndCarts>,
    private var fragment: AssortmentFragment
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssortmentRowViewHolder {
        when(viewType) {
            ROW_ASSORTMENT -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                return AssortmentRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_assortment, parent, false), fragment)
            }
            else -> throw Exception("Unsupported layout number!")
        }
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AssortmentRowViewHolder.
        holder as AssortmentRowViewHolder
        holder.refreshRow(products[position])
        // The listener is set again on every bind, so a recycled holder opens the product of the
        // row it now shows.
        holder.row_assortment_view2.setOnClickListener{
            fragment.openProduct(products[position].productId.toString())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return ROW_ASSORTMENT
    }

    fun setData(data: List<ProductWithPricesAndCarts>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter until setData is called again.
        products = data.toMutableList()
        notifyDataSetChanged()
    }

    class AssortmentRowViewHolder(
        override val containerView: View,
        val fragment: AssortmentFragment
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {


        fun refreshRow(assortmentProductItem: ProductWithPricesAndCarts) {
            containerView.row_assortment_productNameTextView.text = assortmentProductItem.productName
            containerView.row_assortment_clientPriceTextView.text = fragment.getString(R.string.f_simple_assortment_client_price, "${assortmentProductItem.mainPrice.toString()} ${assortmentProductItem.mainPriceCurrency}")
            containerView.row_assortment_recommendedPriceTextView.text = fragment.getString(R.string.f_simple_assortment_recomended_price, "${assortmentProductItem.recommendedPrice.toString()} ${assortmentProductItem.recommendedPriceCurrency}")

            // One control per cart (agreement), ordered by agreement id; unused controls are hidden
            val cartProducts = assortmentProductItem.cartProducts.values.toList().sortedBy { it.agreementId.toString() }
            // The i-th control shows the i-th sorted cart and controls past the last cart are
            // hidden; with two carts, controls 0 and 1 are visible and 2 to 5 are GONE. Because
            // ids are sorted as text, "10" comes before "9". Carts beyond the sixth get no
            // control.
            for (index in controls.indices) {
                val control = controls[index]
                if (index <= cartProducts.lastIndex) {
                    control.visibility = View.VISIBLE
                    // The sum uses the recommended price; for example, a price of 12.5 and 4 items
                    // gives 50.
                    control.row_assortment_sum.text = assortmentProductItem.recommendedPrice.times(cartProducts[index].number).toString()
                    control.row_assortment_agreement_textView.text = cartProducts[index].agreementId.toString()
                    val numberProductsEditText = control.findViewById<EditText>(R.id.row_assortment_numberProductsEditText)
                    numberProductsEditText.setText(cartProducts[index].number.toString())
                    control.row_assortment_increaseButton.setOnClickListener {
                        // Starts from the field's current text rather than the stored cart number;
                        // text that is not a number counts as 0, so a tap gives 1.
                        var number = (numberProductsEditText.text.toString().toIntOrNull() ?: 0) + 1
                        if (number < 0) number = 0
                        fragment.setProductNumber(assortmentProductItem.productId, cartProducts[index].agreementId, number)
                        numberProductsEditText.setText(number.toString())
                    }
                    control.row_assortment_decreaseButton.setOnClickListener {
                        // From 0 this gives -1, which is clamped, so setProductNumber receives 0.
                        var number = (numberProductsEditText.text.toString().toIntOrNull() ?: 0) - 1
                        if (number < 0) number = 0
                        fragment.setProductNumber(assortmentProductItem.productId, cartProducts[index].agreementId, number)
                        numberProductsEditText.setText(number.toString())
                    }
                    numberProductsEditText.setOnEditorActionListener { _, _, _ ->
                        try {
                            // Text that does not parse as an Int, such as empty input or a value
                            // too large, falls to the catch branch, which sends 0 and resets the
                            // field.
                            val number = numberProductsEditText.text.toString().toInt()
                            fragment.setProductNumber(assortmentProductItem.productId, cartProducts[index].agreementId, number)
                        } catch (e: Exception) {
                            fragment.setProductNumber(assortmentProductItem.productId, cartProducts[index].agreementId, 0)
                            numberProductsEditText.setText(0.toString())
                        }
                        // Returning false leaves the editor action unconsumed, so the default
                        // handling still runs.
                        false
                    }
                } else {
                    control.visibility = View.GONE
                }
            }
        }

        val row_assortment_view2: CardView = containerView.findViewById(R.id.row_assortment_view2)
        /**
         * Fixed at six controls; their order decides which cart each control shows.
         */
        private val controls = arrayOf(
            containerView.row_assortment_control1,
            containerView.row_assortment_control2,
            containerView.row_assortment_control3,
            containerView.row_assortment_control4,
            containerView.row_assortment_control5,
            containerView.row_assortment_control6
        )

    }
}
