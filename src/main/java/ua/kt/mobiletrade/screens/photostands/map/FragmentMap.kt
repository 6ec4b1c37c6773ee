/*
 * Shows the device's position on a Google map inside a dialog and passes the coordinates to a
 * ConfirmLocation listener. getNewInstance stores the listener. onCreateView checks the location
 * permissions. If they are granted, it attaches a SupportMapFragment whose async callback arrives
 * in onMapReady; if not, the permission result either starts the map or closes the screen.
 * onMapReady asks for the last known location, wires the refresh and accept buttons, and starts
 * periodic updates. Both location sources write mLatitude and mLongitude, but the marker moves
 * only on the first fix or on refresh.
 */
package ua.kt.mobiletrade.screens.photostands.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import ua.kt.mobiletrade.R

class FragmentMap : DialogFragment(), OnMapReadyCallback {

    /**
     * Called when accept is pressed; the dialog is not dismissed by that call.
     */
    interface ConfirmLocation{
        fun setLocation(latitude: Double, longitude: Double)
    }

    /**
     * Assigned only in onMapReady, so showLocation must not run before the map is ready.
     */
    private lateinit var mMap: GoogleMap
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Kept so the previous marker can be removed and only one marker is ever on the map.
     */
    private var mLatestMarker: Marker? = null

    /**
     * Stay 0.0, 0.0 until a location arrives, and accept passes them as they are.
     */
    private var mLatitude: Double = 0.0
    private var mLongitude: Double = 0.0
    /**
     * One options object is reused; showLocation overwrites its position each time.
     */
    private val mMarkerOptions = MarkerOptions()

    /**
     * Assigned only through getNewInstance; the accept button reads it.
     */
    private lateinit var mConfirmLocation: ConfirmLocation
    /**
     * Held so onDestroy can unregister the same callback instance.
     */
    private var mLocationCallback: LocationCallback? = null

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches before starting the map.
         */
        const val CHECK_PERMISSIONS = 200
        /**
         * Intervals are in milliseconds: updates are wanted every 5 s and accepted no faster than
         * every 1 s.
         */
        private const val INTERVAL_UPDATE = 5000L
        private const val INTERVAL_FAST = 1000L

        fun getNewInstance(listener: ConfirmLocation): FragmentMap{
            val fragmentMap = FragmentMap()
            fragmentMap.mConfirmLocation = listener
            return fragmentMap
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_map, container, false)
        // When a permission is missing, checkAllPermission has already requested it, and initMap
        // runs later from onRequestPermissionsResult.
        if (checkAllPermission())
            initMap()
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cancel is wired here because the inflated view exists only after onCreateView.
        view!!.findViewById<Button>(R.id.f_map_btn_cancel).setOnClickListener { dismiss() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The result arrives asynchronously and draws the first marker through showLocation.
        getLastLocation()

        view!!.findViewById<Button>(R.id.f_map_btn_refresh)
                .setOnClickListener { showLocation() }

        view!!.findViewById<Button>(R.id.f_map_btn_accept).setOnClickListener {
            // Sends the latest coordinates from either source, even when the marker still shows an
            // older position.
            mConfirmLocation.setLocation(mLatitude, mLongitude)
        }

        startLocationUpdates()
    }

    private fun initMap() {
        // The map fragment is created once, and the ready callback is registered only then; later
        // calls just re-attach it.
        if (mMapFragment == null) {
            mMapFragment = SupportMapFragment.newInstance()
            if (mMapFragment != null)
                mMapFragment!!.getMapAsync(this)
        }

        // Places the map into the f_map container; commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        childFragmentManager.beginTransaction()
                .replace(R.id.f_map, mMapFragment!!)
                .commitAllowingStateLoss()
    }

    /**
     * Returns true only when both coarse and fine location are granted. Otherwise it requests the
     * missing ones and returns false, or it returns false with no request when there is no
     * activity. Each call can start a new permission request.
     */
    private fun checkAllPermission(): Boolean {
        val listPermission = ArrayList<String>()
        activity?.let {
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                listPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION)

            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                listPermission.add(Manifest.permission.ACCESS_FINE_LOCATION)

            if (!listPermission.isEmpty()) {
                requestPermissions(listPermission.toTypedArray(), CHECK_PERMISSIONS)
                return false
            } else
                return true
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // A single denied permission, or an interrupted request with no results, closes the
            // screen.
            CHECK_PERMISSIONS -> if (grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED))
                // The map starts only when every requested permission came back granted.
                initMap()
            else {
                context?.let { Toast.makeText(it, R.string.fragment_photostand_need_permissions, Toast.LENGTH_SHORT).show() }
                activity?.onBackPressed()
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun getLastLocation() {
        activity?.let {
            val locationClient = LocationServices.getFusedLocationProviderClient(it)
            if (checkAllPermission())
                // The last location can be null when no recent fix exists, and then the fields and
                // map stay unchanged.
                locationClient.lastLocation
                        .addOnSuccessListener { location ->
                            if (location != null) {
                                mLatitude = location.latitude
                                mLongitude = location.longitude
                                showLocation()
                            }
                        }
                        .addOnFailureListener { e -> e.printStackTrace() }
        }
    }

    private fun startLocationUpdates(){
        val request = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(INTERVAL_UPDATE)
                .setFastestInterval(INTERVAL_FAST)

        context?.let { context ->
            LocationServices.getSettingsClient(context)
                    .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())

            if (checkAllPermission())
                LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(request, object : LocationCallback(){
                            override fun onLocationResult(locationResult: LocationResult?) {
                                locationResult?.let {
                                    // lastLocation is the newest fix in the delivered batch.
                                    mLatitude = it.lastLocation.latitude
                                    mLongitude = it.lastLocation.longitude
                                }
                            }
                        }.also { mLocationCallback = it }, null)
        }
    }

    override fun onDestroy() {
        // Updates run from onMapReady until the fragment goes.
        context?.let { context -> mLocationCallback?.let { LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(it) } }
        super.onDestroy()
    }

    private fun showLocation() {
        val latLng = LatLng(mLatitude, mLongitude)
        // Removing first keeps a single marker. For example, refresh after an update from 50.45,
        // 30.52 moves the marker from the old spot to the new one.
        mLatestMarker?.remove()
        // Zoom level 17 is applied on every call, so any zoom the user set is reset.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17F))
        mMarkerOptions.position(latLng).icon(BitmapDescriptorFactory.defaultMarker()).title("You here")
        mLatestMarker = mMap.addMarker(mMarkerOptions)
    }
}
