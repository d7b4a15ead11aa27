package com.huawei.itpaas.common.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Specific the AES-128 algorithm for encrypting and decrypting data.
 * <p>Crypto Algorithm: AES</p>
 * <p>Crypto Algorithm Length: 128 bits</p>
 * <p>Block Mode: CBC</p>
 * <p>Padding Mode: PKCS5Padding</p>
 *
 */
public class AES128 {
	
	/**
	 * Read only by AesKeyGenerator.calculateCRC and indexed by a byte value from 0 to 255.
	 * Changing any entry changes every checksum and rejects stored key.crc values.
	 */
	static final char[] CRC_TB = { 0x0000, 0x1021, 0x2042, 0x3063, 0x4084, 0x50a5, 0x60c6,
		0x70e7, 0x8108, 0x9129, 0xa14a, 0xb16b, 0xc18c, 0xd1ad, 0xe1ce, 0xf1ef, 0x1231,
		0x0210, 0x3273, 0x2252, 0x52b5, 0x4294, 0x72f7, 0x62d6, 0x9339, 0x8318, 0xb37b,
		0xa35a, 0xd3bd, 0xc39c, 0xf3ff, 0xe3de, 0x2462, 0x3443, 0x0420, 0x1401, 0x64e6,
		0x74c7, 0x44a4, 0x5485, 0xa56a, 0xb54b, 0x8528, 0x9509, 0xe5ee, 0xf5cf, 0xc5ac,
		0xd58d, 0x3653, 0x2672, 0x1611, 0x0630, 0x76d7, 0x66f6, 0x5695, 0x46b4, 0xb75b,
		0xa77a, 0x9719, 0x8738, 0xf7df, 0xe7fe, 0xd79d, 0xc7bc, 0x48c4, 0x58e5, 0x6886,
		0x78a7, 0x0840, 0x1861, 0x2802, 0x3823, 0xc9cc, 0xd9ed, 0xe98e, 0xf9af, 0x8948,
		0x9969, 0xa90a, 0xb92b, 0x5af5, 0x4ad4, 0x7ab7, 0x6a96, 0x1a71, 0x0a50, 0x3a33,
		0x2a12, 0xdbfd, 0xcbdc, 0xfbbf, 0xeb9e, 0x9b79, 0x8b58, 0xbb3b, 0xab1a, 0x6ca6,
		0x7c87, 0x4ce4, 0x5cc5, 0x2c22, 0x3c03, 0x0c60, 0x1c41, 0xedae, 0xfd8f, 0xcdec,
		0xddcd, 0xad2a, 0xbd0b, 0x8d68, 0x9d49, 0x7e97, 0x6eb6, 0x5ed5, 0x4ef4, 0x3e13,
		0x2e32, 0x1e51, 0x0e70, 0xff9f, 0xefbe, 0xdfdd, 0xcffc, 0xbf1b, 0xaf3a, 0x9f59,
		0x8f78, 0x9188, 0x81a9, 0xb1ca, 0xa1eb, 0xd10c, 0xc12d, 0xf14e, 0xe16f, 0x1080,
		0x00a1, 0x30c2, 0x20e3, 0x5004, 0x4025, 0x7046, 0x6067, 0x83b9, 0x9398, 0xa3fb,
		0xb3da, 0xc33d, 0xd31c, 0xe37f, 0xf35e, 0x02b1, 0x1290, 0x22f3, 0x32d2, 0x4235,
		0x5214, 0x6277, 0x7256, 0xb5ea, 0xa5cb, 0x95a8, 0x8589, 0xf56e, 0xe54f, 0xd52c,
		0xc50d, 0x34e2, 0x24c3, 0x14a0, 0x0481, 0x7466, 0x6447, 0x5424, 0x4405, 0xa7db,
		0xb7fa, 0x8799, 0x97b8, 0xe75f, 0xf77e, 0xc71d, 0xd73c, 0x26d3, 0x36f2, 0x0691,
		0x16b0, 0x6657, 0x7676, 0x4615, 0x5634, 0xd94c, 0xc96d, 0xf90e, 0xe92f, 0x99c8,
		0x89e9, 0xb98a, 0xa9ab, 0x5844, 0x4865, 0x7806, 0x6827, 0x18c0, 0x08e1, 0x3882,
		0x28a3, 0xcb7d, 0xdb5c, 0xeb3f, 0xfb1e, 0x8bf9, 0x9bd8, 0xabbb, 0xbb9a, 0x4a75,
		0x5a54, 0x6a37, 0x7a16, 0x0af1, 0x1ad0, 0x2ab3, 0x3a92, 0xfd2e, 0xed0f, 0xdd6c,
		0xcd4d, 0xbdaa, 0xad8b, 0x9de8, 0x8dc9, 0x7c26, 0x6c07, 0x5c64, 0x4c45, 0x3ca2,
		0x2c83, 0x1ce0, 0x0cc1, 0xef1f, 0xff3e, 0xcf5d, 0xdf7c, 0xaf9b, 0xbfba, 0x8fd9,
		0x9ff8, 0x6e17, 0x7e36, 0x4e55, 0x5e74, 0x2e93, 0x3eb2, 0x0ed1, 0x1ef0, };
	
