/*
 * Builds the agent's filesystem locations from a configured home directory and system properties.
 * Each home or property value first has every character that the ASCII table does not map removed.
 * Fixed subfolder names are then appended and the result is canonicalized with
 * File.getCanonicalPath. The getters keep no shared mutable state and call getHomePath afresh each
 * time. getFlumeSecurityFilePath and getConvertConfigShellPath build on getFlumeConfigPath and
 * getBinPath, and getDockerContainerDataPath builds on getDataPath. A failed canonicalization
 * yields null rather than an exception.
 */
package com.huawei.itpaas.paasagent.common.utils;

import java.io.File;
import java.io.IOException;

/**
 * 系统环境路径工具类
 * 
 * 
 */
public final class PaasEnvPathUtils {

    /**
     * ASCII码表，数组下标为ASCII码值，值为对应的字符
     */
    private static final char[] asciimap =
    { 0, 0, 0, 0, 0, 0, 0, 0, '\b', '\t', '\n', 0, '\f', '\r', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, ' ', '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.',
        '/', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ':', ';', '<', '=', '>', '?', '@',
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
        'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '[', '\\', ']', '^', '_', '`', 'a', 'b', 'c', 'd',
        'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '{', '|', '}', '~', };

    /**
     * 
     * [过滤字符串，只允许特定字符，比如路径字符]
     * 
     * @param src
     * @param aimReg
     * @return
     */
    private static String filter(String src, String aimReg) {

        // Null and empty input both yield null, so an unset or empty property or home value
        // reaches callers as null.
        if (null == src || src.isEmpty()) {

            return null;
        }

        /** 匹配正则表达式 **/
        if (null != aimReg && !aimReg.isEmpty()) {

            // String.matches requires the whole string to match the pattern, not a substring, and
            // a mismatch rejects the value outright instead of trimming it. Both callers in this
            // class pass null, so this check is skipped.
            if (!src.matches(aimReg)) {

                return null;
            }
        }

        // Unmapped characters are dropped silently, so the result can be shorter than src. A value
        // made only of non-ASCII characters becomes an empty string, not null.
        String dest = filterChars(src);

        return dest;
    }
    
    /**
     * 
     * [按ASCII码表逐字符映射字符串]
     * 
     * @param src
     * @return
     */
    private static String filterChars(String src) {
        
        StringBuilder sb = new StringBuilder();
        
        int len = src.length();
        
        // Each char is used directly as a table index: code 97 looks up 'a' and is kept. A code
        // past the end of the table, which includes any non-ASCII char, is skipped, as is one
        // whose entry is 0. A char is never negative, so only the upper bound needs checking.
        for (int ix = 0; ix < len; ix++) {
            
            // ASCII码值
            int num = src.charAt(ix);
            
            /**********************************************************
            // 从ASCII码表获取的字符，无效字符对应的数组元素为0，无效字符及非ASCII字符不加入
            **********************************************************/
            if (num < asciimap.length && asciimap[num] != 0) {
                sb.append(asciimap[num]);
            }
            
        }
        
        return sb.toString();
    }

    /**
     * 
     * [获取过滤后的系统属性]
     * 
     * @param key
     *        属性关键字
     */
    public static String getSystemProperty(String key) {

        /** 系统属性 **/
        String sysProp = System.getProperty(key);

        /** 过滤 **/
        String filtered = filter(sysProp, null);

        return filtered;
    }

    
    /**
     * 
     * [获取用户目录]
     * 
     * @return
     */
    public static String getUserHomePath() {

        /** 用户目录 **/
        String userHomePath = getSystemProperty("user.home");

        return userHomePath;
    }

    
    /**
     * 
     * [获取操作系统类型]
     * 
     * @return
     */
    public static String getOsType() {
        
        /** 操作系统名 **/
        String os = System.getProperty("os.name");
        
        // Unlike the other getters, os.name is returned unfiltered and is null if the property is
        // unset.
        return os;
    }
    
    
    /**
     * 
     * [获取HostAgent家目录]
     * 
     * @return
     */
    public static String getHomePath() {
                
        /** HostAgent家目录 **/
        String hostagentHome = PaasConfigUtils.getUniagentHome();
        // The configured home goes through the same character filter as system properties, and
        // every directory getter below appends to this result.
        String homePath = filter(hostagentHome, null);
        
        return homePath;
    }
    
    
    /**
     * 
     * [获取配置目录]
     * 
     * @return
     */
    public static String getConfigPath() {
        
        /** 配置目录 **/
        String confPath = null;
        // The home path is joined with a fixed subfolder name. Each directory getter below repeats
        // this join, canonicalize, null-on-failure pattern.
        confPath = getHomePath() + File.separator + "conf-itpaas";

        File path = new File(confPath);

        try {

            // Canonicalizing collapses '.' and '..', follows symbolic links and makes the path
            // absolute. It does not require the directory to exist, so a missing folder still
            // yields a path.
            confPath = path.getCanonicalPath();
        } catch (IOException e) {

            // An IOException from the filesystem lookup is swallowed and reported as null.
            confPath = null;
        }

        return confPath;
    }
    
    
    /**
     * 
     * [获取加速器路径]
     * 
     * @param capabilityName
     *        加速器名称
     * @return
     */
    public static String getCapabilityPath(String capabilityName) {

        String capaPath = null;

        // capabilityName is appended as given, and canonicalization then resolves any '..' inside
        // it, so 'a/../b' ends at .../agent/b.
        capaPath = getHomePath() + File.separator + "modules" + File.separator + "work"
                   + File.separator + "agent" + File.separator + capabilityName;

        File path = new File(capaPath);

        try {

            capaPath = path.getCanonicalPath();
        } catch (IOException e) {

            capaPath = null;
        }

        return capaPath;
    }
    
    
    /**
     * 
     * [获取modules目录]
     * 
     * @return
     */
    public static String getModulesPath() {
        
        /** modules目录 **/
        String modulesPath = null;
        modulesPath = getHomePath() + File.separator + "modules";

        File path = new File(modulesPath);

        try {

            modulesPath = path.getCanonicalPath();
        } catch (IOException e) {

            modulesPath = null;
        }

        return modulesPath;
    }
        
    
    /**
     * 
     * [获取flume/conf目录]
     * 
     * @return
     */
    public static String getFlumeConfigPath() {

        /** flume/conf目录 **/
        String flumeConfPath = null;
        flumeConfPath = getHomePath() + File.separator + "apache-flume-1.6.0-bin" + File.separator + "conf";
        
        File path = new File(flumeConfPath);

        try {

            flumeConfPath = path.getCanonicalPath();
        } catch (IOException e) {

            flumeConfPath = null;
        }

        return flumeConfPath;
    }
    
    
    /**
     * 
     * [获取flume安全属性文件路径]
     * 
     * @return
     */
    public static String getFlumeSecurityFilePath() {

        /** 安全属性文件路径 **/
        String flumeSecurityFilePath = null;
        
        String flumeConfPath = getFlumeConfigPath();
        // A null from a failed canonicalization is passed on instead of being appended to. The
        // file name is added after canonicalization, so this path is not resolved again.
        if ( null == flumeConfPath ) {
            
            return null;
        }

        flumeSecurityFilePath = flumeConfPath + File.separator + "security.properties";
        
        return flumeSecurityFilePath;
    }
    
    
    /**
     * 
     * [获取bin目录]
     * 
     * @return
     */
    public static String getBinPath() {

        /** bin目录 **/
        String binPath = null;
        binPath = getHomePath() + File.separator + "bin";

        File path = new File(binPath);

        try {

            binPath = path.getCanonicalPath();
        } catch (IOException e) {

            binPath = null;
        }

        return binPath;
    }
    
    
    /**
     * 
     * [获取转换配置脚本路径]
     * 
     * @return
     */
    public static String getConvertConfigShellPath() {

        String binPath = getBinPath();
        // Same null propagation as the Flume security path; the script name is appended
        // unresolved.
        if ( null == binPath ) {
            
            return null;
        }

        /** 转换配置脚本路径 **/
        String shellPath = null;        
        shellPath = binPath + File.separator + "convert_config.sh";
        
        return shellPath;
    }
    
    
    /**
     * 
     * [获取data目录]
     * 
     * @return
     */
    public static String getDataPath() {
        
        /** data目录 **/
        String dataPath = null;
        dataPath = getHomePath() + File.separator + "data";

        File path = new File(dataPath);

        try {

            dataPath = path.getCanonicalPath();
        } catch (IOException e) {

            dataPath = null;
        }

        return dataPath;
    }
    
    
    /**
     * 
     * [获取agent目录]
     * 
     * @return
     */
    public static String getAgentPath() {
        
        /** agent目录 **/
        String agentPath = null;
        // This is modules/agent, which is a different folder from the capability paths under
        // modules/work/agent.
        agentPath = getHomePath() + File.separator + "modules" + File.separator + "agent";

        File path = new File(agentPath);

        try {

            agentPath = path.getCanonicalPath();
        } catch (IOException e) {

            agentPath = null;
        }

        return agentPath;
    }

    
    /**
     * 
     * [获取容器数据目录]
     * 
     * @return
     */
    public static String getDockerContainerDataPath() {
        
        /** 容器数据目录 **/
        String containerConfigPath = null;
        // Builds on the already canonical data directory, then canonicalizes the joined path
        // again.
        containerConfigPath = getDataPath() + File.separator + "deployagent" + File.separator + "containers";

        File path = new File(containerConfigPath);

        try {

            containerConfigPath = path.getCanonicalPath();
        } catch (IOException e) {

            containerConfigPath = null;
        }

        return containerConfigPath;
    }
}
