/*
 * Holds one turntable prize as plain data: a credit amount, a flag for playing a video, and a
 * next_after value. It offers getters and setters for each, and a toString that prints all three.
 * The Integer fields may be null, and toString then prints "null".
 */
package com.torneria.freecall.turntable.bean;

public class TurntablePrizeBean {
    private Integer credits;
    private boolean play_video;
    private Integer next_after;

    public Integer getCredits() {
        return credits;
    }

    public Integer getNext_after() {
        return next_after;
    }

    public boolean isPlay_video() {
        return play_video;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public void setNext_after(Integer next_after) {
        this.next_after = next_after;
    }

    public void setPlay_video(boolean play_video) {
        this.play_video = play_video;
    }

    @Override
    public String toString() {
        return "TurntablePrizeBean{" +
                "credits=" + credits +
                ", play_video=" + play_video +
                ", next_after=" + next_after +
                '}';
    }
}
