package com.huawei.itpaas.paasagent.module.api;

import com.huawei.itpaas.paasagent.module.capability.api.Capability;

/**
 * Module interface
 */
public interface Module {

    /**
     * Get the capability handler
     *
     * @param capabilityName
     * @return capability handler
     */
    Capability getCapability(String capabilityName);

    /**
     * register a capability with a name(capabilityName) and a class, which implements {@see CapabilityMethod} interface
     *
     * @param capabilityType capability type
     * @param capabilityName capability name
     * @param capability     capability class
     * @param instance       capability instance
     */
    boolean registerCapability(String capabilityType, String capabilityName, Class<?> capability, Object instance);


}
