/*
 * A title bar that reads its icons, texts, colours and sizes from XML attributes when constructed,
 * then inflates its child layout in onFinishInflate and applies those values. Clicks on the left
 * icon, right icon and right text come back to onClick. If titleListner is set, they go to it;
 * otherwise the left icon closes the hosting Activity. The public setters change the inflated
 * children, so they work only after inflation.
 */
package cn.cyrero.payboapp.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.cyrero.payboapp.R

/**
 * desc  标题栏的View
 */
class TitleView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnClickListener {

    /**
     * Sizes are read with getFloat and assigned through TextView.textSize, so they are
     * scaled-pixel values.
     */
    private var titleSize = 18.0f

    private var subTitleSize = 16.0f

    private var rightTitleSize = 17.0f

    /**
     * Opaque white; the Long literal converts to the Int -1.
     */
    private var titleColor = 0xffffffff.toInt()

    private var subTitleColor = 0xffffffff.toInt()

    private var rightTitleColor = 0xffffffff.toInt()

    private val leftIcon: Int
    private val rightIcon: Int
    private val title: CharSequence
    private val subtitle: CharSequence
    private val rightTitle: CharSequence

    /**
     * The lookup runs on first access; before onFinishInflate the view is absent and the !!
     * throws.
     */
    private val mTitle: TextView by lazy { findViewById<TextView>(R.id.tv_center_title)!! }

    private val mLeftIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_left_icon)!! }

    private val mSubTitle: TextView by lazy { findViewById<TextView>(R.id.tv_sub_title)!! }

    private val mRightTitle: TextView by lazy { findViewById<TextView>(R.id.tv_right_txt)!! }

    /**
     * 设置标题点击事件监听
     */
    var titleListner: OnTitleClickListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        // Defaults to a back-arrow resource, so the left icon shows unless the attribute sets it
        // to 0.
        leftIcon = array.getResourceId(R.styleable.TitleView_left_icon_src, R.mipmap.back_common_w)
        rightIcon = array.getResourceId(R.styleable.TitleView_right_icon_src, 0)
        title = array.getText(R.styleable.TitleView_title) ?: ""
        titleColor = array.getColor(R.styleable.TitleView_title_color, titleColor)
        titleSize = array.getFloat(R.styleable.TitleView_title_text_size, titleSize)
        subTitleColor = array.getColor(R.styleable.TitleView_sub_title_color, subTitleColor)
        subTitleSize = array.getFloat(R.styleable.TitleView_sub_title_text_size, subTitleSize)
        subtitle = array.getText(R.styleable.TitleView_sub_title) ?: ""
        rightTitle = array.getText(R.styleable.TitleView_right_title) ?: ""
        rightTitleColor = array.getColor(R.styleable.TitleView_right_title_color, 0)
        rightTitleSize = array.getFloat(R.styleable.TitleView_right_title_text_size, rightTitleSize)
        array.recycle()
    }

    /**
     * Does nothing when the context is not an Activity; from Lollipop on it lets exit transitions
     * run before finishing.
     */
    private fun finishActivity() {
        (context as? Activity)?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.finishAfterTransition()
            } else {
                it.finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // A set listener takes every click and the return skips the default back behaviour; the
        // right icon and right text both map to onRightClick.
        titleListner?.also {
            when (v?.id) {
                R.id.iv_left_icon -> it.onLeftClick()
                R.id.iv_right_icon -> it.onRightClick()
                R.id.tv_right_txt -> it.onRightClick()
            }
            return
        }
        when (v?.id) {
            R.id.iv_left_icon -> finishActivity()
            R.id.iv_right_icon -> {
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Adds the view_title children to this layout; it must run before any lazy view below is
        // touched.
        View.inflate(context, R.layout.view_title, this)

        mLeftIcon.apply {
            this.setOnClickListener(this@TitleView)
            if (leftIcon != 0) {
                this.visibility = View.VISIBLE
                this.setImageResource(leftIcon)
            } else {
                this.visibility = View.GONE
            }
        }

        mTitle.apply {
            this.setTextColor(titleColor)
            // isBlank hides whitespace-only titles as well as empty ones.
            this.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
            this.textSize = titleSize
            this.text = title
        }

        mSubTitle.apply {
            this.setTextColor(subTitleColor)
            this.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
            this.textSize = subTitleSize
            this.text = subtitle
        }


        // Looked up here and not cached, unlike the other children.
        findViewById<ImageView>(R.id.iv_right_icon).apply {
            this.setOnClickListener(this@TitleView)
            if (rightIcon != 0) {
                this.visibility = View.VISIBLE
                this.setImageResource(rightIcon)
            } else {
                this.visibility = View.GONE
            }
        }

        mRightTitle.apply {
            this.setOnClickListener(this@TitleView)
            this.setTextColor(rightTitleColor)
            this.visibility = if (rightTitle.isBlank()) View.GONE else View.VISIBLE
            this.text = rightTitle
            this.textSize = rightTitleSize
        }
    }

    interface OnTitleClickListener {
        fun onLeftClick()
        fun onRightClick()
    }

    /**
     * Forces the right text visible even when content is blank.
     */
    fun setRightText(content: String) {
        mRightTitle.visibility = View.VISIBLE
        mRightTitle.text = content
    }

    fun setTitle(s: String?) {
        // A null or blank title is ignored and leaves the current text and visibility unchanged.
        if (s == null || s.isBlank()) {
            return
        }
        mTitle.visibility = View.VISIBLE
        mTitle.text = s
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000" or "red" and throws
     * IllegalArgumentException for unknown strings.
     */
    fun setTitleBackground(s: String?) {
        if (s == null) {
            return
        }
        (findViewById<ViewGroup>(R.id.fl_root)).setBackgroundColor(Color.parseColor(s))
    }

    fun setTitleColor(s: String?) {
        if (s == null) {
            return
        }
        mTitle.setTextColor(Color.parseColor(s))
    }

    /**
     * Takes a string resource id and always shows the title.
     */
    fun setTitle(i: Int) {
        mTitle.visibility = View.VISIBLE
        mTitle.setText(i)
    }
}
