/*
 * Tests the Crypto round trip with key material loaded from a file path, from a stream, or passed
 * directly as a factory and CRC. It also checks three failure cases: bad factory and CRC pairs are
 * refused, a missing default key file is reported, and ciphertext in an older zero-IV format still
 * decrypts. Each test builds its own key material. The test that swaps user.home restores it in a
 * finally block because the property is JVM-wide.
 */
package com.huawei.itpaas.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CryptoTest {

    private static final String FACTORY = "0123456789ABCDEF0123456789ABCDEF";
    /**
     * The CRC is computed from FACTORY, so this pair is valid; tests that need a mismatched pair
     * use "0" instead.
     */
    private static final String CRC = AesKeyGenerator.calculateCRC(FACTORY);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void encryptAndDecryptWithFileStreamAndFactory() throws Exception {
        // The same properties text is written to a file at 132 and fed as a stream at 139, so one
        // key reaches Crypto by several routes.
        String props = "key.factory=" + FACTORY + "\nkey.crc=" + CRC + "\n";
        File file = tmp.newFile("key.properties");
        FileOutputStream out = new FileOutputStream(file);
        out.write(props.getBytes("UTF-8"));
        out.close();

        String cipher = new Crypto(file.getPath()).encryptData("密码 secret");
        // Two encryptions of one text must differ, so tests compare decrypted text and never
        // ciphertext.
        assertNotEquals(cipher, new Crypto(file.getPath()).encryptData("密码 secret"));
        assertEquals("密码 secret", new Crypto(new ByteArrayInputStream(props.getBytes("UTF-8"))).decryptData(cipher));
        // Explicit factory and CRC must derive the same key as the key file, so ciphertext made by
        // either path decrypts with the other.
        assertEquals("密码 secret", new Crypto().decryptData(cipher, FACTORY, CRC));
        assertEquals("x", new Crypto(file.getPath()).decryptData(new Crypto().encryptData("x", FACTORY, CRC)));
    }

    @Test
    public void badFactoryLengthOrCrcRefused() throws Exception {
        // The first pair is a 31-character factory with its own correct CRC, so only the length is
        // at fault; the others are null factory, wrong CRC and null CRC.
        String[][] bad = { { FACTORY.substring(1), AesKeyGenerator.calculateCRC(FACTORY.substring(1)) },
            { null, CRC }, { FACTORY, "0" }, { FACTORY, null } };
        for (String[] b : bad) {
            try {
                new Crypto().encryptData("x", b[0], b[1]);
                fail("accepted " + b[0] + " / " + b[1]);
            } catch (RuntimeException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("key factory"));
            }
        }
    }

    @Test
    public void missingKeyFileReported() throws Exception {
        String userHome = System.getProperty("user.home");
        // An empty temp folder as user.home leaves the no-argument Crypto with no default key file
        // to find.
        System.setProperty("user.home", tmp.getRoot().getPath());
        try {
            new Crypto().encryptData("x");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Not existed IT PaaS key factory file."));
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    public void olderFormatWithZeroIvDecrypts() throws Exception {
        // Rebuilds the older format by hand: a key from exportIniKey with the arguments shown,
        // then AES-CBC with an all-zero IV.
        byte[] key = new AES128().exportIniKey(FACTORY.getBytes("UTF-8"), new byte[16], 6000, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        // Sixteen characters precede the secret, and only "old secret" comes back, so decryptData
        // is expected to drop that prefix.
        byte[] plain = ("0123456789abcdef" + "old secret").getBytes("UTF-8");
        String old = Base64.encodeBase64String(cipher.doFinal(plain));
        assertEquals("old secret", new Crypto().decryptData(old, FACTORY, CRC));
    }
}
