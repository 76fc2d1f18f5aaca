/*
 * Configuration dictionary response, where data holds one list per table: goods categories,
 * education levels, room types, salaries, notices and more. Two entry shapes recur. Tables such as
 * gender, marriage and education use id/title pairs, and most others use groupCode/code/name
 * records, some with an added ext or remark. Codes stored in other beans, such as hourlyWageCode,
 * are keys into these tables and must be matched here to get display text.
 */
package cn.cyrero.payboapp.bean.result;

import java.util.List;

public class ConfigBean extends BaseResultBean {

    public DataBean data;

    public static class DataBean {

        //品类，goodsCategories
        public List<GoodsCategoriesBean> goodsCategories;
        //婚姻状态 MarriageStatusesBean
        public List<MarriageStatusesBean> marriageStatuses;
        //性别 GenderTypesBean
        public List<GenderTypesBean> genderTypes;
        //学历配置 educationLevels
        public List<EducationLevelsBean> educationLevels;
        //工作经历的 职务类型：institutionMemberJobTypes
        public List<InstitutionMemberJobTypesBean> institutionMemberJobTypes;
        //机构成员职务类型jobTypes：AnchorJobTypesBean
        public List<AnchorJobTypesBean> anchorJobTypes;
        //证件类型：cardType的CardTypeBean
        public List<CardTypeBean> cardType;
        //机构认证类型：certType
        public List<CertTypeBean> certType;
        //直播间人员角色 配置表 roomRole
        public List<RoomRolesBean> roomRoles;
        //直播间开播平台 配置表 roomPlatform
        public List<RoomPlatformBean> roomPlatform;

        //主播标签
        public List<AnchorLabelsBean> anchorLabels;

        //主播类型
        public List<AnchorTypeBean> anchorType;
        //主播打卡
        public List<AnchorSignsBean> anchorSigns;

        //签约前须知（预约押金）
        public List<TradeNoticeBean> tradeNotice;
        //拍摄已知
        public List<ArrangeNoticeBean> arrangeNotice;

        //直播间设备 配置表 roomEquipment
        public List<RoomEquipmentsBean> roomEquipments;
        //删除订单原因 refundReason
        public List<RefundReasonBean> refundReason;

        //主播端 orderPlayState
        public List<OrderPlayStateBean> orderPlayState;

        //直播间行业 roomIndustry
        public List<RoomIndustryBean> roomIndustry;

        //直播间类型配置表 roomType
        public List<RoomTypeBean> roomType;

        //主播时薪
        public List<HourSalaryBean> hourSalary;

        //主播粉丝量
        public List<FansNumberBean> fansNumber;

        //主播团队规模
        public List<AnchorNumberBean> anchorNumber;

        //客服电话（直播间在线咨询）
        public List<CustomerPhoneBean> customerPhone;

        //综合排序
        public List<OverallSortBean> overallSort;

        /**
         * Unlike the tables above, these two are plain string lists with no code to look up by.
         */
        public List<String> defaultGirlAvatars; //默认头像

        public List<String> nicknames; //默认昵称名字

        /**
         * Code-table entry: groupCode groups entries, code is the key matched against codes stored
         * elsewhere, and name is the display text.
         */
        public static class AnchorTypeBean {

            public String groupCode;
            public String code;
            public String name;
        }

        /**
         * Same groupCode/code/name shape as AnchorTypeBean.
         */
        public static class OrderPlayStateBean {

            public String groupCode;
            public String code;
            public String name;
        }

        /**
         * id/title entry; profile fields such as AnchorHpBean.educationId hold an int id.
         */
        public static class EducationLevelsBean {

            public int id;
            public String title;
        }

        /**
         * Goods category keyed by an int id, while CreateRoomBean sends its categories as a list
         * of strings.
         */
        public static class GoodsCategoriesBean {

            public int id;
            public String title;
        }

        /**
         * Room type entry in the plain groupCode/code/name shape.
         */
        public static class RoomTypeBean {

            public String groupCode;
            public String code;
            public String name;
        }

        public static class BankInfoBean {

