/*
 * Mutable public holder for a result code, a message and a did string.
 */
package com.bytedance.ttgame.core;

public class SdkEngineCallback {

    public int code;
    public String message;
    public String did;

}
