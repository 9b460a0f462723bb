/*
 * Sends three requests for the square list and hands each result to the SquareFragment in mView: a
 * paged GET of SquareBean data, a comment POST and a praise POST. Each method builds its OkGo
 * request, adds its parameters and wraps a view callback in a CallBackOption bound with
 * unLoadBind(mView). The methods share no state, and none has to be called before another.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.fragment.SquareFragment;
import com.lzy.okgo.OkGo;

public class SquarePresenter extends IPresenter<SquareFragment> {

    /**
     * The page number is sent as given, with pageSize fixed at 20, and the whole SquareBean for
     * that page goes to showData.
     */
    public void getData(int page) {
        OkGo.<SquareBean>get(HttpConfig.MEMORIES_SQUARE)
                .params("page", page)
                .params("pageSize", 20)
                .execute(new CallBackOption<SquareBean>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            mView.showData(data);
                        })
                );
    }

    /**
     * The response body is typed Object and never read, so the view learns only that the post went
     * through, through commonSuccess.
     */
    public void Common(int id, int comment_id, String info) {
        OkGo.<Object>post(HttpConfig.MEMORIES_COMMENT)
                .params("id", id)
                .params("comment_id", comment_id)
                .params("info", info)
                .execute(new CallBackOption<Object>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            mView.commonSuccess();
                        })
                );
    }

    /**
     * The id and type go to the server unchanged, and as with Common the Object response is
     * ignored apart from calling praiseSuccess.
     */
    public void Praise(int id, int type) {
        OkGo.<Object>post(HttpConfig.MEMORIES_PRAISE)
                .params("id", id)
                .params("type", type)
                .execute(new CallBackOption<Object>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            mView.praiseSuccess();
                        })
                );
    }
}
