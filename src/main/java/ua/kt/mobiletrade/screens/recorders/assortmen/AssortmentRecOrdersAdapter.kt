/*
 * Shows the products of a recommended order in a RecyclerView and sends the user's edits back to
 * the owning fragment. Each row shows a product's name, recommended price, remains, recommended
 * count and order count. The view holder watches its two EditText fields, turns their text into
 * numbers and reports them through the adapter, which forwards them to the fragment by product id.
 * A category header appears only on the first row of each run of equal category names. New lists
 * arrive through setData, which diffs them against the current list so that only changed rows are
 * rebound.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.IRecProduct
import ua.kt.mobiletrade.model.bo.primitive.Uid

/**
 * Holds the fragment only to forward count edits to it; products is the list that every bind and
 * diff reads.
 */
class AssortmentRecOrdersAdapter(private val fragment: AssortmentRecOrdersFragment) : RecyclerView.Adapter<AssortmentRecOrdersAdapter.AssortmentRecOrdersViewHolder>(),
        AnkoLogger {

    /**
     * Binds one product row; the adapter is kept so the text watchers can report edits without
     * knowing the fragment.
     */
    class AssortmentRecOrdersViewHolder(itemView: View, private var adapter: AssortmentRecOrdersAdapter)
        : RecyclerView.ViewHolder(itemView) {

        /**
         * Product this row shows; it is null until the first updateItem, and while it is null the
         * watchers report nothing.
         */
        var currentItem: IRecProduct? = null

        var name: TextView = itemView.findViewById(R.id.f_assortment_rec_product_name)
        var recPrice: TextView = itemView.findViewById(R.id.f_assortment_rec_product_price_recommended)
        var clientPrice: TextView = itemView.findViewById(R.id.f_assortment_rec_product_price_client)
        var remains: EditText = itemView.findViewById(R.id.f_assortment_rec_product_remains)
        var recommended: TextView = itemView.findViewById(R.id.f_assortment_rec_product_recomended)
        var forOrder: EditText = itemView.findViewById(R.id.f_assortment_rec_product_order)
        var header: TextView = itemView.findViewById(R.id.f_assortment_rec_product_item_header)


        // An empty or unparsable remains field is reported as -1
        private val remainsWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    val count = if (s.isNullOrEmpty()) {
                        -1L
                    } else {
                        // A value outside the Long range, such as 99999999999999999999, throws
                        // NumberFormatException just as text like "12a" does, and is reported as
                        // -1 by the catch below.
                        remains.text.toString().toLong()
                    }
                    currentItem?.let {
                        adapter.setRemainsCount(count, it.id)
                        // Rebinds the row after reporting. updateItem detaches the watchers first,
                        // so this does not re-enter afterTextChanged.
                        updateItem(it)
                    }
                } catch (ex: NumberFormatException) {
                    currentItem?.let {
                        adapter.setRemainsCount(-1, it.id)
                        updateItem(it)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        // An empty or unparsable order field is reported as 0
        private val forOrderWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    val count = if (s.isNullOrEmpty()) {
                        0L
                    } else {
                        s.toString().toLong()
                    }
                    currentItem?.let {
                        adapter.setOrderCount(count, it.id)
                        updateItem(it)
                    }
                } catch (ex: NumberFormatException) {
                    currentItem?.let {
                        adapter.setOrderCount(0, it.id)
                        updateItem(it)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }

        /**
         * Binds item to the row. The watchers are detached while it runs, because the setText
         * calls here would otherwise fire them, report the program's own text as a user edit and
         * call updateItem again.
         */
        fun updateItem(item: IRecProduct) {
            currentItem = item
            removeListeners()
            name.text = item.name
            recPrice.text = "${item.recommendedPriceName}: ${item.recommendedPrice} ${item.recommendedCurrency}"
            // Rewrites the field only when its text differs, because setText moves the cursor and
            // would disturb typing in progress. A remainsCount of -1 is shown as an empty field.
            if (remains.text.toString() != item.remainsCount.toString()) {
                if (item.remainsCount == -1L) remains.setText("")
                else remains.setText("${item.remainsCount}")
            }
            recommended.text = item.recommendedBaseCount.toString()


            // Same guard as for remains, but an order count of 0 is written out as "0" rather than
            // left empty.
            if (forOrder.text.toString() != item.orderCount.toString()) {
                forOrder.setText("${item.orderCount}")
            }
            addListeners()
        }


        private fun removeListeners() {
            remains.removeTextChangedListener(remainsWatcher)
            forOrder.removeTextChangedListener(forOrderWatcher)
        }

        /**
         * Runs at the end of every bind, right after removeListeners, so each watcher is attached
         * once per bind. The focus listeners are replaced on each bind rather than stacked.
         */
        private fun addListeners() {
            remains.addTextChangedListener(remainsWatcher)
            forOrder.addTextChangedListener(forOrderWatcher)

            // Selecting all text on focus lets a typed number replace the old one instead of being
            // appended to it.
            remains.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (forOrder.text.isNotEmpty() && hasFocus) {
                        (v as EditText).selectAll()
                    }
                }
            }

            forOrder.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (forOrder.text.isNotEmpty() && hasFocus) {
                        (v as EditText).selectAll()
                    }
                }
            }
        }


    }

    var products: List<IRecProduct> = arrayListOf()


    /**
     * Every row uses the same layout; the holder receives this adapter so its watchers can forward
     * edits.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssortmentRecOrdersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_assortment_rec_product, parent, false)
        return AssortmentRecOrdersViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: AssortmentRecOrdersViewHolder, position: Int) {
        val item = products[holder.adapterPosition]
        holder.updateItem(item)
        // The category header is shown only where the category changes
        if (position == 0 || products.size > 1 && products[holder.adapterPosition].categoryName != products[holder.adapterPosition - 1].categoryName) {
            // For categories A, A, B the header shows on rows 0 and 2 and is hidden on row 1. It
            // is set or hidden on every bind because holders are recycled.
            holder.header.visibility = View.VISIBLE
            holder.header.text = products[holder.adapterPosition].categoryName
        } else holder.header.visibility = View.GONE

    }

    override fun getItemCount(): Int = products.size

    /**
     * Copies data into a new list so that later changes to the caller's list cannot reach the
     * adapter without a diff.
     */
    fun setData(data: List<IRecProduct>) {
        val newProducts: ArrayList<IRecProduct> = arrayListOf()
        newProducts.addAll(data)

        // The diff must be computed before products is replaced, because the callback reads
        // products as the old list.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return products.size
            }

            override fun getNewListSize(): Int {
                return newProducts.size
            }

            // Equal ids mark the same row, even if it has moved; areContentsTheSame then uses
            // equals to decide whether the row needs rebinding.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return products[oldItemPosition].id == newProducts[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return products[oldItemPosition] == newProducts[newItemPosition]
            }
        })

        // products is replaced before dispatching, so the rebinds caused by the notifications read
        // the new list.
        products = newProducts
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Both setters only pass the count and product id on to the fragment.
     */
    fun setRemainsCount(count: Long, uid: Uid) = fragment.setRemainsCount(count, uid)

    fun setOrderCount(count: Long, uid: Uid) = fragment.setOrderCount(count, uid)

}
