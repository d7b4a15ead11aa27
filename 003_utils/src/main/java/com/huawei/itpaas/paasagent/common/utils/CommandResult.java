/*
 * Holds the exit code and output lines of a run command, where 0 means success and anything else
 * means failure; both are set once in the constructor and only read afterwards.
 */
package com.huawei.itpaas.paasagent.common.utils;

import java.util.List;

/**
 * <command result>
 *
 */
public class CommandResult {

    private int returnCode = 0; // 0表示退出码，0表示成功，非0表示失败
    /**
     * Stored exactly as passed in, so a null list stays null.
     */
    private List<String> results = null;

    public CommandResult(int returncode, List<String> results) {
        this.returnCode = returncode;// 退出码
        this.results = results;// 执行结果
    }

    /**
     * <退出码>
     */
    public int getReturncode() {
        return returnCode;
    }

    /**
     * <输出内容>
     */
    public List<String> getResults() {
        return results;
    }
}
