/*
 * Gives alarm severities integer codes 0 to 5 and resolves a code back to its constant.
 */
package com.huawei.itpaas.paasagent.agentlib.constants;

public enum AlarmSeverity {
    INDETERMINATE(0),
    CRITICAL(1),
    MAJOR(2),
    MINOR(3),
    WARNING(4),
    CLEARED(5);

    int id = -1;

    AlarmSeverity(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike the cleared-type lookup, 0 is accepted and yields INDETERMINATE; negative codes or
     * codes above 5 yield null.
     */
    public static AlarmSeverity getEnumByKey(int id) {
        AlarmSeverity rlt = null;
        if ((id >= 0)) {
            for (AlarmSeverity tmp : AlarmSeverity.values()) {
                if (id == tmp.getId()) {
                    rlt = tmp;
                    break;
                }
            }
        }
        return rlt;
    }
}
