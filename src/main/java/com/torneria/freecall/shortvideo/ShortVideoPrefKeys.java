/*
 * String keys for short-video preferences: the last paging token and whether the operation tips
 * were seen.
 */
package com.torneria.freecall.shortvideo;

public class ShortVideoPrefKeys {

    public static final String SP_KEY_LAST_NEXT_TOKEN = "sp_key_short_video_videos_last_next_token";
    public static final String SP_KEY_DID_SEE_OPERATION_TIPS = "sp_key_short_video_videos_did_see_operation_tips";
}
