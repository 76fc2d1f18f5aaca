package cn.cyrero.payboapp.ui.activity.chat;

/**
 * The location row type under the name ChatFragment registers.
 */
public class LocationAdapterDelegate extends LocationMessageDelegate {
}
