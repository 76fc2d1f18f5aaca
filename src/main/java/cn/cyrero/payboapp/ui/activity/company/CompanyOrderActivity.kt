/*
 * Shows a company's orders in six status tabs, each a CompanyOrderPageFragment inside a
 * ViewPager2, with a MagicIndicator title strip bound to the pager. initEventAndData sets up the
 * status bar, registers the page callback and builds tabs and pages, then opens the tab passed in
 * through start. Every onStart calls requestData, which sends two count requests whose callbacks
 * write badge counts into the shared titles list by fixed position and redraw the strip. Those
 * callbacks index titles at positions 1 to 5, so they rely on initTab having filled the list
 * first.
 */
package cn.cyrero.payboapp.ui.activity.company

import android.content.Context
import android.content.Intent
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
import cn.cyrero.payboapp.databinding.ActivityCompanyOrderBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.ui.fragment.company.CompanyOrderPageFragment
import cn.cyrero.payboapp.utils.ActivityUtils
import cn.cyrero.payboapp.utils.StatusBarUtils
import cn.cyrero.payboapp.utils.helper.ViewPagerHelper
import cn.cyrero.payboapp.utils.log.DisplayUtils
import cn.cyrero.payboapp.utils.log.TextViewUtils

import kotlin.jvm.JvmStatic

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CompanyOrderActivity : BaseBindingActivity<ActivityCompanyOrderBinding>() {
    private val titles: MutableList<OrderIndicatorTitleBean> by lazy {
        mutableListOf()
    }

    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf()
    }

    /**
     * Read once from the launch intent; with no extra it falls back to 0, the first tab.
     */
    private val mIndex: Int by lazy {
        intent.getIntExtra(EXTRA_INDEX, 0)
    }
    /**
     * The lazy delegate yields one instance, so the callback removed in onDestroy is the same
     * object registered in initListener.
     */
    private val mPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_company_order
    private fun initTab() {
        // Order matters: a title's position is the index given to its fragment and the slot the
        // count callbacks write to (1 for pending confirmation, 2 to 5 from the order counts).
        listOf(
            "全部",//0
            "待确认",//1
            "待付款",
            "待直播",
            "待评价",
            "售后"//5
        ).mapTo(titles) { OrderIndicatorTitleBean(it) }
        (0 until titles.size).forEachIndexed { index, _ ->
            fragments.add(CompanyOrderPageFragment.newInstance(index))
        }

        val mNavigator = CommonNavigator(mContext)
        mNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val bean = titles[position]
                val mTitleView = CommonPagerTitleView(context)
                val customLayout =
                    View.inflate(context, R.layout.indicator_order, null)
                val tv_name = customLayout.findViewById<TextView>(R.id.tv_name)
                // With six titles this branch is always taken, giving 13sp; 14sp applies only if
                // the list holds five or fewer.
                if (titles.size > 5) {
                    tv_name.textSize = 13f
                } else tv_name.textSize = 14f
                val tv_count = customLayout.findViewById<TextView>(R.id.tv_count)
                tv_name.text = bean.name
                // INVISIBLE keeps the badge's space, so titles do not shift when a count appears.
                // Counts below 9 get the oval background and larger ones the rectangle, and
                // anything above 99 reads "99+": 5 shows "5" on the oval, 12 shows "12" on the
                // rectangle, 150 shows "99+".
                tv_count.visibility = if (bean.count <= 0) View.INVISIBLE else View.VISIBLE
                if (bean.count < 9) {
                    tv_count.setBackgroundResource(R.drawable.oval_ff4171_ff0547)
                } else tv_count.setBackgroundResource(R.drawable.rec_ff4171_ff0547)
                tv_count.text = if (bean.count <= 99) "${bean.count}" else "99+"
                mTitleView.setContentView(customLayout)
                // Tapping a title moves the pager to that tab, and ViewPagerHelper then moves the
                // indicator.
                mTitleView.setOnClickListener {
                    mBinding.viewpager.currentItem = position
                }
                mTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Both states keep the text bold; only the colour tells the selected tab
                    // apart.
                    override fun onSelected(index: Int, totalCount: Int) {
                        tv_name.setTextColor(ActivityUtils.getColor(R.color.color_666))
                        TextViewUtils.setBold(tv_name, true)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tv_name.setTextColor(ActivityUtils.getColor(R.color.color_1A))
                        TextViewUtils.setBold(tv_name, true)
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                })
                return mTitleView
            }


            // MODE_EXACTLY makes the line use the fixed 28dp lineWidth instead of the title width.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = DisplayUtils.dpToPx(3f).toFloat()
                indicator.roundRadius = DisplayUtils.dpToPx(3f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DisplayUtils.dpToPx(28f).toFloat()
                indicator.setColors(ActivityUtils.getColor(R.color.link_color2))
                return indicator
            }

        }
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        mNavigator.setAdjustMode(true)
        mBinding.magicIndicator.navigator = mNavigator
        mBinding.viewpager.adapter = OrderViewPageAdapter(this, fragments)
        // A limit equal to the tab count keeps pages on either side alive up to that many, so all
        // six fragments stay created once built.
        mBinding.viewpager.offscreenPageLimit = titles.size
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager)
        // Set after the adapter and the indicator binding so the strip follows the starting tab.
        mBinding.viewpager.currentItem = mIndex
    }

    private fun initListener() {
        mBinding.viewpager.registerOnPageChangeCallback(mPageChangeCallback)
    }

    override fun initEventAndData() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStatusBarLightMode(this)
        initListener()
        initTab()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewpager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    /**
     * Counts refresh each time the screen becomes visible, including on return from another
     * screen.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    override fun requestData() {
        updateAppointRedTip()
        updateRedTip()
    }

    fun updateAppointRedTip() {
        HttpClient.request(
            ApiUrls.countInstitutionInquiriesByStatus(),
            HashMap<String, Any>(),
            AnchorAppointOrderCountBean::class.java,
            object : ApiCallback<AnchorAppointOrderCountBean>() {
                override fun onDataLoaded(bean: AnchorAppointOrderCountBean?) {
                    bean?.let { data ->
                        titles[1].count = data.data.pendingConfirm?.toIntOrNull() ?: 0
                        // Rebuilds the title views so getTitleView reads the updated counts.
                        mBinding.magicIndicator.navigator.notifyDataSetChanged()
                    }
                }

            }
        )
    }

    fun updateRedTip() {
        HttpClient.request(
            ApiUrls.countInstitutionOrdersByStatus(),
            HashMap<String, Any>(),
            AnchorOrderCountBean::class.java,
            object : ApiCallback<AnchorOrderCountBean>() {
                override fun onDataLoaded(bean: AnchorOrderCountBean?) {
                    bean?.let { data ->
                        titles[2].count = data.data.pendingPay?.toIntOrNull() ?: 0
                        titles[3].count = data.data.pengdingLive?.toIntOrNull() ?: 0
                        titles[4].count = data.data.pengdingComment?.toIntOrNull() ?: 0
                        titles[5].count = data.data.refund?.toIntOrNull() ?: 0
                        mBinding.magicIndicator.navigator.notifyDataSetChanged()
                    }
                }

            }
        )
    }

    companion object {
        /**
         * Key shared by start, which writes it, and mIndex, which reads it.
         */
        private const val EXTRA_INDEX: String = "extra_index"

        /**
         * 启动访问
         */
        @JvmStatic
        fun start(context: Context, position: Int) {
            val starter = Intent(context, CompanyOrderActivity::class.java)
            // The position is the tab index that mIndex uses as the starting page.
            starter.putExtra(EXTRA_INDEX, position)
            context.startActivity(starter)
        }
    }
}
