/*
 * Shows the list of repair requests for a partner point whose id comes from the navigation
 * arguments, and opens the request screen to create or view one. Injection must run before the
 * ViewModel is obtained, because the factory comes from it. The coroutine hands the point id to
 * the ViewModel on a background dispatcher, then on the UI thread builds the list, asks for the
 * repairs and registers the observers. Both the partner id and navigation read the ViewModel, so
 * they need onActivityCreated to have run first.
 */
package ua.kt.mobiletrade.screens.repair

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_list_repair.view.*
import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class ListRepairFragment : NavFragment() {

    /**
     * Assigned in onActivityCreated; reading partnerPointId before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: RepairViewModel
    /**
     * Created only inside the coroutine, before observes() runs, so the list observer always finds
     * it set.
     */
    lateinit var mAdapter: ListRepairAdapter
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list_repair, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /* Get ViewModel */
        (activity?.application as App)
                .applicationComponent
                .inject(this)
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes of
        // this fragment.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(RepairViewModel::class.java)

        val args = ListRepairFragmentArgs.fromBundle(arguments)
        val partnerPointId = args.partnerPointId

            /* Delivery partner point id to ViewModel */
            launch(UI) {
                /* Place to worker thread */
                withContext(DefaultDispatcher) { mViewModel.setPartnerPoint(partnerPointId) }

                // Runs only after setPartnerPoint has finished on the worker thread, so the list
                // is loaded for the new point. If the view was destroyed while that work ran,
                // nothing is set up; a new view sets itself up again.
                if (view == null) return@launch
                view!!.fragment_list_repair_recycler.layoutManager = LinearLayoutManager(context)
                // The adapter starts empty; rows arrive later through the listOfRequest observer.
                mAdapter = ListRepairAdapter(ArrayList(), this@ListRepairFragment)
                view!!.fragment_list_repair_recycler.adapter = mAdapter

                // Any value listOfRequest already holds when observes() runs is still shown, since
                // LiveData hands its latest value to a new active observer.
                mViewModel.getRepairsList()

                view!!.fragment_list_repair_fab
                        .setOnClickListener { openDetailRequest(RepairRequestFragment.TYPE_CREATE) }

                /* Observe ViewModel */
                observes()
            }
    }

    /* Here place ViewModel observers  */
    private fun observes(){
        mViewModel.listOfRequest
                .observe(viewLifecycleOwner, Observer {

                    // A null list clears the adapter; otherwise a new ArrayList copy of the data
                    // is passed.
                    it?.let { mAdapter.setData(ArrayList(it)) } ?: mAdapter.setData(ArrayList())
                })
        mViewModel.messageLiveData
                .observe(viewLifecycleOwner, Observer { message ->
                    message?.let {
                        // When the fragment has no context, the toast is skipped but the log line
                        // is still written.
                        context?.let { ctx ->
                            Toast
                                    .makeText(ctx, it, Toast.LENGTH_SHORT)
                                    .apply {
                                        show()
                                    }
                        }
                        Log.i("messageLiveData", "onChanged")
                    }
                })
    }

    override val partnerPointId: String
        get() = mViewModel.getPartnerPointId()


    /**
     * The floating button passes only the type, so requestId keeps its default.
     */
    fun openDetailRequest(type: Int, requestId: String = "") {
        val action = ListRepairFragmentDirections.actionListRepairFragmentToRepairRequestFragment(partnerPointId, type, requestId)
        navigate(action)
    }
}
