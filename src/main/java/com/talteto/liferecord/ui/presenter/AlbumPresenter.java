/*
 * Drives AlbumActivity's list of album groups: fetching it, adding a group and removing one. Each
 * request is posted through OkGo with a CallBackOption bound by loadBind. After an add the whole
 * list is fetched again, while a removal only reports back through removeSuccess.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.AlbumGroupBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.AlbumActivity;
import com.lzy.okgo.OkGo;

public class AlbumPresenter extends IPresenter<AlbumActivity> {

    /**
     * 获取 到列表
     */
    public void getAlbumList() {
        OkGo.<AlbumGroupBean>post(HttpConfig.ALBUM_LIST)
                .execute(new CallBackOption<AlbumGroupBean>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            // Only the list inside the reply reaches the view, not the wrapping
                            // AlbumGroupBean.
                            mView.showAlbumData(obj.getList());
                        })
                );
    }


    /**
     * 添加相册
     */
    public void addAlbumGroup(String name) {
        OkGo.<Object>post(HttpConfig.ALBUM_ADD)
                .params("name", name)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView).execute(obj -> {
                    // A second request reloads the whole list instead of inserting the new group
                    // locally, so the view shows the server's order and ids.
                    getAlbumList();
                }));
    }


    /**
     * 删除相册
     */
    public void removeGroup(String id) {
        OkGo.<Object>post(HttpConfig.ALBUM_REMOVE)
                .params("id", id)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            mView.removeSuccess();
                        }));
    }
}
