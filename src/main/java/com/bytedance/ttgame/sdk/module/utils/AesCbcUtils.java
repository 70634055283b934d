/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding under one static key and IV, passing
 * ciphertext as Base64 text, and builds random 32-character codes. Both directions read the same
 * key and IV strings, so changing either stops earlier ciphertext from decrypting.
 */
package com.bytedance.ttgame.sdk.module.utils;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES工具类
 */
public class AesCbcUtils {
    //加密的秘钥
    private static String sKey = "YOUR_AES_KEY_16B";
    private static String ivParameter = "10892e0173078102";

    /**
     * AES加密
     *
     * @param passWord 被加密字符串
     * @return 加密字符串
     */
    public static String encrypt(String passWord) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES accepts only a 16, 24 or 32 byte key and a 16-byte IV, otherwise init throws; both
        // come from string bytes in the platform charset.
        byte[] keyBytes = sKey.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
        // A null input throws here; encrypt passes every failure to the caller, unlike decrypt.
        byte[] encryBytes = cipher.doFinal(passWord.getBytes("utf-8"));
        return Base64.encodeToString(encryBytes, Base64.DEFAULT);
    }

    /**
     * AES解密
     *
     * @param encryptedData 待解密的密文
     * @return 已解密，解密失败时为 null
     */
    public static String decrypt(String encryptedData) {
        try {
            final byte[] keyBytes = sKey.getBytes("ASCII");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivParameter.getBytes()));
            byte[] decoded = Base64.decode(encryptedData, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decoded);
            return new String(decrypted, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获得32位的clientCode
     *
     * @return 返回随机字符串
     */
    public static String getClientCode() {
        return AesCbcUtils.getRandomPwd(32);
    }

    //32位字符串1
    public static String makeRandomPwd(int length) {
        // The table holds 71 symbols, drawn uniformly with SecureRandom; a length of 0 or less
        // yields an empty string.
        String strTable = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890~;<@#:>%^";
        char[] tables = strTable.toCharArray();
        int len = tables.length;
        StringBuilder pwd = new StringBuilder();
        Random r = new SecureRandom();
        for (int i = 0; i < length; i++) {
            pwd.append(tables[r.nextInt(len)]);
        }
        return pwd.toString();
    }

    //32位字符串2
    public static String getRandomPwd(int length) {
        // Only a length of exactly 32 enters the loop, which draws until one code has a lowercase
        // letter, an uppercase letter, a digit and a symbol; any other length returns the fixed
        // message below.
        while (length == 32) {
            String pwd = makeRandomPwd(length);
            String regex = ".*[a-z]{1,}.*";// 小写字母
            String regex2 = ".*[A-Z]{1,}.*";// 大写字母
            String regex3 = ".*\\d{1,}.*";//数字
            String regex4 = ".*[~;<@#:>%^]{1,}.*";//特殊字符
            if (pwd.matches(regex) && pwd.matches(regex2) && pwd.matches(regex3) && pwd.matches(regex4)) {
                return pwd;
            }
            makeRandomPwd(length);
        }

        return "长度不得少于32位!";
    }
}
