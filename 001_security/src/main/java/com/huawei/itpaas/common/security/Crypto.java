package com.huawei.itpaas.common.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * Export the methods to decrypt the input cipher text.
 * 
 */
@edu.umd.cs.findbugs.annotations.SuppressWarnings("LI_LAZY_INIT_STATIC")
public class Crypto {
    
     //The array of bytes used for secret key generation.
     
    private static final byte[] IV_BYTES =
    {(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, 
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, 
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00};
    
    static {
        // Each assignment reads the array as already rewritten by earlier lines, so reordering
        // them changes the salt passed to exportIniKey and with it every derived key.
        IV_BYTES[0] = (byte)(IV_BYTES[2] | IV_BYTES[10]);
        IV_BYTES[1] = (byte)(IV_BYTES[4] & IV_BYTES[5]);
        IV_BYTES[2] = (byte)(IV_BYTES[11] + IV_BYTES[14]);
        IV_BYTES[3] = (byte)(IV_BYTES[7] * IV_BYTES[15]);
        IV_BYTES[4] = (byte)(IV_BYTES[14] & IV_BYTES[5]);
        IV_BYTES[5] = (byte)(IV_BYTES[5] >> IV_BYTES[15]);
        IV_BYTES[6] = (byte)(IV_BYTES[10] + IV_BYTES[2]);
        IV_BYTES[7] = (byte)(IV_BYTES[12] + IV_BYTES[3]);
        IV_BYTES[8] = (byte)(IV_BYTES[8] >> IV_BYTES[11]);
        IV_BYTES[9] = (byte)(IV_BYTES[3] ^ IV_BYTES[2]);
        IV_BYTES[10] = (byte)(IV_BYTES[1] + IV_BYTES[7]);
        IV_BYTES[11] = (byte)(IV_BYTES[11] - IV_BYTES[11]);
        IV_BYTES[12] = (byte)(IV_BYTES[0] + IV_BYTES[6]);
        IV_BYTES[13] = (byte)(IV_BYTES[3] >> IV_BYTES[8]);
        IV_BYTES[14] = (byte)(IV_BYTES[1] << IV_BYTES[0]);
        IV_BYTES[15] = (byte)(IV_BYTES[1] - IV_BYTES[10]);
    }
    
    private static final AES128 aes = new AES128();
    
    private byte[] keyBytes;
    
    /**
     * The key is derived once per instance and cached. A failed load leaves it null, so the next
     * call loads again.
     */
    private byte[] getKeyBytes() throws Exception {
        if (null == this.keyBytes) {
            this.keyBytes = loadKeyFactory();
        }
        
        return this.keyBytes;
    }
    
    private File cfgFile;
    
    /**
     * A file or stream given to the constructor skips the default lookup, and only the default
     * path is checked for existence here.
     */
    private void validateKeyFile() throws Exception {
        
        if (null != this.cfgFile || null != this.cfgStream) {
            return;
        }
        
        String cfgStr = SystemUtil.getProperty(Consts.CryptoConfig.USER_HOME, null);
        if (cfgStr == null) {
        	cfgStr = Consts.CryptoConfig.INSTALL_DIR;
        }
        
        cfgStr += Consts.CryptoConfig.ITPAAS_CFG_FILE;
        this.cfgFile = new File(cfgStr);
        
        if (!this.cfgFile.exists()) {
                throw new RuntimeException("Not existed IT PaaS key factory file. file path "
                                           + this.cfgFile.getCanonicalPath());
        }
    }
    
    /**
     * Stream of the key factory properties, used when no file is given.
     */
    private InputStream cfgStream;
    
    /**
     * Missing key.factory or key.crc entries come back null and are rejected by exportIniKey.
     */
    private byte[] loadKeyFactory() throws Exception {
        
        validateKeyFile();
        
        Properties props = new Properties();
        InputStream inputStream = null;
        String filePath = "NULL";
        
        try {
            if (null != this.cfgFile) {
                // filePath is set only after the open succeeds, so a missing file given to the
                // constructor is reported with the path "NULL".
                inputStream = new FileInputStream(cfgFile);
                filePath = this.cfgFile.getCanonicalPath();
            } else {
                // The caller's stream is read once and closed in the finally block.
                inputStream = this.cfgStream;
            }
            
            props.load(inputStream);
        } catch (IOException e) {
        	throw new RuntimeException("Load IT PaaS key factory file failed. file path "
                    + filePath);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }
            }
        }
        
