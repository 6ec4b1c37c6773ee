package ua.kt.mobiletrade.screens.route

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.IPartnerPoint

class ManagerRouteAdapter (private val fragment: RouteFragment):
		RecyclerView.Adapter<ManagerRouteAdapter.ManagerRouteViewHolder>() {

	private var partnerPoints = ArrayList<IPartnerPoint>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerRouteViewHolder {
		val view = LayoutInflater.from(parent.context)
				       .inflate(R.layout.fragment_clients_route_item, parent, false)
		return ManagerRouteViewHolder(view)
	}

	override fun onBindViewHolder(holder: ManagerRouteViewHolder, position: Int) {
		// Each row shows name, address and phone on three lines, read at the holder's current
		// position.
		holder.name.text =
				partnerPoints[holder.adapterPosition].getPartnerName() + "\n" +
						partnerPoints[holder.adapterPosition].getPartnerAddress() + "\n" +
						partnerPoints[holder.adapterPosition].getPartnerPhone()

		// The position is read when the click happens, so the opened point matches the row shown
		// now, not the row at bind time.
		// A tap while new data waits for layout has no position (NO_POSITION) and is ignored.
		holder.item.setOnClickListener {
			val position = holder.adapterPosition
			if (position != RecyclerView.NO_POSITION) fragment.openPartnerPoint(partnerPoints[position].getPartnerId())
		}
	}

	override fun getItemCount(): Int {
		return partnerPoints.size
	}

	/**
	 * Items are copied into the adapter's own list, so later changes to the caller's list don't
	 * reach it. Every row is then rebound.
	 */
	fun setData(partnerPoints: ArrayList<IPartnerPoint>) {
		this.partnerPoints.clear()
		this.partnerPoints.addAll(partnerPoints)
		notifyDataSetChanged()
	}

	fun getItem(position: Int): IPartnerPoint {
		return partnerPoints[position]
	}

	class ManagerRouteViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
		var name: TextView = itemView.findViewById(R.id.clients_plan_item_text)
		var item: CardView = itemView.findViewById(R.id.clients_plan_item)
	}
}
