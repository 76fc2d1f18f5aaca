/*
 * Holds one private integer constant that only code in this file can see.
 */
package cn.cyrero.payboapp.ui.fragment.anchor

private const val ACTION_CODE = 1001
