/*
 * Stand-in for the cn.droidlover "basic" module: the start-up advert record that fastjson fills.
 */
package cn.droidlover.basic.addialog;

public class AdInfo {

    private String id;
    private String url;
    private String ad_link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
