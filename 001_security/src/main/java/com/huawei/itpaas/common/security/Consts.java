package com.huawei.itpaas.common.security;

/**
 * Define the constants used in cipher module.
 */
public interface Consts {
    /**
     * the confguration for AES encryption algorithm.
     */
    interface CryptoConfig {
         // used to load the customized configuration file.
        String USER_HOME = "user.home";
        /**
         * Appended to user.home, or to INSTALL_DIR when that property is absent, by
         * Crypto.validateKeyFile.
         */
        String ITPAAS_CFG_FILE = "/config/.itpaas.cipher.properties";
        String I2K_CFG_FILE = "/run/configuration/.itpaas.cipher.properties";
        String INSTALL_DIR = "/home/itpaas";
        // The item in the *.properties file.
        String KEY_FACTORY_CFG = "key.factory";
        String KEY_FACTORY_CRC_CFG = "key.crc";
        // The length of the key in bytes.
        int KEY_LEN = 16;
        // iteration count is used to generate the secret key from the input key 
        // factory.
        int ITER_COUNT = 6000;
    }
    
    /**
     * 16 bytes is 128 bits, and AES128 returns null for any other key length.
     */
    int AES_128_KEY_LEN = 16;
    
    String UTF_8_ENCODE = "UTF-8";
    String ASCII = "ASCII";
    String HMAC_SHA256 = "HmacSHA256";
    String PBKDF2_WITH_HMAC_SHA1 = "PBKDF2WithHmacSHA1";
    String AES_ALGO = "AES";
    /**
     * Resolves to "AES/CBC/PKCS5Padding", which encryption and both decrypt paths share.
     */
    String AES_CBC_PKCS5_PADDING = AES_ALGO + "/CBC" + "/PKCS5Padding";
}
