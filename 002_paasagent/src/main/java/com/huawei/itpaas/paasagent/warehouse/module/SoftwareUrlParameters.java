package com.huawei.itpaas.paasagent.warehouse.module;

/**
 * A bean used to package.
 *
 */
public class SoftwareUrlParameters {

    /**
     * Matches the two arguments of the URL-based FileDownloadService.downloadFile.
     */
    private String packageUrl;
    private String downloadPath;

    public SoftwareUrlParameters() {
        super();
    }

    /**
     * Instantiates a new software url parameters.
     *
     * @param packageUrl
     *            the package url
     * @param downloadPath
     *            the download path
     */
    public SoftwareUrlParameters(String packageUrl, String downloadPath) {
        super();
        this.packageUrl = packageUrl;
        this.downloadPath = downloadPath;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    @Override
    public String toString() {
        // Only downloadPath is printed; packageUrl is left out.
        return "SoftwareUrlParameters [downloadPath=" + downloadPath + "]";
    }

}
