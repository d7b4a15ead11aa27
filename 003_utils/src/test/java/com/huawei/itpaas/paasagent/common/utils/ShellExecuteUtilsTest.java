/*
 * Tests both forms of executeShell. A script path with parameters returns the stdout lines, or
 * null on a non-zero exit or a missing script. A command list returns a CommandResult with the
 * exit code and stdout lines, or null for a null, empty or unrunnable command. Output far larger
 * than a pipe, on both streams, must not hang either form.
 */
package com.huawei.itpaas.paasagent.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShellExecuteUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void scriptWithParameters() throws Exception {
        File script = tmp.newFile("s.sh");
        FileOutputStream out = new FileOutputStream(script);
        // The script echoes its first two arguments and exits with the third, so one list of
        // parameters sets both output and exit code.
        out.write("#!/bin/sh\necho \"first $1\"\necho \"second $2\"\nexit $3\n".getBytes("UTF-8"));
        out.close();
        // Needed because the script is run by its path.
        script.setExecutable(true);

        List<String> params = new ArrayList<String>(Arrays.asList("a b", "c", "0"));
        // "a b" comes back whole, so each parameter reaches the script as one argument.
        assertEquals(Arrays.asList("first a b", "second c"), ShellExecuteUtils.executeShell(script.getPath(), params));
        params = new ArrayList<String>(Arrays.asList("a", "c", "3"));
        // Exit code 3 gives null even though the script printed lines.
        assertNull(ShellExecuteUtils.executeShell(script.getPath(), params));
        assertNull(ShellExecuteUtils.executeShell(script.getPath() + ".missing", new ArrayList<String>()));
    }

    @Test
    public void commandWithExitCodeAndOutput() {
        CommandResult ok = ShellExecuteUtils.executeShell(Arrays.asList("true"));
        assertEquals(0, ok.getReturncode());
        // Unlike the script form, a non-zero exit still gives a result, carrying the code and the
        // stdout lines.
        CommandResult failed = ShellExecuteUtils.executeShell(Arrays.asList("sh", "-c", "echo out; exit 2"));
        assertEquals(2, failed.getReturncode());
        assertEquals(Arrays.asList("out"), failed.getResults());

        assertNull(ShellExecuteUtils.executeShell((List<String>) null));
        assertNull(ShellExecuteUtils.executeShell(new ArrayList<String>()));
        // A command that cannot be started gives null, not a result.
        assertNull(ShellExecuteUtils.executeShell(Arrays.asList("/no/such/command")));
    }

    /**
     * The timeout turns a hang into a failure.
     */
    @Test(timeout = 60000)
    public void outputLargerThanThePipe() {
        // Writes 20000 lines to each of stdout and stderr, far beyond a pipe buffer; if either
        // stream went unread, the child would block.
        String script = "i=0; while [ $i -lt 20000 ]; do echo out$i; echo err$i >&2; i=$((i+1)); done";
        // Only the 20000 stdout lines are counted; stderr lines are not among the results.
        assertEquals(20000, ShellExecuteUtils.executeShell(Arrays.asList("sh", "-c", script)).getResults().size());
        List<String> params = new ArrayList<String>(Arrays.asList("-c", script));
        assertEquals(20000, ShellExecuteUtils.executeShell("sh", params).size());
    }
}
