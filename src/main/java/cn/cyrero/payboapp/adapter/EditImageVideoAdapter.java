/*
 * Backs a grid of picked images and videos that ends in an "add" cell until maxCount is reached.
 * getCount decides how many cells there are. getView configures the add-cell text once, when a
 * view is inflated, from emptyMode, companyMode and videoCoverSelected. For each position it then
 * shows either the add layout or a thumbnail. Taps on the add cell, a thumbnail, the set-cover
 * label or the delete label go to OnImageVideoListener with the cell's position. The mode setters
 * only affect views inflated after they are called; setItems replaces the list and refreshes the
 * grid.
 */
package cn.cyrero.payboapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.bean.other.StringKeyValueBean;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;

import com.shehuan.niv.NiceImageView;

import java.util.List;

public class EditImageVideoAdapter extends BaseAdapter {
    private Context context;
    private List<StringKeyValueBean> items;
    /**
     * Upper limit on the number of cells, the add cell included.
     */
    private int maxCount;
    private boolean videoCoverSelected;
    private OnImageVideoListener listener;
    private int emptyMode = 0; // 0：默认文案，1：不显示文案，2：视频文案
    private boolean companyMode; //添加图片/视频的提示需要调整

    public EditImageVideoAdapter(Context context, int maxCount,
                                 List<StringKeyValueBean> items, OnImageVideoListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Every callback except onAddClick receives the grid position, which equals the index into
     * items for thumbnail cells.
     */
    public interface OnImageVideoListener {
        void onAddClick();
        void onImageClick(int index);
        void onSetCoverClick(int index);
        void onDelete(int index);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCompanyMode(boolean companyMode){
        this.companyMode = companyMode;
    }

    @Override
    public int getCount() {
        // With maxCount 9: 3 items give 4 cells (3 thumbnails plus the add cell), 9 items give 9
        // cells with no add cell, and 0 items give a single add cell.
        int count = items.size() >= maxCount ? maxCount : items.size() + 1;
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers read items directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_edit_image_video_item, null, false);
            holder = new ViewHolder(convertView);

            // This block runs only for newly inflated views, so later changes to the modes or to
            // videoCoverSelected never reach views that are being reused.
            holder.imvIsVideo.setVisibility(View.VISIBLE);
            holder.imvMask.setVisibility(View.VISIBLE);
            holder.tvSetVideoCover.setSelected(videoCoverSelected);
            holder.tvAddVideoEmpty.setText(companyMode ? R.string.str_echp_add_company_video: R.string.str_ephp_add_image_video);
            holder.tvAddVideoEmptyDesc.setText(companyMode ? R.string.str_ephp_add_image_video2 : R.string.str_ephp_add_image_video3);

            // Mode 1 blanks both texts, hides the description and adds 30dp of top padding to the
            // main text. Mode 2 swaps in the video texts. Mode 0 keeps the companyMode texts set
            // above.
            if (emptyMode == 1) {
                holder.tvAddVideoEmpty.setText("");
                holder.tvAddVideoEmpty.setPadding(0, DensityUtils.dpToPx(context,30),0,0);
                holder.tvAddVideoEmptyDesc.setText("");
                holder.tvAddVideoEmptyDesc.setVisibility(View.GONE);
            }else if (emptyMode ==2){
                holder.tvAddVideoEmpty.setText(R.string.str_lrv_video);
                holder.tvAddVideoEmptyDesc.setText(R.string.str_lrv_video_h);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With no items the only cell is the add cell.
        if (items.size() == 0) {
            holder.layImageVideoEmptyAdd.setVisibility(View.VISIBLE);
            holder.layShowImage.setVisibility(View.GONE);

        } else if (items.size() <= maxCount) {
            // The position just past the last item is the add slot. It exists only while
            // items.size() is below maxCount, for example position 3 when there are 3 items.
            if (position == items.size()) {
                holder.layImageVideoEmptyAdd.setVisibility(View.VISIBLE);
                holder.layShowImage.setVisibility(View.GONE);
            } else {
                holder.layImageVideoEmptyAdd.setVisibility(View.GONE);
                holder.layShowImage.setVisibility(View.VISIBLE);
                StringKeyValueBean menuBean = items.get(position);
                // imgUrl is preferred; videoUrl is loaded only when imgUrl is empty.
                String url = TextUtils.isEmpty(menuBean.imgUrl) ? menuBean.videoUrl : menuBean.imgUrl;
                GlideImageLoader.loadImage(context, url, holder.menuImg);
            }
        }

        // Listeners are reattached on every call so that each one captures the position the reused
        // view now shows.
        holder.layImageVideoEmptyAdd.setOnClickListener((v) -> {
            if (listener != null){
                listener.onAddClick();
            }
        });

        holder.menuImg.setOnClickListener((v) -> {
            if (listener != null){
                listener.onImageClick(position);
            }
        });

        holder.tvSetVideoCover.setOnClickListener((v) -> {
            if (listener != null){
                listener.onSetCoverClick(position);
            }
        });

        holder.tvDelete.setOnClickListener((v) -> {
            if (listener != null){
                listener.onDelete(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.menu_img)
        NiceImageView menuImg;
        @BindView(R.id.imv_mask)
        View imvMask;
        @BindView(R.id.imv_is_video)
        ImageView imvIsVideo;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_set_video_cover)
        TextView tvSetVideoCover;
        @BindView(R.id.lay_show_image)
        LinearLayout layShowImage;
        @BindView(R.id.lay_image_video_empty_add)
        LinearLayout layImageVideoEmptyAdd;
        @BindView(R.id.tv_add_video_empty)
        TextView tvAddVideoEmpty;
        @BindView(R.id.tv_add_video_empty_desc)
        TextView tvAddVideoEmptyDesc;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read only when a view is inflated, and no refresh is triggered here.
     */
    public void setVideoCoverSelected(boolean selected) {
        this.videoCoverSelected = selected;
    }

    public void setEmptyMode(int mode){
        this.emptyMode = mode;
    }

    /**
     * Replaces the list reference and redraws, so the cell count is recomputed from the new list.
     */
    public void setItems(List<StringKeyValueBean> items){
        this.items = items;
        notifyDataSetChanged();
    }
}
