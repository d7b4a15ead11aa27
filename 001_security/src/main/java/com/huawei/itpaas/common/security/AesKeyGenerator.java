/*
 * Generates random key factories and computes a table-driven 16-bit checksum of a key string,
 * which Crypto compares with the stored key.crc value before deriving a key.
 */
package com.huawei.itpaas.common.security;

import java.security.SecureRandom;
import java.util.Locale;

public class AesKeyGenerator {
    
    public static String generateRand() {
        SecureRandom secureRand = new SecureRandom();
        //获得16字节的密钥因子
        byte[] result = new byte[Consts.AES_128_KEY_LEN];
        secureRand.nextBytes(result);
        return ConvertUtils.toHex(result).toUpperCase(Locale.ENGLISH);
    }


    public static String calculateCRC(String key) {
        char crc = 0;
        byte[] bufAfter = key.getBytes();
        int length = bufAfter.length;
        int n = 0;
        int num;
        while (length-- != 0) {
            // Keeps the high byte before the shift; because crc is a char, the shift drops those
            // bits.
            byte b = (byte) (crc >> 8);
            crc <<= 8;
            num =b  ^ bufAfter[n];
           
            // Sign-extended bytes come out negative (0xFF gives -1, then 255), so this keeps the
            // table index within 0..255.
            if(num < 0) {
                num += 256;
            }
         
            crc ^= AES128.CRC_TB[num];
            n++;
        }
        // Leading zeros are not padded, so 0x0A1B gives "A1B".
        String str = Integer.toHexString(crc).toUpperCase(Locale.US);
        return str;
    }
    
}
