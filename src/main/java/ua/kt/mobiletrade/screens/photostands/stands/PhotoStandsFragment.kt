/*
 * Lists the stands of one partner point and lets the user scan stand barcodes and photograph
 * stands, while StandsViewModel does the data work. Setup waits on permissions: onActivityCreated
 * calls loadFragment only when checkAllPermission finds location and camera already granted, and
 * otherwise onRequestPermissionsResult calls it once the request is answered. loadFragment must
 * run before anything reads mViewModel or adapter, because both are lateinit and set only there.
 * Camera and zxing scanner screens start through startActivityForResult with request codes from
 * the companion, and onActivityResult sends each result to the matching view-model call. Per-stand
 * actions are public methods, reachable by StandsAdapter, which is handed this fragment.
 */
package ua.kt.mobiletrade.screens.photostands.stands

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.zxing.integration.android.IntentIntegrator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.toast
import android.os.Bundle
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Stand
import ua.kt.mobiletrade.model.bo.StandPhoto
import ua.kt.mobiletrade.screens.photostands.photos.PhotoPagerAdapter
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class PhotoStandsFragment : NavFragment(), AnkoLogger {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Parsed again from the fragment arguments on every read rather than cached.
     */
    override val partnerPointId: String
        get() = PhotoStandsFragmentArgs.fromBundle(arguments).partnerPointId


    /**
     * Both stay unassigned until loadFragment runs, so reading them while permissions are still
     * missing throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: StandsViewModel
    lateinit var adapter: StandsAdapter

    /**
     * Request codes for permission and activity results; onActivityResult and
     * onRequestPermissionsResult dispatch on them, so they must stay distinct. APP_TAG names the
     * photo subfolder.
     */
    companion object {
        const val APP_TAG = "KT MOBILE TRADE"
        const val PROBLEM_REPORT = 101
        const val PHOTO_REPORT = 102
        const val BARCODE_SCAN = 301
        const val BARCODE_ADD = 300
        const val BARCODE_EDIT = 302
        const val CHECK_PERMISSIONS = 200
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_stands, container, false)
    }


    /**
     * By this point the view exists and the activity is attached, which requireView and the
     * application cast in loadFragment need; when permissions are missing, a request has already
     * gone out and loading waits for its answer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (checkAllPermission()) {
            loadFragment()
        }
    }

    // Support library 28 has no Fragment.requireView(): the view, which must exist by now.
    private fun requireView(): View = view!!

    private fun loadFragment() {
        // Injection fills viewModelFactory, so it has to come before the ViewModelProviders call;
        // the provider keeps one StandsViewModel for this fragment across configuration changes.
        setHasOptionsMenu(true)
        //dagger inject
        (activity?.application as App).applicationComponent.inject(this)
        //view model
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(StandsViewModel::class.java)
        val pointId = PhotoStandsFragmentArgs.fromBundle(arguments).partnerPointId
        //client_point id
        mViewModel.setClientId(pointId)


        //recycler view
        requireView().findViewById<RecyclerView>(R.id.fragment_photostands_recycler)?.layoutManager =
                LinearLayoutManager(requireActivity())
        // The adapter starts empty and is filled by the stands observer through setData.
        adapter = StandsAdapter(ArrayList(), this@PhotoStandsFragment)
        requireView().findViewById<RecyclerView>(R.id.fragment_photostands_recycler)?.adapter =
                adapter
        //init subscriptions and their actions
        initObserves()
        // Listeners are attached last because their click handlers read mViewModel.
        initOnClickListeners()

    }

    /**
     * Subscribes to four LiveData streams from the view model: the stand list, error messages,
     * info text and photo lists.
     */
    private fun initObserves() {
        // Bound to the view, so a recreated view does not leave the previous observers behind.
        //stands list
        mViewModel.stands.observe(viewLifeCycleOwner, Observer<ArrayList<Stand>> {
            // The progress bar is hidden on the first emission whether or not stands arrived.
            requireView().findViewById<ProgressBar>(R.id.fragment_photostands_progress_bar)?.visibility =
                    View.GONE
            // A null list and an empty list are handled the same way: the recycler is hidden and
            // the problem text is shown.
            if (it != null && it.size != 0) {
                //enable recycler view and hide problems
                requireView().findViewById<RecyclerView>(R.id.fragment_photostands_recycler)?.visibility =
                        View.VISIBLE
                requireView().findViewById<TextView>(R.id.fragment_photostands_text_problem)?.visibility =
                        View.GONE
                //submit to adapter
                adapter.setData(it)
            } else {
                //hide recycler view and enable problems
                requireView().findViewById<RecyclerView>(R.id.fragment_photostands_recycler)?.visibility =
                        View.GONE
                requireView().findViewById<TextView>(R.id.fragment_photostands_text_problem)?.visibility =
                        View.VISIBLE
            }
        })
        //errors
        mViewModel.errorLiveData.observe(viewLifeCycleOwner, Observer<Int> {
            // The error value is a string resource id, passed to Anko's toast(Int), which resolves
            // it.
            it?.let { context?.toast(it) }
        })
        //info text
        mViewModel.currentStandText.observe(viewLifeCycleOwner, Observer<String> { standText ->
            //text information
            if (standText != null && standText.isNotEmpty()) {
                // Non-empty text is shown; null or empty text is cleared and the view hidden.
                requireView().findViewById<TextView>(R.id.fragment_photostands_text_info).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.fragment_photostands_text_info).text = standText
            } else {
                requireView().findViewById<TextView>(R.id.fragment_photostands_text_info).text = ""
                requireView().findViewById<TextView>(R.id.fragment_photostands_text_info).visibility = View.GONE
            }
        })

        //stands  photos;
        mViewModel.photosLiveData.observe(viewLifeCycleOwner, Observer<ArrayList<StandPhoto>> {
            it?.let {
                // Each non-null emission opens a new full-screen gallery dialog.
                showPhotos(it)
            }
        })

    }

    private fun initOnClickListeners() {
        //scan barcode button
        requireView().findViewById<Button>(R.id.fragment_photostands_button_scan_barcode).setOnClickListener {
            initBarcodeReader(BARCODE_SCAN)
        }
        //photo button
        requireView().findViewById<Button>(R.id.fragment_photostands_button_photo)
                .setOnClickListener {
                    // The camera launches only when formStandReport returns true; createPhotoFile
                    // then reads mViewModel.standReport to name the file. The returned path is
                    // stored on the view model, and it is empty when no file or camera app was
                    // available.
                    if (mViewModel.formStandReport())
                        mViewModel.standPhotoFilePath = createPhotoFile(PHOTO_REPORT)
                }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        when (requestCode) {
            CHECK_PERMISSIONS -> {
                when {
                    // Any single denial, or an interrupted request with no results, leaves the
                    // screen, because the fragment cannot work without all of these permissions.
                    grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED) -> loadFragment()
                    else -> {
                        // Shows why access is needed, then leaves the screen.
                        context?.toast(R.string.fragment_photostand_need_permissions); activity?.onBackPressed()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Every branch except PROBLEM_REPORT reports back to the view model, on success or on failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PROBLEM_REPORT -> {
            }
            PHOTO_REPORT -> {
                // Any result other than RESULT_OK, including the user backing out of the camera,
                // calls onIntentPhotoCancel.
                if (resultCode == Activity.RESULT_OK)
                    mViewModel.sendStandReport()
                else
                    mViewModel.onIntentPhotoCancel()
            }
            BARCODE_SCAN -> {
                // "SCAN_RESULT" is the extra under which the zxing scan intent returns the decoded
                // text.
                val barcode = if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    data.extras.getString("SCAN_RESULT")
                } else {
                    null
                }
                // A missing, null or empty scan counts as a cancel. The three barcode branches
                // differ only in the view-model call: scan, register for the current stand, or
                // edit its barcode.
                if (barcode != null && barcode.isNotEmpty()) {
                    mViewModel.scanBarcode(barcode)
                } else {
                    mViewModel.onIntentPhotoCancel()
                }
            }
            BARCODE_ADD -> {
                val barcode = if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    data.extras.getString("SCAN_RESULT")
                } else {
                    null
                }
                if (barcode != null && barcode.isNotEmpty()) {
                    // The current stand was set in addNewBarcode before the scanner opened.
                    mViewModel.registerNewStand(barcode)

                } else {
                    mViewModel.onIntentPhotoCancel()
                }
            }
            BARCODE_EDIT -> {
                val barcode = if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    data.extras.getString("SCAN_RESULT")
                } else {
                    null
                }
                if (barcode != null && barcode.isNotEmpty()) {
                    // The current stand was set in editDeleteStand before the scanner opened.
                    mViewModel.editStandsBarcode(barcode)

                } else {
                    mViewModel.onIntentPhotoCancel()
                }
            }

        }


    }

    /**
     * Collects each location and camera permission that is not yet granted. If any are missing it
     * asks for them through the fragment's own requestPermissions, so the answer reaches this
     * fragment's onRequestPermissionsResult, and it returns false so loading waits.
     */
    private fun checkAllPermission(): Boolean {
        //init
        val permissions = ArrayList<String>()
        activity?.run {
            //check location
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            //check camera
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA)
            }
            //is need req permissions
            return if (permissions.isNotEmpty()) {
                this@PhotoStandsFragment.requestPermissions(permissions.toTypedArray(), CHECK_PERMISSIONS)
                false
            } else
                true
        }
        // With no activity attached, nothing is requested and the fragment stays unloaded.
        return false
    }

    //photo
    private fun createPhotoFile(type: Int): String {
        // Without a report nothing is launched and an empty path is returned.
        val report = mViewModel.standReport
        if (report != null) {
            // The pattern gives an eight-digit date, an underscore and a six-digit time taken from
            // the report's unixTime. Locale.US keeps the digits ASCII, so names look like JPEG_
            // followed by that stamp and .jpg.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(report.unixTime)
            val fileName = "JPEG_${timeStamp}.jpg"
            val pictureFile = getPhotoFile(fileName)
            if (pictureFile != null && activity != null) {
                // The content URI uses this authority, which must match a FileProvider declared
                // for the app. The camera app writes the image to that URI through EXTRA_OUTPUT.
                val photo = FileProvider.getUriForFile(requireActivity(), "ua.kt.mobiletrade", pictureFile)
                val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                captureImage.putExtra(MediaStore.EXTRA_OUTPUT, photo)
                //start camera
                val resolvedActivity = captureImage.resolveActivity(requireActivity().packageManager)
                // The camera starts and the path is returned only if some installed activity
                // handles the capture intent.
                if (resolvedActivity != null) {
                    startActivityForResult(captureImage, type)
                    return pictureFile.absolutePath
                }
            }
        }
        return ""
    }

    /**
     * Builds the target file in the app-specific external Pictures directory, inside an APP_TAG
     * subfolder. It returns null only when storage is not mounted or no activity is attached.
     */
    private fun getPhotoFile(fileName: String): File? {
        if (isExternalStorageAvailable() && activity != null) {
            // Get safe storage directory for photos
            val mediaStorageDir = File(
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    APP_TAG
            )

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                // A failure to create the directory is only logged; the file path is still
                // returned.
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "failed to create directory")
                }
            }

            // Return the file target for the photo based on filename
            return File(mediaStorageDir.path + File.separator + fileName)
        }
        return null
    }

    // Returns true if external storage for photos is available
    private fun isExternalStorageAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        return state == Environment.MEDIA_MOUNTED
    }

    //zxing barcode
    private fun initBarcodeReader(type: Int) {
        // IntentIntegrator is used only to build the scan intent. Starting it from the fragment
        // sends the result, with the given request code, to this fragment's onActivityResult.
        val integrator = IntentIntegrator(activity)
        startActivityForResult(integrator.createScanIntent(), type)
    }

    //new barcode add dialog
    fun addNewBarcode(stand : Stand) {
        //dialog
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.fragment_photostand_dialog_add_barcode_title)
            builder.setMessage(R.string.fragment_photostand_dialog_add_barcode_message)
            builder.setPositiveButton(R.string.fragment_photostand_dialog_add_barcode_button) { _, _ ->
                //open barcode scanner
                mViewModel.setCurrentStand(stand)
                initBarcodeReader(BARCODE_ADD)
            }
            builder.setNegativeButton(R.string.general_no) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.create().show()
        }
    }

    fun deleteStand(stand : Stand) {
        //dialog
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.fragment_photostand_dialog_delete_title)
            builder.setMessage(R.string.fragment_photostand_dialog_delete_message)
            // Deletion happens only after the user confirms.
            builder.setPositiveButton(R.string.general_ok) { _, _ ->
                mViewModel.deleteStand(stand)
            }
            builder.setNegativeButton(R.string.general_no) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.create().show()
        }
    }

    /**
     * Offers a three-way choice: delete the stand, rescan its barcode (the neutral button, handled
     * as BARCODE_EDIT), or dismiss.
     */
    fun editDeleteStand(stand : Stand){
        //dialog
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.fragment_photostand_dialog_delete_edit_title)
            builder.setMessage(R.string.fragment_photostand_dialog_delete_edit_message)
            builder.setPositiveButton(R.string.fragment_photostand_dialog_button_delete) { _, _ ->
                mViewModel.deleteStand(stand)
            }
            builder.setNegativeButton(R.string.general_no) { dialog, _ ->
                dialog?.dismiss()
            }
            builder.setNeutralButton(R.string.fragment_photostand_dialog_button_edit){ _, _ ->
                mViewModel.setCurrentStand(stand)
                initBarcodeReader(BARCODE_EDIT)
            }
            builder.create().show()
        }
    }

    fun openPhotos(stand : Stand){
        // The photos arrive later through photosLiveData, whose observer opens the gallery.
        mViewModel.getPhotos(stand)
    }

    /**
     * Shows the photos in a full-screen dialog holding a ViewPager; the cancel icon dismisses the
     * dialog.
     */
    private fun showPhotos(photos: ArrayList<StandPhoto>) {
        activity?.let {
            //dialog
            val myDialog = Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            myDialog.setContentView(R.layout.dialog_gallery_layout)
            val cancel = myDialog.findViewById<ImageView>(R.id.dialog_image_cancel)
            //view pager
            val viewPager = myDialog.findViewById<ViewPager>(R.id.pager)
            // Keeps up to five pages on each side of the current one alive instead of rebuilding
            // them while swiping.
            viewPager.offscreenPageLimit = 5
            viewPager.adapter = PhotoPagerAdapter(it, photos)
            cancel.setOnClickListener { myDialog.dismiss() }
            myDialog.show()

        }

    }


}