        String factory = props.getProperty(Consts.CryptoConfig.KEY_FACTORY_CFG);
        String crc = props.getProperty(Consts.CryptoConfig.KEY_FACTORY_CRC_CFG);
        
        return exportIniKey(factory, crc);
    }
    
    private static byte[] exportIniKey(String factory, String crc)
            throws Exception {
        // Requires exactly KEY_LEN*2 = 32 characters.
        if (null == factory || factory.length() != Consts.CryptoConfig.KEY_LEN*2) {
            throw new RuntimeException("key factory is invalid, the length of it must is " 
                                       + Consts.CryptoConfig.KEY_LEN*2
                                       + ". please check the key file.");
        }
        
        // A null crc never matches, so the factory is rejected.
        if (!AesKeyGenerator.calculateCRC(factory).equalsIgnoreCase(crc)) {
            throw new RuntimeException("key factory crc is invalid.");
        }
        
        // With 6000 iterations and the 32 blocks computed for a 16-byte key, one derivation makes
        // 192000 HMAC calls.
        return aes.exportIniKey(factory.getBytes(Charset.forName("UTF-8")),
                                IV_BYTES, 
                                Consts.CryptoConfig.ITER_COUNT,
                                Consts.CryptoConfig.KEY_LEN);
    }
    
    public Crypto() {
    }
    
    /**
     * The constructor to get the private key factory.
     * @param cfgFile it is the absolute path of the configuration file 
     * which stores the key factory.
     */
    public Crypto(String cfgFile) {
        this();
        // A null or empty path falls back to the default location.
        if (null != cfgFile && cfgFile.length() > 0) {
            this.cfgFile = new File(cfgFile);
        }
    }
    
    /**
     * The constructor to get the private key factory.
     * @param cfgStream the input stream from which the key factory is loaded.
     */
    public Crypto(InputStream cfgStream) {
        this();
        // A null stream also falls back to the default location.
        this.cfgStream = cfgStream;
    }
    
    /**
     * The first call throws RuntimeException if the key file is missing or invalid.
     */
    public String decryptData(String input) throws Exception {
        return aes.decryptData(input, getKeyBytes());
    }
    
    public String encryptData(String input) throws Exception {
        return aes.encryptData(input, getKeyBytes());
    }
    
    /**
     * The method to encrypt the input plain text with the input key factory and crc.
     * @param input The plain text string to be encrypted.
     * @param keyFactory The private key factory.
     * @param keyCRC The check sum of the input key factory.
     * 
     * @return The encrype text in unicode string.
     * 
     * @throws Exception If error found during the procedure of generation intermediate key or 
     * the crypto method of AES128.
     */
    public String encryptData(String input, String keyFactory, String keyCRC) throws Exception {
        // Derives the key on every call, unlike the single-argument overloads, which cache it.
        return aes.encryptData(input, exportIniKey(keyFactory, keyCRC));
    }
    
    /**
     * The method to decrypt the input cipher text with the input key factory and crc.
     * @param input The cipher text in unicode string to be decrypted.
     * @param keyFactory The private key factory.
     * @param keyCRC The check sum of the input key factory.
     * 
     * @return The plain text in unicode string.
     * 
     * @throws Exception If error found during the procedure of generation intermediate key or 
     * the crypto method of AES128.
     */
    public String decryptData(String input, String keyFactory, String keyCRC) throws Exception {
        return aes.decryptData(input, exportIniKey(keyFactory, keyCRC));
    }
    
}
