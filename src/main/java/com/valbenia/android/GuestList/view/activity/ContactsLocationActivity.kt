/*
 * Shows on a map the place named by the "data" intent extra. onCreate sets the title and back
 * button, reads the extra into address_str and requests the map. onMapReady then geocodes
 * address_str on a background thread and, back on the UI thread, adds a marker titled with that
 * text and moves the camera to the first match.
 */
package com.valbenia.android.GuestList.view.activity

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import java.io.IOException

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valbenia.android.BaseActivity
import com.valbenia.android.R

class ContactsLocationActivity : BaseActivity(),OnMapReadyCallback {

    var address_str : String = "Pune"
    private lateinit var mMap: GoogleMap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts_location)
        initlizeViews()
        initlizeViewsbtn()
        // A missing extra becomes the text "null" through toString, which is then geocoded like
        // any other name.
        address_str = intent.getStringExtra("data").toString()

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun initlizeViews() {
        setScreenTitle("Set Location")
    }

    private fun initlizeViewsbtn() {
        backButton.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap =  googleMap

        // The Geocoder lookup runs off the main thread, and the map calls are posted back with
        // runOnUiThread because GoogleMap is used from the UI thread.
        Thread {
        val gc = Geocoder(this@ContactsLocationActivity)
        // Up to 5 matches are requested but only the first is used. An IOException yields null, so
        // no marker is added.
        val addressList: List<Address>? = try {
            gc.getFromLocationName(address_str, 5)
        } catch (e: IOException) {
            null
        }


        // Does nothing if the lookup returns null or no matches, so the address must resolve to
        // at least one place for a marker to appear.
        val address = addressList?.firstOrNull() ?: return@Thread
        address.latitude
        address.longitude
        runOnUiThread {
        // Add a marker at the address and move the camera
        val sydney = LatLng(address.latitude, address.longitude)
        mMap.addMarker(MarkerOptions().position(sydney).title(address_str))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
        }
        }.start()
    }
}
