package cn.cyrero.payboapp.bean.result;

import java.util.List;

/** What sharing a room or an anchor page sends: link, title, text and picture urls. */
public class ShareRoomBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        public String title;
        public String introduce;
        public String shareLink;
        /** Picture urls; the first is the share thumbnail. */
        public List<String> images;
    }
}
