/*
 * Shows the recommended orders of one partner point and opens the screen for creating a new one.
 * onCreateView injects the factory and obtains the view model. onActivityCreated then reads the
 * partner point id from the navigation arguments, hands it to the view model, wires the adapter
 * and observes the order list. The screen moves between three states: loading, list and empty
 * message. Each state sets the visibility of the same four views.
 */
package ua.kt.mobiletrade.screens.recorders

import android.support.v7.widget.LinearLayoutManager
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_rec_orders.view.*

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Recommended1COrder
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class RecOrdersFragment : NavFragment() {
    lateinit var mViewModel: RecOrderViewModel
    lateinit var mAdapter: RecOrdersAdapter

    /**
     * Reads through mViewModel, so it throws if accessed before onCreateView has initialised it.
     */
    override val partnerPointId: String
        get() = mViewModel.partnerId

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Injection must come before the ViewModelProviders call, because that call needs the injected
     * factory.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as App).applicationComponent.inject(this)

        // Scoped to this fragment, so the same view model instance is returned again while the
        // fragment's scope lives.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(RecOrderViewModel::class.java)

        return inflater.inflate(R.layout.fragment_rec_orders, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args: RecOrdersFragmentArgs = RecOrdersFragmentArgs.fromBundle(arguments)
        val partnerPointId = args.partnerPointId
        mViewModel.setPartnerId(Uid.fromString(partnerPointId))

        // The progress bar stays up until the first non-null order list arrives.
        hideLayout()

        mAdapter = RecOrdersAdapter(this)
        // The view is non-null here because onActivityCreated runs after onCreateView has returned
        // it.
        view!!.f_rec_orders_recycler.layoutManager = LinearLayoutManager(context)
        view!!.f_rec_orders_recycler.adapter = mAdapter

        // Tied to this view's lifecycle. A null emission is ignored, so the previous state stays
        // on screen.
        mViewModel.mOrders.observe(viewLifeCycleOwner, Observer<List<Recommended1COrder>> { orders: List<Recommended1COrder>? ->
            orders?.let {
                showOrders(orders)
            }
        })

        view!!.f_rec_orders_create.setOnClickListener {
            // Passes the partner id held by the view model as the argument to the assortment
            // screen.
            val action = RecOrdersFragmentDirections.recOrdersToAssortmentRecOrders(mViewModel.partnerId)
            navigate(action)
        }
    }

    private fun showOrders(orders: List<Recommended1COrder>) {
        // An empty list shows a message instead of the list, and the adapter keeps whatever rows
        // it held before.
        if (orders.isNotEmpty()) {
            showLayout()

            mAdapter.setData(orders)
        } else {
            showError(R.string.f_rec_orders_empty_list_items)
        }
    }

    private fun showLayout() {
        view!!.f_rec_orders_progress_bar.visibility = View.GONE
        view!!.f_rec_orders_status.visibility = View.GONE
        view!!.f_rec_orders_recycler.visibility = View.VISIBLE
        view!!.f_rec_orders_create.visibility = View.VISIBLE
    }

    private fun hideLayout() {
        view!!.f_rec_orders_progress_bar.visibility = View.VISIBLE
        view!!.f_rec_orders_status.visibility = View.GONE
        view!!.f_rec_orders_recycler.visibility = View.GONE
        view!!.f_rec_orders_create.visibility = View.GONE
    }

    /**
     * Unlike the loading state, the create button stays visible here, so a new order can still be
     * started when the list is empty.
     */
    private fun showError(res: Int) {
        view!!.f_rec_orders_progress_bar.visibility = View.GONE
        view!!.f_rec_orders_status.visibility = View.VISIBLE
        view!!.f_rec_orders_status.text = getString(res)
        view!!.f_rec_orders_recycler.visibility = View.GONE
        view!!.f_rec_orders_create.visibility = View.VISIBLE
    }
}
