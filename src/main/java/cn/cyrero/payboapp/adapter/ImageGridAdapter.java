/*
 * Feeds an AdapterView, such as a GridView, from a list of image URL strings, one square rounded
 * image per entry. The constructor fixes the side length and corner radius. getView applies them
 * when it inflates a new cell and keeps the image view in a holder stored as the view's tag. On
 * every call, for new and recycled cells alike, it asks GlideImageLoader to load the URL at that
 * position.
 */
package cn.cyrero.payboapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, and read directly by getCount and getView, so changes to it
     * show the next time the AdapterView asks for views.
     */
    private List<String> data;
    private Context context;
    private int imageSize;
    private int cornerRadius;

    static class GridViewHolder {
        private NiceImageView imageView;
    }

    public ImageGridAdapter(Context context, List<String> data, int imageSize, int cornerRadius) {
        this.context = context;
        this.data = data;
        this.imageSize = imageSize;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        if (convertView == null) {
            holder = new GridViewHolder();
            // Inflating with a null root drops the layout_ params of the layout's root from XML.
            // The inner image view keeps its own params, which are then resized below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_image_item, null, false);
            holder.imageView = (NiceImageView) convertView.findViewById(R.id.imv_image);
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            // Size and corner radius are set only on first inflation, so recycled cells keep the
            // values they were created with.
            layoutParams.width = layoutParams.height = imageSize;
            holder.imageView.setCornerRadius(cornerRadius);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so findViewById is skipped.
            holder = (GridViewHolder) convertView.getTag();
        }
        GlideImageLoader.loadImage(context, data.get(position), holder.imageView);
        return convertView;
    }
}
