/*
 * Describes a downloadable HTML package: its page url, a zip url with its md5, the app id and
 * version, and a zip file name cut out of the zip url. setZipurl fills in the file name as a side
 * effect, so the name is derived only when that setter runs. Calling setZipFileName afterwards
 * still overrides it.
 */
package com.nordatec.game.center.bean;

import android.text.TextUtils;

import app.strings.StringDecoder;

public class HtmlFileBean {
    private String appverson;
    private String htmlUrl;
    private String zipmd5;
    private String zipurl;
    private String appid;
    private String zipFileName;

    // Derives the zip file name from the part of the url between the two decoded separators.
    private void parseZipFileName(String zipUrl) {
        // Any exception from the index arithmetic is swallowed, for example when a start index
        // lands past the end index. In that case zipFileName keeps whatever value it had before
        // the call.
        try {
            // A null or empty url is skipped, so no name is derived and the previous file name is
            // kept.
            if (!TextUtils.isEmpty(zipUrl)) {
                setZipFileName(zipUrl.substring(zipUrl.lastIndexOf(StringDecoder.decode("")) + 1, zipUrl.lastIndexOf(StringDecoder.decode(""))));
            }
        } catch (Throwable ignored) {

        }

    }

    public String getAppid() {
        return appid;
    }

    public String getAppverson() {
        return appverson;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getZipFileName() {
        return zipFileName;
    }


    public String getZipmd5() {
        return zipmd5;
    }

    public String getZipurl() {
        return zipurl;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppverson(String appverson) {
        this.appverson = appverson;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setZipFileName(String zipIdentifier) {
        this.zipFileName = zipIdentifier;
    }

    public void setZipmd5(String zipmd5) {
        this.zipmd5 = zipmd5;
    }

    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
        // Parsing runs after the url is stored, so a failed parse leaves the new url in place with
        // an unchanged file name.
        this.parseZipFileName(zipurl);
    }
}
