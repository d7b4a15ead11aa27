package com.huawei.itpaas.paasagent.common.utils;

import java.util.UUID;

/**
 * uuid 生成器
 * 
 */
public class UniIdGenerator {

    /**
     * 获得uuid
     * 
     * @return String uuid
     */
    public static String getUniID() {
        // This is a random version 4 UUID: 36 characters including four hyphens.
        return UUID.randomUUID().toString();
    }

}
