/*
 * Feeds a grid of Photo thumbnails, binding each item_invoice cell to a date, a status label and
 * an image that Glide loads from getDownloadPhotoUrl(). getView reuses recycled cells through a
 * Holder stored in the view's tag, so findViewById runs only when a cell is first inflated.
 * setData swaps in a new list and calls notifyDataSetChanged so the grid redraws from it.
 */
package ua.kt.mobiletrade.screens.photostands.photo_tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import ua.kt.mobiletrade.R;

public class GridAdapter extends BaseAdapter {
    private static final String TAG = "GridAdapter";

    private LayoutInflater inflater;
    private ArrayList<Photo> data;
    private Context mContext;

    public GridAdapter(ArrayList<Photo> data, Context mContext) {
        inflater = LayoutInflater.from(mContext);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Photo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Holder holder;

        Photo photo = data.get(position);

        // A null convertView means no recycled cell is available. The new cell gets its Holder
        // attached as a tag so it can be reused later.
        if (view == null) {
            view = inflater.inflate(R.layout.item_invoice, parent, false);

            holder = new Holder();
            holder.date = view.findViewById(R.id.item_grid_date);
            holder.comment = view.findViewById(R.id.item_grid_comment);
            holder.image = view.findViewById(R.id.item_grid_image);

            view.setTag(holder);

        } else {
            holder = (Holder) view.getTag();
        }

        // A switch on a String throws NullPointerException if getConfirm() returns null. There is
        // no default branch, so any other value keeps the text and colour left by whatever photo
        // last used this recycled cell.
        switch (photo.getConfirm()) {
            case "true":
                // Passes an empty string as the format argument, so the grid shows the status
                // without the comment that the pager includes.
                holder.comment.setText(mContext.getString(R.string.confirm_stand, ""));
                holder.comment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
                break;
            case "false":
                holder.comment.setText(mContext.getString(R.string.not_confirm_stand, ""));
                holder.comment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            // The literal string "null" is its own case and shows the wait_stand text on gray.
            case "null":
                holder.comment.setText(mContext.getString(R.string.wait_stand));
                holder.comment.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
                break;
        }
        holder.date.setText(photo.getDate());

        try {
            Glide.with(mContext)
                    .load(photo.getDownloadPhotoUrl())
                    .placeholder(R.drawable.ic_cloud_upload_black)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private class Holder {
        TextView date;
        TextView comment;
        ImageView image;
    }

    /**
     * Replaces the list reference rather than copying the list, then tells the attached view to
     * rebind its cells.
     */
    public void setData(ArrayList<Photo> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }
}
