package com.torneria.freecall.fcm.bean;

import java.io.Serializable;

/**
 * What a pushed notification shows: its id (also the notification type) with the title and text
 * from the message data. The other fcm beans add their own fields to it.
 */
public class NotifyBaseBean implements Serializable {

    private int notifyId;
    private String title;
    private String content;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
