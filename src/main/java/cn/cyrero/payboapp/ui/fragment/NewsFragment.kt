package cn.cyrero.payboapp.ui.fragment

import android.view.View
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.other.MessageEvent
import cn.cyrero.payboapp.databinding.FragmentNewsBinding
import cn.cyrero.payboapp.ui._base.BaseBindingFragment
import cn.cyrero.payboapp.ui.fragment.chat.ConversationListFragment
import cn.cyrero.payboapp.utils.helper.IMHelper

/**
 * 消息 tab: hosts the conversation list, which tells this fragment whether to show itself or the
 * empty layout.
 */
class NewsFragment : BaseBindingFragment<FragmentNewsBinding>() {

    private var conversationListFragment: ConversationListFragment? = null

    override fun getFgLayoutId(): Int = R.layout.fragment_news

    override fun initFgBaseView(view: View?) {
        val fragment = ConversationListFragment()
        childFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
        conversationListFragment = fragment
        // IM login with the account the backend hands out; the list loads again once logged in.
        IMHelper.checkCurrentUser({ reloadConversations() })
    }

    /**
     * MainActivity calls this on every tap on the tab: the conversations are loaded again.
     */
    fun onTabClicked() {
        reloadConversations()
    }

    fun showEmptyLayout() {
        if (view == null) return
        mBinding.flContainer.visibility = View.GONE
        mBinding.llEmpty.visibility = View.VISIBLE
    }

    fun showConversationList() {
        if (view == null) return
        mBinding.llEmpty.visibility = View.GONE
        mBinding.flContainer.visibility = View.VISIBLE
    }

    /**
     * Type 11: a message arrived while this tab is shown.
     */
    override fun onMoonEvent(event: MessageEvent?) {
        super.onMoonEvent(event)
        if (event?.businessType == 11) {
            reloadConversations()
        }
    }

    private fun reloadConversations() {
        val fragment = conversationListFragment ?: return
        if (fragment.isAdded) {
            fragment.conversationListLayout?.loadDefaultData()
        }
    }
}
