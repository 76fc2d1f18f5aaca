/*
 * Holds request code 1001, private so only this file can read it.
 */
package cn.cyrero.payboapp.ui.fragment.company

private const val requestCode = 1001
