/*
 * Stand-in for com.hyphenate.easeui.model.styles.EaseMessageListItemStyle of EaseIMKit (io.hyphenate:ease-im-kit): a small replacement
 * written for this project, because the kit needs the whole Easemob chat SDK, which is native code and
 * can't run here. The look of the message rows; the
 * stand-in's rows have one look, so it holds nothing.
 */
package com.hyphenate.easeui.model.styles;

public class EaseMessageListItemStyle {
}
