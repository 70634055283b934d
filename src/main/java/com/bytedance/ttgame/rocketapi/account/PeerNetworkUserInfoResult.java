package com.bytedance.ttgame.rocketapi.account;

/**
 * A login result that says whether it came from the account kept on the device because the server
 * could not be reached.
 */
public class PeerNetworkUserInfoResult extends UserInfoResult {
    /**
     * True only when the token exchange failed with ERROR_NETWORK and the kept account was
     * reported instead.
     */
    public boolean isPoorNetwork;
}
