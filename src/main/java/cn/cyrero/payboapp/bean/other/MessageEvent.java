package cn.cyrero.payboapp.bean.other;

/**
 * EventBus event. businessType says what happened; the other fields carry its data (type 10
 * carries the unread message count in userId, type 6 the room id in userId and the follow state
 * in flag, types 1, 3 and 9 a code or order number in message).
 */
public class MessageEvent {

    public int businessType;
    public long userId;
    public boolean flag;
    public String message = "";

    public MessageEvent(int businessType) {
        this.businessType = businessType;
    }

    public MessageEvent(int businessType, String message) {
        this.businessType = businessType;
        this.message = message;
    }

    public MessageEvent(int businessType, long userId) {
        this.businessType = businessType;
        this.userId = userId;
    }

    public MessageEvent(int businessType, int userId) {
        this(businessType, (long) userId);
    }

    public MessageEvent(int businessType, long userId, boolean flag) {
        this.businessType = businessType;
        this.userId = userId;
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }
}
