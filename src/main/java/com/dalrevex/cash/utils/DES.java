/*
 * Encrypts and decrypts strings with DES in CBC mode and with triple DES in ECB or CBC mode,
 * carrying ciphertext as Base64 text. encryptDES first tries the triple-DES ECB helper and, on any
 * exception there, falls back to DES/CBC with the key cut to eight characters; the two-argument
 * decryptMode cuts the key the same way, so it reverses that fallback. The static arrays iv and
 * keyiv are the initialisation vectors shared by every CBC call, iv for single DES and keyiv for
 * triple DES. Each triple-DES helper builds its key by Base64-decoding the first eight characters
 * of the key string.
 */
package com.dalrevex.cash.utils;

import android.util.Base64;
import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * des加密解密算法类
 */
public class DES {



    /* 向量 */
    private static byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * IV for the triple-DES CBC pair; encryption and decryption must use the same bytes or the
     * first decrypted block comes out wrong.
     */
    private static byte[] keyiv = {1,2,3,4,5,6,7,8};

    /**
     * 加密
     * 
     * @param data 要加密的String数据
     * @param key 密钥
     * @return 返回加密后的String数据
     */
    public static String encryptDES(String data, String key) {
        String encString = null;
        try {
            // Triple DES runs first on the UTF-8 bytes; any exception from it, for example from a
            // key shorter than eight characters, drops into the DES/CBC branch below.
            byte[] bytes = des3EncodeECB(data.getBytes("UTF-8"), key);
            // Base64.DEFAULT output contains line breaks, which this branch keeps in the returned
            // string, while the fallback below strips them.
            byte[] e = Base64.encode(bytes, Base64.DEFAULT);
            encString = new String(e, "UTF-8");

        } catch (Exception e) {
            // 3DES失败时改用DES/CBC
            IvParameterSpec zeroIv = new IvParameterSpec(iv);
            String keyTemp = key;
            // Keys longer than eight characters are cut to their first eight because DES uses an
            // eight-byte key, e.g. "abcdefghij" becomes "abcdefgh".
            if(!StringUtil.isEmpty(key) && key.length() > 8)
                keyTemp = key.substring(0, 8);
            // 注意DES8位字节长度
            SecretKeySpec key1 = new SecretKeySpec(keyTemp.getBytes(), "DES");
            Cipher cipher = null;
            byte[] encryptedData = null;
            try {
                cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key1, zeroIv);
                encryptedData = cipher.doFinal(data.getBytes());

            } catch (InvalidKeyException e2) {
                e2.printStackTrace();
            } catch (InvalidAlgorithmParameterException e2) {
                e2.printStackTrace();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
            } catch (NoSuchPaddingException e2) {
                e2.printStackTrace();
            } catch (IllegalBlockSizeException e2) {
                e2.printStackTrace();
            } catch (BadPaddingException e2) {
                e2.printStackTrace();
            }
            // Line breaks and spaces are removed so the result is one unbroken line of Base64.
            encString = Base64.encodeToString(encryptedData, Base64.DEFAULT);
            encString = encString.replace("\n", "");
            encString = encString.replace("\r", "");
            encString = encString.replace(" ", "");
        }

