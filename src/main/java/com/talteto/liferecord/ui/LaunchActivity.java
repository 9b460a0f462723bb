/*
 * Runs the launch flow. Until the "POTOCOL" flag is stored, a full-screen privacy dialog is shown
 * first. After it is accepted, or on any later launch, the screen asks the presenter for banners
 * when "is_login" is set and otherwise goes to LoginActivity. showBanner records the banner count
 * and fills a horizontal row of dot indicators, and the page-change listener rebuilds the dots and
 * reveals view3 on the last page.
 */
package com.talteto.liferecord.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.LaunchBannerAdapter;
import com.talteto.liferecord.adapter.LaunchBannerDotAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.LaunchBannerBean;
import com.talteto.liferecord.bean.LaunchDotBean;
import com.talteto.liferecord.databinding.ActivityMainBinding;
import com.talteto.liferecord.databinding.ItemProtocolShowBinding;
import com.talteto.liferecord.ui.presenter.LaunchPresenter;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTextTool;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity<LaunchPresenter, ActivityMainBinding> {

    /**
     * Dot indicator adapter; it is created in showLaunch, so showBanner depends on showLaunch
     * having run first.
     */
    private LaunchBannerDotAdapter adapter;
    /**
     * Banner page count from the last showBanner call. It stays 0 until then, and in that case
     * onPageSelected builds no dots.
     */
    private int bannerSize;

    @Override
    protected LaunchPresenter getPresenter() {
        return new LaunchPresenter();
    }

    @Override
    protected void initData() {
        // The flag is saved only by the dialog's confirm button, so the dialog appears again on
        // every launch until the user accepts.
        if (RxSPTool.getBoolean(this, "POTOCOL")) {
            showLaunch();
        } else {
            initProtocol();
        }

    }


    private void initProtocol() {
        Dialog protocolDialog = new Dialog(LaunchActivity.this, R.style.Dialog_FS);
        ItemProtocolShowBinding binding = ItemProtocolShowBinding.inflate(getLayoutInflater());

        // Declining closes the dialog and finishes the activity through RxActivityTool.
        binding.spCancel.setOnClickListener(v -> {
            protocolDialog.dismiss();
            RxActivityTool.finishActivity();
        });

        // LinkMovementMethod is needed for the ClickableSpan in this text to receive taps.
        binding.tvPermission.setMovementMethod(new LinkMovementMethod());
        RxTextTool.getBuilder("")
                .append("亲爱的用户，欢迎使用人生回忆录！\n")
                .append("我们非常重视您的隐私和个人信息保护，为向您提供更好的服务和更优的客户体验，在您使用人生回忆录之前，请务必认真阅读")
                .append("《人生回忆录隐私协议》")
                .setForegroundColor(Color.parseColor("#FFD541"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        RxActivityTool.skipActivity(LaunchActivity.this, ProtocolActivity.class);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The base ClickableSpan styling comes first, so colour and underline set
                        // after it stay.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#FFD541"));
                    }
                })
                .append("全部条款，您同意并接受前述协议后可开始使用我们的服务。").into(binding.tvPermission);
        binding.spEnsure.setOnClickListener(v -> {
            // Storing the flag first means later launches go straight to showLaunch, and the
            // dialog is dismissed only after the launch screen is set up.
            RxSPTool.putBoolean(this, "POTOCOL", true);
            showLaunch();
            protocolDialog.dismiss();
        });
        protocolDialog.setContentView(binding.getRoot());
        protocolDialog.show();
    }

    private void showLaunch() {
        mBinding.recycleBtn.setLayoutManager(new LinearLayoutManager(LaunchActivity.this, RecyclerView.HORIZONTAL, false));
        adapter = new LaunchBannerDotAdapter(new ArrayList<>());
        mBinding.recycleBtn.setAdapter(adapter);
        //已登录则获取banner，否则跳转登录
        if (RxSPTool.getBoolean(LaunchActivity.this, "is_login")) {
            mPresenter.showBanner();
        } else {
            RxActivityTool.skipActivityAndFinish(LaunchActivity.this, LoginActivity.class);
        }

        // onPageSelected makes view3 visible only on the last banner page, while spJump reaches
        // HomeActivity from any page.
        mBinding.view3.setOnClickListener(v -> RxActivityTool.skipActivityAndFinish(LaunchActivity.this, HomeActivity.class));

        mBinding.spJump.setOnClickListener(v -> RxActivityTool.skipActivityAndFinish(LaunchActivity.this, HomeActivity.class));

        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Builds one dot per banner with only the selected page marked. For bannerSize 3
                // and position 1 the flags are false, true, false.
                List<LaunchDotBean> dots = new ArrayList<>();
                for (int i = 0; i < bannerSize; i++) {
                    dots.add(new LaunchDotBean(i == position, false));
                }
                adapter.setList(dots);
                // Shown only when position is the last index, for example position 2 of 3 banners,
                // and hidden on every other page.
                mBinding.view3.setVisibility(position + 1 == bannerSize ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showBanner(List<LaunchBannerBean.ListBean> banners) {
        bannerSize = banners.size();
        mBinding.banner
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new LaunchBannerAdapter(this, banners))
                .start();
        // The first dot starts selected, matching the banner's first page before any page-change
        // event arrives.
        List<LaunchDotBean> dots = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            dots.add(new LaunchDotBean(i == 0, false));
        }
        adapter.setList(dots);
    }

}
