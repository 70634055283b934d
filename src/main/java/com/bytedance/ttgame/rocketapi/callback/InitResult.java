/*
 * Plain init result holding an int code and a did string.
 */
package com.bytedance.ttgame.rocketapi.callback;

public class InitResult {
    public int    code;
    public String did;
}
