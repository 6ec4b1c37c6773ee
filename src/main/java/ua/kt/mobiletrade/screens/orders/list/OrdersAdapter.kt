/*
 * Binds a list of orders into RecyclerView cards. Each card shows the order's number and date, a
 * colored status badge, an optional deletion badge, the partner and point names, three sums and
 * one fallback date. The adapter keeps its own copy of the orders, which setData replaces in one
 * go and then rebinds every row. All strings and colors are resolved through the owning
 * OrdersListFragment, and tapping a card hands the order's key back to that fragment to open its
 * detail screen.
 */
package ua.kt.mobiletrade.screens.orders.list

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko.AnkoLogger
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order

/**
 * The fragment serves three roles: resource lookup through getString, a context for colors, and
 * the target of card clicks.
 */
class OrdersAdapter(private var fragment: OrdersListFragment) : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>(), AnkoLogger {

    /**
     * Rows are read by adapter position from this list. setData is the path that swaps the list
     * and also notifies the RecyclerView.
     */
    var orders: MutableList<Order> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself. The parent
        // is still passed so the layout params from the XML apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_orders_list_item, parent, false)

        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.name.text = fragment.getString(R.string.fragment_orders_list_name, orders[position].number, orders[position].date)

        // Each branch sets both the label and the background, so a recycled holder never keeps the
        // previous order's status.
        when (orders[position].status) {
            Order.OrderStatus.Wait -> {
                holder.status.text = fragment.getString(R.string.order_status_wait)
                // A color is applied only while the fragment has a context. The text above is set
                // regardless.
                fragment.context?.run {
                    holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryLight))
                }
            }
            Order.OrderStatus.OnAgreement -> {
                holder.status.text = fragment.getString(R.string.order_status_onagreement)
                fragment.context?.run {
                    holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                }
            }
            Order.OrderStatus.Reserve -> {
                holder.status.text = fragment.getString(R.string.order_status_reserve)
                fragment.context?.run {
                    holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                }
            }
            Order.OrderStatus.Shipment -> {
                holder.status.text = fragment.getString(R.string.order_status_shipment)
                fragment.context?.run {
                    holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow))
                }
            }
            Order.OrderStatus.Delivery -> {
                holder.status.text = fragment.getString(R.string.order_status_delivery)
                fragment.context?.run {
                    holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellowDark))
                }
            }
            Order.OrderStatus.Closed -> {
                holder.status.text = fragment.getString(R.string.order_status_closed)
                fragment.context?.run {
                    holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorGreen))
                }
            }
        }

        // The deletion badge appears only when the order carries a delete record. The else branch
        // hides it with GONE, so a recycled row cannot show a stale badge.
        if (orders[position].delete != null) {
            holder.delete.visibility = View.VISIBLE

            when (orders[position].delete?.status) {
                Order.Delete.DeleteStatus.Wait -> {
                    holder.delete.text = fragment.getString(R.string.order_delete_wait)
                    fragment.context?.run {
                        holder.delete.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRedLight))
                    }
                }
                Order.Delete.DeleteStatus.Cancel -> {
                    holder.delete.text = fragment.getString(R.string.order_delete_cancel)
                    fragment.context?.run {
                        holder.delete.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed))
                    }
                }
                Order.Delete.DeleteStatus.Successful -> {
                    holder.delete.text = fragment.getString(R.string.order_delete_successful)
                    fragment.context?.run {
                        holder.delete.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRedDark))
                    }
                    // This runs after the status block, so a Closed order whose deletion succeeded
                    // ends with a dark red status background instead of green.
                    if (orders[position].status == Order.OrderStatus.Closed) {
                        fragment.context?.run {
                            holder.status.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRedDark))
                        }
                    }
                }
            }

        } else {
            holder.delete.visibility = View.GONE
        }

        holder.partner.text = fragment.getString(R.string.fragment_orders_list_main_partner, orders[position].partnerName)
        holder.partnerPoint.text = fragment.getString(R.string.fragment_orders_list_partner_point, orders[position].partnerPointName)
        holder.totalPrice.text = fragment.getString(R.string.fragment_orders_list_total_sum, "${orders[position].totalSum}")
        holder.paidPrice.text = fragment.getString(R.string.fragment_orders_list_paid_sum, "${orders[position].paidSum}")
        holder.shipmentPrice.text = fragment.getString(R.string.fragment_orders_list_shipment_sum, "${orders[position].shipmentSum}")

        // The lambda captures this bind's position and looks up the order only when the card is
        // tapped. A new listener replaces the old one on every bind.
        holder.item.setOnClickListener {
            fragment.openDetailFragment(orders[position].orderKey)
        }

        // The first non-empty date wins: fact delivery, proposal delivery, shipment, then desired
        if (orders[position].factDeliveryDate.isNotEmpty()) {
            holder.additionalDate.text = orders[position].factDeliveryDate
        } else if (orders[position].proposalDeliveryDate.isNotEmpty()) {
            holder.additionalDate.text = orders[position].proposalDeliveryDate
        } else if (orders[position].shipmentDate.isNotEmpty()) {
            holder.additionalDate.text = orders[position].shipmentDate
        } else if (orders[position].desiredDate != null) {
            holder.additionalDate.text = orders[position].desiredDate.toString()
        } else {
            // The date is cleared explicitly so a recycled row doesn't keep the previous order's
            // date.
            holder.additionalDate.text = ""
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    fun setData(data: List<Order>) {
        // The incoming list is copied into a new ArrayList, so later changes to the caller's list
        // don't reach the adapter without another setData call.
        orders = ArrayList(data)
        // A full dataset change rebinds every visible row. No per-item diff is done.
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once when the item is inflated, so binding only sets text, colors
     * and visibility.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_name)
        var status: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_status)
        var delete: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_delete)
        var partner: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_partner)
        var partnerPoint: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_partner_point)
        var totalPrice: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_total_price)
        var paidPrice: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_paid_price)
        var shipmentPrice: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_shipment_price)
        var additionalDate: TextView = itemView.findViewById(R.id.fragment_orders_list_item_text_additional_date)
        var item: CardView = itemView.findViewById(R.id.fragment_orders_list_item)

    }
}
