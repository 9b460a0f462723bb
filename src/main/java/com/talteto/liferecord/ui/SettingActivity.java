/*
 * Settings screen showing the cache size, a cache-clearing action, a link to ProtocolActivity and
 * a logout action. The logout entry is shown only when the "is_login" preference is true. Clearing
 * opens a full-screen dialog, clears the cache, switches the dialog to a success state after four
 * seconds, reads the size again, and closes the dialog after five seconds. Logout opens
 * LoginActivity, finishing every other activity, and sets "is_login" to false.
 */
package com.talteto.liferecord.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.talteto.liferecord.R;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivitySettingBinding;
import com.talteto.liferecord.databinding.DialogClearBinding;
import com.talteto.liferecord.ui.presenter.SettingPresenter;
import com.talteto.liferecord.utils.CacheUtil;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;

public class SettingActivity extends BaseActivity<SettingPresenter, ActivitySettingBinding> {

    /**
     * Built once in initClearDialog and reused for every clear, which is why each clear first
     * resets its views.
     */
    private Dialog dialog;

    private DialogClearBinding dialogClearBinding;

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initData() {
        // The dialog must exist before the clear row can be tapped, because its listener shows it
        // straight away.
        initClearDialog();
        setData();
        mBinding.tvLogout.setVisibility(RxSPTool.getBoolean(this, "is_login") ? View.VISIBLE : View.GONE);
        mBinding.sp2.setOnSuperTextViewClickListener(superTextView -> {
            dialog.show();
            // Puts the dialog back into its in-progress state, since an earlier clear leaves it
            // showing success.
            dialogClearBinding.tvClear.setText("清理中~~~");
            dialogClearBinding.imgClear.setVisibility(View.VISIBLE);
            dialogClearBinding.imgSuccess.setVisibility(View.GONE);
            CacheUtil.clearAllCache(this);
            // The two delays run from the same moment: success appears at 4,000 ms and the dialog
            // closes at 5,000 ms, so success shows for one second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The screen may have been left during the five seconds.
                    if (!isDestroyed()) dialog.dismiss();
                }
            }, 5000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Switches the dialog to success and refreshes the size label on sp2.
                    dialogClearBinding.tvClear.setText("清理成功");
                    dialogClearBinding.imgClear.setVisibility(View.INVISIBLE);
                    dialogClearBinding.imgSuccess.setVisibility(View.VISIBLE);
                    setData();
                }
            }, 4000);
        });
        mBinding.sp1.setOnClickListener(v -> RxActivityTool.skipActivity(this, ProtocolActivity.class));
        mBinding.tvLogout.setOnClickListener(v -> {
            // Clearing the flag after opening the login screen still takes effect, because the
            // start and the flag write happen in the same click.
            RxActivityTool.skipActivityAndFinishAll(this, LoginActivity.class);
            RxSPTool.putBoolean(this, "is_login", false);
        });
    }

    /**
     * Reads the total cache size into sp2's right text; if reading fails, the stack trace is
     * printed and the label keeps its old value.
     */
    private void setData() {
        try {
            mBinding.sp2.setRightString(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClearDialog() {
        dialog = new Dialog(this, R.style.Dialog_FS);
        // Inflated without a parent; setContentView below attaches the view to the dialog.
        View rootview = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        dialogClearBinding = DialogClearBinding.bind(rootview);
        dialog.setContentView(rootview);
    }
}
