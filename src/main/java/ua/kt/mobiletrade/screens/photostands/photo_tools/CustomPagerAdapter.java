/*
 * Pages through a list of Photo objects in a ViewPager, one inflated item_pageview per position,
 * each showing the image, a confirmation comment and a date. instantiateItem inflates the page,
 * adds it to the container, loads getPhotoUrl() through Glide and colours the comment according to
 * the confirm string. destroyItem removes that same view. The page's root view is its key object,
 * which isViewFromObject matches by identity.
 */
package ua.kt.mobiletrade.screens.photostands.photo_tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import ua.kt.mobiletrade.R;

public class CustomPagerAdapter extends PagerAdapter {
    private static final String TAG = "CustomPagerAdapter";

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Photo> imageList;

    public CustomPagerAdapter(Context context, ArrayList<Photo> imageList) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the root view that instantiateItem returns, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_pageview, container, false);

        ImageView imageView = itemView.findViewById(R.id.dialog_image);
        TextView comm = itemView.findViewById(R.id.comments);
        TextView date = itemView.findViewById(R.id.date);
        // The page is added to the container here because inflate was called with attachToRoot
        // false; destroyItem relies on this to remove it.
        container.addView(itemView);

        // Glide failures are only printed, so the page still shows its text when an image load
        // cannot start.
        try {
            Glide.with(mContext)
                    .load(imageList.get(position).getPhotoUrl())
                    .placeholder(R.drawable.ic_cloud_upload_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "instantiateItem() imageList.get(position).getPhotoUrl() = " + imageList.get(position).getPhotoUrl());

        // Only the exact strings "true" and "false" set the text and colour. Any other value
        // leaves the comment view as inflated, and a null confirm value would throw a
        // NullPointerException here.
        if (imageList.get(position).getConfirm().equals("true")) {
            comm.setText(mContext.getString(R.string.confirm_stand, imageList.get(position).getComments()));
            comm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
        } else if (imageList.get(position).getConfirm().equals("false")) {
            comm.setText(mContext.getString(R.string.not_confirm_stand, imageList.get(position).getComments()));
            comm.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
        }

        date.setText(imageList.get(position).getDate());
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to RelativeLayout, so the root of item_pageview must be a RelativeLayout;
        // otherwise this throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }
}
