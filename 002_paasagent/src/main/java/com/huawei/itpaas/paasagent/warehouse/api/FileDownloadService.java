package com.huawei.itpaas.paasagent.warehouse.api;

import com.huawei.itpaas.paasagent.exception.AgentException;

/**
 * Interface of downloading software package.
 *
 */
public interface FileDownloadService {

    /**
     * Download the virtual machine image.
     *
     * @param organization
     *            the organization
     * @param packageName
     *            the package name
     * @param packageVersion
     *            the package version
     * @param subpackageName
     *            the subpackage name
     * @param subpackageVersion
     *            the subpackage version
     * @param packageCategory
     *            the package category, such as VMImage, Software...
     * @param downloadPath
     *            the download file path
     * @throws AgentException
     *             the exception
     */
    void downloadFile(String organization, String packageName, String packageVersion, String subpackageName, String subpackageVersion,
            String packageCategory, String downloadPath) throws AgentException;

    /**
     * Download the virtual machine image.
     *
     * @param packageUrl
     *            the package download url
     * @param downloadPath
     *            the download file path
     * @throws AgentException
     *             the exception
     */
    void downloadFile(String packageUrl, String downloadPath) throws AgentException;
}
