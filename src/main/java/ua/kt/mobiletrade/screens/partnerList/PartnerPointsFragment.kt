/*
 * Shows a searchable list of partner points, backed by PartnersViewModel and optionally split into
 * source tabs. onCreate injects the factory and gets the view model. onActivityCreated wires the
 * recycler, adapter, observer, search field and tabs, then starts the first load in a UI
 * coroutine. Each loaded list arrives through partnersObserver, which reveals the list views and
 * re-applies any search text, while typing filters through the view model directly. The view
 * model's typeOfSource is shared state: the tab handlers write it before every reload.
 */
package ua.kt.mobiletrade.screens.partnerList

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_partners.view.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.BuildConfig
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.IPartnerPoint
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

import org.jetbrains.anko.AnkoLogger

class PartnerPointsFragment : NavFragment(), AnkoLogger {

    override val partnerPointId: String get() = Uid.empty.toString()

    lateinit var mViewModel: PartnersViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)

        (activity?.application as App).applicationComponent.inject(this)

        // viewModelFactory is lateinit and is set only by the inject call above, so that call must
        // come first. Scoping the view model to this fragment lets it outlive a configuration
        // change.
        mViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PartnersViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_partners, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.f_partners_recycler.layoutManager = LinearLayoutManager(context)

        // When there is no context the adapter stays null, and every later mAdapter?.setData call
        // does nothing.
        mAdapter = if (context !== null)
            PartnersAdapter(this)
        else
            null
        view!!.f_partners_recycler.adapter = mAdapter

        // The fragment is the lifecycle owner, so the observer only gets updates while the
        // fragment is active.
        mViewModel.partnerPoints.observe(this, partnersObserver)

        view!!.f_partners_edit_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strips newlines, so "ab\n" filters as "ab". Calling setText("") in the tab
                // handlers also lands here and resets the list to an empty filter.
                val filterName = s.toString().replace("\n", "")
                mAdapter?.setData(mViewModel.filterPartnersByName(filterName))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        if (BuildConfig.IS_ERP_PARTNER_NEED_TO_SHOW) {
            // typeOfSource lives in the view model, so the indicator returns to the previously
            // chosen tab after the view is recreated.
            view!!.f_partners_tab_layout.setScrollPosition(
                    mViewModel.typeOfSource, 0f, true
            )
            view!!.f_partners_tab_layout.addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        // Reselecting does the same as selecting: it clears the search, stores the
                        // tab index as the source and reloads.
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            tab?.let {
                                view!!.f_partners_edit_search.setText("")
                                mViewModel.typeOfSource = it.position
                                // The result of getPartners is not used here; the new list reaches
                                // the screen through partnersObserver.
                                launch(UI) {
                                    mViewModel.getPartners()
                                }
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.let {
                                view!!.f_partners_edit_search.setText("")
                                mViewModel.typeOfSource = it.position
                                launch(UI) {
                                    mViewModel.getPartners()
                                }
                            }
                        }

                    })
            // The first list comes from the source of the restored tab.
            launch(UI) {
                mViewModel.getPartners()
            }
        } else {
            // Without ERP partners the tab bar is removed and the list loads from the current
            // typeOfSource.
            view!!.f_partners_tab_layout.visibility = View.GONE
            launch(UI) {
                mViewModel.getPartners()
            }
        }
    }

    var mAdapter: PartnersAdapter? = null

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard so it does not stay open after leaving this screen.
        hideKeyboard()
    }

    /**
     * The search field and list stay hidden behind the progress view until the first data arrives.
     */
    private fun showData(partners: ArrayList<IPartnerPoint>) {
        view!!.f_partners_progress.visibility = View.GONE
        view!!.f_partners_edit_search.visibility = View.VISIBLE
        view!!.f_partners_recycler.visibility = View.VISIBLE
        mAdapter?.setData(clients = partners)
    }

    val partnersObserver = object : Observer<List<IPartnerPoint>> {
        override fun onChanged(t: List<IPartnerPoint>?) {
            // A null emission is ignored and leaves the progress view showing.
            t?.let {
                showData(ArrayList(t))
                // Re-apply the current search text to the freshly loaded list
                if (view!!.f_partners_edit_search.text.isNotEmpty()) {
                    // The observer replaces the adapter data with the full list, so without this
                    // step a non-empty search would show unfiltered results.
                    val filterName = view!!.f_partners_edit_search.text.toString().replace("\n",
                            "")
                    mAdapter?.setData(mViewModel.filterPartnersByName(filterName))
                }
            }
        }
    }

    fun openPartnerPoint(partnerPointId: Uid) {
        // The Uid is passed as its string form, the argument type the generated action takes.
        val action = PartnerPointsFragmentDirections.actionClientsListFragmentToNavPartner(partnerPointId.toString())
        navigate(action)
    }

    private fun hideKeyboard() {
        activity?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as
                    InputMethodManager
            // When no view has focus the token is null and no keyboard is hidden.
            inputMethodManager.hideSoftInputFromWindow(it.currentFocus?.windowToken, 0)
        }
    }
}
