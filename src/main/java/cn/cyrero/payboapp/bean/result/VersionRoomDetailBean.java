package cn.cyrero.payboapp.bean.result;

import android.text.TextUtils;

import cn.cyrero.payboapp.bean.other.CreateRoomPlatformBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean.DataBean.VideosBean;

import java.util.List;

/**
 * The institution's own room as its editor sees it: the edited version with its review status and
 * which sections are complete.
 */
public class VersionRoomDetailBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {
        public String roomId;
        public String roomName;
        public String roomShining;
        /** Room type dictionary code. */
        public String roomType;
        /** 2 online, -1 review failed; other values: still being completed or in review. */
        public int status;
        /** The reviewer's message. */
        public String checkMsg;
        public String areaCode;
        public int areaCovered;
        public String provinceName;
        public String cityName;
        public String zoneName;
        public String detailAddress;
        public String gcj02Address;
        public double gcj02Lat;
        public double gcj02Lng;
        /** Dictionary codes. */
        public List<String> categories;
        public List<String> equipment;
        public List<String> roles;
        public CreateRoomPlatformBean platforms;
        public List<ImagesBean> images;
        public List<VideosBean> videos;
        /** Which sections are complete. */
        public boolean basisFlag;
        public boolean addressFlag;
        public boolean equipmentFlag;
        public boolean imageFlag;
        public boolean videoFlag;

        /**
         * The room's address: province, city, zone, map address and the detail, each non-empty part
         * followed by a space except the last.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{provinceName, cityName, zoneName, gcj02Address, detailAddress}) {
                if (!TextUtils.isEmpty(part)) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(part);
                }
            }
            return sb.toString();
        }
    }
}
