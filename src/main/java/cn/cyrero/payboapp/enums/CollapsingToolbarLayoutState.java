/*
 * Lists three states that a collapsing toolbar layout can be in.
 */
package cn.cyrero.payboapp.enums;

public enum CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
