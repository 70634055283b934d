package com.bytedance.ttgame.rocketapi.account;

/**
 * Whether the player passes the age gate, and the age it was judged from.
 */
public class AgeGateResult {
    public int code;
    public String message;
    /**
     * Age is 0 whenever it was not read from a real name, as in the yes-or-no dialog or a failure.
     */
    public int age;
    public boolean isAdult;
}
