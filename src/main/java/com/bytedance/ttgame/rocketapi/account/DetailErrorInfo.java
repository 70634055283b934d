/*
 * Holds two code-and-message pairs, thirdErrorCode with thirdErrorMsg and the detailed
 * thirdDetailErrorCode with thirdDetailErrorMsg, set by the constructor but left public and
 * mutable.
 */
package com.bytedance.ttgame.rocketapi.account;

public class DetailErrorInfo {
    public int thirdErrorCode;
    public String thirdErrorMsg;

    public int thirdDetailErrorCode;
    public String thirdDetailErrorMsg;

    public DetailErrorInfo(int thirdErrorCode, String thirdErrorMsg, int thirdDetailErrorCode, String thirdDetailErrorMsg) {
        this.thirdErrorCode = thirdErrorCode;
        this.thirdErrorMsg = thirdErrorMsg;
        this.thirdDetailErrorCode = thirdDetailErrorCode;
        this.thirdDetailErrorMsg = thirdDetailErrorMsg;
    }

    @Override
    public String toString() {
        // Prints all four fields and single-quotes the messages; a null message shows as 'null'.
        return "DetailErrorInfo{" +
                "thirdErrorCode=" + thirdErrorCode +
                ", thirdErrorMsg='" + thirdErrorMsg + '\'' +
                ", thirdDetailErrorCode=" + thirdDetailErrorCode +
                ", thirdDetailErrorMsg='" + thirdDetailErrorMsg + '\'' +
                '}';
    }
}
