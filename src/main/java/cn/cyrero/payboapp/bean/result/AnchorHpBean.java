/*
 * Anchor home-page response, with the profile, media, work experiences and hiring intent nested
 * under data. DataBean is reused as AnchorMyHomeDataBean.anchorDTO, and VideosBean is reused by
 * CreateRoomBean. Changing these fields therefore changes those payloads too.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class AnchorHpBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {

        public String id;
        /**
         * Completion percentage as an int, whereas AnchorMyHomeDataBean and MyHomeDataBean report
         * completePct as a string.
         */
        public int completePct;
        public List<PhotosBean> photos;
        public List<VideosBean> videos; //暂未定VideosBean内容
        public List<ExperiencesBean> experiences;
        public String headImgUrl;
        public String headBgUrl;
        public String nickname;
        public String memberId;
        public int bodyWeight;
        public int bodyHeight;
        public String name;
        public String birthdayStr;
        public int gender;
        public int maritalStatusId;
        public String areaCode;
        public String zoneName;
        public String cityName;
        public String provinceName;
        public String hometownZoneName;
        public String hometownCityName;
        public String hometownProvinceName;
        public String introduce;
        public String graduatedSchool;
        public int educationId;
        public boolean intentReady;
        public IntentBean intent;

        //总后台的视频未区分，直接都用这个视频列表了。但是保留视频列表
        public static class VideosBean {

            /**
             * Video entry; size and duration are longs and no unit is stated here.
             */
            public long id;
            public String title;
            public long size;
            public String url;
            public String coverUrl;
            public long duration;
        }

        public static class IntentBean {

            public List<ResultLabelsBean> resultLabels; //也是总后台的个人标签。直接用作显示
            public String hourlyWageCode;
            public List<String> resultStringLabels; //对应字典表的key，去获取相对应value 播主薪资待遇
            public double maxGmv;
            public int takeGoodsNumber;

            /**
             * One label group: a groupCode and the item codes chosen within it. It has the same
             * shape as AnchorIntentBean's labels, but the list is named itemCode instead of code.
             */
            public static class ResultLabelsBean {

                public String groupCode;
                public List<String> itemCode;
            }
        }

        /**
         * One work-experience entry; its dates stay as strings and its photos reuse the outer
         * PhotosBean.
         */
        public static class ExperiencesBean {

            public String id;
            public long anchorId;
            public String jobTitle;
            public String company;
            public String startDateStr;
            public String endDateStr;
            public String introduce;
            public List<PhotosBean> photos;
        }

        public static class PhotosBean {

            //暂未定有没有title
            public String desc;
            public String url;

            /**
             * Kept alongside the url constructor because declaring any constructor removes the
             * implicit no-argument one that reflection-based JSON mappers usually need.
             */
            public PhotosBean() {
            }

            /**
             * Sets only url; desc stays null.
             */
            public PhotosBean(String url) {
                this.url = url;
            }
        }
    }
}
