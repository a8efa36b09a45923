/*
 * Holds invite reward settings that Gson fills from snake_case JSON keys: a default credit, a
 * per-invite credit, overall credit and count limits, three task tiers that each pair a count with
 * a credit, and a per-country reward list. Plain getters and setters expose each field. Two of the
 * getters treat 0 as unset and substitute a default. Gson leaves an int field at 0 when its key is
 * absent, so a missing key and an explicit 0 are handled the same way.
 */
package com.torneria.freecall.common.invite.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteConfig {

  public int getInviteDefaultCredit() {
    return inviteDefaultCredit;
  }

  public void setInviteDefaultCredit(int mCredit) {
    inviteDefaultCredit = mCredit;
  }

  /**
   * A value of 0 is replaced with 1000, and that default is written back into the field, so later
   * reads and any re-serialization see 1000. Negative values pass through unchanged.
   */
  public int getInvitePerCredit() {
    if (0 == invitePerCredit) {
      invitePerCredit = 1000;
    }
    return invitePerCredit;
  }

  public void setInvitePerCredit(int invitePerCredit) {
    this.invitePerCredit = invitePerCredit;
  }

  public int getInviteTaskFirstCount() {
    return inviteTaskFirstCount;
  }

  public void setInviteTaskFirstCount(int inviteTaskFirstCount) {
    this.inviteTaskFirstCount = inviteTaskFirstCount;
  }

  public int getInviteTaskFirstCredit() {
    return inviteTaskFirstCredit;
  }

  /**
   * Unlike getInvitePerCredit, the 50000 default for a 0 value is only returned, not stored, so
   * the field itself stays 0.
   */
  public int getInviteCreditLimit() {
    return inviteCreditLimit == 0 ? 50000 : inviteCreditLimit;
  }

  public void setInviteCreditLimit(int inviteCreditLimit) {
    this.inviteCreditLimit = inviteCreditLimit;
  }

  public int getInviteCountLimit() {
    return inviteCountLimit;
  }

  public void setInviteCountLimit(int inviteCountLimit) {
    this.inviteCountLimit = inviteCountLimit;
  }

  public void setInviteTaskFirstCredit(int inviteTaskFirstCredit) {
    this.inviteTaskFirstCredit = inviteTaskFirstCredit;
  }

  public List<CountryConfig> getInviteCountryConfigs() {
    return inviteCountryConfigs;
  }

  public void setInviteCountryConfigs(List<CountryConfig> inviteCountryConfigs) {
    this.inviteCountryConfigs = inviteCountryConfigs;
  }

  public int getInviteTaskSecondCount() {
    return inviteTaskSecondCount;
  }

  public void setInviteTaskSecondCount(int inviteTaskSecondCount) {
    this.inviteTaskSecondCount = inviteTaskSecondCount;
  }

  public int getInviteTaskSecondCredit() {
    return inviteTaskSecondCredit;
  }

  public void setInviteTaskSecondCredit(int inviteTaskSecondCredit) {
    this.inviteTaskSecondCredit = inviteTaskSecondCredit;
  }

  public int getInviteTaskThirdCredit() {
    return inviteTaskThirdCredit;
  }

  public void setInviteTaskThirdCredit(int inviteTaskThirdCredit) {
    this.inviteTaskThirdCredit = inviteTaskThirdCredit;
  }

  public int getInviteTaskThirdCount() {
    return inviteTaskThirdCount;
  }

  public void setInviteTaskThirdCount(int inviteTaskThirdCount) {
    this.inviteTaskThirdCount = inviteTaskThirdCount;
  }

  @SerializedName("invite_default_credit")
  private int inviteDefaultCredit;
  @SerializedName("invite_credit_limit")
  private int inviteCreditLimit;
  @SerializedName("invite_count_limit")
  private int inviteCountLimit;
  @SerializedName("invite_per_credit")
  private int invitePerCredit;
  @SerializedName("invite_task_first_count")
  private int inviteTaskFirstCount;
  @SerializedName("invite_task_first_credit")
  private int inviteTaskFirstCredit;
  @SerializedName("invite_task_second_count")
  private int inviteTaskSecondCount;
  @SerializedName("invite_task_second_credit")
  private int inviteTaskSecondCredit;
  @SerializedName("invite_task_third_count")
  private int inviteTaskThirdCount;
  @SerializedName("invite_task_third_credit")
  private int inviteTaskThirdCredit;
  /**
   * Null when the JSON has no invite_country_conf key, so callers of getInviteCountryConfigs must
   * handle a null list as well as an empty one.
   */
  @SerializedName("invite_country_conf")
  private List<CountryConfig> inviteCountryConfigs;

  /**
   * Non-static inner class, so each instance belongs to an enclosing InviteConfig. It pairs a
   * reward string with the list of country strings that the reward applies to.
   */
  public class CountryConfig {

    public String getReward() {
      return reward;
    }

    public void setCountries(List<String> countries) {
      this.countries = countries;
    }

    public List<String> getCountries() {
      return countries;
    }

    public void setReward(String reward) {
      this.reward = reward;
    }

    @SerializedName("reward")
    private String reward;

    @SerializedName("countries")
    private List<String> countries;
  }
}
