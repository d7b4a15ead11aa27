/*
 * Reads and writes a Java properties file whose path comes from PaasEnvPathUtils; each key holds a
 * JSON array of SinkInfo records. getProperties loads the file and falls back to an empty
 * Properties on failure, logging instead of throwing. getSinkInfos parses one key's JSON into a
 * list. setSinkInfos loads the current contents, sets one key and rewrites the whole file.
 * Failures are logged and reported as an empty result or a false return.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;
import com.huawei.itpaas.paasagent.common.constants.SinkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Properties;

public class FlumeSecurityFile {
    
    private static final DebugLog DLOG = LogFactory.getDebugLog(FlumeSecurityFile.class);

    /**
     * Resolved once when the class loads; when it is null, getProperties returns empty properties.
     */
    static final String SECURITY_CONFIG_FILE = PaasEnvPathUtils.getFlumeSecurityFilePath();

    public static Properties getProperties() {
        if (SECURITY_CONFIG_FILE == null) {
            DLOG.error("Can not get the path of the security.properties : " + null);
            return new Properties();
        }
        File securityFile = new File(SECURITY_CONFIG_FILE);
        Properties securityPro = new Properties();
        
        InputStream inStream = null;
        try {
            inStream = new FileInputStream(securityFile);
            securityPro.load(inStream);
        }
        catch (FileNotFoundException e) {
            DLOG.error("Failed to getSinkUri from " + SECURITY_CONFIG_FILE);
            return new Properties();
        }
        catch (IOException e) {
            DLOG.error("Failed to get properties from file :" + SECURITY_CONFIG_FILE);
            return new Properties();
        }
        finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            }
            catch (IOException e) {
                DLOG.error("Failed to close file :" + SECURITY_CONFIG_FILE);
            }
        }
        return securityPro;
    }

    /**
     * 根据属性名称找到对应用户上报的信息.
     *
     * @return List<SinkInfo>
     */
    public static ArrayList<SinkInfo> getSinkInfos(String type) {
        // A missing file and a missing key both end in an empty list, so an empty result does not
        // tell the two apart.
        Properties securityPro = getProperties();
        String jsonString = securityPro.getProperty(type);
        if (jsonString == null) {
            DLOG.error("Can not get properties from the file :" + SECURITY_CONFIG_FILE);
            return new ArrayList<SinkInfo>();
        }

        SinkInfo[] sinkInfos = null;
        
        try {
            // str2obj logs malformed JSON and returns null instead of throwing, so that case
            // reaches the null check below; this catch handles any exception that still escapes.
            sinkInfos = (SinkInfo[]) JsonParse.str2obj(securityPro.getProperty(type), SinkInfo[].class);
        }
        catch(Exception e) {
            DLOG.error("Can not convert json to SinkInfo.");
            return new ArrayList<SinkInfo>();
        }
        ArrayList<SinkInfo> sinkInfoList = new ArrayList<SinkInfo>();
        // The JSON text "null" also parses to null and lands here.
        if (sinkInfos == null) {
            DLOG.error("SinkInfo is null.");
            return new ArrayList<SinkInfo>();
        }
        
        // Copies the array into an ArrayList, keeping the JSON order.
        for (int i = 0; i < sinkInfos.length; i++) {
            sinkInfoList.add(sinkInfos[i]);
        }
        return sinkInfoList;
    }

    /**
     * 将模板字符串存入文件.
     * 
     * @param key value
     * @return boolean
     */
    public static boolean setSinkInfos(String key, String value) {
        File securityFile = new File(SECURITY_CONFIG_FILE);
        // The existing entries are loaded first so that writing one key keeps the others; if
        // loading failed, the rewritten file holds only this key.
        Properties securityPro = getProperties();
        
        // 文件不存在则新建空文件
        if (!securityFile.exists()) {
            try {
                if (!securityFile.createNewFile()) {
                    DLOG.error("Failed to create file :" + SECURITY_CONFIG_FILE);
                    return false;
                }
            }
            catch(IOException e) {
                DLOG.error("Failed to create file :" + SECURITY_CONFIG_FILE);
                return false;
            }
        }
        OutputStream outStream = null;
        try {
            // Opening the stream truncates the file, so store must write back the full property
            // set, not just the new key.
            outStream = new FileOutputStream(securityFile);
            securityPro.setProperty(key, value);
            // store escapes keys and values and writes an empty comment line plus a timestamp
            // comment before the entries.
            securityPro.store(outStream, "");
        }
        catch (FileNotFoundException e) {
            DLOG.error("Failed to find file to write:" + SECURITY_CONFIG_FILE);
            return false;
        }
        catch (IOException e) {
            DLOG.error("Failed to save file :" + SECURITY_CONFIG_FILE);
            return false;
        }
        finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            }
            catch (IOException e) {
                DLOG.error("Failed to close file :" + SECURITY_CONFIG_FILE);
            }
        }
        return true;
    }
    
}
