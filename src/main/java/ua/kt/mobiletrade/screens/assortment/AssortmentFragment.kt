/*
 * Shows a searchable list of products for one partner point and lets the user change product
 * quantities or open a product. onActivityCreated injects dependencies, gets the view model, hands
 * it the partnerPointId from the navigation arguments, and connects a RecyclerView adapter that is
 * built with this fragment. Product lists come from the view model's LiveData, and text typed in
 * the search field goes to filterProducts. The lateinit fields are set in onActivityCreated, so
 * any member that reads mViewModel before that call throws.
 */
package ua.kt.mobiletrade.screens.assortment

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
import android.widget.EditText

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class AssortmentFragment : NavFragment(), AnkoLogger {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mViewModel: AssortmentViewModel
    lateinit var mAdapter: AssortmentAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_assortment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity?.application as App).applicationComponent.inject(this)
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(AssortmentViewModel::class.java)
        val args = AssortmentFragmentArgs.fromBundle(arguments)
        val partnerPointId = args.partnerPointId
        // Set before getProducts is called below, and read back by the partnerPointId override.
        mViewModel.partnerPointId = partnerPointId
        val recycler = view!!.findViewById<RecyclerView>(R.id.fragment_assortment_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        // The list starts empty and is filled only through setData from the observer.
        mAdapter = AssortmentAdapter(ArrayList(), this)
        recycler.adapter = mAdapter

        // products is awaited on the UI dispatcher, so observe runs on the main thread, with this
        // view as lifecycle owner, so the observer goes with it.
        val owner = viewLifeCycleOwner
        launch(UI) {
            mViewModel.getProducts().await().observe(owner, Observer {
                // Null values are skipped, so the list keeps showing the last data it received.
                if (it != null) {
                    mAdapter.setData(it)
                }
            })
        }

        view!!.findViewById<EditText>(R.id.fragment_assortment_searchView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, and line breaks are removed, so pasted "ab\ncd" filters
                // by "abcd".
                mViewModel.filterProducts(s.toString().replace("\n", ""))
            }

        })


    }


    fun setProductNumber(productId: Uid, agreementId: Uid, number: Int) {

        // Counts are clamped at zero, so -3 is stored as 0.
        if (number > 0) {
            mViewModel.setProductNumber(productId, agreementId, number)
        } else {
            mViewModel.setProductNumber(productId, agreementId, 0)
        }
    }

    /**
     * Reads the lateinit mViewModel, so it throws if accessed before onActivityCreated.
     */
    override val partnerPointId: String get() = mViewModel.partnerPointId


    fun openProduct(productId: String) {
        // The product id becomes the navigation argument for the product screen.
        val action = AssortmentFragmentDirections.actionAssortmentFragmentToProductFragment(productId)
        navigate(action)
    }

}
