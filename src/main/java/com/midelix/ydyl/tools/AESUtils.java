/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding, carrying the ciphertext as
 * Base64 text. Both methods use the UTF-8 bytes of a 16-character string directly as the key. When
 * the key is null or not 16 characters long, both print a message and return null. Decrypt also
 * returns null on any other failure, while Encrypt lets its exceptions propagate.
 */
package com.midelix.ydyl.tools;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * ASE加密与解密
 * 采用ECB的模式加密，PKCS5Padding的填充方法进行填充，返回Base64字符串
 */
public class AESUtils {

    /**
     * 加密算法
     */
    public static String Encrypt(String content, String password) throws Exception {
        // 未设置密钥或者密钥长度不合法时
        if (password == null) {
            System.out.print("Key为空null");
            return null;
        }
        // Length is counted in chars, so the key is 16 bytes (AES-128) only when each character
        // takes one byte in UTF-8.
        if (password.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }

        byte[] raw = password.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // Padding always adds 1 to 16 bytes. For example, 5 bytes of text give 16 bytes of
        // ciphertext and 24 Base64 characters, while exactly 16 bytes give 32 and 44.
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
        //用base64编码成字符串
        Base64 coder = new Base64();
        String Cookie = new String(coder.encode(encrypted));

        return Cookie;
    }

    /**
     * 解密算法
     */
    public static String Decrypt(String content, String password) {
        // Every failure, whether from Base64, padding or a wrong key, ends as a printed message
        // and a null result, so callers must check for null.
        try {
            // 未设置密钥或者密钥长度不合法时
            if (password == null) {
                System.out.print("Key为空null");
                return null;
            }
            if (password.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = password.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            Base64 decoder = new Base64();
            byte[] originalCookie = decoder.decode(content.getBytes());
            try {
                byte[] original = cipher.doFinal(originalCookie);
                String originalString = new String(original, "utf-8");

                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }


}
