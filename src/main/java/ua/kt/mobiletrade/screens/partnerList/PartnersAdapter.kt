/*
 * Shows partner points as cards in a RecyclerView owned by a PartnerPointsFragment. setData copies
 * a new list in and calls notifyDataSetChanged, after which getItemCount and onBindViewHolder both
 * read filteredPartners. Binding hides the name and phone rows when those strings are empty. The
 * call button hands the number to the fragment to open a dialer, and tapping a card asks the
 * fragment to open that partner point by its Uid.
 */
package ua.kt.mobiletrade.screens.partnerList

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import java.util.ArrayList

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.IPartnerPoint
import ua.kt.mobiletrade.model.bo.primitive.Uid

class PartnersAdapter(val fragment: PartnerPointsFragment) :
        RecyclerView.Adapter<PartnersAdapter.PartnersViewHolder>(),
        AnkoLogger {

    /**
     * filteredPartners is the list the adapter counts and binds, while partners keeps a copy of
     * the last list passed to setData.
     */
    private var partners = arrayListOf<IPartnerPoint>()
    private var filteredPartners = arrayListOf<IPartnerPoint>()

    /**
     * Card for data about partnerPoints
     */
    class PartnersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each view is looked up once, when the holder is created, and reused on every bind. Every
        // id must exist in fragment_clients_list_item, or assigning the null result to these
        // non-null properties throws.
        var nameTitle: TextView = itemView.findViewById(R.id.fragment_clients_list_item_text_name_title)
        var nameText: TextView = itemView.findViewById(R.id.fragment_clients_list_item_text_name)
        var addressTitle: TextView = itemView.findViewById(R.id.fragment_clients_list_item_text_address_title)
        var addressText: TextView = itemView.findViewById(R.id.fragment_clients_list_item_text_address)
        var phoneTitle: TextView = itemView.findViewById(R.id.fragment_clients_list_item_text_phone_title)
        var phoneText: TextView = itemView.findViewById(R.id.fragment_clients_list_item_text_phone)
        var item: CardView = itemView.findViewById(R.id.fragment_clients_list_item)
        var buttonCall: Button = itemView.findViewById(R.id.fragment_clients_list_item_button_call)
        var authorization: TextView = itemView.findViewById(R.id.fragment_clients_list_authorization)
        var authorizationTitle: TextView = itemView.findViewById(R.id.fragment_clients_list_authorization_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnersViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, but the parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_clients_list_item, parent, false)
        return PartnersViewHolder(view)
    }

    /**
     * Holders are recycled, so each branch sets visibility both ways. Without the GONE branches, a
     * card reused from an entry with a phone would still show the old number and the call button.
     */
    override fun onBindViewHolder(holder: PartnersViewHolder, position: Int) {
        //client name
        if (filteredPartners[position].getPartnerName().isNotEmpty()) {
            holder.nameTitle.visibility = View.VISIBLE
            holder.nameText.visibility = View.VISIBLE
            holder.nameText.text = filteredPartners[position].getPartnerName()
        } else {
            holder.nameTitle.visibility = View.GONE
            holder.nameText.visibility = View.GONE
        }

        //client address
        holder.addressText.text = filteredPartners[holder.adapterPosition].getPartnerAddress()

        //phone numbers
        if (filteredPartners[position].getPartnerPhone().isNotEmpty()) {
            holder.phoneTitle.visibility = View.VISIBLE
            holder.phoneText.visibility = View.VISIBLE
            holder.phoneText.text = filteredPartners[position].getPartnerPhone()

            holder.buttonCall.visibility = View.VISIBLE
            // The new listener replaces the one left on a recycled button, and it reads the phone
            // from filteredPartners at click time.
            holder.buttonCall.setOnClickListener {
                makeCall(filteredPartners[position].getPartnerPhone())
            }
        } else {
            holder.phoneTitle.visibility = View.GONE
            holder.phoneText.visibility = View.GONE
            holder.buttonCall.visibility = View.GONE
        }

        //items
        holder.item.setOnClickListener { fragment.openPartnerPoint(Uid.fromString(filteredPartners[position].getPartnerId())) }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. The
     * number is appended after "tel:" unchanged. If no app handles the intent,
     * ActivityNotFoundException is caught and a short toast is shown instead.
     */
    private fun makeCall(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                    fragment.activity,
                    "Could not find an activity to place the call.",
                    Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun getItemCount(): Int {
        // The count comes from filteredPartners, so it stays consistent with the indices
        // onBindViewHolder uses.
        return filteredPartners.size
    }

    //заполнятель данными
    fun setData(clients: ArrayList<IPartnerPoint>) {
        // Both lists end up as copies of clients, so later edits to the caller's list do not reach
        // the adapter. notifyDataSetChanged then rebinds every visible card.
        partners.clear()
        partners.addAll(clients)
        this.partners = ArrayList(clients)

        filteredPartners.clear()
        filteredPartners.addAll(clients)
        notifyDataSetChanged()
    }
}
