/*
 * Wraps the Hyphenate IM client in a singleton that signs the app's current identity into the IM
 * server, caches nickname and avatar profiles for EaseUI, opens chat screens and forwards SDK
 * message events to app callbacks. checkCurrentUser reads two status flags from AppPrefs. When the
 * flag for the active identity is not 1, it fetches credentials from the app server and hands them
 * to login, which may log out the other identity before loginInner calls the SDK. A successful SDK
 * login sets the flags, fills userInfos for the user and posts an unread-count MessageEvent.
 * initEaseUI installs the provider that reads userInfos and the connection listener that clears
 * both flags on selected disconnect codes.
 */
package cn.cyrero.payboapp.utils.helper

import android.content.Context

import cn.cyrero.payboapp.api.ApiCallback
import cn.cyrero.payboapp.api.ApiUrls
import cn.cyrero.payboapp.api.HttpClient
import cn.cyrero.payboapp.app.MyApplication
import cn.cyrero.payboapp.bean.other.MessageEvent
import cn.cyrero.payboapp.bean.result.IMUserInfo
import cn.cyrero.payboapp.bean.result.IMUserNameBean
import cn.cyrero.payboapp.chat.ChatCallback
import cn.cyrero.payboapp.ui.activity.chat.ChatActivity
import cn.cyrero.payboapp.utils.AppPrefs
import cn.cyrero.payboapp.utils.log.LogUtils

import com.hyphenate.EMCallBack
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.provider.EaseUserProfileProvider