            public String groupCode;
            public String code;
            public String name;
            public String ext;
            public String remark;
        }

        /**
         * Sort option; LiveRoomSearchDto.overallSort carries one of these as a string.
         */
        public static class OverallSortBean {

            public String groupCode;
            public String code;
            public String name;
        }

        /**
         * Platform on which a room can go live.
         */
        public static class RoomPlatformBean {

            public String groupCode;
            public String code;
            public String name;
        }

        /**
         * Notice entries carry an ext string beside name.
         */
        public static class ArrangeNoticeBean {

            public String groupCode;
            public String code;
            public String name;
            public String ext;
        }

        public static class TradeNoticeBean {

            public String groupCode;
            public String code;
            public String name;
            public String ext;
        }

        /**
         * id/title pair, the same shape as EducationLevelsBean.
         */
        public static class MarriageStatusesBean {

            public int id;
            public String title;
        }

        public static class AnchorSignsBean {

            /** (0：首次打卡规则，1：数据打卡规则) */
            public String groupCode;
            public String code;
            public String name;
            public String ext; //大致描述 数字千转换真实数字 例如：90000 = 9w
        }

        /**
         * Room staff role; CreateRoomBean.roles sends the chosen role ids as strings.
         */
        public static class RoomRolesBean {

            public String groupCode;
            public String code;
            public String name;
            public String ext;
        }

        /**
         * Room industry entry in the groupCode/code/name shape.
         */
        public static class RoomIndustryBean {

            //（直播间，为了替换原有的直播间配置获取直播间行业表，添加此字典）
            public String groupCode;
            public String code;
            public String name;
        }

        /**
         * Equipment entry carrying both remark and ext; CreateRoomBean.equipment holds the chosen
         * ids.
         */
        public static class RoomEquipmentsBean {

            public String groupCode;
            public String code;
            public String name;
            public String remark;
            public String ext;
        }

        /**
         * Reason offered when an order is removed.
         */
        public static class RefundReasonBean {

            public String groupCode;
            public String code;
            public String name;
        }

        /**
         * Job type id/title pair; jobTypeId fields on the member beans hold such an int id.
         */
        public static class InstitutionMemberJobTypesBean {

            public int id;
            public String title;
        }

        public static class AnchorJobTypesBean {

            public int id;
            public String title;
        }

        /**
         * Certification type entry with a remark beside the name.
         */
        public static class CertTypeBean {

            //认证配置：机构（ 1：工商信息，2：机构信息，主播（ 0： 主播）
            public String groupCode;
            public String code;
            public String name;
            public String remark;
        }

        public static class CardTypeBean {

            /**
             * ID证件类型（c_member： 0：中华人民共和国居民身份证，1：港澳居民来往内地通行证，2：台湾居民来往大陆通行证，3：海外护照
             */
            public String groupCode;
            public String code;
            public String name;
        }

        public static class GenderTypesBean {

            public int id;
            public String title;
        }

        /**
         * Hourly salary bracket; hourlyWageCode fields in the anchor beans are codes looked up in
         * this dictionary.
         */
        public static class HourSalaryBean {

            public String groupCode;
            public String code;
            public String name;
            public String remark;
        }

        /**
         * Fan-count bracket; InstitutionBean.fansNumberCode refers to this collection.
         */
        public static class FansNumberBean {

            public String groupCode;
            public String code;
            public String name;
            public String remark; //描述
        }

        /**
         * Team-size bracket; anchorNumberCode in the institution beans refers to this collection.
         */
        public static class AnchorNumberBean {

            public String groupCode;
            public String code;
            public String name;
            public String remark;
        }

        /**
         * Unlike the code tables, a titled group whose items are plain strings, with int min and
         * max values; nothing in this bean enforces them.
         */
        public static class AnchorLabelsBean {

            public int min;
            public int max;
            public String title;
            public List<String> items;
        }

        /**
         * The only table entry here without a groupCode.
         */
        public static class CustomerPhoneBean {

            public String code;
            public String name;
            public String ext;
        }
    }
}
