/*
 * A compound rating row: it reads a name and two star drawables from XML attributes, inflates its
 * own child layout once inflation finishes, then shows the name, the stars and a text label for
 * the current star count. The rating bar's change listener keeps that label in step whenever the
 * rating changes, and callers read back the name and the whole-star rating.
 */
package cn.cyrero.payboapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.cyrero.payboapp.R
import com.willy.ratingbar.BaseRatingBar

class RatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var ratingName: CharSequence = ""
    private var emptyStarRes: Int = R.mipmap.ic_star_uncheck
    private var filledStarRes: Int = R.mipmap.ic_star_checked

    /**
     * Each lookup runs once, on first access, and keeps its result, so these must not be touched
     * before onFinishInflate adds the child layout.
     */
    private val ratingNameLazy by lazy { findViewById<TextView>(R.id.tv_name) }
    private val ratingDesc by lazy { findViewById<TextView>(R.id.tv_desc) }
    private val ratingBar by lazy { findViewById<BaseRatingBar>(R.id.ratingBar) }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingView)
        // With no attribute set, the name stays empty and the star drawables keep their mipmap
        // defaults.
        ratingName = typedArray.getText(R.styleable.RatingView_m_rating_name) ?: ratingName
        // Indices 0 and 1 of R.styleable.RatingView: empty and filled star drawables
        emptyStarRes = typedArray.getResourceId(0, emptyStarRes)
        filledStarRes = typedArray.getResourceId(1, filledStarRes)
        typedArray.recycle()
    }

    private fun updateViews() {
        // Only exact whole values 1 to 5 get their own label; 0 or a half value such as 2.5 falls
        // to else and shows the 5-star label.
        val desc = when (ratingBar.rating) {
            1f -> "差"
            2f -> "较差"
            3f -> "一般"
            4f -> "好"
            5f -> "很好"
            else -> "很好"
        }
        ratingDesc.text = desc
        ratingNameLazy.text = ratingName
        ratingBar.setEmptyDrawableRes(emptyStarRes)
        ratingBar.setFilledDrawableRes(filledStarRes)
    }

    fun getRatingName() = ratingName.toString()

    /**
     * Truncates, so a rating of 3.5 returns 3.
     */
    fun getRatingStar() = ratingBar.rating.toInt()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are added here, after the XML children, so updateViews and the listener run
        // only after this.
        View.inflate(context, R.layout.view_rating, this)
        updateViews()
        initListeners()
    }

    private fun initListeners() {
        ratingBar.setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
                val desc = when (rating) {
                    1f -> "差"
                    2f -> "较差"
                    3f -> "一般"
                    4f -> "好"
                    5f -> "很好"
                    else -> "很好"
                }

                ratingDesc.text = desc
            }
        })
    }
}
