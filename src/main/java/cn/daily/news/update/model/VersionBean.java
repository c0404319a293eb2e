package cn.daily.news.update.model;

/**
 * A released version of the app, as the server describes it.
 */
public class VersionBean {
    public String version;
    public int version_code;
    /**
     * Download address of the package.
     */
    public String pkg_url;
    /**
     * What is new in this version.
     */
    public String remark;
    public boolean force_upgraded;
}
