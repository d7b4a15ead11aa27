package com.huawei.itpaas.common.security;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Salts and salted hashes, in hex.
 */
public class HashUtils {

    /**
     * The length of a PBKDF2 hash in bits, as long as one HMAC-SHA1 output.
     */
    private static final int PBKDF2_KEY_BITS = 160;

    private static final Charset UTF_8 = Charset.forName(Consts.UTF_8_ENCODE);

    /**
     * Generates a random salt.
     *
     * @param len the number of random bytes
     * @return the salt in hex
     */
    public static String getSalt(int len) {
        SecureRandom secureRand = new SecureRandom();
        byte[] salt = new byte[len];
        secureRand.nextBytes(salt);
        return ConvertUtils.toHex(salt);
    }

    /**
     * Computes the HMAC-SHA256 of a text, keyed with the salt.
     *
     * @param plaintext the text to hash
     * @param salt the salt used as the key
     * @return the hash in hex
     */
    public static String hmacSHA256(String plaintext, String salt) {
        try {
            Mac mac = Mac.getInstance(Consts.HMAC_SHA256);
            mac.init(new SecretKeySpec(salt.getBytes(UTF_8), Consts.HMAC_SHA256));
            return ConvertUtils.toHex(mac.doFinal(plaintext.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HMAC-SHA256 failed.", e);
        }
    }

    /**
     * Computes the PBKDF2 (HMAC-SHA1) hash of a text.
     *
     * @param plaintext the text to hash
     * @param salt the salt
     * @param iterations the iteration count
     * @return the hash in hex
     */
    public static String genPBKDF2(String plaintext, String salt, int iterations) {
        PBEKeySpec spec = new PBEKeySpec(plaintext.toCharArray(), salt.getBytes(UTF_8), iterations,
                PBKDF2_KEY_BITS);
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(Consts.PBKDF2_WITH_HMAC_SHA1);
            return ConvertUtils.toHex(factory.generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("PBKDF2 failed.", e);
        } finally {
            spec.clearPassword();
        }
    }
}
