/*
 * Response to booking a day session: order and deposit amounts, the studio, an order id, the
 * deposit ratio and nested session details with a location.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class AnchorDaySessionBookBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {

        /**
         * Inner business code, separate from BaseResultBean.code, whose success value is 200.
         */
        public int bizCode;  //2000 没错
        /**
         * Each amount comes in two fields, a Str variant and a plain one, and both are strings, so
         * arithmetic needs parsing first.
         */
        public String orderAmountStr;
        public String orderAmount;
        public String depositAmountStr;
        public String depositAmount;
        public String studioId;
        public String studioName;
        public String orderStr;  // 订单id
        //押金比例
        public String mokaRequiredPer;
        public StutioSessionInfoBean stutioSessionInfo;

        public static class StutioSessionInfoBean {

            public String addrRegion;
            public String livingBetween;
            public List<String> requirements;
            public AddrGeoBean addrGeo;

            public static class AddrGeoBean {

                /**
                 * Coordinates arrive as strings, unlike the double gcj02 fields in other beans, so
                 * they must be parsed before numeric use.
                 */
                public String latitude;
                public String longitude;

            }
        }
    }
}