import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object IMHelper{
    @JvmStatic
    private val userInfos: HashMap<String, EaseUser> by lazy {
        HashMap<String, EaseUser>()
    }

    /**
     * App callbacks, kept index-aligned with innerChatMessageListenerList: the SDK listener at
     * index i wraps the callback at index i.
     */
    private val chatMessageListenerList by lazy {
        mutableListOf<ChatCallback>()
    }

    /**
     * SDK listeners created by registerMessageListener, kept so that unRegisterMessageListener can
     * pass the same object back to removeMessageListener.
     */
    private val innerChatMessageListenerList by lazy {
        mutableListOf<EMMessageListener>()
    }

    @JvmStatic
    fun checkCurrentUser(
        suc:() -> Unit =  {
            LogUtils.logVerbose("当前用户已登录")
        },
        fail:() -> Unit = {
            LogUtils.logVerbose("当前用户未登录")
        }
    ){
        // The app server is asked for credentials only when the flag for the active identity is
        // not 1. For example, bizTypeId 2 with company status 1 calls suc at once, with no network
        // or SDK call.
        val bizTypeId = AppPrefs.getBizTypeId(MyApplication.instance)
        // Only bizTypeId 2 takes the company branch; every other value, a missing one included,
        // takes the anchor branch.
        val isCompany = bizTypeId == 2
        val comapnayStatus = AppPrefs.getCompanyImStatus()
        val anchorStatus = AppPrefs.getAnchorImStatus()
        //查测用户身份，如果当前是主播则取主播信息，如果当前是机构则取机构信息
        if(isCompany){
            //机构
            if(comapnayStatus==1){
                LogUtils.logVerbose("当前机构已登录")
                suc()
            }else{
                LogUtils.logVerbose("当前机构未登录")
                val params: HashMap<String, String> = HashMap()
                HttpClient.request(
                    ApiUrls.getUserInfo(),
                    params,
                    IMUserInfo::class.java,
                    object : ApiCallback<IMUserInfo>() {
                        override fun onDataLoaded(info: IMUserInfo?) {
                            // A null response calls neither suc nor fail, so the caller gets no
                            // result.
                            info?.let {
                                // On this branch, a response without a success code calls fail
                                // without trying the SDK.
                                if(it.isCodeSuccess()){
                                    // login reads the flags again and may end the other identity's
                                    // session before signing in.
                                    login(info.data.username,it.data.password,
                                        {
                                            suc()
                                        },
                                        {
                                            fail()
                                        }
                                    )
                                }else{
                                    fail()
                                }
                            }
                        }

                        override fun showError(msg: String?) {
                            fail()
                        }
                    }
                )
            }
        }else{
            //主播
            if(anchorStatus==1){
                LogUtils.logVerbose("当前主播已登录")
                suc()
            }else{
                LogUtils.logVerbose("当前主播未登录")
                val params: HashMap<String, String> = HashMap()
                HttpClient.request(
                    ApiUrls.getUserInfo(),
                    params,
                    IMUserInfo::class.java,
                    object : ApiCallback<IMUserInfo>() {
                        override fun onDataLoaded(info: IMUserInfo?) {
                            info?.let {
                                login(info.data.username,it.data.password,{
                                    suc()
                                },{
                                    fail()
                                })
                            }
                        }

                        override fun showError(msg: String?) {
                            fail()
                        }
                    }
                )
            }
        }
    }

    @JvmStatic
    fun getCurrentUserName() = EMClient.getInstance().currentUser

    @JvmStatic
    private fun login(
        userName: String,
        password: String,
        suc:() -> Unit = {},
        fail:() -> Unit = {}
    ) {
        val bizTypeId = AppPrefs.getBizTypeId(MyApplication.instance)
        val isCompany = bizTypeId == 2
        val comapnayStatus = AppPrefs.getCompanyImStatus()
        val anchorStatus = AppPrefs.getAnchorImStatus()
        // Decision table for the company side. Company flag 0 with anchor flag 1 logs out first
        // and then logs in. Both flags 0 logs in directly. A company flag other than 0 calls suc
        // with no SDK call. The anchor branch below mirrors this with the roles swapped.
        if(isCompany){
            if(comapnayStatus==0){
                if(anchorStatus==1){
                    // The anchor session is ended before the company login. logout runs its block
                    // only on success, so if logout fails neither suc nor fail is ever called.
                    logout(
                        {
                            loginInner(
                                userName,
                                password,
                                {
                                    // suc runs before the flags are written, so code inside suc
                                    // that reads AppPrefs still sees the old values.
                                    suc()
                                    //登录成功，设置登录状态
                                    AppPrefs.setCompanyImStatus(1)
                                    AppPrefs.setAnchorImStatus(0)
                                },
                                {
                                    fail()
                                }
                            )
                        }
                    )
                }else{
                    loginInner(
                        userName,
                        password,
                        {
                            suc()
                            //登录成功，设置登录状态
                            AppPrefs.setCompanyImStatus(1)
                            AppPrefs.setAnchorImStatus(0)
                        },
                        {
                            fail()
                        }
                    )
                }
            }else{
                suc()
            }
        }else{
            if(anchorStatus==0){
                if(comapnayStatus==1){
                    logout(
                        {
                            // The company flag is cleared as soon as logout succeeds. If the
                            // anchor login then fails, both flags are 0 and the next
                            // checkCurrentUser fetches credentials again.
                            AppPrefs.setCompanyImStatus(0)
                            loginInner(
                                userName,
                                password,
                                {
                                    suc()
                                    //登录成功，设置登录状态
                                    AppPrefs.setCompanyImStatus(0)
                                    AppPrefs.setAnchorImStatus(1)
                                },
                                {
                                    fail()
                                }
                            )
                        }
                    )
                }else{
                    loginInner(
                        userName,
                        password,
                        {
                            suc()
                            //登录成功，设置登录状态
                            AppPrefs.setCompanyImStatus(0)
                            AppPrefs.setAnchorImStatus(1)
                        },
                        {
                            fail()
                        }
                    )
                }
            }else{
                suc()
            }
        }
    }

    @JvmStatic
    private fun loginInner(
        userName: String,
        password: String,
        suc:() -> Unit = {
            //登录成功
        },
        fail:() -> Unit = {
            //登录失败
        }
    ){
        LogUtils.logVerbose("im服务器登录:userName:$userName")
        // The SDK reports the login result asynchronously through this callback. Both suc and fail
        // are called from it, never directly from loginInner.
        EMClient.getInstance().login(userName, password, object : EMCallBack {
            override fun onSuccess() {
                // Groups and conversations are loaded into the SDK's memory before suc runs, so a
                // caller can read conversations right away.
                EMClient.getInstance().groupManager().loadAllGroups()
                EMClient.getInstance().chatManager().loadAllConversations()
                LogUtils.logVerbose("登录聊天服务器成功！")
                suc()
                // Fills the profile cache for userName and, on a cache miss, for the current user
                // too.
                getUserInfo(userName)

                val unreadCount=EMClient.getInstance().chatManager().unreadMessageCount
                LogUtils.logVerbose("通知消息红点更新..."+unreadCount)
                // The unread total is posted once per successful login, after suc, so EventBus
                // subscribers can refresh badges.
                EventBus.getDefault().post(MessageEvent(10,unreadCount))
            }

            override fun onProgress(progress: Int, status: String) {
            }

            // A failed SDK login leaves both AppPrefs flags untouched.
            override fun onError(code: Int, message: String) {
                LogUtils.logVerbose("登录聊天服务器失败！code:$code message:$message")
                fail()
            }
        })
    }

    /**
     * Reads the same total that loginInner posts, on demand, from the SDK's loaded conversations.
     */
    @JvmStatic
    fun getUnRedMessageCount(): Long = EMClient.getInstance().chatManager().unreadMessageCount

    /**
     * Each call adds one more connection listener. The provider returns null for any username not
     * yet in userInfos.
     */
    @JvmStatic
    fun initEaseUI(){
        //connection
        registerConnectionListener()
        //Provider for UserProfile
        EaseIM.getInstance().userProvider = EaseUserProfileProvider { username ->
            LogUtils.logVerbose("从列表中拿取用户数据$username")
            userInfos[username]
        }
    }

    /**
     * On a cache hit, suc runs synchronously on the caller's thread. On a miss, both the requested
     * name and the current user are fetched, and suc runs later from the fetch callback, or never
     * if the fetch fails.
     */
    @JvmStatic
    fun getUserInfo(userName: String,suc: () -> Unit = {}){
        if(userInfos.containsKey(userName)){
            suc()
        }else{
            //去服务端抓取
            getUserInfo(listOf(userName,getCurrentUserName()),suc)
        }
    }

    @JvmStatic
    fun getUserInfo(userNames: List<String>, suc: () -> Unit ={}) {
        LogUtils.logVerbose("从服务端抓取用户信息数据..." + userNames.size)
        val fetchIds = mutableListOf<String>()

        // The SDK fetch is started from a new background thread, so this method returns before any
        // profile is stored.
        thread {
            LogUtils.logVerbose("从服务端抓取用户信息数据111..." + fetchIds.size)

            val types = arrayOf(EMUserInfo.EMUserInfoType.NICKNAME, EMUserInfo.EMUserInfoType.AVATAR_URL)
            EMClient.getInstance().userInfoManager().fetchUserInfoByAttribute(
                userNames.toTypedArray(), types,
                object : EMValueCallBack<Map<String, EMUserInfo>> {
                    override fun onSuccess(value: Map<String, EMUserInfo>?) {
                        LogUtils.logVerbose("从服务端抓取用户信息数据2222->" + value?.size)
                        value?.let {
                            for (item in it.keys) {
                                // Entries already cached are kept as they are, and null or blank
                                // keys are skipped.
                                if (!userInfos.containsKey(item) && !item.isNullOrBlank()) {
                                    val model = EaseUser().apply {
                                        // A missing user record or missing field is stored as an
                                        // empty string rather than null.
                                        nickname = it[item]?.nickName ?: ""
                                        avatar = it[item]?.avatarUrl ?: ""
                                        username = item
                                    }
                                    userInfos[item] = model
                                }
                            }
                        }
                        // suc runs even when value is null or nothing new was added, as long as
                        // the fetch did not report an error.
                        suc()
                    }

                    // On error suc is not called, so openChatActivity(context, userName) opens no
                    // chat.
                    override fun onError(error: Int, errorMsg: String) {
                        LogUtils.logVerbose("从服务端抓取用户信息数据失败->" + errorMsg)
                    }
                }
            )
        }
    }

    //connect listener
    @JvmStatic
    private fun registerConnectionListener(){
        val listener = object : EMConnectionListener{
            override fun onConnected() {
                LogUtils.logVerbose("成功连接到Hyphenate IM服务器")
            }

            override fun onDisconnected(errorCode: Int) {
                LogUtils.logVerbose("连接到Hyphenate IM服务器失败:$errorCode")
                // Codes 206, 207, 216, 217 and 305 each sign the user out through userException.
                // Any other code is only logged.
                when(errorCode){
                    206 -> {
                        userException()
                    }
                    207 -> {
                        userException()
                    }
                    216 ->{
                        userException()
                    }
                    217 ->{
                        userException()
                    }
                    305 ->{
                        userException()
                    }
                }
            }
        }
        EMClient.getInstance().addConnectionListener(listener)
    }

    /**
     * Logs out of the SDK and resets both identity flags, but only after logout succeeds; a failed
     * logout leaves the flags as they were.
     */
    @JvmStatic
    private fun userException(){
        //退出当前用户的IM账号
        logout {
            // Both flags go back to 0, so the next checkCurrentUser logs in again.
            AppPrefs.setCompanyImStatus(0)
            AppPrefs.setAnchorImStatus(0)
        }
    }

    @JvmStatic
    fun logout(
        block: () -> Unit = {}
    ){
        // Passing true asks the SDK to unbind the device's push token as part of logout. block
        // runs only from onSuccess, so callers waiting on it get nothing on error.
        EMClient.getInstance().logout(true,object : EMCallBack {
            override fun onSuccess() {
                LogUtils.logVerbose("退出登录成功")
                block()
            }

            override fun onError(errorCode: Int, message: String) {
                LogUtils.logVerbose("退出登录失败")
            }

            override fun onProgress(progress: Int, status: String) {
                LogUtils.logVerbose("正在退出登录....")
            }
        })
    }

    @JvmStatic
    fun openChatActivity(context: Context, bizId:String, bizTypeId:String, memberId:String){
        // These three values are sent to the app server, which answers with the IM username of the
        // chat partner.
        val map = mapOf<String, String>(
            "bizId" to bizId, "bizTypeId" to bizTypeId, "memberId" to memberId
        )
        HttpClient.request(
            ApiUrls.getUserInfoByBiz(),
            map,
            IMUserNameBean::class.java,
            object : ApiCallback<IMUserNameBean>() {
                override fun onDataLoaded(info: IMUserNameBean?) {
                    info?.let {
                        val data = it.data
                        // Only a non-blank username opens a chat. A null response or empty data
                        // ends the call with nothing shown.
                        if(data!=null && !data.isNullOrBlank()){
                            openChatActivity(context,it.data)
                        }
                    }
                }
            }
        )
    }

    /**
     * The partner's profile is cached first, so the EaseUI provider can show the nickname and
     * avatar once ChatActivity starts.
     */
    @JvmStatic
    fun openChatActivity(
        context: Context,
        userName: String,
    ){
        //先检测好友信息，如果没有则获取，完成后再打开聊天
        getUserInfo(userName, {
            //打开聊天界面
            ChatActivity.startChat(
                context,
                userName,
                1
            )
        })
    }

    /**
     * A null callback is ignored. Each call wraps the callback in a new SDK listener, so
     * registering the same callback twice adds two listeners and two entries to each list.
     */
    @JvmStatic
    fun registerMessageListener(chatMessageListener: ChatCallback?){
        if(null != chatMessageListener){
            //聊天监听
            val messageListener = object : EMMessageListener{
                override fun onMessageReceived(messages: List<EMMessage>) {
                    LogUtils.logVerbose("收到消息：$messages")
                    // Only new messages are forwarded. onComplete receives no message data, and
                    // the other events are just logged.
                    chatMessageListener.onComplete()
                }

                override fun onCmdMessageReceived(messages: List<EMMessage>) {
                    LogUtils.logVerbose("收到透传消息：$messages")
                }

                override fun onMessageRead(messages: List<EMMessage>) {
                    LogUtils.logVerbose("收到已读回执：$messages")
                }

                override fun onMessageDelivered(messages: List<EMMessage>) {
                    LogUtils.logVerbose("收到已送达回执：$messages")
                }

                override fun onMessageRecalled(messages: List<EMMessage>) {
                    LogUtils.logVerbose("消息被撤回：$messages")
                }

                override fun onMessageChanged(message: EMMessage, change: Any) {
                    LogUtils.logVerbose("消息状态变动：$message")
                }

            }
            EMClient.getInstance().chatManager().addMessageListener(messageListener)
            // Both lists are appended together so their indices stay paired for
            // unRegisterMessageListener.
            chatMessageListenerList.add(chatMessageListener)
            innerChatMessageListenerList.add(messageListener)
        }
    }

    @JvmStatic
    fun unRegisterMessageListener(chatMessageListener: ChatCallback?){
        // indexOf finds the first match, and the same index is removed from both lists. A callback
        // registered twice therefore needs two unregister calls, and null or an unknown callback
        // does nothing.
        if(chatMessageListenerList.contains(chatMessageListener)){
            val index = chatMessageListenerList.indexOf(chatMessageListener)
            chatMessageListenerList.removeAt(index)
            EMClient.getInstance().chatManager().removeMessageListener(
                innerChatMessageListenerList.removeAt(index)
            )
        }
    }
}
