/*
 * Loads agent settings once from the shell script /etc/profile.d/itpaas.sh, the agent's
 * conf-itpaas/paasagent.properties, the user's config/itpaas.properties and the agent's
 * version.txt, then serves them through getProperty and typed getters. The first getProperty call
 * runs init under LOCK, and init runs initConfigs. The script must be read first, because its
 * UNIAGENT_HOME entry locates the other files. Each loaded file becomes one Properties object in
 * props, keyed by file name, and every lookup scans all of them. Most typed getters return a fixed
 * default when the key is absent, and most numeric ones also do so when the value is unparsable or
 * not positive.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

public class PaasConfigUtils {
	private static final DebugLog DLOG = LogFactory
			.getDebugLog(PaasConfigUtils.class);
	/**
	 * Controls the not-found error in getProperty and is reset on every successful lookup.
	 */
	private static final LogRestrain logRestrain = new LogRestrain();

	/**
	 * Holds one Properties per loaded file, keyed by file name, so a second file with the same
	 * name replaces the first. It is written only during init and read without the lock
	 * afterwards.
	 */
	private static Map<String, Properties> props = new HashMap<String, Properties>();

	/**
	 * Set only after initConfigs returns normally; while it is false, each getProperty call
	 * retries init.
	 */
	private static volatile boolean isLoaded = false;

	/**
	 * Guards the one-time load. Both getProperty and the public init synchronize on it, so init
	 * re-checks isLoaded itself.
	 */
	private static volatile Object LOCK = new Object();

	/**
	 * Returns the trimmed value from the first loaded file that defines key, or null. Because
	 * props is a HashMap, the search order over files is not defined, so a key found in several
	 * files may resolve to any of them.
	 */
	public static String getProperty(String key) {
		synchronized (LOCK) {
			if (!isLoaded) {
				init();
			}
		}

		for (Properties p : props.values()) {
			String value = p.getProperty(key);

			if (value != null) {
				logRestrain.reset();
				// Trimming drops trailing blanks that Properties.load keeps, so "65001 " comes
				// back as "65001".
				return value.trim();
			}
		}
		// Only the log is limited by logRestrain; null is returned either way.
		if (logRestrain.isLogCanDisplay()) {
			DLOG.error("Config item[" + key + "] value not found.");
		}
		return null;
	}

	/**
	 * Only null falls back, so a key set to an empty value returns "" rather than defaultValue.
	 */
	public static String getProperty(String key, String defaultValue) {
		String propString = getProperty(key);
		if (propString == null) {
			return defaultValue;
		} else
			return propString;
	}

	/**
	 * Unlike the other port getters, this one returns a zero or negative value as parsed. Only a
	 * missing key or a non-integer gives 65001.
	 */
	public static final int getPort() {
		int port;
		try {
			String value = getProperty("PAAS_AGENT_PORT",
					String.valueOf(65001));
			port = Integer.valueOf(value);
		} catch (Exception e) {
			port = 65001;
		}
		return port;
	}

	/**
	 * 与uniagent无心跳时长
	 * 
	 * @return 60000
	 */
	public static final long getModuleHeartbeatTimeout() {
		return 60000L;
	}

	/**
	 * 获取发送的消息队列长度
	 * 
	 * @return 10000
	 */
	public static int getMsgQueueMax() {
		// -1 means no usable value: a missing key, a parse failure or anything below 1 ends at
		// 10000. MSG_QUEUE_MAX=0 gives 10000, and MSG_QUEUE_MAX=500 gives 500.
		int result = -1;
		String value = null;
		value = getProperty("MSG_QUEUE_MAX");

		if (value != null) {
			try {
				result = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get message queue max failed. Exception: " + e);
			}
		}
		if (result > 0) {

			return result;
		} else {
			return 10000;

		}

	}

	/**
	 * Adapter的Socket服务的端口
	 * 
	 * @return port
	 */
	public static int getAdapterServerPort() {
		int port = -1;
		String value = null;
		// Same fallback scheme as getMsgQueueMax, with 65003 as the default.
		value = getProperty("PAAS_AGENT_EVENT_PORT");

		if (value != null) {
			try {
				port = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get adapter server port failed. Exception: " + e);
			}
		}
		if (port > 0) {

			return port;
		} else {
			return 65003;

		}
	}

	/**
	 * Adapter的Socket服务的端口
	 * 
	 * @return port
	 */
	public static int getAdapterEventPort() {
		// Reads the port by position, not by key, and re-reads the script from disk instead of
		// using props. It takes line index 6 (the seventh line) and the field after the first '=',
		// so a seventh line "KEY=65003" gives 65003. A missing file, a shorter file or a
		// non-numeric field ends in an exception thrown to the caller.
		String envConfig = getEnvConfig();
		String strArray[] = envConfig.split("\n");
		String strA[] = strArray[6].split("=");
		int port = Integer.valueOf(strA[1]);

		return port;

	}

	/**
	 * Flume服务的地址
	 * 
	 * @return ip
	 */
	public static String getFlumeServerIp() {
		String ip = null;
		String value = null;
		// Any non-null value is returned without format checks; only an absent key gives
		// 127.0.0.1.
		value = getProperty("FLUME_SERVER_IP");

		if (value != null) {
			try {
				ip = value;
			} catch (Exception e) {
				DLOG.error("Get flume server port failed. Exception: " + e);
			}
		}
		if (ip != null) {

			return ip;
		} else {
			return "127.0.0.1";

		}
	}

	/**
	 * Fault的Socket服务的端口
	 * 
	 * @return port
	 */
	public static int getFaultListenPort() {
		int port = -1;
		String value = null;
		value = getProperty("FAULT_LISTEN_PORT");

		if (value != null) {
			try {
				port = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get faultListenPort failed. Exception: " + e);
			}
		}
		if (port > 0) {

			return port;
		} else {
			return 65004;

		}
	}

	/**
	 * 
	 * 日志上传保留天数
	 * 
	 * @return days
	 */
	public static int getRetentionDay() {
		int days = -1;
		String value = null;
		// Zero, negative or unparsable values become 7, so retention cannot be set below one day
		// here.
		value = getProperty("RETENTION_DAY");

		if (value != null) {
			try {
				days = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get retentionDay failed. Exception: " + e);
			}
		}
		if (days > 0) {

			return days;
		} else {
			return 7;

		}
	}

	/**
	 * PaasagentPerf的 Socket服务的端口
	 * 
	 * @return port
	 */
	public static int getPerfListenPort() {
		int port = -1;
		String value = null;
		value = getProperty("PERF_LISTEN_PORT");

		if (value != null) {
			try {
				port = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get perfListenPort failed. Exception: " + e);
			}
		}
		if (port > 0) {

			return port;
		} else {
			return 65005;

		}
	}

	/**
	 * paasagentWachman的Socket服务的端口
	 * 
	 * @return port
	 */
	public static int getWatchmanListenPort() {
		int port = -1;
		String value = null;
		value = getProperty("WATCHMAN_LISTEN_PORT");

		if (value != null) {
			try {
				port = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get perfListenPort failed. Exception: " + e);
			}
		}
		if (port > 0) {

			return port;
		} else {
			return 65006;

		}
	}

	/**
	 * Notice的Socket服务的端口
	 * 
	 * @return port
	 */
	public static int getNoticeListenPort() {
		int port = -1;
		String value = null;
		value = getProperty("NOTICE_LISTEN_PORT");

		if (value != null) {
			try {
				port = Integer.parseInt(value);
			} catch (Exception e) {
				DLOG.error("Get perfListenPort failed. Exception: " + e);
			}
		}
		if (port > 0) {

			return port;
		} else {
			return 65010;
		}
	}

	/**
	 * 判断是否为report模块
	 * 
	 * @return isReportModule
	 */
	public static boolean getIsReportModule() {
		boolean isReportModule = false;
		String value = null;
		// Only the exact, case-sensitive text "true" (after trimming) gives true; "TRUE", "yes" or
		// a missing key give false.
		value = getProperty("IS_REPORT_MODULE");
		if ("true".equals(value)) {
			try {
				isReportModule = Boolean.parseBoolean(value);
			} catch (Exception e) {
				DLOG.error("Get report module failed. Exception: " + e);
			}
		}
		if (isReportModule) {
			return isReportModule;
		} else {
			return false;
		}

	}

	/**
	 * AgentServer的Socket服务的端口
	 * 
	 * @return port
	 */
	public static String getManagerPort() {
		String port = null;
		String value = null;
		// Returned as text with no numeric check; 65002 is used only when https_port is absent.
		value = getProperty("https_port");
		if (value != null) {
			port = value;
		}
		if (port != null) {
			return port;
		} else {
			return "65002";
		}
	}

	public static String getManagerIP() {
		String ip = null;
		String value = null;
		value = getProperty("https_ip");
		if (value != null) {
			try {
				ip = value;
			} catch (Exception e) {
				DLOG.error("Get manager ip failed. Exception: " + e);
			}
		}
		if (ip != null) {
			return ip;
		} else {
			return "127.0.0.1";
		}
	}

	/**
	 * 获取操作系统的类型
	 * 
	 * @return osType
	 */
	public static String getOsType() {
		// Only an os.name of exactly "Linux" is refined. SuSE-release is checked before
		// redhat-release, giving "SuseLinux" or "RedhatLinux". If neither file exists or the check
		// throws, plain "Linux" is returned, and other systems get os.name unchanged.
		String osType = System.getProperty("os.name");
		if ("Linux".equals(osType)) {
			try {
				if (FileUtils.fileExist("/etc" + File.separator
						+ "SuSE-release")) {
					osType = "Suse" + osType;
				} else if (FileUtils.fileExist("/etc" + File.separator
						+ "redhat-release")) {
					osType = "Redhat" + osType;
				}
			} catch (IOException e) {
				DLOG.error("Get the file failed. Exception: "+ e);
			}
		}
		return osType;
	}

	/**
	 * 获取agent的更新时间
	 * 
	 * @return 19970101-000000
	 */
	public static String getAgentUpdateTime() {
		String agentUpdateTime = null;
		String value = null;
		value = getProperty("PAASAGENT_DATETIME");
		if (value != null) {
			agentUpdateTime = value;
		}
		if (agentUpdateTime != null) {
			return agentUpdateTime;
		} else {
			return "19970101-000000";
		}
	}

	/**
	 * 获取agent的版本
	 * 
	 * @return V100R001C10
	 */
	public static String getAgentVersion() {
		String agentVersion = null;
		String value = null;
		value = getProperty("PAASAGENT_VERSION");
		if (value != null) {
			try {
				agentVersion = value;
			} catch (Exception e) {
				DLOG.error("Get agent version failed. Exception: " + e);
			}
		}
		if (agentVersion != null) {
			return agentVersion;
		} else {
			return "V100R001C10";
		}
	}

	/**
	 * 读取模块配置文件
	 */
	public static void init() {
		// After a successful load, a further call only logs an error and returns. A Throwable from
		// initConfigs is logged and leaves isLoaded false, so the next getProperty tries again.
		// initConfigs itself logs and returns on missing files, and that still counts as loaded.
		synchronized (LOCK) {
			if (isLoaded) {
				DLOG.error("Paasagent internal config utils already inited.");
				return;
			} else {
				DLOG.info("Paasagent internal config utils start to init.");
			}

			try {
				initConfigs();
				isLoaded = true;
				DLOG.info("Paasagent internal config utils init successfully.");
			} catch (Throwable e) {
				DLOG.error("config utils load configfile failed.", e);
			}
		}
	}

	/**
	 * 获取uniagent的根目录
	 * 
	 * @return UNIAGENT_HOME
	 * 
	 */
	public static String getUniagentHome() {
		String uniagentHome = null;
		String value = null;
		// Goes through getProperty and therefore triggers init, unlike getAgentHome.
		value = getProperty("UNIAGENT_HOME");
		if (value != null) {
			try {
				uniagentHome = value;
			} catch (Exception e) {
				DLOG.error("Get uniagent home failed. Exception: " + e);
			}
		}

		if (uniagentHome != null) {
			return uniagentHome;
		} else {
			return "/opt/uniagent";
		}
	}

	/**
	 * Reads props directly without triggering init, because it runs inside initConfigs while LOCK
	 * is held and isLoaded is still false. Going through getProperty there would start the load
	 * again. Returns null until a file with UNIAGENT_HOME has been loaded.
	 */
	private static String getAgentHome() {
		String uniagentHome = null;
		for (Properties p : props.values()) {
			String value = p.getProperty("UNIAGENT_HOME");

			if (null != value) {
				uniagentHome = value.trim();
				break;
			}
		}

		return uniagentHome;
	}

	/**
	 * 获取环境变量
	 * 
	 * @return envReplaceConfig
	 * 
	 */
	public static String getEnvConfig() {
		// Reads the script on every call, independent of props, and removes every "export " so
		// "export A=1" reads "A=1". Returns null when the file is missing or cannot be read.
		String envConf = "/etc/profile.d/itpaas.sh";

		File envConfFile = new File(envConf);
		if (envConfFile.exists()) {
			String envConfig = null;
			String envReplaceConfig = null;
			try {
				envConfig = FileUtils.readFile(envConf);

				envReplaceConfig = envConfig.replaceAll("export ", "");
				DLOG.debug("The envReplaceConfig file is {}", envConfig);
			} catch (IOException e) {
				DLOG.error("Get env config failed.", e);
			}
			return envReplaceConfig;
		}
		return null;
	}

	/**
	 * 根据配置文件初始化配置
	 */

	private static void initConfigs() {
		// Each step depends on the one before: the script supplies UNIAGENT_HOME, which locates
		// conf-itpaas and version.txt. A missing script or config directory stops the load after
		// logging, and the later files stay unread.
		String envConf = "/etc/profile.d/itpaas.sh";

		File envConfFile = new File(envConf);
		if (envConfFile.exists()) {

			readEnvConfigFromFile(envConfFile, envConf);

			String configDir = getAgentHome() + File.separator + "conf-itpaas";

			DLOG.info("Paasagent config path is " + configDir);

			File configRootDir = new File(configDir);
			if (configRootDir.exists() && configRootDir.isDirectory()) {
				// The filter below tests names as regular expressions, so the dot in this entry
				// matches any character.
				final String[] configs = new String[] { "paasagent.properties" };

				File[] files = configRootDir.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						for (String config : configs) {
							if (name.matches(config)) {
								return true;
							}
						}
						return false;
					}
				});

				// listFiles gives null when the directory cannot be listed; returning here also
				// skips itpaas.properties and version.txt. An empty array is not null, so loading
				// continues with no match.
				if (null == files) {
					DLOG.info("No need to load config files in " + configDir);
					return;
				}

				for (File f : files) {
					readPropertiesFromFile(f);
				}
				// read itpaas.properties from the user's home

				String itpaasProperties = PaasEnvPathUtils.getUserHomePath()
						+ File.separator + "config" + File.separator
						+ "itpaas.properties";

				File itpaasPropertiesFile = new File(itpaasProperties);

				if (itpaasPropertiesFile.exists()) {
					readPropertiesFromFile(itpaasPropertiesFile);

				} else {
					DLOG.error("itpaas.properties does not exist in user.home.");
				}

				// read uniagent version

				String uniagentVersion = getAgentHome() + File.separator
						+ "version.txt";

				File uniagentVersionFile = new File(uniagentVersion);

				if (uniagentVersionFile.exists()) {
					// version.txt goes through Properties.load too, so a line without a separator
					// becomes a key with an empty value.
					readPropertiesFromFile(uniagentVersionFile);

				} else {
					DLOG.error("version.txt does not exist in installPath.");
				}

			} else {
				DLOG.error(configRootDir + " does not exists.");
			}
		} else {
			DLOG.error(envConf + " does not exists.");
		}
	}

	/**
	 * 从文件中读取模块配置信息
	 * 
	 * @param f
	 */
	private static void readPropertiesFromFile(File f) {
		// The reader uses the platform default charset. A file that fails to open or parse adds no
		// entry, and the caller goes on to the next file. Both streams are closed quietly in
		// finally, even when only the first was created.
		Properties p = new Properties();

		Reader inStream = null;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(f);
			inStream = new InputStreamReader(inputStream);
			p.load(inStream);

			props.put(f.getName(), p);
		} catch (Throwable e) {
			DLOG.error("parse config file failed:" + f.getName(), e);
		} finally {
			IOUtils.closeQuietly(inputStream);
			IOUtils.closeQuietly(inStream);
		}
	}

	/**
	 * 从环境变量文件中读取模块配置信息
	 * 
	 * @param envConfFile
	 * @param envConf
	 */
	private static void readEnvConfigFromFile(File envConfFile, String envConf) {

		String envConfig = null;
		String envReplaceConfig = null;
		try {
			envConfig = FileUtils.readFile(envConf);
			// Removing "export " turns shell assignments into properties lines, so "export
			// UNIAGENT_HOME=/opt/uniagent" yields key UNIAGENT_HOME. Shell quotes are kept as part
			// of the value.
			envReplaceConfig = envConfig.replaceAll("export ", "");
		} catch (IOException e) {
			DLOG.error("Get env config failed.", e);
		}
		// On a read failure nothing is stored for the script, so getAgentHome later finds no home.
		if (envReplaceConfig == null) {
			return;
		}

		Properties p = new Properties();

		StringReader envConfReader = new StringReader(envReplaceConfig);

		try {
			p.load(envConfReader);
			props.put(envConfFile.getName(), p);
		} catch (Throwable e) {
			DLOG.error("parse config file failed:" + envConfFile.getName(), e);
		} finally {

			IOUtils.closeQuietly(envConfReader);
		}
	}
}
