/*
 * Encrypts and decrypts configuration text with AES in CBC mode with PKCS5 padding, carrying bytes
 * as Base64 without line wraps. The key comes from ZenvovelJniUtil as Base64 and is decoded on
 * each call. encrypt returns "iv,ciphertext", and decrypt takes those two parts separately, as
 * AppConfigUtils splits them. After logging, both methods return an empty string on any failure.
 */
package com.zenvovel.asdk.core.encrypt.aes;

import android.util.Base64;

import com.zenvovel.asdk.core.jni.ZenvovelJniUtil;
import com.zenvovel.asdk.core.log.LogUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JsonConfigAes {

    /**
     * seed is the Base64 IV from the part before the comma, and text is the Base64 ciphertext.
     */
    public static String decrypt(String seed, String text) {
        String value = "";
        try {
            SecretKey secretKey = new SecretKeySpec(getDecodeKey(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(decode(seed)));
            byte[] src = cipher.doFinal(decode(text));
            // Decodes with the default charset, matching str.getBytes() in encrypt.
            value = new String(src);
        } catch (Exception e) {
            LogUtils.printE("decrypt fail:" + e.getMessage());
            e.printStackTrace();
        }
        return value;
    }

    public static String encrypt(String str) {
        String encodeSource = "";
        try {
            SecretKey secretKey = new SecretKeySpec(getDecodeKey(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // No IV is given, so the cipher generates a random one; it has to travel with the
            // ciphertext, which is why it is prefixed below.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] iv = cipher.getIV();
            String encodeIv = encode(iv);
            byte[] src = cipher.doFinal(str.getBytes());
            encodeSource = encode(src);
            LogUtils.d("encodeSource:" + encodeSource);
            encodeSource = encodeIv + "," + encodeSource;
        } catch (Exception e) {
            LogUtils.printE("encrypt fail:" + e.getMessage());
            e.printStackTrace();
        }
        return encodeSource;
    }

    private static byte[] getDecodeKey() {
        return decode(ZenvovelJniUtil.getPackageToolAesKey());
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    private static String encode(byte[] text) {
        return Base64.encodeToString(text, Base64.NO_WRAP);
    }
}
