/*
 * Converts between objects and JSON text with a Jackson 1.x ObjectMapper. Any generation, mapping
 * or I/O failure is logged with its stack trace and null is returned instead of an exception being
 * thrown, so callers must check for null.
 */
package com.huawei.itpaas.paasagent.common.utils;

import com.huawei.cloudcube.common.log.DebugLog;
import com.huawei.cloudcube.common.log.LogFactory;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonParse {
	
	private static final DebugLog DLOG = LogFactory.getDebugLog(JsonParse.class);

	/**
	 * <通用对象转换成json方法>
	 * 
	 * @param result
	 * @return String
	 */
	public static String obj2Str(Object result) {
		// A new mapper is built on every call, so calls share no state.
		ObjectMapper mapper = new ObjectMapper();
		String resultString = null;

		try {
			// A null object is written as the text "null", not returned as null.
			resultString = mapper.writeValueAsString(result);
		}
		catch (JsonGenerationException e) {
		    DLOG.error("JsonParse: object to json, json generation, failed.", e);
		}
		catch (JsonMappingException e) {
		    DLOG.error("JsonParse: object to json, json mapping, failed.", e);
		} catch (IOException e) {
		    DLOG.error("JsonParse: object to json, io failed.", e);
		}
		return resultString;
	}

	/**
	 * <通用json转换成对象>
	 * 
	 * @param jsonString : agent返回的json字符串
	 * @param clazz : 目标类的类型
	 * @return Object
	 */
	public static Object str2obj(String jsonString, Class<?> clazz) {

		Object result = null;
		ObjectMapper mapper = new ObjectMapper();
		try {
			// The JSON text "null" also yields a null result, which looks the same as a failure to
			// the caller.
			result = mapper.readValue(jsonString, clazz);
		}
		catch (JsonParseException e) {
		    DLOG.error("JsonParse: json to resultmsg, json parse, failed.", e);
		}
		catch (JsonMappingException e) {
		    DLOG.error("JsonParse: json to resultmsg, json mapping, failed.", e);
		} catch (IOException e) {
		    DLOG.error("JsonParse: json to resultmsg, io failed.", e);
		}
		return result;
	}

}