	/**
	 * Generate the intermediate key according to the initial key
	 * factory, IV and iteration count.
	 * <p>Step 1: Get the HMAC-SHA256 generator and initial it with the initial
	 * key factory.</p>
	 * <p>Step 2: For each iteration, do the following steps:</p>
	 * <p>    2.1) Update the last iteration result with the given IV through
	 * HMAC-SHA256 generator.</p>
	 * <p>    2.2) xor the current iteration update result to "result".</p>
	 * <p>Step 3: Return the first keyLen bytes of the "result".</p>
	 * 
	 * @param iniKey
	 *            The initial key factory.
	 * @param IniVectory
	 *            The initial vector.
	 * @param iterCount
	 *            The iteration count of generating intermediate key.
	 * @param keyLen
	 *            The length of exporting key.
	 * @return The exported key bytes.
	 * @throws NoSuchAlgorithmException
	 *             If the specific crypto algorithm used in this method is not
	 *             found.
	 * @throws InvalidKeyException
	 *             If the input initial key factory is illegal.
	 */
	public byte[] exportIniKey(byte[] iniKey, byte[] IniVectory,
			int iterCount, int keyLen) throws NoSuchAlgorithmException, InvalidKeyException {
		
		// The HMAC keyed with the factory bytes is the pseudorandom function for every block, and
		// its output length sets the block size.
		SecretKeySpec keyspec = new SecretKeySpec(iniKey, Consts.HMAC_SHA256);
        Mac prf = Mac.getInstance(Consts.HMAC_SHA256);
        prf.init(keyspec);
        
        int hLen = prf.getMacLength(); /* output length in octets */
        // With keyLen 16 and HmacSHA256 (32-byte output), l is 32, T holds 1024 bytes and r is 16
        // - 31*32, which is negative, so the trimming branch below is taken.
        int l = Math.max(keyLen, hLen);
        int r = keyLen - (l - 1) * hLen;
        byte T[] = new byte[l * hLen];
        int ti_offset = 0;
        // The counter starts at 1, and block i fills T from (i-1)*hLen up to i*hLen.
        for (int i = 1; i <= l; i++) {
            f(T, ti_offset, prf, IniVectory, iterCount, i);
            ti_offset += hLen;
        }

        // Returns exactly keyLen bytes in this case, and encryptData and decryptData return null
        // unless the key is 16 bytes.
        if (r < hLen) {
            /* Incomplete last block */
            byte DK[] = new byte[keyLen];
            System.arraycopy(T, 0, DK, 0, keyLen);
            return DK;
        }
		
		return T;
	}
	
