package ua.kt.mobiletrade.tools.aac

import android.arch.lifecycle.LifecycleOwner
import android.support.v4.app.Fragment

/**
 * Fragment whose viewLifeCycleOwner lives from the view's creation to its destruction, so
 * observers bound to it are dropped with the view.
 */
abstract class ViewLifecycleFragment : Fragment() {

    val viewLifeCycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
}
