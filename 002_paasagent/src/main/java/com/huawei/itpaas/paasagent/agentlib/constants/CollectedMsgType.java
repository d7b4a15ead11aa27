/*
 * Names the kinds of collected message by dotted string keys and resolves a key string back to its
 * constant.
 */
package com.huawei.itpaas.paasagent.agentlib.constants;

public enum CollectedMsgType {
	ALARM("pagt.om.alarm"), 
	PERF("pagt.om.perf"),
	PERFPLUGIN("pagt.om.perfplugin"),
	TOOL("pagt.om.tool"),
	EVENT("pagt.paas.event");

    private String key = null;

    CollectedMsgType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Null or blank keys give null; other keys are trimmed first, so " pagt.om.perf " yields PERF,
     * while matching stays case-sensitive.
     */
    public static CollectedMsgType getEnumByKey(String key) {
        CollectedMsgType rlt = null;
        if (key != null && key.trim().length() > 0) {
            String strKey = key.trim();
            for (CollectedMsgType tmp : CollectedMsgType.values()) {
                if (strKey.equals(tmp.getKey())) {
                    rlt = tmp;
                    break;
                }
            }
        }
        return rlt;
    }
}
