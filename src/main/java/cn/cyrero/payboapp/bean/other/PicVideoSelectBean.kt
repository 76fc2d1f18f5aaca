package cn.cyrero.payboapp.bean.other

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.luck.picture.lib.entity.LocalMedia

/**
 * One tile of PicVideoSelectorView. type 1 is a chosen picture or video (upload_type 4 picture,
 * 5 video), type 2 the add-picture tile, type 3 the add-video tile.
 */
class PicVideoSelectBean(val type: Int) : MultiItemEntity {

    var media: LocalMedia? = null
    var upload_type: Int = 0

    constructor(type: Int, media: LocalMedia, upload_type: Int) : this(type) {
        this.media = media
        this.upload_type = upload_type
    }

    // Chosen videos use the video tile, everything else (pictures and both add tiles) the picture
    // tile.
    override val itemType: Int
        get() = if (type == 1 && upload_type == 5) ITEM_VIDEO else ITEM_PIC

    companion object {
        const val ITEM_PIC = 0
        const val ITEM_VIDEO = 1
    }
}
