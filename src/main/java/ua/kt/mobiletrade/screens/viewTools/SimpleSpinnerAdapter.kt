/*
 * Shows each IObject in a spinner by its display name. The count, the items and the rows all come
 * straight from the given array, and each item id is its position.
 */
package ua.kt.mobiletrade.screens.viewTools

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ua.kt.mobiletrade.model.bo.entities.IObject

/**
 * Виведення елементів у спінері у вигляді назв елементів.
 */
class SimpleSpinnerAdapter<T : IObject>(context: Context,
                          textViewResourceId: Int, private val objects:
                          Array<T>) : ArrayAdapter<T>(context, textViewResourceId, objects) {

  override fun getCount(): Int {
    return objects.size
  }

  override fun getItem(position: Int): T? {
    return objects[position]
  }

  @SuppressLint("ViewHolder")
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // Inflates a new view on every call instead of reusing convertView, which is why the lint
    // warning is suppressed; it inflates with no parent.
    return (LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, null, false) as TextView)
      .also { it.text = objects[position].getDisplayName() }
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    // The drop-down row reuses convertView when one is given and otherwise inflates the platform
    // drop-down layout inside the parent.
    return ((convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView).also { it.text = objects[position].getDisplayName() }
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

}
