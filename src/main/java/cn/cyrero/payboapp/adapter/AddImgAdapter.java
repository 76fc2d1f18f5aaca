package cn.cyrero.payboapp.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import java.util.List;

/**
 * The pictures of a grid (GridView / MyGridView) that the user fills: one tile per picture, each
 * with a delete badge, then an add tile while fewer than maxCount pictures are held. The list is
 * the page's own; the page changes it and calls notifyDataSetChanged.
 */
public class AddImgAdapter extends BaseAdapter {

    /** Told what the user tapped. */
    public interface ImgActionListener {
        void onAddClick();

        /** The picture at this position of the list is to be removed. */
        void onDeleteClick(int position);
    }

    private final Activity activity;
    private final int maxCount;
    private final List<StringKeyValueBean> items;
    private final ImgActionListener listener;
    private int itemWidth;
    private int itemHeight;
    private boolean deleteBlue;
    private int addImgRes = R.mipmap.ic_add_pic;

    /**
     * @param itemWidth the tiles' width in pixels; tiles are square until {@link #setAddLayout}
     */
    public AddImgAdapter(Activity activity, int maxCount, int itemWidth, List<StringKeyValueBean> items, ImgActionListener listener) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.items = items;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.itemHeight = itemWidth;
    }

    /** true: blue delete badges (institution pages); false: red (anchor pages). */
    public void setDeleteBlue(boolean deleteBlue) {
        this.deleteBlue = deleteBlue;
        notifyDataSetChanged();
    }

    /** The picture of the add tile. */
    public void setAddImgRes(int addImgRes) {
        this.addImgRes = addImgRes;
        notifyDataSetChanged();
    }

    /**
     * The tiles' size in pixels. square: width by width; otherwise width by height.
     */
    public void setAddLayout(boolean square, int width, int height) {
        this.itemWidth = width;
        this.itemHeight = square ? width : height;
        notifyDataSetChanged();
    }

    private boolean showsAddTile() {
        return items.size() < maxCount;
    }

    @Override
    public int getCount() {
        return showsAddTile() ? items.size() + 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.widget_add_img_item, parent, false);
        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        ImageView image = view.findViewById(R.id.widget_imv_img);
        ImageView delete = view.findViewById(R.id.widget_imv_img_delete);
        View addTile = view.findViewById(R.id.widget_lay_img_add);
        ImageView addImage = view.findViewById(R.id.widget_imv_img_add);
        if (position >= items.size()) {
            image.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            addTile.setVisibility(View.VISIBLE);
            addImage.setImageResource(addImgRes);
            addTile.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        } else {
            addTile.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            delete.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(deleteBlue ? R.color.color_blue : R.color.color_red)));
            StringKeyValueBean item = items.get(position);
            GlideImageLoader.loadImage(activity, TextUtils.isEmpty(item.imgUrl) ? item.remoteUrl : item.imgUrl, image);
            delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            });
        }
        return view;
    }
}