	/**
	 * Computes one output block: U1 = PRF(S || INT(i)), each later U is the PRF of the previous
	 * one, and the block is the XOR of U1 through Uc.
	 */
	private void f(byte[] T, int offset, Mac prf, byte[] S, int c, int i) {
        int hLen = prf.getMacLength();
        byte U_r[] = new byte[hLen];
        /* U0 = S || INT (i); */
        byte U_i[] = new byte[S.length + 4];
        System.arraycopy(S, 0, U_i, 0, S.length);
        int2ByteArray(U_i, S.length, i);
        for (int j = 0; j < c; j++) {
            // doFinal resets the Mac, so the same instance serves every iteration and every block.
            U_i = prf.doFinal(U_i);

            // U_r starts as zeros, so after the first pass it equals U1.
            byteArrayXor(U_r, U_i);
        }

        System.arraycopy(U_r, 0, T, offset, hLen);

    }
	
	/**
	 * input must be at least as long as dest; here both are hLen bytes.
	 */
	private void byteArrayXor(byte[] dest, byte[] input) {
        for (int i = 0; i < dest.length; i++) {
            dest[i] ^= input[i];
        }
    }
	
	// Convert int to byte array
    private void int2ByteArray(byte[] dest, int offset, int i) {
        // Big-endian for the non-negative counters used here, e.g. i = 300 gives 0, 0, 1, 44.
        // Division and shifting differ only for negative i.
        dest[offset+0] = (byte) ((i) /0x1000000);
        dest[offset+1] = (byte) ((i)/ 0x10000);
        dest[offset+2] = (byte) ((i) /0x100);
        dest[offset+3] = (byte) ((i));
    }
	
