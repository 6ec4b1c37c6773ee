/*
 * Binds a list of Stand records to card rows in a RecyclerView. Each card is coloured by the
 * stand's status, and taps and long presses are passed back to the owning PhotoStandsFragment.
 * Holders are recycled across positions, so each bind resets every view and listener. setData
 * swaps in a whole new list and redraws all rows.
 */
package ua.kt.mobiletrade.screens.photostands.stands

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Stand

class StandsAdapter(private var standsList: List<Stand>, var fragment: PhotoStandsFragment) : RecyclerView.Adapter<StandsAdapter.StandsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandsViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_photostands_item, parent, false)
        return StandsViewHolder(rootView)
    }


    override fun onBindViewHolder(holder: StandsViewHolder, position: Int) {
        // Both listeners are cleared first because holders are reused. A row that matches no
        // branch below would otherwise keep the handlers from the previous stand.
        holder.item.setOnClickListener(null)
        holder.item.setOnLongClickListener(null)
        holder.targetGroup.text = standsList[position].targetGroupName
        holder.standName.text = standsList[position].standName
        // The barcode text is reset because a recycled holder may still show another stand's
        // barcode. Only a non-empty barcode is formatted through the string resource.
        holder.barcode.text = ""
        if (standsList[position].barcode.isNotEmpty()) holder.barcode.text = String.format(fragment.getString(R.string.fragments_photostand_item_text_barcode), standsList[position].barcode)

        // needToDelete is checked before needToAdd, so a stand with both flags gets the delete
        // colour. When the fragment has no context, the card keeps its previous colour.
        if (standsList[position].needToDelete) {
            fragment.context?.let { holder.item.setCardBackgroundColor(ContextCompat.getColor(it, R.color.stands_status_delete)) }
        } else if (standsList[position].needToAdd) {
            fragment.context?.let { holder.item.setCardBackgroundColor(ContextCompat.getColor(it, R.color.stands_status_new)) }
        } else {
            fragment.context?.let { holder.item.setCardBackgroundColor(ContextCompat.getColor(it, R.color.stands_status_white)) }
        }
        if (standsList[position].captured) {
            holder.status.isChecked = true
        }
        else {
            holder.status.isChecked = false
        }

        // A tap adds a barcode to new stands and opens photos for captured ones. Other stands get
        // no tap handler.
        if (standsList[position].needToAdd) {
            holder.item.setOnClickListener { fragment.addNewBarcode(standsList[position])}
        } else if (standsList[position].captured) {
            holder.item.setOnClickListener { fragment.openPhotos(standsList[position]) }
        }
        // A long press deletes stands marked for deletion and does nothing for new stands. For any
        // other stand it opens edit/delete. Returning true consumes the press.
        if (standsList[position].needToDelete) {
            holder.item.setOnLongClickListener { fragment.deleteStand(standsList[position]);
                true}
        } else if (standsList[position].needToAdd) {
        } else {
            holder.item.setOnLongClickListener {fragment.editDeleteStand(standsList[position])
                true}
        }

    }

    override fun getItemCount(): Int {
        return standsList.size
    }

    class StandsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val targetGroup : TextView  = itemView.findViewById(R.id.fragment_photostands_item_text_target_group)
        val standName : TextView  = itemView.findViewById(R.id.fragment_photostands_item_text_stand_name)
        val barcode : TextView  = itemView.findViewById(R.id.fragment_photostands_item_text_barcode)
        val status : CheckBox = itemView.findViewById(R.id.fragment_photostands_item_text_status)
        val item : CardView = itemView.findViewById(R.id.fragment_photostands_item)
    }

    /**
     * The reference is replaced rather than copied, and every row is then rebound.
     */
    fun setData(data : ArrayList<Stand>) {
        standsList = data
        notifyDataSetChanged()
    }
}
