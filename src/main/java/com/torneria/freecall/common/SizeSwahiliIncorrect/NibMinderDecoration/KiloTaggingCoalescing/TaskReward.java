/*
 * Pairs a task id with a long reward amount read from the JSON key reward.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class TaskReward {
    /**
     * Has no SerializedName, so with the default Gson naming policy its JSON key is taskId itself.
     */
    private String taskId;

    @SerializedName("reward")
    private long reward;

    public TaskReward() {
    }

    public String getTaskId() {
        return taskId;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public long getReward() {
        return reward;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
