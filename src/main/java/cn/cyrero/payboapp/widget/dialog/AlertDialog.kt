/*
 * Shows a themed Android dialog whose content and behaviour are collected by a Builder and then
 * handed to an AlertController. Builder setters record width, height, gravity, animation, content
 * view, per-view texts, click listeners and dialog listeners in AlertParams. create() builds the
 * AlertDialog, lets the params configure its controller, then sets cancelling and listeners on the
 * dialog. After creation, the dialog's own setText, getView and setOnClickListener go to the same
 * controller.
 */
package cn.cyrero.payboapp.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.cyrero.payboapp.R

class AlertDialog(context:Context,themeResId:Int):Dialog(context,themeResId){

    private val alertController: AlertController

    /**
     * When no theme is passed, R.style.dialog is used for both the params and the created dialog.
     */
    class Builder @JvmOverloads constructor(context:Context,private val themeResId:Int=R.style.dialog){

        private val params: AlertController.AlertParams = AlertController.AlertParams(context,themeResId)
        private var dialog: AlertDialog? = null

        /**
         * Only the width is changed; any height set earlier stays.
         */
        fun setFullWidth() = self().apply {
            params.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) = self().apply {
            params.setOnDismissListener(onDismissListener)
        }

        fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener) = self().apply {
            params.setOnCancelListener(onCancelListener)
        }

        fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener) = self().apply {
            params.setOnKeyListener(onKeyListener)
        }

        fun setText(resId: Int, text: CharSequence) = self().apply {
            params.getTexts().put(resId,text)
        }

        fun setOnClickListener(resId: Int,onClickListener: View.OnClickListener) = self().apply {
            params.getClickListeners().put(resId,onClickListener)
        }

        fun setLayout(width: Int,height: Int)=self().apply {
            params.setWidth(width)
            params.setHeight(height)
        }

        /**
         * The animation is applied only when fullWith is true, but the gravity becomes BOTTOM
         * either way.
         */
        fun setBottomSheet(fullWith:Boolean) =self().apply {
            if(fullWith)params.setAnimation(R.style.dialog_form_bottm_anim)
            params.setGravity(Gravity.BOTTOM)
        }


        /**
         * A view and a layout resource are exclusive: each setter clears the other, with 0 meaning
         * no resource.
         */
        fun setView(view: View) =self().apply {
            params.setView(view)
            params.setViewResId(0)
        }

        fun setViewResId(viewResId:Int) = self().apply {
            params.setView(null)
            params.setViewResId(viewResId)
        }

        fun setAnimation(animResId:Int)=self().apply {
            params.setAnimation(animResId)
        }

        /**
         * Throws until create() has run once; after several create() calls it returns the newest
         * dialog.
         */
        fun getDialog() = dialog?:throw(IllegalArgumentException("please create dialog first!"))


        fun create(): AlertDialog {
            val dialog = AlertDialog(params.getContext(),themeResId)
            params.apply(dialog.alertController)
            dialog.setCancelable(params.isCancelable())
            // Outside-touch cancelling is only switched on here, never off.
            if(params.isCancelable())dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener(params.getOnCancelListener())
            dialog.setOnDismissListener(params.getOnDismissListener())
            // A null key listener leaves the dialog's current one in place.
            if(params.getOnKeyListener()!=null)dialog.setOnKeyListener(params.getOnKeyListener())
            this.dialog = dialog
            return dialog
        }

        fun createAndShow(): AlertDialog = create().apply {
            show()
        }

        /**
         * Each setter returns this Builder through apply, so calls can be chained.
         */
        fun self() = this
    }

    init{
        // The controller is built at construction, so later delegating calls can use it; window!!
        // throws if the dialog has no window.
        this.alertController = AlertController(this,window!!)
    }

    fun setText(resId: Int, charSequence: CharSequence){
        alertController.setText(resId,charSequence)
    }

    fun <T: View>getView(resId: Int):T?{
        return alertController.getView(resId)
    }

    fun setOnClickListener(resId: Int, onClickListener: View.OnClickListener){
        alertController.setOnClickListener(resId,onClickListener)
    }

}
