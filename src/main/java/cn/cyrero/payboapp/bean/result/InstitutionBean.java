/*
 * Institution detail response, with the profile, location, media, labels, brands and verification
 * flags under data. Brands have their own nested PhotosBean, so the two photo types are distinct
 * classes even though both hold url and desc.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class InstitutionBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public String id;
        public String name;
        public String headImgUrl; //机构logo
        public String headBgUrl; //背景图
        public String zoneName;
        public String cityName;
        public String provinceName;
        public double gcj02Lng; //经度
        public double gcj02Lat; //纬度
        public int completePct; //资料完善度，用于显示进度条
        public int anchorScaleId; //主播规模 本字段删除字典表
        /**
         * Founding year as a plain int.
         */
        public int establishYear; //成立时间
        //主播数量（字典表查出来的是代码， 集合 ）List<c_member> anchorNumberItems
        public String anchorNumberCode;
        //图片（.png）
        public List<PhotosBean> photos;
        //视频 (.mp4）
        public List<VideosBean> videos;
        //粉丝数量（集合 ：fansNumber）
        public String fansNumberCode;
        //机构标签 json数组例如： [ "1","67"]
        public String labels;
        public String address; //机构地址
        public String introduce; //机构介绍

        public List<BrandsBean> brands;

        /**
         * Both verification flags are ints rather than booleans, so they must be compared
         * numerically.
         */
        public int verifyFlag; //有无认证
        public int verifyPendingFlag; //是否在认证中
        public String certPicUrl;//短期凭证(暂时用不到)


        public static class PhotosBean {
            public String url;
            public String desc;
        }

        /**
         * Institution video, keyed by a string id and tied back to its owner by institutionId.
         */
        public static class VideosBean {

            public String id;
            public String institutionId;
            public String title;
            public long size;
            public String url;
            public String coverUrl;
            public long duration;
        }

        /**
         * Brand under the institution; its id and institutionId are ints, while DataBean.id is a
         * string, so matching needs a conversion.
         */
        public static class BrandsBean {
            public int id;
            public int institutionId;
            public int industryId; //行业，字典表
            public String name; //品牌名称
            public String headImgUrl; //品牌LOGO
            public String introduce; //品牌介绍
            public List<PhotosBean> photos; //品牌相册图片

            public static class PhotosBean {
                public String desc;
                public String url;
            }
        }
    }
}
