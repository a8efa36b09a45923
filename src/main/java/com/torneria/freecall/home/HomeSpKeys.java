/*
 * Storage key strings for the home screen. HomeRouter uses the last-report and first-open keys
 * with StorageFacade to report opens daily. Three keys are mutable static fields and one is final.
 */
package com.torneria.freecall.home;

public class HomeSpKeys {
    //日常报备
    public static String lastReportDateKey = "sp_key_short_home_last_report_date";
    //记录第一次打开时间
    public static String firstOpenDateKey = "sp_key_short_home_first_open_date";
    //上报安装信息是否成功
    public static String reportInstallInfoSuccessfulKey = "sp_key_short_home_report_install_info_successful";
    //点击Credit页面的角标
    public static final String didClickCreditBadgeKey = "sp_key_short_home_did_click_credit_badge";
}
