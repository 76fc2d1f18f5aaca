package cn.cyrero.payboapp.bean.result;

import java.util.List;

/** A published live room as the room detail page shows it. */
public class RoomDetailBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        public String roomId;
        public String roomName;
        /** The creator's member id (a number sent as text). */
        public String memberId;
        /** The viewer follows this room. */
        public boolean followState;
        /** Floor area in square metres. */
        public int areaCovered;
        public String cityName;
        public String zoneName;
        public String gcj02Address;
        public double gcj02Lat;
        public double gcj02Lng;
        /** The room's highlights, free text. */
        public String roomShining;
        public List<ImagesBean> images;
        public List<VideosBean> videos;
        /** The streaming platform. */
        public PlatformsBean platforms;
        /** Goods categories (names only). */
        public List<PlatformsBean> categories;
        /** All equipment, status 1 = the room has it. */
        public List<PlatformsBean> equipment;
        /** All staff roles, status 1 = the room has it. */
        public List<PlatformsBean> roles;
        public CreatorMemberBean creatorMember;

        public static class ImagesBean {
            public String title;
            public String url;
        }

        public static class VideosBean {
            public String title;
            public String coverUrl;
            public String url;
        }

        /** A named choice: name, an icon or account in ext, status 1 when it applies. */
        public static class PlatformsBean {
            public String name;
            public String ext;
            public int status;
        }

        /** The member who created the room. */
        public static class CreatorMemberBean {
            public String avatarurl;
            public String nickName;
            /** Job title. */
            public String position;
        }
    }
}
