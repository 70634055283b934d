/*
 * Plain result holding an int code, a message string and an int type.
 */
package com.bytedance.ttgame.rocketapi.account;

public class IndependentAccountResult {
    public int code;
    public String message;
    public int type;
}
