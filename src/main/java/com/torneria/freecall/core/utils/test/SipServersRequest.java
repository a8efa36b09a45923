/*
 * Request body with no fields, sent when fetching the SIP server list.
 */
package com.torneria.freecall.core.utils.test;

import com.bribeza.base.network.BaseRequest;

public class SipServersRequest extends BaseRequest {
}
