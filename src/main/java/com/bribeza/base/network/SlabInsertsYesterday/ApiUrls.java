/*
 * Header names and endpoint URLs, each built by appending a path to BASE_URL once, when the class
 * loads. The fields are not final, but reassigning BASE_URL later leaves the derived URLs
 * unchanged.
 */
package com.bribeza.base.network.SlabInsertsYesterday;

import com.bribeza.base.app.BaseConfig;

public class ApiUrls {

    public static String AUTH_HEADER = "X-Yolo-Auth";
    public static String TOKEN_HEADER = "x-token";
    public static String AUTHORIZATION_HEADER = "Authorization";
    public static String BASE_URL = BaseConfig.KiloTaggingCoalescing.PickSpecialBaselines();
    public static String USER_USAGE_URL = BASE_URL + "/usage/user";
    public static String INSTALL_CALL_URL = BASE_URL + "/install_call";
    public static String HI_URL= BASE_URL + "/hi";
    public static String WHITE_LIST_URL = BASE_URL + "/goddo/block_white_list";
    public static String VISITOR_LOGIN_URL=BASE_URL+"/login/visitor";

}
