/*
 * Tests the agent's config, path, encryption and Flume sink utilities against a fake installation
 * built under a temporary folder. install() runs once before any test. It writes the environment
 * script at its fixed system path, pointing UNIAGENT_HOME at the temporary home, then writes the
 * properties, version and two key files, creates the Flume conf directory and finally sets
 * user.home. Each test reads through the utilities and compares the result with what was written,
 * or with a default where a value is missing or invalid. uninstall() puts the environment script
 * back as it was.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.itpaas.common.security.AesKeyGenerator;
import com.huawei.itpaas.common.security.Crypto;
import com.huawei.itpaas.paasagent.common.constants.SinkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The classes that read an installed agent: /etc/profile.d/itpaas.sh names a temporary uniagent home, and
 * user.home a temporary user's home. They load once, so this class runs in a JVM of its own.
 */
public class InstalledAgentTest {

    /**
     * A fixed system path outside the temporary folder, so whatever was there must be saved first
     * and restored afterwards.
     */
    private static final File ENV_FILE = new File("/etc/profile.d/itpaas.sh");

    /**
     * Static class rule, so one folder lasts for every test and matches the once-per-class setup.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Earlier content of the environment script, or null when there was none; null makes uninstall
     * delete the file.
     */
    private static String envBefore;
    private static String home;
    private static String userHome;
    /**
     * Paths of the two key files, kept so the encryption test can build a Crypto on the same keys
     * the utilities use.
     */
    private static String keyFile;
    private static String uniagentKeyFile;

