/*
 * Shows the cart products for one partner point and lets the user search them and move on to
 * confirmation. The point id comes from the navigation arguments. It goes to CartViewModel, which
 * is then the source for the partnerPointId property. The RecyclerView adapter starts empty and is
 * refilled whenever the view model's products LiveData emits, once its deferred value resolves.
 * Search text is forwarded to the view model as a filter, and the confirm button navigates with
 * the same point id.
 */
package ua.kt.mobiletrade.screens.cart

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import javax.inject.Inject

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.ProductWithPricesAndCarts
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class CartFragment : NavFragment() {
    lateinit var mViewModel: CartViewModel
    lateinit var mAdapter: CartAdapter

    @Inject lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity?.application as App).applicationComponent.inject(this)
        // The inject call above fills viewModelFactory, so it must run first. Going through
        // ViewModelProviders keeps one CartViewModel for this fragment across configuration
        // changes.
        mViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(CartViewModel::class.java)

        // This local id is captured by the confirm button's listener below, so navigation uses the
        // id this screen was opened with.
        val args = CartFragmentArgs.fromBundle(arguments)
        val partnerPointId = args.partnerPointId
        mViewModel.setPartnerPointId(partnerPointId)

        view!!.findViewById<RecyclerView>(R.id.fragment_cart_recycler).layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list, so no rows show until the products observer first
        // emits. This fragment is passed in as its second argument.
        mAdapter = CartAdapter(mutableListOf(), this)
        view!!.findViewById<RecyclerView>(R.id.fragment_cart_recycler).adapter = mAdapter

        // Awaiting on the UI dispatcher suspends rather than blocks, and it keeps observe on the
        // main thread as LiveData requires. Bound to this view, so the observer goes with it.
        val owner = viewLifeCycleOwner
        launch(UI) {
            mViewModel.products.await().observe(owner, Observer<List<ProductWithPricesAndCarts>> {
                // Null emissions are ignored, so the adapter keeps its previous rows.
                if (it != null) mAdapter.setData(it)
            })
        }

        view!!.findViewById<EditText>(R.id.fragment_cart_searchView)
                .addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                                   after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The filter reruns on every text change, and newlines are removed first,
                        // so pasting "ab\ncd" filters by "abcd".
                        mViewModel.filterProducts(s.toString().replace("\n", ""))
                    } })

        view!!.findViewById<Button>(R.id.fragment_cart_goto_confirm_button).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val action = CartFragmentDirections.actionCartFragmentToCartConfirmFragment(partnerPointId)
                        navigate(action)
                    }
                })
    }

    /**
     * Any count at or below zero, for example -3, is sent as 0. Positive counts pass through
     * unchanged.
     */
    fun setProductNumber(productId: Uid, agreementId: Uid, number: Int) {
        if (number > 0) mViewModel.setProductNumber(productId, agreementId, number)
        else mViewModel.setProductNumber(productId, agreementId, 0)
    }

    /**
     * This is read from the view model, not the arguments, so calling it before onActivityCreated
     * sets mViewModel throws UninitializedPropertyAccessException.
     */
    override val partnerPointId: String get() =
            mViewModel.getPartnerPointId()
}
