package com.huawei.itpaas.paasagent.module.api;

/**
 * Module manager interface
 */
public interface ModuleManager {

    /**
     * Get module by module Name
     *
     * @param moduleName
     * @return
     */
    public Module getModule(String moduleName);

    /**
     * Register a module
     *
     * @param module
     */
    public void registerModule(Module module);

    /**
     * Unregister the module by module name
     *
     * @param moduleName
     */
    public void unregisterModule(String moduleName);

    /**
     * Register module capability by the class implements the method
     *
     * @param clazz
     */
    public void registerCapabilityMethod(Class<?> clazz);

}
