/*
 * Backs a ViewPager with one page per StandPhoto, each showing the photo loaded by Glide, a status
 * line and the date. Pages are inflated in instantiateItem, added to the container and returned as
 * the page key. isViewFromObject can then compare the key with the view directly, and destroyItem
 * removes that same view.
 */
package ua.kt.mobiletrade.screens.photostands.photos

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import org.jetbrains.anko.AnkoLogger
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.StandPhoto

class PhotoPagerAdapter(private val mContext: Context, private val imageList: ArrayList<StandPhoto>) : PagerAdapter(), AnkoLogger {

    init {
        // Logs the adapter instance under the AnkoLogger tag only when INFO logging is enabled for
        // it.
        if (Log.isLoggable(loggerTag, Log.INFO))
            Log.i(loggerTag, "pager $this")
    }

    override fun getCount(): Int = imageList.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = inflater.inflate(R.layout.item_pageview, container, false)

        val imageView: ImageView = itemView.findViewById(R.id.dialog_image)
        val comments: TextView = itemView.findViewById(R.id.comments)
        val date: TextView = itemView.findViewById(R.id.date)

        Glide.with(mContext)
                .load(imageList[position].url)
                .placeholder(R.drawable.ic_cloud_upload_white)
                .into(imageView)

        // confirm is compared as text. "true" gives a green line with the feedback, and "false"
        // gives a red line. Any other value, null included, clears the text and leaves the
        // layout's background.
        if (imageList[position].confirm == "true") {
            comments.text = mContext.getString(R.string.confirm_stand, imageList[position].feedback)
            comments.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))
        }
        else if (imageList[position].confirm == "false") {
            comments.text = mContext.getString(R.string.not_confirm_stand, imageList[position].feedback)
            comments.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))
        }
        else comments.text = ""

        date.text = imageList[position].date

        // The view must be in the container before it is returned, because the pager uses the
        // returned object to find the page.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Casts to RelativeLayout, so the root of item_pageview must be one or this throws.
        container.removeView(obj as RelativeLayout)
    }
}
