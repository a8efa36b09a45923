/*
 * Gson model of the VPN configuration: the server groups plus lists of MCC, region and language
 * values, each read from its own JSON key.
 */
package com.torneria.freecall.vpn;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VpnConfig {

  @SerializedName("server_list")
  public List<ServerGroup> serverGroups;

  @SerializedName("special_mcc")
  public List<String> specialMccs;

  @SerializedName("special_region")
  public List<String> specialRegions;

  @SerializedName("special_language")
  public List<String> specialLanguages;

  @SerializedName("special_lang")
  public List<String> specialLangs;
}
