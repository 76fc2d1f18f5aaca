/*
 * Lists work-experience entries, each showing a date range, a company, a trimmed introduction and
 * an optional photo grid. The grid's columns, spacing, cell width and corner radius all depend on
 * the number of photos and on imageAreaWidth, which must be set before binding; with its default
 * of 0 the computed width is not positive. Tapping a photo opens an external preview of all the
 * entry's photos, starting at the tapped one. The grid shows styled thumbnail URLs, while the
 * preview uses URLs built with style 0.
 */
package cn.cyrero.payboapp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.bean.result.AnchorHpBean;
import cn.cyrero.payboapp.utils.DensityUtils;
import cn.cyrero.payboapp.utils.PictureSelectUtils;
import cn.cyrero.payboapp.widget.MyGridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 经历列表
 */
public class LiveExperienceAdapter extends BaseQuickAdapter<AnchorHpBean.DataBean.ExperiencesBean, BaseViewHolder> {

    /**
     * 图片显示区域的宽度，用于计算样式
     */
    private int imageAreaWidth;

    /**
     * 设置编辑模式，显示可编辑按钮
     */
    private boolean editable = false;

    public LiveExperienceAdapter() {
        super(R.layout.adapter_live_experience_item);
    }

    /**
     * 配置图片显示区域的宽度
     */
    public void setImageAreaWidth(int width) {
        this.imageAreaWidth = width;
    }

    /**
     * Not followed by a refresh, so it affects only rows bound afterwards.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnchorHpBean.DataBean.ExperiencesBean item) {
        if (editable) {
            // Only editable mode makes R.id.imv_edit visible; otherwise its visibility is left as
            // the layout or an earlier binding set it.
            helper.setGone(R.id.imv_edit, false);
        }

        // Shown as "start - end", built from the two date strings.
        helper.setText(R.id.tv_key, item.startDateStr + " - " + item.endDateStr);
        helper.setText(R.id.tv_value, item.company);
        helper.setText(R.id.tv_desc, item.introduce != null ? item.introduce.trim() : "");

        MyGridView gvImageGridView = helper.getView(R.id.grid_img);
        if (item.photos != null && item.photos.size() > 0) {
            gvImageGridView.setVisibility(View.VISIBLE);

            // 处理图片区域的宽度
            int photoCount = item.photos.size();
            // Three or more photos use 3 columns with a 10dp gap; one or two use 2 columns with a
            // 13dp gap. At density 3 and imageAreaWidth 330: three photos give (330 - 30*2)/3 =
            // 90px, and two photos give (330 - 39)/2 = 145px after integer division.
            int margin = DensityUtils.dpToPx(getContext(), photoCount > 2 ? 10 : 13);
            int columnCount = photoCount > 2 ? 3 : 2;
            int imageWidth = (imageAreaWidth - margin * (columnCount - 1)) / columnCount;
            // Cells are given a radius of 2 in the three-column layout and 10 in the two-column
            // layout.
            int cornerRadius = photoCount > 2 ? 2 : 10;

            // Uses the same threshold as columnCount, so the grid's columns match the width
            // calculation.
            gvImageGridView.setNumColumns(photoCount > 2 ? 3 : 2);
            gvImageGridView.setVerticalSpacing(margin);
            gvImageGridView.setHorizontalSpacing(margin);

            // 构建图片适配器
            List<String> imageList = new ArrayList<>();
            List<LocalMedia> localMediaList = new ArrayList<>();
            // Both lists are filled in photo order, so the tapped grid position indexes the
            // matching LocalMedia in the preview list.
            for (AnchorHpBean.DataBean.PhotosBean imageBean : item.photos) {
                // Grid thumbnails are built with style argument 800, while the preview path below
                // is built from the same url with style argument 0.
                imageList.add(ApiUrls.resolveOssUrlWithStyle(imageBean.url, 800));

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(ApiUrls.resolveOssUrlWithStyle(imageBean.url, 0));
                localMediaList.add(localMedia);
            }
            gvImageGridView.setAdapter(new ImageGridAdapter(getContext(), imageList, imageWidth, cornerRadius));
            gvImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Casts the context to Activity, so this adapter must be bound in a view whose
                    // context is an Activity.
                    PictureSelectUtils.openExternalPreview2((Activity) getContext(),position,localMediaList);
                }
            });
        } else {
            // An entry without photos hides the grid, so a reused row never shows another entry's
            // images.
            gvImageGridView.setVisibility(View.GONE);
        }


    }
}
