/*
 * Scans a QR code with a CaptureFragment and follows the user it decodes to. initData places the
 * fragment, built with the my_camera layout, into fl_my_container. It then hooks up the analyze
 * callback and the close button.
 */
package com.talteto.liferecord.ui;

import android.graphics.Bitmap;

import com.talteto.liferecord.R;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivityZxScanBinding;
import com.talteto.liferecord.ui.presenter.ZxScanPresenter;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ZxScanActivity extends BaseActivity<ZxScanPresenter,ActivityZxScanBinding> {

    /**
     * The decoded text goes unchanged to followUser. A failed decode only shows a retry toast and
     * leaves the scanner open.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            mPresenter.followUser(result);
        }

        @Override
        public void onAnalyzeFailed() {
            RxToast.showToast("扫描失败，请重试");
        }
    };

    @Override
    protected ZxScanPresenter getPresenter() {
        return new ZxScanPresenter();
    }

    @Override
    protected void initData() {
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace removes any fragment already in the container, so the scanner is the only one
        // shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        mBinding.iconClose.setOnClickListener(view -> RxActivityTool.finishActivity());

    }

}
