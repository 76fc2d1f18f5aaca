/*
 * A FrameLayout that shows a grid of chosen images and videos, followed by "add picture" and "add
 * video" tiles. Limits, icons, column count and spacing come from XML attributes read in init.
 * After inflation it sets up the RecyclerView and the adapter. Tapping an add tile opens the
 * picture selector, allowing only as many picks as slots remain, and puts each result at the front
 * of the grid. onUpdate then adds or removes the add tiles to match the new counts, and the three
 * getters filter the shared list by upload_type.
 */
package cn.cyrero.payboapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.PicVideoSelectAdapter
import cn.cyrero.payboapp.bean.other.PicVideoSelectBean
import cn.cyrero.payboapp.utils.log.DisplayUtils
import cn.cyrero.payboapp.utils.PictureSelectUtils
import cn.cyrero.payboapp.widget.recycler.GridSpacingItemDecoration
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import android.app.Activity

class PicVideoSelectorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var maxUploadCount = 6
    private var selectorStyle = 1
    private var picAddRes = R.mipmap.ic_add_pic
    private var videoAddRes = R.mipmap.ic_add_video
    /**
     * Default spacing is converted from dp to pixels, so it has the same unit as the XML value
     * read by getDimension.
     */
    private var itemSpacing = DisplayUtils.dpToPx(10f)
    private var spanCount = 4

    // 可上传视频的最大数量，为 0 时不显示添加视频按钮
    private var maxUploadVideoCount = 0

    /**
     * The list is lazy, so it is built only after init has read maxUploadVideoCount from XML. Type
     * 2 is the add-picture tile and type 3 is the add-video tile. When videos are allowed, the
     * video tile starts last, after the picture tile.
     */
    private val mPicVideoSelectDatas by lazy {
        if (maxUploadVideoCount > 0)
            mutableListOf(PicVideoSelectBean(2), PicVideoSelectBean(3))
        else
            mutableListOf(PicVideoSelectBean(2))
    }
    private val mPicVideoSelectAdapter by lazy {
        PicVideoSelectAdapter(mPicVideoSelectDatas, selectorStyle, picAddRes, videoAddRes)
    }
    /**
     * This is resolved only after onFinishInflate has inflated the layout into this view; reading
     * it earlier would find no RecyclerView.
     */
    private val mRvUpload by lazy { findViewById<RecyclerView>(R.id.rv_upload) }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicVideoSelectorView)
        maxUploadCount = typedArray.getInt(R.styleable.PicVideoSelectorView_max_upload_count, maxUploadCount)
        maxUploadVideoCount = typedArray.getInt(R.styleable.PicVideoSelectorView_max_upload_video_count, maxUploadVideoCount)
        selectorStyle = typedArray.getInt(R.styleable.PicVideoSelectorView_selector_style, selectorStyle)
        picAddRes = typedArray.getResourceId(R.styleable.PicVideoSelectorView_pic_add_res, picAddRes)
        videoAddRes = typedArray.getResourceId(R.styleable.PicVideoSelectorView_video_add_res, videoAddRes)
        spanCount = typedArray.getInt(R.styleable.PicVideoSelectorView_span_count, spanCount)
        itemSpacing = typedArray.getDimension(R.styleable.PicVideoSelectorView_item_spacing, itemSpacing)
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child layout is inflated here rather than in init, so it is added after any XML
        // children have been inflated.
        inflate(context, R.layout.view_pic_video_selector, this)
        initWidgets()
    }

    private fun initWidgets() {
        mRvUpload.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                itemSpacing.toInt(), false
            )
        )
        mPicVideoSelectAdapter.setActionListener(object : PicVideoSelectAdapter.ActionListener {
            override fun onAddVideo() {
                PictureSelectUtils.openPictureSelectorWithCrop(
                    context as Activity, PictureMimeType.ofVideo(),
                    minOf(maxUploadVideoCount - getVideoResultData().size, maxUploadCount - getAllResultData().size), true, false,
                    331, 192, true, null,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onCancel() {
                        }

                        override fun onResult(result: MutableList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                for (media in result) {
                                    // Each chosen video is asked to be inserted at position 0,
                                    // ahead of the add tiles.
                                    mPicVideoSelectAdapter.addItem(
                                        0,
                                        PicVideoSelectBean(1, media, 5)
                                    )
                                }
                                // onUpdate runs once per batch to refresh the add tiles.
                                onUpdate()
                            }
                        }
                    })
            }

            override fun onAddPic() {
                // The remaining image picks are the free slots. For example, 6 uploads with 3
                // chosen items leaves 3.
                PictureSelectUtils.openPictureSelectorWithCrop(
                    context as Activity, PictureMimeType.ofImage(), maxUploadCount - getAllResultData().size, true, false,
                    331, 192, true, null,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onCancel() {
                        }

                        override fun onResult(result: MutableList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                for (media in result) {
                                    mPicVideoSelectAdapter.addItem(
                                        0,
                                        PicVideoSelectBean(1, media, 4)
                                    )
                                }
                                onUpdate()
                            }
                        }
                    })
            }

            /**
             * 根据当前数量增删添加图片、添加视频按钮
             */
            override fun onUpdate() {
                val max = maxUploadCount

                val videoS = mPicVideoSelectDatas.filter {
                    it.upload_type == 5
                }
                val videoE = mPicVideoSelectDatas.filter {
                    it.type == 3
                }

                val picE = mPicVideoSelectDatas.filter {
                    it.type == 2
                }
                // 除去两个添加按钮后的条目数量
                val nowPicCount = mPicVideoSelectDatas.size - videoE.size - picE.size

                if (nowPicCount < max) {
                    if (picE.isEmpty()) {
                        if (videoE.isNotEmpty())
                            // The picture tile goes just before the last item, which is the video
                            // tile kept at the end.
                            mPicVideoSelectDatas.add(
                                mPicVideoSelectDatas.size - 1,
                                PicVideoSelectBean(2)
                            )
                        else
                            mPicVideoSelectDatas.add(mPicVideoSelectDatas.size, PicVideoSelectBean(2))
                    }
                } else {
                    if (picE.isNotEmpty()) mPicVideoSelectDatas.remove(picE[0])
                }
                // The video tile needs both free video slots and free total slots. Trace: with 6
                // uploads and 1 video allowed, adding a video gives [video, pic tile, video tile].
                // videoS is 1, which is not below 1, so the video tile is removed.
                if (videoS.size < maxUploadVideoCount && nowPicCount < max) {
                    if (videoE.isEmpty()) mPicVideoSelectDatas.add(
                        mPicVideoSelectDatas.size,
                        PicVideoSelectBean(3)
                    )
                } else {
                    if (videoE.isNotEmpty())
                        mPicVideoSelectDatas.remove(videoE[0])
                }
                // The whole grid is redrawn, because tiles may have been inserted or removed
                // anywhere.
                mPicVideoSelectAdapter.notifyDataSetChanged()
            }
        })
        mRvUpload.adapter = mPicVideoSelectAdapter
    }

    /**
     * Only chosen media count here, with upload_type 4 for images and 5 for videos, so the add
     * tiles are never counted.
     */
    fun getAllResultData(): List<PicVideoSelectBean> {
        return mPicVideoSelectDatas.filter {
            it.upload_type == 5 || it.upload_type == 4
        }
    }

    fun getPicResultData(): List<PicVideoSelectBean> {
        return mPicVideoSelectDatas.filter {
            it.upload_type == 4
        }
    }

    fun getVideoResultData(): List<PicVideoSelectBean> {
        return mPicVideoSelectDatas.filter {
            it.upload_type == 5
        }
    }
}
