/*
 * Paired callbacks for something being hidden or shown.
 */
package cn.cyrero.payboapp.listener;

public interface VisibilityCallback {
    void onHide();

    void onShow();
}
