/*
 * Shows the lines of an order being edited, each with an editable count and add and remove
 * buttons. Every change in a row is reported to EditOrderFragment by product id through
 * setProductCount, addProduct or removeProduct. The adapter never alters products itself, so rows
 * change only when new lines arrive through setData.
 */
package ua.kt.mobiletrade.screens.orders.edit

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order

class EditProductAdapter(private var fragment: EditOrderFragment) : RecyclerView.Adapter<EditProductAdapter.OrderProductViewHolder>(), AnkoLogger {

    var products: List<Order.OrderLine> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_editl_order_product_item, parent, false)

        return OrderProductViewHolder(view)
    }

    override fun getItemCount(): Int = products.size

    /**
     * Listeners are set again on every bind because holders are recycled; each one captures the
     * position of this bind and looks up the product id when it fires.
     */
    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        holder.name.text = fragment.getString(R.string.fragment_detail_order_product_name, products[position].productName)
        holder.count.setText(fragment.getString(R.string.fragment_detail_order_product_count, products[position].count.toString()))
        holder.count.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action commits the count and returns true to consume it; any other
                // action returns false so the default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    // An empty field counts as 0, so clearing the field and pressing Done sends 0;
                    // otherwise the whole text is parsed, for example "3" gives 3.
                    val count:Int = if(v.text.isNullOrEmpty()) 0 else v.text.toString().toInt()
                    fragment.setProductCount(products[position].productId, count)
                    return true
                }
                return false
            }
        })
        holder.count.setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // Losing focus also commits, so a count that is typed and then left without
                // pressing Done still reaches the fragment.
                if(!hasFocus){
                    val count:Int = if((view as EditText).text.isNullOrEmpty()) 0 else view.text.toString().toInt()
                    fragment.setProductCount(products[position].productId, count)
                }
            }
        })

        holder.price.text = fragment.getString(R.string.fragment_detail_order_product_price, products[position].sum.toString())
        holder.add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Passes the product id rather than the row position, so the fragment finds the
                // line by product.
                fragment.addProduct(products[position].productId)
            }
        })
        holder.remove.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                fragment.removeProduct(products[position].productId)
            }
        })
    }

    fun setData(data: List<Order.OrderLine>) {
        // Copies the list so later changes to the caller's list do not reach the adapter, then
        // redraws every row.
        products = ArrayList(data)
        notifyDataSetChanged()
    }

    class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item: CardView = itemView.findViewById(R.id.fragment_edit_order_product_item)
        val name: TextView = itemView.findViewById(R.id.fragment_edit_order_product_name)
        val count: EditText = itemView.findViewById(R.id.fragment_edit_order_product_count)
        val price: TextView = itemView.findViewById(R.id.fragment_edit_order_product_price)
        val remove: ImageView = itemView.findViewById(R.id.fragment_edit_order_product_remove)
        val add: ImageView = itemView.findViewById(R.id.fragment_edit_order_product_add)
    }
}