    /**
     * Creates missing parent directories, overwrites the file with the text as UTF-8 and returns
     * the path written.
     */
    private static String write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return f.getPath();
    }

    /**
     * Writes a random key factory and its CRC as key.factory and key.crc lines, a file that new
     * Crypto(path) can load in the encryption test.
     */
    private static String keyFile(File f) throws Exception {
        String factory = AesKeyGenerator.generateRand();
        return write(f, "key.factory=" + factory + "\nkey.crc=" + AesKeyGenerator.calculateCRC(factory) + "\n");
    }

    @BeforeClass
    public static void install() throws Exception {
        // Canonical paths resolve links in the temp location, so the plain string comparisons with
        // utility output match.
        home = tmp.newFolder("uniagent").getCanonicalPath();
        userHome = tmp.newFolder("user").getCanonicalPath();
        // Must come before the write below, or the earlier content would be lost.
        envBefore = ENV_FILE.exists() ? FileUtils.readFile(ENV_FILE.getPath()) : null;
        // Besides UNIAGENT_HOME, the script sets ADAPTER_EVENT_PORT=65123, which
        // getAdapterEventPort is expected to return, among other unrelated exports.
        write(ENV_FILE, "export UNIAGENT_HOME=" + home + "\nexport A=1\nexport B=2\nexport C=3\nexport D=4\n"
                + "export E=5\nexport ADAPTER_EVENT_PORT=65123\n");
        // MSG_QUEUE_MAX=0 is not positive and RETENTION_DAY=abc is not a number, so the test
        // expects their defaults, 10000 and 7.
        write(new File(home, "conf-itpaas/paasagent.properties"),
                "PAAS_AGENT_PORT=7001\nMSG_QUEUE_MAX=0\nRETENTION_DAY=abc\nFLUME_SERVER_IP=flume.local\n");
        // Read from the user's home rather than the uniagent home: https_port gives the manager
        // port.
        write(new File(userHome, "config/itpaas.properties"), "https_port=8443\nIS_REPORT_MODULE=true\n");
        write(new File(home, "version.txt"), "PAASAGENT_VERSION=V200R002\n");
        // The directory that getFlumeConfigPath names and where the sink test expects
        // security.properties to appear.
        new File(home, "apache-flume-1.6.0-bin/conf").mkdirs();
        keyFile = keyFile(new File(userHome, "config/.itpaas.cipher.properties"));
        uniagentKeyFile = keyFile(new File(home, "conf-itpaas/.uniagent.cipher.properties"));
        // Set last, after every file exists, so getUserHomePath returns the temporary user home.
        System.setProperty("user.home", userHome);
    }

    @AfterClass
    public static void uninstall() throws Exception {
        // No script existed before, so remove the test's script rather than leave its exports
        // behind.
        if (envBefore == null) {
            ENV_FILE.delete();
        } else {
            write(ENV_FILE, envBefore);
        }
    }

    @Test
    public void configReadFromEveryFileWithDefaults() throws Exception {
        // Comes from UNIAGENT_HOME in the environment script.
        assertEquals(home, PaasConfigUtils.getUniagentHome());
        assertEquals("7001", PaasConfigUtils.getProperty("PAAS_AGENT_PORT"));
        assertEquals(7001, PaasConfigUtils.getPort());
        assertEquals("flume.local", PaasConfigUtils.getFlumeServerIp());
        assertEquals("8443", PaasConfigUtils.getManagerPort());
        assertTrue(PaasConfigUtils.getIsReportModule());
        assertEquals("V200R002", PaasConfigUtils.getAgentVersion());
        assertEquals(65123, PaasConfigUtils.getAdapterEventPort());

        // The one-argument form gives null for an unset key; the two-argument form gives the
        // caller's default instead.
        assertNull(PaasConfigUtils.getProperty("NOT_SET"));
        assertEquals("dflt", PaasConfigUtils.getProperty("NOT_SET", "dflt"));
        // unset, not positive or not a number: the default
        assertEquals(10000, PaasConfigUtils.getMsgQueueMax());
        assertEquals(7, PaasConfigUtils.getRetentionDay());
        assertEquals(65003, PaasConfigUtils.getAdapterServerPort());
        assertEquals(65004, PaasConfigUtils.getFaultListenPort());
        assertEquals(65005, PaasConfigUtils.getPerfListenPort());
        assertEquals(65006, PaasConfigUtils.getWatchmanListenPort());
        assertEquals(65010, PaasConfigUtils.getNoticeListenPort());
        // No manager IP is written anywhere, so the loopback default is expected.
        assertEquals("127.0.0.1", PaasConfigUtils.getManagerIP());
        assertEquals("19970101-000000", PaasConfigUtils.getAgentUpdateTime());
        String os = System.getProperty("os.name");
        // The message argument shows the actual OS type if the check fails.
        assertTrue(PaasConfigUtils.getOsType(), PaasConfigUtils.getOsType().endsWith(os));
    }

    @Test
    public void installPathsUnderUniagentHome() {
        // Every install path is the home string joined with a "/" and a fixed relative part.
        assertEquals(home + "/conf-itpaas", PaasEnvPathUtils.getConfigPath());
        assertEquals(home + "/modules", PaasEnvPathUtils.getModulesPath());
        // The capability name is appended under modules/work/agent.
        assertEquals(home + "/modules/work/agent/cap", PaasEnvPathUtils.getCapabilityPath("cap"));
        assertEquals(home + "/apache-flume-1.6.0-bin/conf", PaasEnvPathUtils.getFlumeConfigPath());
        assertEquals(home + "/apache-flume-1.6.0-bin/conf/security.properties",
                PaasEnvPathUtils.getFlumeSecurityFilePath());
        assertEquals(home + "/bin", PaasEnvPathUtils.getBinPath());
        assertEquals(home + "/bin/convert_config.sh", PaasEnvPathUtils.getConvertConfigShellPath());
        assertEquals(home + "/data", PaasEnvPathUtils.getDataPath());
        assertEquals(home + "/modules/agent", PaasEnvPathUtils.getAgentPath());
        assertEquals(home + "/data/deployagent/containers", PaasEnvPathUtils.getDockerContainerDataPath());
        assertEquals(userHome, PaasEnvPathUtils.getUserHomePath());
    }

    @Test
    public void encryptWithItpaasAndUniagentKeys() throws Exception {
        // A Crypto built on the user-home key file decrypts what encrypt produced, so encrypt uses
        // that key.
        assertEquals("pw1", new Crypto(keyFile).decryptData(PaasEncryptUtils.encrypt("pw1")));
        assertEquals("pw1", PaasEncryptUtils.decrypt(PaasEncryptUtils.encrypt("pw1")));
        // The uniagent variants use the key under conf-itpaas instead.
        assertEquals("pw2", new Crypto(uniagentKeyFile).decryptData(PaasEncryptUtils.encryptInUniagent("pw2")));
        assertEquals("pw2", PaasEncryptUtils.decryptInUniagent(PaasEncryptUtils.encryptInUniagent("pw2")));
        // Input that encrypt did not produce decrypts to null rather than throwing; null input
        // does the same.
        assertNull(PaasEncryptUtils.decrypt("bm90IGVuY3J5cHRlZA=="));
        assertNull(PaasEncryptUtils.decryptInUniagent(null));

        // accesskey and secretkey values become eight asterisks whatever their length, the space
        // after a colon is kept, and other fields are left as they are.
        assertEquals("{\"accesskey\":\"********\",\"secretkey\": \"********\",\"user\":\"u\"}",
                PaasEncryptUtils.maskSensitiveInfo("{\"accesskey\":\"AK1\",\"secretkey\": \"SK2\",\"user\":\"u\"}"));
        assertEquals("{\"user\":\"u\"}", PaasEncryptUtils.maskSensitiveInfo("{\"user\":\"u\"}"));
    }

    @Test
    public void sinkInfosWrittenAndReadBack() throws Exception {
        // Stores a JSON array of sinks under the key "sinks" in the Flume security file and
        // returns true.
        assertTrue(FlumeSecurityFile.setSinkInfos("sinks",
                "[{\"ip\":\"flume-a\",\"port\":4141},{\"ip\":\"flume-b\",\"port\":4142}]"));
        assertTrue(new File(PaasEnvPathUtils.getFlumeSecurityFilePath()).isFile());
        List<SinkInfo> sinks = FlumeSecurityFile.getSinkInfos("sinks");
        assertEquals(2, sinks.size());
        assertEquals("flume-b", sinks.get(1).getIp());
        assertEquals(4142, sinks.get(1).getPort());

        // Text that is not JSON is still stored, but reading it back gives an empty list, as does
        // a key never set.
        assertTrue(FlumeSecurityFile.setSinkInfos("bad", "not json"));
        assertTrue(FlumeSecurityFile.getSinkInfos("bad").isEmpty());
        assertTrue(FlumeSecurityFile.getSinkInfos("unknown").isEmpty());
        // Writing under "bad" left the earlier "sinks" entry in place.
        assertFalse(FlumeSecurityFile.getSinkInfos("sinks").isEmpty());
    }
}
