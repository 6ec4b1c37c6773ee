/*
 * Shows an order's lines as a scrolling list of cards, one per line, with product name, count and
 * sum. Each text is built by passing the line's values as format arguments to the fragment's
 * string resources. The list starts empty and is filled only through setData, which swaps in a
 * copy and redraws every row.
 */
package ua.kt.mobiletrade.screens.orders

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order

class DetailOrderProductAdapter(private var fragment: DetailOrderFragment) : RecyclerView.Adapter<DetailOrderProductAdapter.OrderProductViewHolder>(), AnkoLogger {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    var products: List<Order.OrderLine> = ArrayList()

    /**
     * Looks up the row's views once when the row is inflated, so each bind only fills them in.
     */
    class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: CardView = itemView.findViewById(R.id.fragment_detail_order_product_item)
        val name: TextView = itemView.findViewById(R.id.fragment_detail_order_product_name)
        val count: EditText = itemView.findViewById(R.id.fragment_detail_order_product_count)
        val price: TextView = itemView.findViewById(R.id.fragment_detail_order_product_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderProductAdapter.OrderProductViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_detail_order_product_item, parent, false)

        return OrderProductViewHolder(view)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: DetailOrderProductAdapter.OrderProductViewHolder, position: Int) {
        holder.name.text = fragment.getString(R.string.fragment_detail_order_product_name, products[position].productName)
        holder.count.setText(fragment.getString(R.string.fragment_detail_order_product_count, products[position].count.toString()))
        // TYPE_NULL gives the count field no input type, so it shows the value without offering a
        // keyboard.
        holder.count.inputType = InputType.TYPE_NULL
        holder.price.text = fragment.getString(R.string.fragment_detail_order_product_price, products[position].sum.toString())
    }

    fun setData(data: List<Order.OrderLine>) {
        // Copies the list so later changes to the caller's list do not reach the adapter.
        products = ArrayList(data)
        notifyDataSetChanged()
    }
}
