/*
 * Shows six order-status tabs above a ViewPager2, where each page is an AnchorOrderPageFragment
 * created with its tab position. When the view is built, initFgBaseView fills the shared titles
 * list, registers the page callback, builds the MagicIndicator navigator and the pager, and only
 * then starts two count requests. Each response writes badge counts into titles entries 1 to 5 and
 * asks the navigator to redraw. The order matters because getTitleView reads those counts from
 * titles each time it builds a tab. Neither request touches entry 0.
 */
package cn.cyrero.payboapp.ui.fragment.anchor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.adapter.OrderViewPageAdapter
import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.bean.other.OrderIndicatorTitleBean
import cn.cyrero.payboapp.bean.result.AnchorAppointOrderCountBean
import cn.cyrero.payboapp.bean.result.AnchorOrderCountBean
import cn.cyrero.payboapp.databinding.FragmentOrderCateBinding
import cn.cyrero.payboapp.ui._base.BaseBindingFragment
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.helper.ViewPagerHelper
import cn.cyrero.payboapp.utils.log.DisplayUtils
import cn.cyrero.payboapp.utils.log.setBold
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class OrderCateFragment : BaseBindingFragment<FragmentOrderCateBinding>() {

    companion object {
        private const val EXTRA_INDEX = "extra_index"

        @JvmStatic
        fun newInstance(index: Int = 0) = OrderCateFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_INDEX, index) }
        }
    }

    /**
     * The order in this list is the tab order, and the count callbacks write to fixed positions in
     * it, so the two must stay in step.
     */
    private val titles by lazy { ArrayList<OrderIndicatorTitleBean>() }
    private val fragments by lazy { arrayListOf<Fragment>() }


    /**
     * Nullable: it is null when the fragment has no arguments Bundle.
     */
    private val mIndex by lazy { arguments?.getInt(EXTRA_INDEX, 0) }

    /**
     * Created lazily and held once, so the instance unregistered in onDestroyView is the same one
     * that was registered.
     */
    private val mPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        }
    }

    private fun initListener() {
        mBinding.viewpager.registerOnPageChangeCallback(mPageChangeCallback)
    }

    /**
     * Must run after titles is filled, because the number of pages and tabs comes from
     * titles.size.
     */
    private fun initIndicator() {
        // Cleared first so that a second call does not add duplicate pages.
        fragments.clear()
        for (i in titles.indices) {
            fragments.add(AnchorOrderPageFragment.newInstance(i))
        }

        CommonNavigator(mContext).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val data = titles[index]
                    val commonPagerTitleView = CommonPagerTitleView(context)
                    val contentView = View.inflate(context, R.layout.indicator_order, null)
                    commonPagerTitleView.setContentView(contentView)
                    val tvName = contentView.findViewById<TextView>(R.id.tv_name)
                    val tvCount = contentView.findViewById<TextView>(R.id.tv_count)
                    tvName.text = data.name

                    // With the six titles set here, the size is 13 so that all tabs fit on one
                    // row.
                    if (titles.size > 5) {
                        tvName.textSize = 13f
                    } else {
                        tvName.textSize = 14f
                    }

                    // INVISIBLE rather than GONE keeps the badge's space, so tab widths do not
                    // shift when a count becomes zero.
                    tvCount.visibility = if (data.count <= 0) View.INVISIBLE else View.VISIBLE
                    // Counts below 9 get the oval background with 2dp vertical padding, and larger
                    // counts get the rectangle with 1dp. For example, 3 gives an oval and 12 a
                    // rectangle.
                    if (data.count < 9) {
                        tvCount.setPadding(
                            DisplayUtils.dpToPx(5f).toInt(),
                            DisplayUtils.dpToPx(2f).toInt(),
                            DisplayUtils.dpToPx(5f).toInt(),
                            DisplayUtils.dpToPx(2f).toInt(),
                        )
                        tvCount.setBackgroundResource(R.drawable.oval_ff4171_ff0547)
                    } else {
                        tvCount.setPadding(
                            DisplayUtils.dpToPx(5f).toInt(),
                            DisplayUtils.dpToPx(1f).toInt(),
                            DisplayUtils.dpToPx(5f).toInt(),
                            DisplayUtils.dpToPx(1f).toInt(),
                        )
                        tvCount.setBackgroundResource(R.drawable.rec_ff4171_ff0547)
                    }
                    // Caps the badge text, so 99 shows "99" and 150 shows "99+".
                    tvCount.text = if (data.count <= 99) data.count.toString() else "99+"

                    // Setting currentItem is enough here, because the bind call below moves the
                    // indicator to match.
                    commonPagerTitleView.setOnClickListener {
                        mBinding.viewpager.currentItem=index
                    }
                    commonPagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        // Both states are bold, so only the text color tells the selected tab from
                        // the others.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvName.setTextColor(
                                ActivityUtils.getColor(R.color.color_1A)
                            )
                            tvName.setBold(true)
                        }

                        override fun onSelected(index: Int, totalCount: Int) {
                            tvName.setTextColor(ActivityUtils.getColor(R.color.color_666))
                            tvName.setBold(true)
                        }
                    })

                    return commonPagerTitleView
                }

                // MODE_EXACTLY draws a fixed 28dp line under the selected tab whatever the title's
                // width, with 3dp height and rounded ends.
                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.lineHeight = DisplayUtils.dpToPx(3f)
                    indicator.roundRadius = DisplayUtils.dpToPx(3f)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = DisplayUtils.dpToPx(28f)
                    indicator.setColors(
                        ActivityUtils.getColor(R.color.color_ff4171),
                        ActivityUtils.getColor(R.color.color_FF0547)
                    )
                    return indicator
                }

            }
            // Adjust mode spreads the tabs evenly across the width instead of letting them scroll
            // sideways.
            isAdjustMode = true
        }.let { navigator ->
            mBinding.magicIndicator.navigator = navigator
        }
        // The adapter gets the same list that was filled above, one page per title. A limit of 2
        // keeps up to two pages on each side of the current one alive.
        mBinding.viewpager.adapter = OrderViewPageAdapter(this, fragments)
        mBinding.viewpager.offscreenPageLimit = 2
        // Passes the pager's scroll and selection events to the indicator so that it follows
        // swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager)
    }
    override fun getFgLayoutId(): Int {
        return R.layout.fragment_order_cate
    }


    override fun initFgBaseView(view: View?) {

        // Cleared so that rebuilding the view does not add a second set of tabs.
        titles.clear()
        // List position decides which count a tab shows: 1 takes pendingConfirm, 2 to 5 take the
        // order counts, and 0 gets none from the requests.
        val titleLists = arrayListOf("全部", "待确认", "待付款", "待直播", "待评价", "售后")
        for (title in titleLists) {
            titles.add(OrderIndicatorTitleBean(title))
        }


        initListener()
        initIndicator()

        // Runs last so the navigator already exists when a response calls notifyDataSetChanged.
        requestData()
    }
    /**
     * The two requests are independent, and each one redraws the tabs when its own response
     * arrives.
     */
    override fun requestData() {
        appointOrdCount()
        ordCount()
    }

    fun appointOrdCount() {
        val params = hashMapOf<String, Any>()
        HttpClient.post(
            ApiUrls.countAnchorInquiriesByStatus(),
            params,
            AnchorAppointOrderCountBean::class.java,
            object : ApiCallback<AnchorAppointOrderCountBean>() {
                override fun onDataLoaded(bean: AnchorAppointOrderCountBean?) {
                    // A null bean leaves the existing counts and tabs unchanged.
                    if (bean != null) {
                        val data = bean.data
                        // A missing or non-numeric string becomes 0, which hides the badge; for
                        // example, "abc" gives 0.
                        titles[1].count = data.pendingConfirm?.toIntOrNull() ?: 0
                        // Makes the navigator rebuild its title views through getTitleView, so the
                        // new count is drawn.
                        mBinding.magicIndicator.navigator.notifyDataSetChanged()
                    }
                }
            });
    }

    fun ordCount() {
        val params = hashMapOf<String, Any>()
        HttpClient.get(
            ApiUrls.countAnchorOrdersByStatus(),
            params,
            AnchorOrderCountBean::class.java,
            object : ApiCallback<AnchorOrderCountBean>() {
                override fun onDataLoaded(bean: AnchorOrderCountBean?) {
                    if (bean != null) {
                        val data = bean.data
                        // The field names as declared on the bean map to tabs 2 to 5 in the order
                        // of the titles list.
                        titles[2].count = data.pendingPay?.toIntOrNull() ?: 0
                        titles[3].count = data.pengdingLive?.toIntOrNull() ?: 0
                        titles[4].count = data.pengdingComment?.toIntOrNull() ?: 0
                        titles[5].count = data.refund?.toIntOrNull() ?: 0
                        mBinding.magicIndicator.navigator.notifyDataSetChanged()
                    }
                }
            });

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback registered in initListener, so the pager no longer holds it after
        // the view is gone.
        mBinding.viewpager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }
}
