/*
 * Declares no members of its own, so its content is whatever BaseRequest holds.
 */
package com.torneria.freecall.luckycard.request;

import com.bribeza.base.network.BaseRequest;

public class LuckyCardStartRequest extends BaseRequest {
}
