/*
 * Displays a protocol page: setup asks the presenter for it, and loadProtocol renders the returned
 * HTML string in the WebView.
 */
package com.talteto.liferecord.ui;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivityProtocolBinding;
import com.talteto.liferecord.ui.presenter.ProtocolPresenter;

public class ProtocolActivity extends BaseActivity<ProtocolPresenter, ActivityProtocolBinding> {
    @Override
    protected ProtocolPresenter getPresenter() {
        return new ProtocolPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getProtocol();
    }

    public void loadProtocol(String data) {
        // With a null base URL and a null history URL, the string is rendered as standalone UTF-8
        // HTML.
        mBinding.web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
}
