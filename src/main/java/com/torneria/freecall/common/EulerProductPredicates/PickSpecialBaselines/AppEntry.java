/*
 * A plain mutable holder for one app entry: a display label and icon, the ResolveInfo it was built
 * from, an id, a report channel, an availability flag, a text and a share channel. It only stores
 * and returns values, with no checks in any setter. Every field keeps its Java default (null, 0 or
 * false) until its setter is called.
 */
package com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class AppEntry {

    private String label;
    private Drawable icon;
    private ResolveInfo resolveInfo;
    private String id;
    /**
     * Held as a byte, so any report channel must fit in -128 to 127.
     */
    private byte reportChannel;
    /**
     * Stays false unless setAvailable(true) is called.
     */
    private boolean available;
    private String text;
    private String shareChannel;

    public boolean isAvailable() {
        return available;
    }

    public String getId() {
        return id;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte getReportChannel() {
        return reportChannel;
    }

    public String getText() {
        return text;
    }

    public void setReportChannel(byte reportChannel) {
        this.reportChannel = reportChannel;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
