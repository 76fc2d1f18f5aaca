/*
 * Request body for creating a live room and for editing one; roomId is required on edit. The media
 * lists reuse the result-side ImagesBean and AnchorHpBean's VideosBean, so items can be sent back
 * in the same shape the server returns them.
 */
package cn.cyrero.payboapp.bean.request;

import cn.cyrero.payboapp.bean.other.CreateRoomPlatformBean;
import cn.cyrero.payboapp.bean.result.ImagesBean;
import cn.cyrero.payboapp.bean.result.AnchorHpBean.DataBean.VideosBean;

import java.util.List;

public class CreateRoomBean {

    //修改时必传
    public String roomId;

    public String roomName;

    public String memberId;

    public int status; //直播间状态（0：筹备中 1：直播中）

    public String institutionId; //机构Id（如果在机构中创建需要传，其余情况不传）

    public String roomType; //直播间类型Id

    public List<String> roles; //直播间人员角色Id

    public String zoneName;
    public String provinceName;
    public String cityName;

    //地区ID
    public String areaCode;
    /**
     * Longitude and latitude in the GCJ-02 coordinate system; as primitive doubles they read 0.0
     * when never set, which is indistinguishable from a real zero coordinate.
     */
    public double gcj02Lng;
    public double gcj02Lat;
    public String gcj02Address;
    /**
     * The role, category, label and equipment lists below hold ids as strings.
     */
    public List<ImagesBean> images;
    public List<VideosBean> videos;
    public String communityName;
    public String detailAddress;

    public String roomShining; //直播间亮点
    public int areaCovered; //店铺面积 （平方米）
    public List<String> categories; //直播商品品类ID
    public List<String> labels; //标签Id
    public List<String> equipment; //设备列表Id

    public CreateRoomPlatformBean platforms; //开播平台
}
