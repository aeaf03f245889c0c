/*
 * Wraps a private SharedPreferences file so that put and get store and read encrypted strings,
 * with entry names passed through encryptKey and values through encrypt or decrypt. initKey
 * derives one key from a password and sets up all three Cipher objects together, so every
 * operation uses whichever password was applied last. When get cannot decrypt a value, it re-keys
 * the instance with candidate passwords from SecureKeyManager and saves the one that works. If
 * none works, it clears several account preference files and re-keys with getAndroidId.
 */
package com.obratix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences 的包装：值用 AES/CBC 加密存储，键可选用 AES/ECB 加密。
 * <p>
 * 该类不负责密匙管理。
 */
public class SecurePreferences {
    private final SharedPreferences prefs;

    /**
     * encryptCipher and decryptCipher share one key and IV, and keyCipher uses the same key
     * without an IV. Because initKey replaces all three at once, a get that re-keys also changes
     * what later puts write.
     */
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher keyCipher;
    private final boolean encryptEnabled;

    private Context context;
    /**
     * Holds the password last passed to initKey. loadWithKey skips a candidate equal to it, since
     * re-keying with it would repeat the attempt that just failed.
     */
    private String password;

    public SecurePreferences(Context context, String sharedPreferencesName, String randomPseudoPassword,
                             boolean encryptKeys) {
        try {
            this.context = context;
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // initKey runs before prefs is opened; any crypto or encoding failure here is rethrown
            // unchecked as SecurePreferencesException.
            initKey(randomPseudoPassword);
            prefs = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
            encryptEnabled = encryptKeys;
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * Any exception from doFinal is swallowed: the result is null and the key saved by
     * SecureKeyManager is cleared, so callers must check for null instead of catching.
     */
    private byte[] doCipher(Cipher cipher, byte[] bytes) {
        byte[] output = null;
        try {
            output = cipher.doFinal(bytes);
        } catch (Exception ex) {
            SecureKeyManager.getInstance(context).clearKey();
        }
        return output;
    }

    private String loadWithKey(String key, String newKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        String value = null;
        // A candidate is tried only when it is non-empty and differs from the current password.
        // Trying it leaves the instance keyed with it even if decryption fails. With key
        // encryption on, the entry name is also re-derived under it.
        if (!TextUtils.isEmpty(newKey) && !TextUtils.equals(newKey, password)) {
            initKey(newKey);
            value = decrypt(prefs.getString(encryptKey(key), ""));
        }
        return value;
    }

    private void clearAccountCaches() {
        // Wipes four fixed preference files that are separate from prefs itself; commit writes
        // each one synchronously.
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("userinfoCache", Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("usernamelist", Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("TouristLogin", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 存储一个指定密匙的加密值。请注意, 
     * 密匙在此不会被加密。
     */
    private void putEncrypted(String key, String value) {
        String encryptedValue = encrypt(value, encryptCipher);
        prefs.edit().putString(key, encryptedValue).commit();
    }

    /**
     * 开启键加密时用 keyCipher 加密键，否则原样返回
     */
    private String encryptKey(String key) {
        // ECB with no IV maps a given name to the same ciphertext every time under one key, which
        // put and get rely on to find an entry again.
        return encryptEnabled ? encrypt(key, keyCipher) : key;
    }

    /**
     * 在指定的加密器指定该值
     *
     * @param value  要加密的值
     * @param cipher 密码加工器
     * @return 该值被加密
     */
    protected String encrypt(final String value, final Cipher cipher) {
        final byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
        final byte[] encrypted = doCipher(cipher, bytes);
        // NO_WRAP keeps the Base64 text on one line, matching the flag decrypt decodes with.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 生成 AES CBC 密码初始化矢量
     *
     * @return the initialized IvParameterSpec
     */
    protected IvParameterSpec createIv() {
        final byte[] iv = new byte[encryptCipher.getBlockSize()];
        // Only the first getBlockSize bytes of the fixed string are used, 16 for AES, so the IV is
        // the same on every call and the password alone decides whether stored values can be read
        // back.
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    /***
     * 初始化加密器，用给定密钥
     *
     * @param password 一个假的伪随机密码
     * @throws UnsupportedEncodingException 如果密码不支持UTF-8字符集
     */
    protected void initKey(final String password) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        // Key and IV depend only on the password, so calling this again with the password that
        // wrote a value restores ciphers that can read it.
        this.password = password;
        final IvParameterSpec iv = createIv();
        final SecretKeySpec key = deriveKey(password);
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
        keyCipher.init(Cipher.ENCRYPT_MODE, key);
    }

    public void put(String key, String value) {
        // A null value deletes the entry instead of storing anything, so get then returns null for
        // that key.
        if (value == null) {
            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            putEncrypted(encryptKey(key), value);
        }
    }

    /**
     * 根据密码用 Sha256 派生对称密码密匙
     *
     * @return password 派生的密匙
     * @throws UnsupportedEncodingException 如果密码不是UTF-8
     */
    protected SecretKeySpec deriveKey(final String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // SHA-256 always yields 32 bytes, so a password of any length gives a 256-bit AES key.
        byte[] keyBytes = sha256(password);
        return new SecretKeySpec(keyBytes, "AES");
    }

    public void clear() {
        // Empties only this preferences file; the cipher key and the key saved by SecureKeyManager
        // are left as they are.
        prefs.edit().clear().commit();
    }

    /**
     * 跟 Sharedpreferences 一样，返回指定键的值。
     * 解密失败时依次尝试备用密钥，都失败则清空账号缓存并重置密钥。
     *
     * @return 对应的值或空值
     */
    public String get(String key) {
        String resultValue = null;
        // With key encryption on, the lookup name is encrypted under the current key. An entry
        // written under a different key is then not found, and get returns null without trying any
        // fallback.
        if (prefs.contains(encryptKey(key))) {
            final String securedEncodedValue = prefs.getString(encryptKey(key), "");
            if (!TextUtils.isEmpty(securedEncodedValue)) {
                // Read first: a failed decrypt clears the saved key.
                final String savedKey = SecureKeyManager.getInstance(context).loadKey();
                resultValue = decrypt(securedEncodedValue);
                // An empty decrypted value counts as a failure along with null, so a value stored
                // as an empty string also takes the fallback path.
                if (TextUtils.isEmpty(resultValue)) {
                    String newkey = null;
                    try {
                        // Candidate keys are tried in a fixed order: the saved key, then
                        // getDeviceId, then getSubscriberId. Each attempt re-keys the instance,
                        // and the first non-empty result wins.
                        newkey = savedKey;
                        resultValue = loadWithKey(key, newkey);
                        if (TextUtils.isEmpty(resultValue)) {
                            newkey = SecureKeyManager.getInstance(context).getDeviceId();
                            resultValue = loadWithKey(key, newkey);
                        }
                        if (TextUtils.isEmpty(resultValue)) {
                            newkey = SecureKeyManager.getInstance(context).getSubscriberId();
                            resultValue = loadWithKey(key, newkey);
                        }
                    } catch (Exception e) {
                        LogUtils.printExceptionStackTrace(e);
                        resultValue = null;
                    }
                    // When every candidate fails, or one throws, the account caches and the saved
                    // key are cleared and the instance is re-keyed with getAndroidId, so later
                    // writes use that key.
                    if (TextUtils.isEmpty(resultValue)) {
                        clearAccountCaches();
                        SecureKeyManager.getInstance(context).clearKey();
                        try {
                            initKey(SecureKeyManager.getInstance(context).getAndroidId());
                        } catch (Exception e) {
                            LogUtils.printExceptionStackTrace(e);
                        }
                    } else {
                        // newkey is the candidate that produced the value; saving it makes it the
                        // first candidate the next fallback tries.
                        SecureKeyManager.getInstance(context).saveKey(newkey);
                    }
                }
            }
        }
        return resultValue;
    }

    protected String decrypt(final String securedEncodedValue) {
        // Invalid Base64 makes decode throw; only cipher failures are turned into a null result.
        final byte[] encryptedValue = Base64.decode(securedEncodedValue, Base64.NO_WRAP);
        final byte[] decryptedValue = doCipher(decryptCipher, encryptedValue);
        String value = null;
        if (decryptedValue != null) {
            try {
                value = new String(decryptedValue, "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                throw new SecurePreferencesException(e);
            }
        }
        return value;
    }

    protected byte[] sha256(final String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final MessageDigest digester = MessageDigest.getInstance("SHA-256");
        digester.reset();
        return digester.digest(password.getBytes("UTF-8"));
    }

    /**
     * Unchecked wrapper, so constructor and encoding failures need no throws clause.
     */
    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }
}
