/*
 * Shows the user's profile with a QR code of their id and lets them save that code to the gallery.
 * initData requests the user. showUser stores it, fills the avatar and nickname, and builds the
 * code bitmap that the share button saves under the user's name.
 */
package com.talteto.liferecord.ui;

import android.graphics.Bitmap;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.databinding.ActivityZxCodeBinding;
import com.talteto.liferecord.ui.presenter.ZxCodePresenter;
import com.talteto.liferecord.utils.ImageUtils;
import com.talteto.liferecord.utils.SaveUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ZxCodeActivity extends BaseActivity<ZxCodePresenter, ActivityZxCodeBinding> {
    UserDataBean userDataBean;
    Bitmap bitmap;
    @Override
    protected ZxCodePresenter getPresenter() {
        return new ZxCodePresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getUser();
        mBinding.spShare.setOnClickListener(view -> {
            // bitmap and userDataBean are both set in showUser, so this check also keeps the name
            // lookup from running before the user has loaded.
            if (bitmap != null)
                SaveUtils.saveImageToGallery(ZxCodeActivity.this, bitmap, userDataBean.getUser().getName());
        });
    }

    public void showUser(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        ImageUtils.setCircleImage(userDataBean.getUser().getAvatar(), mBinding.imgHead);
        mBinding.tvName.setText(userDataBean.getUser().getNickname());
        // The numeric id is turned into a string and encoded as a 300 by 300 bitmap with no logo.
        bitmap = CodeUtils.createImage(userDataBean.getUser().getId() + "", 300, 300, null);
        mBinding.imgCode.setImageBitmap(bitmap);
    }
}
