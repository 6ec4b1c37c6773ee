/*
 * Shows a partner point's name, phone and address and lets the user pick which agreements apply to
 * it through a multi-choice dialog. onActivityCreated injects dependencies, obtains the view
 * model, hands it the point id from the navigation arguments, registers two LiveData observers and
 * only then starts loading on a background pool. The view model is the shared state:
 * partnerPointId and every dialog action go through it.
 */
package ua.kt.mobiletrade.screens.partnerpoint

import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_partner_point_info.view.*
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class PartnerPointInfoFragment : NavFragment(), AnkoLogger {

    /**
     * Reads through mViewModel, so reading it before onActivityCreated assigns the view model
     * throws UninitializedPropertyAccessException.
     */
    override val partnerPointId: String
        get() = mViewModel.partnerPointId

    lateinit var mViewModel: PartnerPointInfoViewModel

    /**
     * Set by the application component's inject call, which must run before ViewModelProviders
     * uses it below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_partner_point_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //Такой порядок лучше не менять
        (activity?.application as App)
                .applicationComponent
                .inject(this)
        mViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PartnerPointInfoViewModel::class.java)
        val partnerPointId = PartnerPointInfoFragmentArgs.fromBundle(
                arguments).partnerPointId
        // The id is stored before the loading calls at the end, so the view model knows which
        // point to load.
        mViewModel.partnerPointId = partnerPointId

        // Bound to the view lifecycle, so the observer stops when the view is destroyed; the
        // view!! calls rely on the view existing while it is active.
        mViewModel.partnerPointInfoLiveData.observe(this.viewLifeCycleOwner,
                Observer { partnerPointInfoValue ->
                    partnerPointInfoValue?.apply {
                        view!!.f_partnerpointinfo_point_name_textView.text = clientName
                        view!!.f_partnerpointinfo_phone_textView.text = mobilePhone
                        view!!.f_partnerpointinfo_address_textView.text = clientAddress
                    }
                })

        // first is the agreement list and second a boolean array matched by index; the same array
        // is the dialog's checked state and is changed in place.
        mViewModel.agreementBoolLiveData.observe(this.viewLifeCycleOwner,
                Observer { agreementsBoolPair ->
                    agreementsBoolPair?.apply {
                        val agreements = first
                        val selectedItems = second
                        // The listener is replaced on each emission, so the button always opens a
                        // dialog built from the latest pair.
                        view!!.f_partnerpointinfo_edit_agreements_ActionButton.setOnClickListener {
                            AlertDialog.Builder(activity)
                                    .setTitle(R.string.fragment_partnerpointinfo_dialog_title)
                                    .apply {
                                        setPositiveButton(R.string.fragment_partnerpointinfo_dialog_positive_button,
                                                DialogInterface.OnClickListener { _, _ ->
                                                    mViewModel.setPartnerPointsAgreements(agreements.filterIndexed { index, _ ->
                                                        selectedItems[index]
                                                    }.map { it.id }.toList())
                                                    if (Log.isLoggable(loggerTag, Log.INFO)) {
                                                        Log.i(loggerTag, selectedItems.toString())
                                                    }
                                                })
                                        // Cancelling sends nothing, but toggles already written
                                        // into selectedItems stay there.
                                        setNegativeButton(R.string.fragment_partnerpointinfo_dialog_negative_button,
                                                DialogInterface.OnClickListener { _, _ -> })
                                        // Names keep the order of agreements, so the dialog's
                                        // which index matches both lists.
                                        setMultiChoiceItems(agreements.map {
                                            it.name
                                        }.toTypedArray(), selectedItems,
                                                DialogInterface.OnMultiChoiceClickListener { _, which, isChecked ->
                                                    when {
                                                        isChecked -> selectedItems[which] = true
                                                        else -> if (!isChecked) {
                                                            selectedItems[which] = false
                                                        }
                                                    }
                                                })

                                    }
                                    .create()
                                    .show()

                        }
                    }
                }
        )

        // Both loads run off the main thread one after another, agreements first, after the
        // observers above are registered.
        launch(UI) {
            withContext(CommonPool) {
                mViewModel.getPartnerPointAgreements()
                mViewModel.getPartnerPointInfo()
            }
        }

    }
}
