package com.huawei.itpaas.paasagent.agentlib.api;

import com.huawei.itpaas.paasagent.agentlib.model.AlarmData;
import com.huawei.itpaas.paasagent.agentlib.model.DataPackageBean;
import com.huawei.itpaas.paasagent.agentlib.model.FlumeHeader;
import com.huawei.itpaas.paasagent.performance.module.PerformanceInfo;

import java.util.List;

/**
 * Title: PaasAgent API 
 */
public interface FlumeRpcClient {

	/**
	 * send performance.
	 */
	public void sendPerformance(FlumeHeader flumeHeader,
			DataPackageBean dataPackageBean);

	/**
	 * send plugin performance event
	 */
	public void sendPluginPerformance(FlumeHeader flumeHeader,
			PerformanceInfo performanceInfo);

	/**
	 * send alarm with flumeHeader
	 */
	public void sendAlarm(FlumeHeader flumeHeader,
			List<AlarmData> alarmDatas);

	/**
	 * send alarm.
	 */
	public void sendAlarm(List<AlarmData> alarmData);

}
