/*
 * Runs PaasEncryptTool and OsUserTool in child JVMs, as a user would from a shell. setUp runs
 * before each test, so every test gets a fresh random key file and a new home folder. That home
 * holds a changeUserPass.sh that only writes its arguments, one per line, to the recorded file.
 * Tests then check the exit code, the printed output and what the script received. If the recorded
 * file is absent, the script never ran.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.itpaas.common.security.AesKeyGenerator;
import com.huawei.itpaas.common.security.Crypto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PaasEncryptTool and OsUserTool, each run in a child JVM as from the command line.
 */
public class CommandLineToolsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String keyFile;
    private File home;
    private File recorded;

    /** Output of a child JVM running the tool, after its exit code and a colon. */
    private static String run(Class<?> tool, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                tool.getName()));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        InputStream in = p.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;) {
            buf.write(b, 0, n);
        }
        // Output is decoded as UTF-8 after the exit code, as in "0:" followed by the ciphertext.
        return p.waitFor() + ":" + buf.toString("UTF-8");
    }

    private static void write(File f, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    @Before
    public void setUp() throws Exception {
        // A random factory with its computed CRC gives a valid pair.
        String factory = AesKeyGenerator.generateRand();
        File key = tmp.newFile("key.properties");
        write(key, "key.factory=" + factory + "\nkey.crc=" + AesKeyGenerator.calculateCRC(factory) + "\n");
        keyFile = key.getPath();

        // a uniagent home whose changeUserPass.sh only records its arguments
        home = tmp.newFolder("uniagent");
        // OsUserTool is expected to call modules/agent/shell/changeUserPass.sh under the home
        // passed as its first argument.
        File shell = new File(home, "modules/agent/shell");
        assertTrue(shell.mkdirs());
        recorded = new File(home, "args");
        File script = new File(shell, "changeUserPass.sh");
        // The script prints each argument on its own line, so user "alice" and password give
        // "alice\nPass@123\n".
        write(script, "#!/bin/sh\nprintf '%s\\n' \"$@\" > '" + recorded.getPath() + "'\n");
        // Without the execute bit the tool could not run the script, and the test would fail for
        // the wrong reason.
        assertTrue(script.setExecutable(true));
    }

    @Test
    public void paasEncryptToolPrintsEncryptedPassword() throws Exception {
        // The argument order is key file, command, password; the ciphertext after "0:" is trimmed
        // of its newline before decrypting.
        String out = run(PaasEncryptTool.class, keyFile, "encrypt", "Pass@123");
        assertTrue(out, out.startsWith("0:"));
        assertEquals("Pass@123", new Crypto(keyFile).decryptData(out.substring(2).trim()));
    }

    @Test
    public void osUserToolHandsDecryptedPasswordToScript() throws Exception {
        String encrypted = new Crypto(keyFile).encryptData("Pass@123");
        // The argument order is home, command, user, encrypted password, key file; the script must
        // receive the decrypted password.
        String out = run(OsUserTool.class, home.getPath(), "changeuserpass", "alice", encrypted, keyFile);
        assertTrue(out, out.startsWith("0:"));
        assertEquals("alice\nPass@123\n", FileUtils.readFile(recorded.getPath()));
    }

    @Test
    public void osUserToolLeavesRootAloneAndRefusesBadPassword() throws Exception {
        String encrypted = new Crypto(keyFile).encryptData("Pass@123");
        // For root the tool exits 0 without running the script.
        assertTrue(run(OsUserTool.class, home.getPath(), "changeuserpass", "root", encrypted, keyFile).startsWith("0:"));
        assertFalse(recorded.exists());

        // A value that fails decryption makes the tool exit with 1 before the script runs.
        String out = run(OsUserTool.class, home.getPath(), "changeuserpass", "alice", "bm90IGVuY3J5cHRlZA==", keyFile);
        assertTrue(out, out.startsWith("1:") && out.contains("fail to decrypt user pass."));
        assertFalse(recorded.exists());
    }
}
