package com.talteto.liferecord.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a file upload.
 */
public class UploadBean {

    // 上传后的文件地址
    @SerializedName("url")
    private String urlS;

    /**
     * Holds the JSON key "url". The annotation binds the key, not the field name.
     */
    public String getUrlS() {
        return urlS;
    }
}
