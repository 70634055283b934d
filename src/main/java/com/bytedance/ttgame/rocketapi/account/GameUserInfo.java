/*
 * Public-field view of a game user. It holds a type code, guest and verified flags, a String user
 * id, channel data, bound connections as ExtraBindData entries and a String conflict user id, and
 * toString renders them for logging.
 */
package com.bytedance.ttgame.rocketapi.account;

import java.util.List;

public class GameUserInfo {
    public int             userType;
    public boolean         isGuest;
    public boolean         isVerified;
    public String          userId;
    public String          channel;
    public String          channelId;
    public List<ExtraBindData> connect_infos;
    public String          conflictUserId;

    @Override
    public String toString() {
        return "GameUserInfo{" +
                "userType=" + userType +
                ", isGuest=" + isGuest +
                ", isVerified=" + isVerified +
                ", userId='" + userId + '\'' +
                ", channel='" + channel + '\'' +
                ", channelId='" + channelId + '\'' +
                ", connect_infos=" + connect_infos +
                ", conflictUserId='" + conflictUserId + '\'' +
                '}';
    }
}