        return encString;
    }

    /**
     * 解密
     * 
     * @param encString
     * @return
     */
    public static String decryptMode(String encString) {
        // Decrypts with DES/CBC, a key fixed in the code and the shared iv; any failure inside the
        // try, such as bad padding from mismatched input, is printed and null is returned.
        Cipher cipher = null;
        byte[] encryptedData = null;
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        // Decoding sits outside the try, so malformed Base64 throws IllegalArgumentException to
        // the caller instead of returning null.
        encryptedData = Base64.decode(encString, Base64.DEFAULT);
        try {
            SecretKeySpec key = new SecretKeySpec("11111111".getBytes(), "DES");
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return null;
    }

    /**
     * 解密
     *
     * @param encString
     * @param key
     * @return
     */
    public static String decryptMode(String key, String encString) {
        // Empty input returns an empty string at once. On any decryption failure the original
        // encString is returned unchanged rather than null, so callers get back the text they
        // passed in.
        if (StringUtil.isEmpty(encString)){
            return "";
        }

        Cipher cipher = null;
        byte[] encryptedData = null;
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        encryptedData = Base64.decode(encString, Base64.DEFAULT);
        try {
            // DES takes 8 key bytes; a longer key is cut to 8, as encryptDES cuts it.
            SecretKeySpec _key = new SecretKeySpec((key.length() > 8 ? key.substring(0, 8) : key).getBytes(), "DES");
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, _key, zeroIv);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return encString;
    }

    /**
     * 解密
     * 
     * @param code
     * @param key
     * @return
     */
    public static String aliphotoDecryptMode(String code, String key) {
        // Same DES/CBC decryption with the shared iv, except the key string's bytes are used
        // whole, without the eight-character cut; any failure returns null.
        Cipher cipher = null;
        byte[] encryptedData = null;
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        encryptedData = Base64.decode(code, Base64.DEFAULT);
        try {
            SecretKeySpec _key = new SecretKeySpec(key.getBytes(), "DES");
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, _key, zeroIv);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return null;
    }

    /**
     * 3DES加密
     * @param bt
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] des3EncodeECB(byte[] bt, String key)
            throws Exception {
        // Only the first eight characters of key are used, Base64-decoded before DESedeKeySpec
        // reads them; a key under eight characters throws StringIndexOutOfBoundsException. Every
        // exception reaches the caller through throws Exception, and encryptDES relies on that to
        // choose its fallback.
        byte[] decBA = Base64.decode(key.substring(0, 8).getBytes(), Base64.DEFAULT);
        DESedeKeySpec dks = new DESedeKeySpec(decBA);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key0 = keyFactory.generateSecret(dks);
        Cipher c1 = Cipher.getInstance("desede/ECB/PKCS5Padding");
        c1.init(Cipher.ENCRYPT_MODE, key0);
        return c1.doFinal(bt);
    }

    /**
     * 3DES解密
     *
     * @param bt
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] ees3DecodeECB(byte[] bt, String key)
            throws Exception {

        // Mirror of des3EncodeECB with the same key derivation; the log lines trace progress
        // around init and doFinal, and the second one prints the ciphertext bytes read as UTF-8
        // text.
        byte[] decBA = Base64.decode(key.substring(0, 8).getBytes(), Base64.DEFAULT);
        DESedeKeySpec dks = new DESedeKeySpec(decBA);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key0 = keyFactory.generateSecret(dks);
        Cipher c1 = Cipher.getInstance("desede/ECB/PKCS5Padding");
        Log.i("des", "decode init before");
        c1.init(Cipher.DECRYPT_MODE, key0);
        Log.i("des", "decode init after" + new String(bt, "UTF-8"));
        byte[] bytes2 = c1.doFinal(bt);
        Log.i("des", "decode doFinal after");
        return bytes2;
    }

    /**
     * 3DES加密
     *
     * @param bt
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] des3EncodeCBC(byte[] bt, String key)
            throws Exception {
        // CBC counterpart of des3EncodeECB with the same key derivation and keyiv as the IV.
        byte[] decBA = Base64.decode(key.substring(0, 8).getBytes(), Base64.DEFAULT);
        DESedeKeySpec dks = new DESedeKeySpec(decBA);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key0 = keyFactory.generateSecret(dks);
        Cipher c1 = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(keyiv);
        c1.init(Cipher.ENCRYPT_MODE, key0, ivSpec);
        return c1.doFinal(bt);
    }
    public static byte[] des3DecodeCBC(byte[] bt, String key) throws Exception
    {
        // Reverses des3EncodeCBC only when given the same key string, since both derive the key
        // and take keyiv the same way; a mismatch usually fails in doFinal with
        // BadPaddingException.
        byte[] decBA = Base64.decode(key.substring(0, 8).getBytes(), Base64.DEFAULT);
        DESedeKeySpec dks = new DESedeKeySpec(decBA);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key0 = keyFactory.generateSecret(dks);
        Cipher c1 = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(keyiv);
        c1.init(Cipher.DECRYPT_MODE, key0,ivSpec);
        return c1.doFinal(bt);
    }
}
