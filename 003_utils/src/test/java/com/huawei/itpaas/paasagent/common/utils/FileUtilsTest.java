/*
 * Checks FileUtils on a temp tree: it creates, reads, tests for existence and deletes files and
 * folders. Each of those calls is also expected to refuse null or empty paths with IOException.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createReadAndDeleteTree() throws Exception {
        String root = tmp.getRoot().getPath() + "/tree";
        String file = root + "/a/b/c.txt";
        assertFalse(FileUtils.fileExist(file));
        // createFile is expected to make the missing parent folders a and b as well.
        FileUtils.createFile(file);
        assertTrue(FileUtils.fileExist(file));
        FileOutputStream out = new FileOutputStream(file);
        out.write("line 1\n行 2\n".getBytes("UTF-8"));
        out.close();
        // Reading returns the text with line breaks and UTF-8 characters intact.
        assertEquals("line 1\n行 2\n", FileUtils.readFile(file));

        FileUtils.createDirectory(root + "/d/e");
        assertTrue(new File(root + "/d/e").isDirectory());
        FileUtils.deleteDirectory(root);
        assertFalse(FileUtils.fileExist(root));
        // Deleting a folder that is already gone must not throw.
        FileUtils.deleteDirectory(root);
    }

    @Test
    public void emptyPathExistingFileAndMissingFileRefused() throws Exception {
        String file = tmp.newFile("f").getPath();
        // Both "" and null must be refused by all five calls.
        String[] refused = { "", null };
        for (String path : refused) {
            assertRefused(path, 0);
            assertRefused(path, 1);
            assertRefused(path, 2);
            assertRefused(path, 3);
            assertRefused(path, 4);
        }
        // createFile refuses a path that already exists; readFile at 959 refuses one that does
        // not.
        assertRefused(file, 1);
        assertRefused(file + ".missing", 4);
    }

    /**
     * Call numbers 0 to 4 select the method, and any number above 3 means readFile. Only
     * IOException counts as a refusal; any other exception fails the test.
     */
    private static void assertRefused(String path, int call) {
        try {
            switch (call) {
                case 0: FileUtils.fileExist(path); break;
                case 1: FileUtils.createFile(path); break;
                case 2: FileUtils.createDirectory(path); break;
                case 3: FileUtils.deleteDirectory(path); break;
                default: FileUtils.readFile(path); break;
            }
            fail("call " + call + " accepted " + path);
        } catch (IOException e) {
            // refused
        }
    }
}
