/*
 * Shows the IM conversation list inside a parent NewsFragment and drives that parent's empty or
 * list state. After each load it posts the unread count on EventBus. It then either asks the
 * parent for its empty layout or gathers the user names whose profiles the list needs. Once
 * IMHelper returns those profiles, the list is refreshed. Tapping a non-system conversation opens
 * its chat through IMHelper.
 */
package cn.cyrero.payboapp.ui.fragment.chat

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.other.MessageEvent
import cn.cyrero.payboapp.ui.fragment.NewsFragment
import cn.cyrero.payboapp.utils.helper.IMHelper
import cn.cyrero.payboapp.utils.log.LogUtils

import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.manager.EaseSystemMsgManager
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo
import com.hyphenate.easeui.modules.conversation.model.EaseConversationSetStyle
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.widget.EaseImageView

import org.greenrobot.eventbus.EventBus

class ConversationListFragment : EaseConversationListFragment() {

    /**
     * 初始化ConversationLayout
     */
    private fun initConversationLayout() {
        //会话列表
        conversationListLayout.setAvatarShapeType(EaseImageView.ShapeType.ROUND)
        // The unread dot goes on the right, and dates use color_B3B3B3.
        conversationListLayout.showUnreadDotPosition(EaseConversationSetStyle.UnreadDotPosition.RIGHT)
        conversationListLayout.setDateTextColor(ContextCompat.getColor(mContext, R.color.color_B3B3B3))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // This runs after super.initView, so conversationListLayout already exists.
        initConversationLayout()

    }

    /**
     * 数据加载失败
     * @param message String?
     */
    override fun loadDataFail(message: String?) {
        super.loadDataFail(message)
        LogUtils.logVerbose("im会话数据获取失败:$message")
        // The parent is cast to a nullable NewsFragment, so a missing parent does nothing. A
        // parent of another type throws ClassCastException. The UI change is posted with
        // runOnUiThread.
        runOnUiThread { (parentFragment as NewsFragment?)?.showEmptyLayout() }
    }

    /**
     * 接收IM加载完成后的会话列表
     * @param data MutableList<EaseConversationInfo>?
     */
    override fun loadDataFinish(data: MutableList<EaseConversationInfo>?) {
        super.loadDataFinish(data)
        //发送未读消息数
        EventBus.getDefault().post(MessageEvent(10, IMHelper.getUnRedMessageCount()))
        if (data.isNullOrEmpty()) { //为空，显示缺省布局
            runOnUiThread {
                (parentFragment as NewsFragment?)?.showEmptyLayout()
            }
        } else { //不为空，显示列表
            // The current user is always the first name in the list. It is followed by one id per
            // EMConversation item, and items of other types are skipped. Duplicates are kept; for
            // example, two conversations produce three names.
            val userNames = mutableListOf<String>()
            val currentUserName = IMHelper.getCurrentUserName()
            userNames.add(currentUserName)
            data.iterator().forEach {
                val info = it.info
                if (info is EMConversation) {
                    val conversationId = info.conversationId()
                    userNames.add(conversationId)
                }
            }
            // The callback only redraws the list, presumably so rows can pick up the fetched
            // profiles, and is marshalled to the UI thread.
            IMHelper.getUserInfo(userNames) {
                runOnUiThread {
                    conversationListLayout.notifyDataSetChanged()
                }
            }

            // The list is shown right away, without waiting for the profile callback, so rows may
            // first draw without user info.
            runOnUiThread {
                (parentFragment as NewsFragment?)?.showConversationList()
            }
        }
    }

    /**
     * 点击会话，打开聊天页面
     * @param view View?
     * @param position Int
     */
    override fun onItemClick(view: View?, position: Int) {
        val conversationInfo = conversationListLayout.getItem(position)
        val info = conversationInfo.info
        if (info is EMConversation) {
            // A click on an item whose info is not an EMConversation does nothing.
            LogUtils.logVerbose("conversationId:${info.conversationId()} chatType:${EaseCommonUtils.getChatType(info)}")
            //判断是否是系统会话，如果是不用做任何操作
            if (!EaseSystemMsgManager.getInstance().isSystemConversation(info)) {
                val conversationId = info.conversationId()
                IMHelper.openChatActivity(mContext, conversationId)
            }
        }

    }
}
