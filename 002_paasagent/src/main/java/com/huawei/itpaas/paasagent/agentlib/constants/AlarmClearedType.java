/*
 * Pairs each alarm-clearing mode with an integer code and resolves a code back to its constant.
 */
package com.huawei.itpaas.paasagent.agentlib.constants;

public enum AlarmClearedType {
    ADAC(1), //automatically cleared
    ADMC(2); //cleared by manually operation

    int id = -1;

    AlarmClearedType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Ids of zero or below skip the scan; those and unmatched ids such as 3 yield null.
     */
    public static AlarmClearedType getEnumByKey(int id) {
        AlarmClearedType rlt = null;
        if ((id > 0)) {
            for (AlarmClearedType tmp : AlarmClearedType.values()) {
                if (id == tmp.getId()) {
                    rlt = tmp;
                    break;
                }
            }
        }
        return rlt;
    }
}
