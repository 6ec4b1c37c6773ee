/*
 * Binds priced products to card rows in a RecyclerView. Each row shows the name, the main (client)
 * price and the recommended price, each followed by its currency. A tap on a row goes back to the
 * owning fragment's addProduct. The list is replaced as a whole through setData.
 */
package ua.kt.mobiletrade.screens.assortment.simple

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko.AnkoLogger
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.ProductWithPrices

class SimpleAssortmentProductAdapter(private var fragment: SimpleAssortmentFragment) : RecyclerView.Adapter<SimpleAssortmentProductAdapter.SimpleAssortmentProductViewHolder>(), AnkoLogger {
    var products: List<ProductWithPrices> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAssortmentProductViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fragment_simple_assortment_product, parent, false)
        return SimpleAssortmentProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleAssortmentProductViewHolder, position: Int) {
        // Each text is built from a fragment string resource with one argument. For the prices,
        // that argument is the amount and currency joined by a space, for example a mainPrice of
        // 12.5 with currency X gives "12.5 X".
        holder.name.text = fragment.getString(R.string.fragment_detail_order_product_name, products[position].productName)
        holder.clientPrice.text = fragment.getString(R.string.f_simple_assortment_client_price, "${products[position].mainPrice} ${products[position].mainPriceCurrency}")
        holder.recommendedPrice.text = fragment.getString(R.string.f_simple_assortment_recomended_price, "${products[position].recommendedPrice} ${products[position].recommendedPriceCurrency}")

        // The position is the one captured at bind time. The item is read from products when the
        // click happens.
        holder.item.setOnClickListener {
            fragment.addProduct(products[position])
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Copies the incoming list so that later changes to the caller's list do not alter the rows.
     * Every row is then redrawn.
     */
    fun setData(data: List<ProductWithPrices>) {
        products = ArrayList(data)
        notifyDataSetChanged()
    }

    class SimpleAssortmentProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: CardView = itemView.findViewById(R.id.f_simple_assortment_product_item)
        val name: TextView = itemView.findViewById(R.id.f_simple_assortment_product_name)
        val clientPrice: TextView = itemView.findViewById(R.id.f_simple_assortment_product_price_client)
        val recommendedPrice: TextView = itemView.findViewById(R.id.f_simple_assortment_product_price_recommended)
    }
}
