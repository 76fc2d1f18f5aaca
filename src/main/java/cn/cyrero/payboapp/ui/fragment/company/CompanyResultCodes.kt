/*
 * Holds result code 1001, private so only this file can read it.
 */
package cn.cyrero.payboapp.ui.fragment.company

private const val resultCode = 1001
