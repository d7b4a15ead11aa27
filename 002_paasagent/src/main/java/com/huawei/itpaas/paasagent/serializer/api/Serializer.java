/*
 * Converts objects to bytes and back into a requested type, reporting failures as AgentException.
 */
package com.huawei.itpaas.paasagent.serializer.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * Functionality for serialization and deserialization.
 *
 */
public interface Serializer {

    byte[] serialize(Object value) throws AgentException;

    <T> T deserialize(byte[] bytes, Class<T> valueType) throws AgentException;

}
