/*
 * Sends the album-detail requests for AlbumDetailsActivity: loading one album, uploading a file,
 * saving image references to an album and deleting photos. Each method posts through OkGo, wraps
 * the reply in a CallBackOption bound to mView with loadBind, and hands the result to one view
 * method. The class keeps no state, so any link between an upload result and a later bindAlbum
 * call is left to the caller.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.AlbumDetailsBean;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.AlbumDetailsActivity;
import com.lzy.okgo.OkGo;

import java.io.File;

public class AlbumDetailsPresenter extends IPresenter<AlbumDetailsActivity> {

    /**
     * 获取列表详情
     */
    public void getDetails(int id) {
        // The empty braces create an anonymous subclass, so the response type argument stays
        // recorded in its generic superclass at runtime; every request below repeats this pattern.
        OkGo.<AlbumDetailsBean>post(HttpConfig.ALBUM_DETAILS)
                .params("id", id)
                .execute(new CallBackOption<AlbumDetailsBean>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            mView.showData(obj);
                        })
                );
    }

    /**
     * 上传文件
     */
    public void uploadFile(File file) {
        // The File value is added as a file part, so OkGo sends this request as multipart form
        // data; the parsed UploadBean goes to the view unchanged.
        OkGo.<UploadBean>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<UploadBean>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            mView.uploadSuccess(obj);
                        })
                );
    }


    /**
     * 保存列表
     */
    public void bindAlbum(String images, int id) {
        // images travels as one string field, so combining several images into one value has to
        // happen before this call.
        OkGo.<Object>post(HttpConfig.UPLOAD_IMAGES)
                .params("id", id)
                .params("images", images)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            mView.bindSuccess();
                        })
                );
    }


    /**
     * 删除
     */
    public void deleteImage(String ids) {
        OkGo.<Object>post(HttpConfig.REMOVE_PHOTO)
                .params("ids", ids)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            mView.deleteSuccess();
                        })
                );
    }
}
