package com.huawei.itpaas.paasagent.serializer.api;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * A factory for creating Serializer objects.
 *
 */
public interface SerializerFactory {

    /**
     * Creates a new Serializer object.
     *
     * @param format
     *            the format
     * @param ignoredJaxbAnnotations
     *            the ignored jaxb annotations
     * @return the serializer
     */
    Serializer createSerializer(Format format, List<Class<? extends Annotation>> ignoredJaxbAnnotations);

    /**
     * Creates a new Serializer object.
     *
     * @param format
     *            the format
     * @return the serializer
     */
    Serializer createSerializer(Format format);

    /**
     * The Enum Format.
     *
     */
    public static enum Format {

        /**
         * Each createSerializer call picks one of these formats. The overload without a list
         * ignores no JAXB annotations.
         */
        JSON, BSON, BSON_EXT, XML

    }

}
