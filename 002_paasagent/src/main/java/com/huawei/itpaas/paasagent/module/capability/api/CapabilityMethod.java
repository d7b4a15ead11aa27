package com.huawei.itpaas.paasagent.module.capability.api;

/**
 * Agent capability method
 */
public interface CapabilityMethod {

    /**
     * Default capability invoke method
     */
    String DEFAULT_INVOKE_METHOD = "invoke";

    /**
     * Default capability invoke method parameter type
     */
    Class<?>[] DEFAULT_INVOKE_METHOD_PARAM_TYPES = new Class[]{String.class};

    /**
     * The capability invoke method
     *
     * @return
     */
    String invoke(String requestString);


}
