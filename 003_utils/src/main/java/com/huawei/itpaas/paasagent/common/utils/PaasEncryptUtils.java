/*
 * Wraps two Crypto instances created once when the class loads: a default one, and one bound to
 * .uniagent.cipher.properties under the config path from PaasEnvPathUtils. The encrypt and decrypt
 * methods log any exception and return null instead of throwing. The decrypt methods also return
 * null for null input without calling Crypto. maskSensitiveInfo hides the quoted values of
 * accesskey and secretkey in JSON-like text.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;
import com.huawei.itpaas.common.security.Crypto;

import java.io.File;

public class PaasEncryptUtils {
    private static final DebugLog DLOG = LogFactory.getDebugLog(PaasEncryptUtils.class);

    private static Crypto crypto = null;
    private static Crypto cryptoUniagent = null;

    static {
        crypto = new Crypto();
        cryptoUniagent = new Crypto(PaasEnvPathUtils.getConfigPath() + File.separator + ".uniagent.cipher.properties");
    }

    public static String encrypt(String plainText){
        String encryptValue = null;
        try {
            encryptValue = crypto.encryptData(plainText);
        }
        catch (Exception e) {
            DLOG.error(e.getMessage(), e);
        }
        return encryptValue;
    }

    public static String decrypt(String cipherText){
        String decryptValue = null;
        try {
            if (null != cipherText) {
                decryptValue = crypto.decryptData(cipherText);
            }
        }
        catch (Exception e) {
            DLOG.error(e.getMessage(), e);
        }
        return decryptValue;
    }

    public static String encryptInUniagent(String plainText){
        String encryptValue = null;
        try {
            encryptValue = cryptoUniagent.encryptData(plainText);
        }
        catch (Exception e) {
            DLOG.error(e.getMessage(), e);
        }
        return encryptValue;
    }

    /**
     * Same contract as decrypt, using the uniagent cipher file.
     */
    public static String decryptInUniagent(String cipherText){
        String decryptValue = null;
        try {
            if (null != cipherText) {
                decryptValue = cryptoUniagent.decryptData(cipherText);
            }
        }
        catch (Exception e) {
            DLOG.error(e.getMessage(), e);
        }
        return decryptValue;
    }

    /**
     * Keys match case-sensitively, and each is applied in turn to the output of the previous one.
     */
    private static String[] MASK_KEYS = { "accesskey", "secretkey" };
    public static String maskSensitiveInfo(String content){
    	String maskValueAfterKey = content;

    	for(String maskKey : MASK_KEYS){
    		maskValueAfterKey = maskValueAfterKey(maskValueAfterKey, maskKey);
    	}

    	return maskValueAfterKey;
    }

    /**
     * Masks only the first occurrence of maskKey followed by a quote. For {"accesskey":"abc"}, the
     * key is at 2, and the search for the opening quote starts at 13, past the key, its quote and
     * one more character for the colon. It finds 13, the closing quote is at 17, and the result is
     * {"accesskey":"********"}. A key at index 0, or no opening quote after it, leaves content
     * unchanged.
     */
    public static String maskValueAfterKey(String content, String maskKey){
    	String maskValueAfterKey = content;

    	String findKey = maskKey + "\"";
    	int fromIndex = content.indexOf(findKey);
    	if(fromIndex > 0){
    		int valueIndex1 = content.indexOf("\"", fromIndex + findKey.length() + 1);
    		if(valueIndex1 > 0){
    			int valueIndex2 = content.indexOf("\"", valueIndex1 + 1);
    			maskValueAfterKey = content.substring(0, valueIndex1 + 1);
    			maskValueAfterKey = maskValueAfterKey + "********";
    			maskValueAfterKey = maskValueAfterKey + content.substring(valueIndex2);
    		}
    	}

    	return maskValueAfterKey;
    }
}
