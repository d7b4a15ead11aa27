package com.huawei.itpaas.common.security;

/**
 * Converts binary data to text.
 */
public class ConvertUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Converts bytes to a hex string, two lower-case digits a byte.
     *
     * @param bytes the bytes to convert
     * @return the hex string
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return builder.toString();
    }
}
