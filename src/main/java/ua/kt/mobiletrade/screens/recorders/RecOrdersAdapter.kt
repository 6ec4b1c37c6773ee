/*
 * Shows one row per recommended order in a RecyclerView, using the owning fragment for string
 * resources and for the context needed to resolve colours. Data enters only through setData, which
 * copies the list and asks for a full rebind. onCreateViewHolder inflates a row and lets the
 * holder cache its text views. onBindViewHolder then fills those views from the order at that
 * position, picking the status label and its colour from the order's processing status.
 */
package ua.kt.mobiletrade.screens.recorders

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Recommended1COrder
import ua.kt.mobiletrade.model.tools.RecommendedOrderPaymentTypeConverter

class RecOrdersAdapter(
        private val fragment: RecOrdersFragment
) : RecyclerView.Adapter<RecOrdersAdapter.RecOrdersViewHolder>(), AnkoLogger {
    /**
     * Starts empty, so getItemCount is 0 until setData runs; assigning this property directly does
     * not notify the RecyclerView.
     */
    var orders: List<Recommended1COrder> = mutableListOf()

    /**
     * Looks up the seven text views once per inflated row, so that rebinding a recycled row does
     * not search the view tree again.
     */
    class RecOrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val number: TextView = itemView.findViewById(R.id.f_rec_order_number)
        val creationDate: TextView = itemView.findViewById(R.id.f_rec_order_creation_date)
        val typeName: TextView = itemView.findViewById(R.id.f_rec_order_type_name)
        val desiredDate: TextView = itemView.findViewById(R.id.f_rec_order_partner_desired_date)
        val price: TextView = itemView.findViewById(R.id.f_rec_order_price)
        val paymentType: TextView = itemView.findViewById(R.id.f_rec_order_processing_payment_type)
        val processingStatus: TextView = itemView.findViewById(R.id.f_rec_order_processing_processing_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecOrdersViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_recommended_order_item, parent, false)
        return RecOrdersViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecOrdersViewHolder, position: Int) {
        val order = orders[position]
        holder.number.text = order.orderNumber
        // Each of these resource strings is a format string that takes the order's field as its
        // single argument.
        holder.creationDate.text = fragment.getString(R.string.f_rec_orders_creation_date, order.creationDate)
        holder.typeName.text = fragment.getString(R.string.f_rec_orders_type, order.typeName)
        holder.desiredDate.text = fragment.getString(R.string.f_rec_orders_desired_date, order.desiredDate)
        holder.price.text = fragment.getString(R.string.f_rec_orders_price, order.sum)
        holder.paymentType.text = RecommendedOrderPaymentTypeConverter.getPaymentTypeName(order.paymentType)
        val resId: Int
        val colorId: Int
        // Accepted shows green and rejected shows red. Waiting uses the main text colour. Any
        // other status value falls into the waiting-upload label, also in the main text colour.
        when (order.processingStatus) {
            Recommended1COrder.STATUS_ACCEPTED -> {
                resId = R.string.f_rec_orders_status_accepted
                colorId = R.color.colorGreen
            }
            Recommended1COrder.STATUS_REJECTED -> {
                resId = R.string.f_rec_orders_status_rejected
                colorId = R.color.colorRed
            }
            Recommended1COrder.STATUS_WAITING -> {
                resId = R.string.f_rec_orders_status_waiting
                colorId = R.color.colorTextMain
            }
            else -> {
                resId = R.string.f_rec_orders_status_waiting_upload
                colorId = R.color.colorTextMain
            }
        }
        holder.processingStatus.text = fragment.getString(resId)
        // The colour is set only while the fragment has a context; otherwise the text keeps
        // whatever colour the view already had.
        fragment.context?.let { holder.processingStatus.setTextColor(ContextCompat.getColor(it, colorId)) }
    }

    override fun getItemCount(): Int = orders.size

    fun setData(data: List<Recommended1COrder>) {
        // The copy means later changes to the caller's list do not alter what the adapter shows
        // until setData is called again.
        orders = ArrayList(data)
        notifyDataSetChanged()
    }
}
