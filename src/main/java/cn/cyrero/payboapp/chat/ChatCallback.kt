/*
 * Callback interface with a single onComplete notification and no result data.
 */
package cn.cyrero.payboapp.chat

interface ChatCallback {
    fun onComplete()
}
