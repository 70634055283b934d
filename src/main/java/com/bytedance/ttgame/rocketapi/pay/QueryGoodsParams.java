package com.bytedance.ttgame.rocketapi.pay;

/**
 * Whose goods to list: the role and server the goods and activities are for.
 */
public class QueryGoodsParams {
    public String roleId;
    public String serverId;
}
