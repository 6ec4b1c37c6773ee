package ua.kt.mobiletrade.tools

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityUtil(private val context: Context) {

  /**
   * True while the active network is connected; false with no active network.
   */
  val isNetworkConnected: Boolean
    get() {
      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      return cm.activeNetworkInfo?.isConnected == true
    }
}
