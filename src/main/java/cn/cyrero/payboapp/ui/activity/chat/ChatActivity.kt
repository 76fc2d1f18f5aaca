/*
 * Opens one conversation. startChat puts the conversation id and the chat type into the intent,
 * and initEventAndData reads them back. It titles the page with the display name looked up for
 * that id, then passes both values to a ChatFragment as its arguments.
 */
package cn.cyrero.payboapp.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.databinding.ActivityChatBinding
import cn.cyrero.payboapp.ui._base.BaseBindingActivity
import cn.cyrero.payboapp.ui.fragment.chat.ChatFragment
import com.hyphenate.easeui.constants.EaseConstant
import com.hyphenate.easeui.utils.EaseUserUtils

/**
 * One conversation: ChatFragment under a title with the other user's name.
 */
class ChatActivity : BaseBindingActivity<ActivityChatBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun initEventAndData() {
        // A missing id becomes "", so the title lookup and the fragment arguments still get a
        // non-null string.
        val userName = intent.getStringExtra(EaseConstant.EXTRA_CONVERSATION_ID) ?: ""
        // Without the extra, the conversation is treated as a one-to-one chat.
        val chatType = intent.getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE)

        mBinding.titleView.setTitle(EaseUserUtils.getDisplayName(userName))

        // A recreated activity keeps the fragment the system restored.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            val fragment = ChatFragment.newInstance().apply {
                arguments = Bundle().apply {
                    putString(EaseConstant.EXTRA_CONVERSATION_ID, userName)
                    putInt(EaseConstant.EXTRA_CHAT_TYPE, chatType)
                }
            }
            // replace leaves exactly this fragment in the container.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
        }
    }

    companion object {

        @JvmStatic
        fun startChat(context: Context, userName: String, chatType: Int) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EaseConstant.EXTRA_CONVERSATION_ID, userName)
            intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, chatType)
            context.startActivity(intent)
        }
    }
}
