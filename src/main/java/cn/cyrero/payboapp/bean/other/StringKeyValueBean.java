/*
 * A general holder used for key-value rows, tag items and media entries. Each constructor fills a
 * different subset of fields, and the rest stay null, false or zero. No constructor sets id,
 * duration, size, the remote flags or the remote URLs, so those must be assigned directly.
 */
package cn.cyrero.payboapp.bean.other;

public class StringKeyValueBean {
    public String key;
    public String value;
    /**Value为空时的提示语句*/
    public String valueHint;
    public boolean isSelect;
    public String code;
    public int codeInt;
    public String name;
    public boolean isVideo;
    public String title;
    public String imgUrl;
    public String originalImgUrl;
    public String videoUrl;
    /**是远程的图片或视频*/
    public boolean isRemote;
    /**是远程的视频*/
    public boolean isRemoteVideo;
    public long id;
    public long duration;
    public long size;
    public String remoteUrl;
    public String remoteUrlVideo;
    public String desc;

    public StringKeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * valueHint is the text shown when value is empty.
     */
    public StringKeyValueBean(String key, String value, String valueHint) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
    }

    /**
     * This overload and the next differ only by a String or int code. An int argument fills
     * codeInt and leaves code null, and the reverse also holds.
     */
    public StringKeyValueBean(String key, String value, String valueHint, String code) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
        this.code = code;
    }

    public StringKeyValueBean(String key, String value, String valueHint, int codeInt) {
        this.key = key;
        this.value = value;
        this.valueHint = valueHint;
        this.codeInt = codeInt;
    }

    /**
     * Sets only the key and the selection flag that PersonalTagBean.getSelectNum counts. value
     * stays null.
     */
    public StringKeyValueBean(String key, boolean isSelect) {
        this.key = key;
        this.isSelect = isSelect;
    }

    public StringKeyValueBean() {
    }

    /**
     * Leaves originalImgUrl null. Use the five-argument form when an original-size image URL
     * exists.
     */
    public StringKeyValueBean(boolean isVideo, String title, String imgUrl, String videoUrl) {
        this.isVideo = isVideo;
        this.title = title;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * Same as the four-argument media constructor but also stores originalImgUrl. isRemote and
     * isRemoteVideo still start false.
     */
    public StringKeyValueBean(boolean isVideo, String title, String imgUrl, String originalImgUrl, String videoUrl) {
        this.isVideo = isVideo;
        this.title = title;
        this.imgUrl = imgUrl;
        this.originalImgUrl = originalImgUrl;
        this.videoUrl = videoUrl;
    }
}
