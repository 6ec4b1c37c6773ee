/*
 * Shows repair requests as cards in a RecyclerView owned by ListRepairFragment. setData takes a
 * copy of a new list and refreshes every row. onCreateViewHolder inflates a card, and
 * RepairViewHolder looks up its date, status and card views once. onBindViewHolder then fills
 * those views from the request at that position. Status text and colour come from the fragment's
 * strings and context, and tapping a card calls the fragment's openDetailRequest with the
 * request's timestamp.
 */
package ua.kt.mobiletrade.screens.repair

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.RepairRequest
import ua.kt.mobiletrade.tools.DateUtil

/**
 * Adapter for RecyclerView [ListRepairFragment]
 *
 * @see RecyclerView.Adapter
 */
class ListRepairAdapter(
    private var mRepairList: ArrayList<RepairRequest> = ArrayList(),
    private var mFragment: ListRepairFragment
) : RecyclerView.Adapter<ListRepairAdapter.RepairViewHolder>() {

    /**
     * Text is always set. Colour is set only while the fragment has a context, so a detached
     * fragment leaves the previous colour on a recycled row.
     */
    override fun onBindViewHolder(holder: RepairViewHolder, position: Int) {
        val util = DateUtil()
        holder.date.text = util.getHumanDateFrom1CTimeFormat(mRepairList[position].createDate)

        // status codes: 0 - waiting, 1 - accepted, 2 - rejected; other codes leave the view unchanged
        when (mRepairList[position].status) {
            0 -> {
                holder.status.text = mFragment.getString(R.string.fragment_repair_request_status_wait)
                mFragment.context?.let { holder.status.setTextColor(ContextCompat.getColor(it, R.color.text_additional)) }
            }
            1 -> {
                holder.status.text = mFragment.getString(R.string.fragment_repair_request_status_accepted)
                mFragment.context?.let { holder.status.setTextColor(ContextCompat.getColor(it, R.color.dark_green)) }
            }
            2 -> {
                holder.status.text = mFragment.getString(R.string.fragment_repair_request_status_rejected)
                mFragment.context?.let { holder.status.setTextColor(ContextCompat.getColor(it, R.color.dark_red)) }
            }
            // A null status is shown the same way as waiting (0).
            null -> {
                holder.status.text = mFragment.getString(R.string.fragment_repair_request_status_wait)
                mFragment.context?.let { holder.status.setTextColor(ContextCompat.getColor(it, R.color.text_additional)) }
            }
        }

        // The listener reads the list at the position captured during this bind.
        holder.item.setOnClickListener { mFragment.openDetailRequest(RepairRequestFragment.TYPE_VIEW, mRepairList[position].timestamp) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fragment_repairs_list_item, parent, false)
        return RepairViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mRepairList.size
    }

    fun setData(request: ArrayList<RepairRequest>) {
        // This copies the caller's list, so later changes to it do not reach the adapter.
        // notifyDataSetChanged then rebinds every row.
        this.mRepairList = ArrayList(request)
        notifyDataSetChanged()
    }

    /**
     * Holder
     *
     * @param itemView card
     * @see RecyclerView.ViewHolder
     */
    class RepairViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var date: TextView = itemView.findViewById(R.id.fragment_repair_list_date)
        var status: TextView = itemView.findViewById(R.id.fragment_repair_list_status)
        var item: CardView = itemView.findViewById(R.id.fragment_repair_list_item)
    }
}
