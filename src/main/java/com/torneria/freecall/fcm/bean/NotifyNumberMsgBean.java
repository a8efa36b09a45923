/*
 * Built from a data message by fromRemoteMessage, always with the NOTIFY_TYPE_8 id. writeToParcel
 * flattens it into a Parcel, and the Parcel constructor, reached through CREATOR, reads it back.
 * The base class's three fields travel through its getters and setters, and the four own fields go
 * directly.
 */
package com.torneria.freecall.fcm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;
import com.torneria.freecall.common.ParFieldsExpression.NotifyConstants;
import com.torneria.freecall.fcm.FcmKeys;

import java.util.Map;

/**
 * A second-number message push: who sent it, to which number, its direction and uuid. Parcelable,
 * as the message screens receive it in a Bundle.
 */
public class NotifyNumberMsgBean extends NotifyBaseBean implements Parcelable {

    private String from;
    private String to;
    private String direction;
    private String uuid;

    /**
     * Used by fromRemoteMessage; the fields stay null until it fills them.
     */
    public NotifyNumberMsgBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, title, content, from, to, direction,
     * uuid; a field added to one side must go at the same place in the other.
     */
    protected NotifyNumberMsgBean(Parcel in) {
        setNotifyId(in.readInt());
        setTitle(in.readString());
        setContent(in.readString());
        from = in.readString();
        to = in.readString();
        direction = in.readString();
        uuid = in.readString();
    }

    public static final Creator<NotifyNumberMsgBean> CREATOR = new Creator<NotifyNumberMsgBean>() {
        @Override
        public NotifyNumberMsgBean createFromParcel(Parcel in) {
            return new NotifyNumberMsgBean(in);
        }

        @Override
        public NotifyNumberMsgBean[] newArray(int size) {
            return new NotifyNumberMsgBean[size];
        }
    };

    /**
     * Reads the message data under the FcmKeys names.
     */
    public static NotifyNumberMsgBean fromRemoteMessage(RemoteMessage remoteMessage) {
        // A key missing from the data leaves its field null, and writeString and readString carry
        // null through the parcel.
        Map<String, String> map = remoteMessage.getData();
        NotifyNumberMsgBean bean = new NotifyNumberMsgBean();
        bean.setNotifyId(NotifyConstants.NOTIFY_TYPE_8);
        bean.setTitle(map.get(FcmKeys.TITLE));
        bean.setContent(map.get(FcmKeys.DESC));
        bean.from = map.get(FcmKeys.MSG_FROM);
        bean.to = map.get(FcmKeys.MSG_TO);
        bean.direction = map.get(FcmKeys.MSG_DIRECTION);
        bean.uuid = map.get(FcmKeys.MSG_UUID);
        return bean;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDirection() {
        return direction;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags stay 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getNotifyId());
        dest.writeString(getTitle());
        dest.writeString(getContent());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(direction);
        dest.writeString(uuid);
    }
}