	/**
	 * Encrypt the input plain text with the given key.
	 * <p>
	 * Step 1: Initialize the cipher engine with the given key.
	 * </p>
	 * <p>
	 * Step 2: Get a local 128-bits random IV.
	 * </p>
	 * <p>
	 * Step 3: Do the final process with the cipher engine.
	 * </p>
	 * <p>
	 * Step 4: Append the local random IV with the cipher text.
	 * </p>
	 * <p>
	 * Step 5: Encode the result of step 4 with the Base64 algorithm.
	 * </p>
	 * <p>
	 * Step 6: Return the Base64 encoded cipher text in unicode string.
	 * </p>
	 * 
	 * @param input
	 *            The plain text to be encrypted.
	 * @param iniKey
	 *            The 16-byte key; otherwise null is returned.
	 * @return The Base64 encoded IV and cipher text.
	 * @throws NoSuchAlgorithmException
	 *             If the crypto algorithm string given is not found.
	 * @throws NoSuchPaddingException
	 *             If the crypto algorithm has no such padding mode.
	 * @throws InvalidKeyException
	 *             If the given key is iregal.
	 * @throws IllegalBlockSizeException
	 *             If the given data size does not conform to the block size of
	 *             the crypto algorithm.
	 * @throws UnsupportedEncodingException
	 *             If the UTF8 encoder is not found.
	 * @throws BadPaddingException
	 *             If the given data is illegal about padding.
	 * @throws InvalidAlgorithmParameterException
	 *             If the given IV is invalid.
	 */
	public String encryptData(String input, byte[] iniKey) throws Exception {

		// Any key other than 16 bytes yields null rather than an exception.
		if (null == iniKey || iniKey.length != Consts.AES_128_KEY_LEN) {
			return null;
		}

		SecretKeySpec skeySpec = new SecretKeySpec(iniKey, 0, Consts.AES_128_KEY_LEN, Consts.AES_ALGO);
		Cipher cipher = Cipher.getInstance(Consts.AES_CBC_PKCS5_PADDING);
		// A fresh random IV on each call makes equal plaintexts encrypt differently. The IV
		// travels in the result, which decryptDataNew relies on.
		byte[] iv = new byte[16];
		SecureRandom rand = new SecureRandom();
		rand.nextBytes(iv);
		IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, 16);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
		// A null input throws NullPointerException here.
		byte[] plaintext = input.getBytes(Consts.UTF_8_ENCODE);
		byte[] encrypted = cipher.doFinal(plaintext);
		// Layout is the 16-byte IV, then the ciphertext. PKCS5 padding always adds 1 to 16 bytes,
		// e.g. 5 plaintext bytes give 16 ciphertext bytes, 32 bytes in all and 44 Base64
		// characters.
		byte[] encryptedNew = new byte[encrypted.length + 16];
		System.arraycopy(iv, 0, encryptedNew, 0, 16); //将IV设置到encryptedNew第一行16个字节中
		System.arraycopy(encrypted, 0, encryptedNew, 16, encrypted.length);
		return new String(Base64.encodeBase64(encryptedNew), Consts.UTF_8_ENCODE);
	}
	
	/**
	 * Decrypt the given input text with the given key.
	 * <p>Step 1: Decode the input string with the Base64 algorithm.</p>
	 * <p>Step 2: Initialize the cipher engine with the given key.</p>
	 * <p>Step 3: Get the IV from the head of the decoding data as 128-bits.</p>
	 * <p>Step 4: Do the final process with the cipher engine.</p>
	 * <p>Step 5: Return the result in unicode string.</p>
	 * 
	 * @param input
	 *            The cipher text encoded by Base64 to be decrypted,
	 *            which is brought by encrypting the plain text appended
	 *            with the holding IV.
	 * @param iniKey
	 *            The key used to initialize the cipher engine.
	 * @return The plain text in unicode string.
	 * @throws NoSuchAlgorithmException
	 *             If the input crypto algorithm is illegal.
	 * @throws NoSuchPaddingException
	 *             If the crypto algorithm has no such padding mode.
	 * @throws InvalidKeyException
	 *             If the given key is iregal.
	 * @throws IllegalBlockSizeException
	 *             If the given data size does not conform to the block size of
	 *             the crypto algorithm.
	 * @throws UnsupportedEncodingException
	 *             If the UTF8 encoder is not found.
	 * @throws BadPaddingException
	 *             If the given data is illegal about padding.
	 * @throws InvalidAlgorithmParameterException
	 *             If the given IV is invalid.
	 */
	public String decryptData(String input, byte[] iniKey) throws Exception {
		if (null == iniKey || iniKey.length != Consts.AES_128_KEY_LEN) {
			return null;
		}
		byte[] encrypted = Base64.decodeBase64(input.getBytes(Consts.UTF_8_ENCODE));
		byte[] output = null;
	    // Tries the IV-prefixed layout first. Any failure there, including bad padding or input
	    // under 16 bytes, falls back to the older layout, and only the fallback's exception
	    // reaches the caller.
	    try{
	    	output = decryptDataNew(encrypted, iniKey);
	    } catch(Exception e) {
	    	output = decryptDataOld(encrypted, iniKey);
	    }
		
		return new String(output, Consts.UTF_8_ENCODE);
	}
	
	/**
	 * Expects at least 16 bytes. Shorter input throws NegativeArraySizeException, which
	 * decryptData catches.
	 */
	private byte[] decryptDataNew(byte[] encrypted, byte[] iniKey) throws Exception {
		//分割encrypted，前16位为IV，后面为secretdata
		byte[] iv = new byte[16];
		byte[] secretData = new byte[encrypted.length-16];
		System.arraycopy(encrypted, 0, iv, 0, 16);
		System.arraycopy(encrypted, 16, secretData, 0, secretData.length);
		
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		SecretKeySpec skeySpec = new SecretKeySpec(iniKey, Consts.AES_ALGO);
		Cipher cipher = Cipher.getInstance(Consts.AES_CBC_PKCS5_PADDING);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
		byte[] output = cipher.doFinal(secretData);
    	return output;
    }
	
	/**
	 * Older layout: the whole input is decrypted with an IV of 16 zero bytes and the first 16
	 * plaintext bytes are dropped. A result shorter than 16 bytes throws
	 * NegativeArraySizeException to the caller.
	 */
	private byte[] decryptDataOld(byte[] encrypted, byte[] iniKey) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(iniKey, 0, Consts.AES_128_KEY_LEN, Consts.AES_ALGO);
		Cipher cipher = Cipher.getInstance(Consts.AES_CBC_PKCS5_PADDING);
		byte[] iv = new byte[16];
		IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, 16);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
		byte[] output = cipher.doFinal(encrypted);
		byte[] outputNew = new byte[output.length-16];
		System.arraycopy(output, 16, outputNew, 0, output.length-16); //将output的前16个字节抛弃
    	return outputNew;
    }
}
