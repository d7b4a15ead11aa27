package com.huawei.itpaas.paasagent.performance.api;

/**
 * 采集定时任务接口
 *
 */
public interface CollectTaskServiceRegistry {

    /**
     * 添加采集任务(同相同周期相同回调函数的任务<measureKey, collectedDataCallback>,
     * 但measureKey不同的任务则每个任务都添加采集)
     *
     * @param moduleID
     *            moduleID
     * @param period
     *            采集周期，目前支持时间单位分钟
     * @param collectedDataCallback
     *            数据发送回调函数，定时器采集数据后，调用该回调函数发送采集数据
     */
    void addCollectTask(String moduleID, int period, DataReporter collectedDataCallback);

    /**
     * Remove collect task..
     *
     * @param moduleID
     *            moduleID
     * @param period
     *            采集周期，目前支持时间单位分钟
     * @param collectedDataCallback
     *            数据发送回调函数，定时器采集数据后，调用该回调函数发送采集数据
     */
    void removeCollectTask(String moduleID, int period, DataReporter collectedDataCallback);

}
