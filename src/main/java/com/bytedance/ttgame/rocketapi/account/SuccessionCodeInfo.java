/*
 * Mutable pair of a succession id and a succession code. The constructor sets both, and they stay
 * open through the public fields as well as the getters and setters.
 */
package com.bytedance.ttgame.rocketapi.account;

import androidx.annotation.NonNull;

/**
 * 继承信息，包含 succession_id、succession_code
 */
public class SuccessionCodeInfo {
    public String succession_id;
    public String succession_code;

    public SuccessionCodeInfo(String succession_id, String succession_code) {
        this.succession_id = succession_id;
        this.succession_code = succession_code;
    }

    public String getSuccession_id() {
        return succession_id;
    }

    public void setSuccession_id(String succession_id) {
        this.succession_id = succession_id;
    }

    public String getSuccession_code() {
        return succession_code;
    }

    public void setSuccession_code(String succession_code) {
        this.succession_code = succession_code;
    }

    @NonNull
    @Override
    public String toString() {
        // Values print without quotes, so a null field shows as null and an empty one leaves
        // nothing after the equals sign.
        return "SuccessionCodeInfo {" +
                "succession_id =" + succession_id +
                ", succession_code =" + succession_code +
                '}';
    }
}
