/*
 * Request body that names a task by id along with a date string, sent as task_id and date. Both
 * fields start null, and the setters store values without checking them.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class PointServerRequest extends BaseRequest {

    /**
     * 任务id
     */
    @SerializedName("task_id")
    private String mTaskId;

    /**
     * 日期
     */
    @SerializedName("date")
    private String mDate;

    public String getDate() {
        return mDate;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setDate(final String date) {
        mDate = date;
    }

    public void setTaskId(final String taskId) {
        mTaskId = taskId;
    }

}
