/*
 * Drives the GenTool command line through its gen, encrypt, salt, sha256 and pbkdf2 commands.
 * Calls that return normally run in this JVM with System.out captured. Calls that end in
 * System.exit run in a child JVM so the test runner survives, and their result reads as
 * "exitcode:output". keyFile writes a properties file with FACTORY and a chosen CRC, giving each
 * test a valid or a broken key.
 */
package com.huawei.itpaas.common.security.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.itpaas.common.security.AesKeyGenerator;
import com.huawei.itpaas.common.security.Crypto;
import com.huawei.itpaas.common.security.HashUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenToolTest {

    private static final String FACTORY = "0123456789ABCDEF0123456789ABCDEF";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs GenTool.main in this JVM and returns what it printed. */
    private static String gen(String... args) {
        // The real stream is kept and restored in finally; otherwise a throwing main would leave
        // later output going into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into buf before it is read.
        System.setOut(new PrintStream(buf, true));
        try {
            GenTool.main(args);
        } finally {
            System.setOut(out);
        }
        return buf.toString().trim();
    }

    /** Runs GenTool in a child JVM, for the paths that end in System.exit; returns exit code and output. */
    private static String genInChild(String... args) throws Exception {
        // Uses the running JVM's java binary and class path, so the child finds GenTool and its
        // dependencies.
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                GenTool.class.getName()));
        cmd.addAll(Arrays.asList(args));
        // Merging stderr into stdout puts error text printed before exit into the result, and
        // leaves only one pipe to drain.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        InputStream in = p.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read returns -1 at end of stream, which ends the loop once the child closes its output.
        for (int n; (n = in.read(b)) > 0;) {
            buf.write(b, 0, n);
        }
        // waitFor comes after draining, because a child that fills an unread pipe would block and
        // never exit.
        return p.waitFor() + ":" + buf.toString();
    }

    private File keyFile(File dir, String crc) throws IOException {
        // The name matters: the same file placed under home/config at 297 is what encrypt finds
        // when no key file is named.
        File f = new File(dir, ".itpaas.cipher.properties");
        FileOutputStream out = new FileOutputStream(f);
        out.write(("key.factory=" + FACTORY + "\nkey.crc=" + crc + "\n").getBytes("UTF-8"));
        out.close();
        return f;
    }

    @Test
    public void genFactoryAndCrc() throws Exception {
        String factory = gen("gen", "factory");
        // A factory is expected as 32 upper-case hex characters, and a second call must give a
        // different one.
        assertTrue(factory, factory.matches("[0-9A-F]{32}"));
        assertNotEquals(factory, gen("gen", "factory"));
        assertEquals(AesKeyGenerator.calculateCRC(factory), gen("gen", "crc", factory));
        // the type is taken in any case, for gen as for the others
        assertTrue(gen("GEN", "factory").matches("[0-9A-F]{32}"));

        // "ABC" has 3 characters, so crc refuses it and the child exits with 1.
        String refused = genInChild("gen", "crc", "ABC");
        assertTrue(refused, refused.startsWith("1:") && refused.contains("Input factory length must be 32"));
    }

    @Test
    public void encryptWithGivenAndDefaultKeyFile() throws Exception {
        File key = keyFile(tmp.getRoot(), AesKeyGenerator.calculateCRC(FACTORY));
        // The arguments "factory <path>" name the key file explicitly.
        String cipher = gen("encrypt", "p@ss word", "factory", key.getPath());
        assertEquals("p@ss word", new Crypto(key.getPath()).decryptData(cipher));

        File home = tmp.newFolder("home");
        // Both key files hold the same factory and CRC, so ciphertext made with the default file
        // decrypts with the first one.
        keyFile(tmp.newFolder("home", "config"), AesKeyGenerator.calculateCRC(FACTORY));
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
        try {
            assertEquals("secret", new Crypto(key.getPath()).decryptData(gen("encrypt", "secret")));
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    public void encryptReportsMissingKeyFileAndWrongCrc() throws Exception {
        // This path is never created, so loading the key file fails and the child exits with 1.
        String missing = genInChild("encrypt", "x", "factory", new File(tmp.getRoot(), "none").getPath());
        assertTrue(missing, missing.startsWith("1:") && missing.contains("Load IT PaaS key factory file failed"));

        // CRC "0" does not match FACTORY, which must end in the invalid-crc message.
        File bad = keyFile(tmp.newFolder("bad"), "0");
        String wrongCrc = genInChild("encrypt", "x", "factory", bad.getPath());
        assertTrue(wrongCrc, wrongCrc.startsWith("1:") && wrongCrc.contains("key factory crc is invalid."));
    }

    @Test
    public void salt() {
        String salt = gen("salt", "8");
        // Eight random bytes give 16 lower-case hex digits, two per byte.
        assertTrue(salt, salt.matches("[0-9a-f]{16}"));
        assertNotEquals(salt, gen("salt", "8"));
    }

    @Test
    public void sha256() {
        // RFC 4231, test case 2: the salt is the HMAC key
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                gen("sha256", "what do ya want for nothing?", "salt", "Jefe"));
        // The salt is the HMAC key, so changing only the salt changes the hash.
        assertNotEquals(gen("sha256", "123456", "salt", "a"), gen("sha256", "123456", "salt", "b"));
    }

    @Test
    public void pbkdf2() {
        // RFC 6070: PBKDF2-HMAC-SHA1, 4096 iterations, 20 bytes
        assertEquals("4b26e5f19ecd8cad1b1bff6b7839d8b12183b633", HashUtils.genPBKDF2("password", "salt", 4096));
        // The tool must match genPBKDF2 at 5000 iterations; its arguments are the text, the word
        // "salt", then the salt value.
        assertEquals(HashUtils.genPBKDF2("password", "salt", 5000), gen("pbkdf2", "password", "salt", "salt"));
        assertNotEquals(gen("pbkdf2", "password", "salt", "a"), gen("pbkdf2", "password", "salt", "b"));
    }
}
