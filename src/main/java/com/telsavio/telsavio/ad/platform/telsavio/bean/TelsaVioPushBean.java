package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One house-ad creative from the own ad server ("creatives" reply), also kept in the local cache
 * and passed to the ad screens inside an Intent.
 */
public class TelsaVioPushBean implements Serializable {

    /**
     * Creative id; the platform configs pick creatives by it (adId).
     */
    @SerializedName("cid")
    private String cid;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("img_url")
    private String imgUrl;

    /**
     * Button text.
     */
    @SerializedName("btn")
    private String btn;

    /**
     * Address opened on a click (a store page or a web page).
     */
    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("weight")
    private int weight;

    private String platformType;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
