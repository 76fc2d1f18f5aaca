/*
 * Empty marker class whose only content is the BindingBuildInfo annotation.
 */
package cn.cyrero.payboapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {}
