/*
 * Customises the chat screen built on the EaseUI chat fragment, which supplies the message list,
 * input menu and chat layout used here. initArguments registers the message delegates on a shared
 * manager. initView then sets the bubble backgrounds, choosing the sender style by whether the
 * host activity is a tablet, and rebuilds the extend menu. Camera capture is gated behind a
 * runtime permission request. Location sharing opens MapSelectionActivity, and a returned point of
 * interest is sent as a location message.
 */
package cn.cyrero.payboapp.ui.fragment.chat

import android.Manifest
import android.content.Intent

import androidx.core.content.ContextCompat

import cn.cyrero.payboapp.R
import cn.cyrero.payboapp.bean.other.PoiBean
import cn.cyrero.payboapp.ui._base.BaseActivity
import cn.cyrero.payboapp.ui.activity.chat.LocationMessageDelegate
import cn.cyrero.payboapp.ui.activity.my.expect.MapSelectionActivity
import cn.cyrero.payboapp.utils.JsonUtils
import cn.cyrero.payboapp.utils.ToastUtil
import cn.cyrero.payboapp.utils.log.LogUtils

import com.hyphenate.easeui.delegate.EaseCustomAdapterDelegate
import com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate
import com.hyphenate.easeui.delegate.EaseFileAdapterDelegate
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate
import com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate
import com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager
import com.hyphenate.easeui.modules.chat.EaseChatFragment
import com.hyphenate.easeui.modules.chat.model.EaseChatItemStyleHelper
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * Instances are created through newInstance, and the host activity must be a BaseActivity because
 * initView casts to it.
 */
class ChatFragment : EaseChatFragment() {

    //权限处理类
    private val rxPermissionLazy = lazy { RxPermissions(this@ChatFragment) }
    /**
     * The lazy delegate builds RxPermissions only on first access, which happens in
     * selectPicFromCamera, so constructing the fragment creates no permission helper.
     */
    private val rxPermission by rxPermissionLazy

    /**
     * Delegates are added to the EaseMessageTypeSetManager singleton, so the registration is
     * shared beyond this fragment; it runs after super.initArguments and before initView builds
     * the list, and the text delegate is set as the default type.
     */
    override fun initArguments() {
        super.initArguments()

        //添加消息类型
        EaseMessageTypeSetManager.getInstance()
            //表情
            .addMessageType(EaseExpressionAdapterDelegate::class.java)
            //文件
            .addMessageType(EaseFileAdapterDelegate::class.java)
            //图片
            .addMessageType(EaseImageAdapterDelegate::class.java)
            //地图位置
            .addMessageType(LocationMessageDelegate::class.java)
            //视频
            .addMessageType(EaseVideoAdapterDelegate::class.java)
            //语音
            .addMessageType(EaseVoiceAdapterDelegate::class.java)
            //自定义
            .addMessageType(EaseCustomAdapterDelegate::class.java)
            //文本
            .setDefaultMessageType(EaseTextAdapterDelegate::class.java) //默认文本类型
    }

    override fun initView() {
        super.initView()
        chatLayout.chatMessageListLayout.setAvatarShapeType(1)

        //接收的样式
        EaseChatItemStyleHelper.getInstance().setReceiverBgDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.chat_bubble_receive_bg)
        )

        //发送的样式
        if ((activity as BaseActivity).isTablet) {//公司端
            // The cast to BaseActivity fails with ClassCastException if another activity hosts
            // this fragment; tablets get the company bubble, all other devices the anchor bubble.
            EaseChatItemStyleHelper.getInstance().setSenderBgDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.company_chat_bubble_send_bg)
            )
        } else {//如果是主播端
            EaseChatItemStyleHelper.getInstance().setSenderBgDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.anchor_chat_bubble_send_bg)
            )
        }

        //聊天页面底部菜单，加载自定义的菜单项
        val chatExtendMenu = chatLayout.chatInputMenu.chatExtendMenu
        // The menu may be null, and then the default items stay; otherwise it is cleared first so
        // only these four items appear, in this order, and each id is what the base fragment
        // dispatches on when the item is tapped.
        if (null != chatExtendMenu) {
            //Clear extend menu items. If do not need some items, just remove this function.
            chatExtendMenu.clear()
            //Register extend menu items.
            //Item will show in your order of calling this function.
            //First param is item name, second is item drawable, and last is item id.
            chatExtendMenu.registerMenuItem(
                R.string.attach_picture,
                R.drawable.ease_chat_image_selector, R.id.extend_item_picture
            )
            chatExtendMenu.registerMenuItem(
                R.string.attach_take_pic,
                R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture
            )
            chatExtendMenu.registerMenuItem(
                R.string.attach_location,
                R.drawable.ease_chat_location_selector, R.id.extend_item_location
            )
            chatExtendMenu.registerMenuItem(
                R.string.attach_file,
                R.drawable.em_chat_file_pressed, R.id.extend_item_file
            )
        }
    }

    companion object {
        /**
         * Takes no arguments.
         */
        fun newInstance(): ChatFragment = ChatFragment()
    }

    /**
     * 处理从地图选择页面回调回来的数据
     * @param data Intent?
     */
    override fun onActivityResultForMapLocation(data: Intent?) {
        LogUtils.logVerbose("获取到地图消息：$data")
        // A null result Intent, for example when the map page is closed without a choice, sends
        // nothing and shows no error.
        data?.let { intent ->
            val poiBeanJson = intent.getStringExtra("intent_extra_data")
            //反序列化一下
            val poiBean = JsonUtils.fromJson(poiBeanJson ?: "", PoiBean::class.java)
            //解析出
            val latitude = poiBean.latitude
            val longitude = poiBean.longitude
            //位置文字
            val locationAddress = poiBean.toString()

            // The address text is PoiBean.toString(), so whether a message is sent depends on that
            // method returning non-blank text.
            if (locationAddress.isNotBlank()) {
                //发送位置消息
                chatLayout.sendLocationMessage(
                    latitude, longitude,
                    locationAddress
                )
            } else {
                // A blank address is reported through onChatError with the unable_to_get_loaction
                // string instead of sending a message.
                onChatError(-1, resources.getString(R.string.unable_to_get_loaction))
            }
        }
    }

    /**
     * 选择照相
     */
    override fun selectPicFromCamera() {
        // The request resolves asynchronously once the user answers the system dialog; the boolean
        // is true only when CAMERA is granted.
        rxPermission.request(Manifest.permission.CAMERA)
            .subscribe {
                if (it) {
                    // Only a granted permission reaches the base camera flow, and a denial just
                    // shows a toast.
                    super.selectPicFromCamera()
                } else {
                    ToastUtil.show(mContext, "获取权限失败!")
                }
            }
    }

    /**
     * 开始进入地图页面
     */
    override fun startMapLocation(requestCode: Int) {
        //获取位置
        val intent = Intent(context, MapSelectionActivity::class.java)
        // The requestCode comes from the caller; MapSelectionActivity is expected to return the
        // chosen point as JSON under intent_extra_data, which onActivityResultForMapLocation
        // reads.
        startActivityForResult(intent, requestCode)
    }
}
