/*
 * Gson target that maps the JSON array "sip_server" into the server list.
 */
package com.torneria.freecall.common.LinesNotifyPerformed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SipConfig {
    @SerializedName("sip_server")
    public List<SipServerInfo> sipServers;
}
