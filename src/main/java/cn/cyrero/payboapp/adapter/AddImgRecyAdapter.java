package cn.cyrero.payboapp.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import java.util.List;

/**
 * The RecyclerView form of {@link AddImgAdapter}: one tile per picture (view type 0) and, while
 * fewer than maxCount pictures are held, an add tile at the end (view type 1). A long press on a
 * picture is reported so the page can start dragging it (RecyclerDragHelper keeps type 1 in place).
 */
public class AddImgRecyAdapter extends RecyclerView.Adapter<AddImgRecyAdapter.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    /** Told what the user did. */
    public interface RecyImgActionListener {
        void onAddClick();

        /** A picture was pressed long: the page may start dragging this holder. */
        void onImageLongClick(ViewHolder viewHolder);

        /** The picture at this position of the list is to be removed. */
        void onDeleteClick(int position);
    }

    private final Activity activity;
    private final int maxCount;
    private final List<StringKeyValueBean> items;
    private final RecyImgActionListener listener;
    private int itemWidth;
    private int itemHeight;
    private boolean deleteBlue;

    /**
     * @param itemWidth the tiles' width in pixels; tiles are square until {@link #setAddLayout}
     */
    public AddImgRecyAdapter(Activity activity, int maxCount, int itemWidth, List<StringKeyValueBean> items, RecyImgActionListener listener) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.items = items;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.itemHeight = itemWidth;
    }

    /** The page's list itself, in tile order (reordering swaps its entries). */
    public List<StringKeyValueBean> getData() {
        return items;
    }

    /** true: blue delete badges (institution pages); false: red (anchor pages). */
    public void setDeleteBlue(boolean deleteBlue) {
        this.deleteBlue = deleteBlue;
        notifyDataSetChanged();
    }

    /** The tiles' size in pixels. square: width by width; otherwise width by height. */
    public void setAddLayout(boolean square, int width, int height) {
        this.itemWidth = width;
        this.itemHeight = square ? width : height;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_add_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        holder.itemView.setLayoutParams(lp);
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.addTile.setVisibility(View.VISIBLE);
            holder.addTile.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
            holder.image.setOnLongClickListener(null);
            return;
        }
        holder.addTile.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(deleteBlue ? R.color.color_blue : R.color.color_red)));
        StringKeyValueBean item = items.get(position);
        GlideImageLoader.loadImage(activity, TextUtils.isEmpty(item.imgUrl) ? item.remoteUrl : item.imgUrl, holder.image);
        holder.delete.setOnClickListener(v -> {
            // The holder's position now, which a drag may have changed since the bind.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onDeleteClick(pos);
            }
        });
        holder.image.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onImageLongClick(holder);
            }
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final View addTile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.widget_imv_img);
            delete = itemView.findViewById(R.id.widget_imv_img_delete);
            addTile = itemView.findViewById(R.id.widget_lay_img_add);
        }
    }
}
