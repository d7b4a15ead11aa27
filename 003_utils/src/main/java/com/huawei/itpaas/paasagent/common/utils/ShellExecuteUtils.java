/*
 * Runs an external program with its arguments passed straight to the process, not through a shell,
 * and collects standard output as lines decoded with the platform default charset. Both entry
 * points discard standard error, drain standard output to its end before waiting for exit, and
 * close every process stream in finally. The list-returning variant treats a nonzero exit as
 * failure and returns null. The CommandResult variant returns the exit code with the output, and
 * returns null only when the process cannot start, be read or be awaited.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class ShellExecuteUtils {

    private static DebugLog DLOG = LogFactory.getDebugLog(ShellExecuteUtils.class);

    /**
     * 执行shell
     * 
     * @param shellFileName
     * @param parameters
     * @return
     */
    public static List<String> executeShell(String shellFileName, List<String> parameters) {
        // Inserts the script name into the caller's own list, so the list must be modifiable and
        // is changed after the call. Reusing the same list prepends the name again.
        parameters.add(0, shellFileName);

        ProcessBuilder builder = new ProcessBuilder(parameters);

        return readProcessOutput(builder);
    }

    private static List<String> readProcessOutput(ProcessBuilder builder) {
        List<String> result = new ArrayList<String>();
        BufferedReader reader = null;
        Process process = null;
        try {
            // 错误输出不读取，丢弃以免管道写满使进程阻塞
            builder.redirectError(new File("/dev/null"));
            process = builder.start();

            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = null;
            // Reading to end of stream before waitFor keeps the child from blocking on a full
            // stdout pipe; waiting first could hang on large output.
            while ((line = reader.readLine()) != null) {
                result.add(line);
            }

            int result_code = process.waitFor();
            if (result_code != 0) {
                DLOG.error("execute shell failed, the return code is " + result_code);
                // Output already collected is discarded, so a nonzero exit and a launch error both
                // reach the caller as null.
                result = null;
                return result;
            }

        } catch (IOException e) {
            DLOG.error("execute shell, failed.", e);
            result = null;
            return result;
        } catch (InterruptedException e) {
            DLOG.error("execute shell, failed.", e);
            result = null;
            return result;
        } finally {
            IOUtils.closeQuietly(reader);

            if (process != null) {
                IOUtils.closeQuietly(process.getInputStream());
                IOUtils.closeQuietly(process.getOutputStream());
                IOUtils.closeQuietly(process.getErrorStream());

            }
        }
        return result;
    }

    /**
     * 执行复杂Shell命令，包含参数。参数作为独立的进程参数传递，不经过Shell解释。
     * 
     * @param command
     *        Shell脚本及其参数列表，脚本名为参数列表的第一个参数
     * @return 执行结果
     */
    public static CommandResult executeShell(List<String> command) {
        if (command == null || command.size() == 0) {
            DLOG.error("Shell Command is null.");
            return null;
        }

        // Unlike the other overload, the caller's list is left unchanged and its first element is
        // the program to run.
        ProcessBuilder builder = new ProcessBuilder(command);

        List<String> result = new ArrayList<String>();
        BufferedReader reader = null;
        Process process = null;
        int returnCode = 0;
        try {
            // 错误输出不读取，丢弃以免管道写满使进程阻塞
            builder.redirectError(new File("/dev/null"));
            process = builder.start();
        } catch (IOException e) {
            DLOG.error("Execute Shell Command failed.", e);
            return null;
        }

        reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                result.add(line);
            }
            returnCode = process.waitFor();
        } catch (IOException e) {
            DLOG.error("Execute Shell Command , BufferedReader has an IOException!", e);
            return null;
        } catch (InterruptedException e) {
            DLOG.error("Execute Shell Command , the process was interrupted!", e);
            return null;
        } finally {
            IOUtils.closeQuietly(reader);

            if (process != null) {
                IOUtils.closeQuietly(process.getInputStream());
                IOUtils.closeQuietly(process.getOutputStream());
                IOUtils.closeQuietly(process.getErrorStream());
            }
        }
        // A nonzero exit also ends up here, so callers must inspect the code inside CommandResult.
        return new CommandResult(returnCode, result);
    }
}
