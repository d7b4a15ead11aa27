/*
 * Carries the seven values that the coordinate-based FileDownloadService.downloadFile takes, in
 * the same order: organization, package name and version, subpackage name and version, package
 * category and download path. It can be built empty and filled through setters, or in one step
 * with the seven-argument constructor; no field is checked or defaulted, so any may be null.
 */
package com.huawei.itpaas.paasagent.warehouse.module;

/**
 * A bean used to package.
 *
 */
public class SoftwareInfoParameters {

    private String organization;
    private String packageName;
    private String packageVersion;
    private String subpackageName;
    private String subpackageVersion;
    /**
     * Kind of package, such as VMImage or Software.
     */
    private String packageCategory;
    /**
     * File path the download is written to.
     */
    private String downloadPath;

    public SoftwareInfoParameters() {
        super();
    }

    /**
     * Arguments go to fields position by position, so swapping two Strings, such as packageVersion
     * and subpackageVersion, compiles and goes unnoticed.
     */
    public SoftwareInfoParameters(String organization, String packageName, String packageVersion, String subpackageName,
            String subpackageVersion, String packageCategory, String downloadPath) {
        super();
        this.organization = organization;
        this.packageName = packageName;
        this.packageVersion = packageVersion;
        this.subpackageName = subpackageName;
        this.subpackageVersion = subpackageVersion;
        this.packageCategory = packageCategory;
        this.downloadPath = downloadPath;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSubpackageName() {
        return subpackageName;
    }

    public void setSubpackageName(String subpackageName) {
        this.subpackageName = subpackageName;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getSubpackageVersion() {
        return subpackageVersion;
    }

    public void setSubpackageVersion(String subpackageVersion) {
        this.subpackageVersion = subpackageVersion;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order, printing null for any that is unset.
        return "SoftwareInfoParameters [organization=" + organization + ", packageName=" + packageName + ", packageVersion=" + packageVersion
                + ", subpackageName=" + subpackageName + ", subpackageVersion=" + subpackageVersion + ", packageCategory=" + packageCategory
                + ", downloadPath=" + downloadPath + "]";
    }

}
