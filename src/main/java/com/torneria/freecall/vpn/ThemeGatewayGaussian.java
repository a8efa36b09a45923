/*
 * Gson model of the server-list response: each field takes the JSON key named in its
 * SerializedName, and a key missing from the JSON leaves that list null.
 */
package com.torneria.freecall.vpn;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *   服务器列表数据
 */
public class ThemeGatewayGaussian {

    /**
     * Groups of servers; the four lists below are plain string lists read as-is from the response.
     */
    @SerializedName("server_list")
    public List<ServerGroup> serverList;
    @SerializedName("special_lang")
    public List<String> specialLangs;
    @SerializedName("special_language")
    public List<String> specialLanguages;
    @SerializedName("special_region")
    public List<String> specialRegions;
    @SerializedName("special_mcc")
    public List<String> specialMccs;
}
