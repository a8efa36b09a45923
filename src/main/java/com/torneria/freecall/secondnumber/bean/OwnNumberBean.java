package com.torneria.freecall.secondnumber.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One number of number/own: the number, its alias and its validity (epoch milliseconds).
 */
public class OwnNumberBean {

    @SerializedName("number")
    public String phoneNumber;

    @SerializedName("alias")
    public String alias;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("expire_time")
    public long expireTime;
}
