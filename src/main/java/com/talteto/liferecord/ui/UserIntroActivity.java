/*
 * Shows the current user's profile and, when launched with "modify" true, lets each row be edited
 * and saved. getUserInfo fills the rows and stores userBean and avatar. Row taps open edit dialogs
 * or pickers that write straight into the row text, and the save button reads all rows back into
 * one updateUserInfo call. A new avatar goes from the photo picker through onActivityResult to
 * uploadFile, and uploadSuccess replaces the avatar URL used by the next save. updateSuccess
 * closes the screen.
 */
package com.talteto.liferecord.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.databinding.ActivityUserIntroBinding;
import com.talteto.liferecord.ui.presenter.UserIntroPresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.talteto.liferecord.utils.ImageUtils;
import com.talteto.liferecord.utils.PickUtils;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserIntroActivity extends BaseActivity<UserIntroPresenter, ActivityUserIntroBinding> {

    /**
     * False means read-only: initListener attaches no handlers and the save button is never made
     * visible.
     */
    private boolean isModify;
    UserDataBean.UserBean userBean;
    /**
     * Starts empty, takes the loaded URL in getUserInfo, then any uploaded URL; its current value
     * is sent on save.
     */
    private String avatar = "";
    /**
     * Matches the picker's result in onActivityResult; results with other request codes are
     * ignored.
     */
    private static final int RC_CHOOSE_PHOTO = 1001;

    @Override
    protected UserIntroPresenter getPresenter() {
        return new UserIntroPresenter();
    }

    @Override
    protected void initData() {
        // getBoolean yields false when the key is absent, which gives the read-only view.
        isModify = getIntent().getExtras().getBoolean("modify");
        mPresenter.getUserInfo();
        // Listeners are attached right after the request, before data arrives, which is why the
        // save handler checks userBean.
        initListener();
    }


    private void initListener() {
        if (!isModify) {
            return;
        }
        mBinding.tvFb.setVisibility(View.VISIBLE);
        mBinding.imgHead.setOnClickListener(v -> {
            // The picker opens only after the permission dialog is confirmed; cancelling it does
            // nothing.
            DialogUtils.showPermission(this, 1, new DialogUtils.OnPermission() {
                @Override
                public void onSure(Dialog dialog) {
                    dialog.dismiss();
                    chooseImage();
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            });
        });

        mBinding.tvFb.setOnClickListener(v -> {
            // userBean is set by getUserInfo; until the profile has loaded there is nothing to save.
            if (userBean == null) return;
            // Username comes from the loaded bean rather than a row, since sp2 has no editor.
            // Gender maps row text "男" to "0" and anything else to "1", mirroring getUserInfo. The
            // rating is truncated, so 3.5 is sent as 3.
            mPresenter.updateUserInfo(userBean.getUsername(),
                    mBinding.sp1.getRightString(),
                    avatar,
                    mBinding.sp3.getRightString(),
                    mBinding.sp4.getRightString(),
                    "男".equals(mBinding.sp5.getRightString()) ? "0" : "1",
                    mBinding.sp6.getRightString(),
                    mBinding.sp7.getRightString(),
                    mBinding.sp8.getRightString(),
                    mBinding.sp9.getRightString(),
                    valueOf(mBinding.sp10, "描写的你的人生信仰"),
                    valueOf(mBinding.sp11, "请填写你的学校"),
                    valueOf(mBinding.sp12, "请填写你的人生座右铭"),
                    (int) mBinding.simpleRatingBar.getRating());
        });

        mBinding.sp1.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp1.setRightString(string);
            }, "修改昵称", mBinding.sp1.getRightString(), "请输入昵称");
        });


        mBinding.sp3.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp3.setRightString(string);
            }, "修改姓名", mBinding.sp3.getRightString(), "请输入姓名");
        });


        mBinding.sp4.setOnClickListener(v -> {
            PickUtils.birthdayPicker(this, new boolean[]{true, true, true, false, false, false}, (date, str) -> {
                mBinding.sp4.setRightString(str);
            });
        });


        mBinding.sp5.setOnClickListener(v -> {
            // Only two choices exist, so the row always holds one of the two strings that save
            // maps to "0" or "1".
            PickUtils.DataPicker(this, Arrays.asList("男", "女"), str -> {
                mBinding.sp5.setRightString(str);
            });
        });

        mBinding.sp6.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp6.setRightString(string);
            }, "修改民族", mBinding.sp6.getRightString(), "请输入民族");
        });

        mBinding.sp7.setOnClickListener(v -> {
            // The list is rebuilt on each tap, and the chosen label is stored and sent verbatim.
            List<String> constella = new ArrayList<>();
            constella.add("白羊座");
            constella.add("金牛座");
            constella.add("双子座");
            constella.add("巨蟹座");
            constella.add("狮子座");
            constella.add("处女座");
            constella.add("天秤座");
            constella.add("天蝎座");
            constella.add("射手座");
            constella.add("摩羯座");
            constella.add("水瓶座");
            constella.add("双鱼座");

            PickUtils.DataPicker(this, constella, str -> {
                mBinding.sp7.setRightString(str);
            });

        });

        mBinding.sp8.setOnClickListener(v -> {
            // The chosen label is stored verbatim, just as for sp7.
            List<String> education = new ArrayList<>();
            education.add("初中");
            education.add("高中");
            education.add("大学专科");
            education.add("大学本科");
            education.add("硕士研究生");

            PickUtils.DataPicker(this, education, str -> {
                mBinding.sp8.setRightString(str);
            });
        });

        mBinding.sp9.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp9.setRightString(string);
            }, "家乡", mBinding.sp9.getRightString(), "请填写你的家乡");
        });

        mBinding.sp10.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp10.setRightString(string);
            }, "信仰", mBinding.sp10.getRightString(), "请描写你的人生信仰");
        });

        mBinding.sp11.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp11.setRightString(string);
            }, "学校", mBinding.sp11.getRightString(), "请填写你的学校");
        });

        mBinding.sp12.setOnClickListener(v -> {
            DialogUtils.addEditView(this, (dialog, string) -> {
                dialog.dismiss();
                mBinding.sp12.setRightString(string);
            }, "人生座右铭", mBinding.sp12.getRightString(), "请填写人生座右铭");
        });
    }


    public void getUserInfo(UserDataBean.UserBean bean) {
        this.userBean = bean;
        avatar = bean.getAvatar();
        mBinding.sp1.setRightString(bean.getNickname());
        mBinding.sp2.setRightString(bean.getUsername());
        mBinding.sp3.setRightString(bean.getName());
        mBinding.sp4.setRightString(bean.getBirthday());
        mBinding.sp5.setRightString(bean.getGender() == 0 ? "男" : "女");
        mBinding.sp6.setRightString(bean.getNation());
        mBinding.sp7.setRightString(bean.getConstellation());
        mBinding.sp8.setRightString(bean.getEducation());
        // sp9 is filled from getHealthy, and its text goes back in the same argument slot on save.
        mBinding.sp9.setRightString(bean.getHealthy());

        // Grey marks a placeholder and black marks a real value. Only this load sets the colour,
        // so editing a row through its dialog leaves the colour unchanged.
        mBinding.sp10.setRightTextColor(Color.parseColor(RxDataTool.isEmpty(bean.getFaith()) ? "#999999" : "#000000")); //颜色配置
        mBinding.sp11.setRightTextColor(Color.parseColor(RxDataTool.isEmpty(bean.getDesire()) ? "#999999" : "#000000")); //颜色配置
        mBinding.sp12.setRightTextColor(Color.parseColor(RxDataTool.isEmpty(bean.getEvaluate()) ? "#999999" : "#000000")); //颜色配置


        // These placeholders must match the strings passed to valueOf at save, character for
        // character, or placeholder text would be saved as real data.
        mBinding.sp10.setRightString(RxDataTool.isEmpty(bean.getFaith()) ? "描写的你的人生信仰" : bean.getFaith());
        mBinding.sp11.setRightString(RxDataTool.isEmpty(bean.getDesire()) ? "请填写你的学校" : bean.getDesire());
        mBinding.sp12.setRightString(RxDataTool.isEmpty(bean.getEvaluate()) ? "请填写你的人生座右铭" : bean.getEvaluate());
        //评分配置
        mBinding.simpleRatingBar.setRating(bean.getScore());
        ImageUtils.setCircleImage(bean.getAvatar(), mBinding.imgHead);
    }

    /** The row's text, or "" while it still shows the placeholder set in getUserInfo. */
    private String valueOf(SuperTextView row, String placeholder) {
        return placeholder.equals(row.getRightString()) ? "" : row.getRightString();
    }

    public void updateSuccess(){
        // Hides save and drops edit mode before finishing, so no further taps can submit again.
        mBinding.tvFb.setVisibility(View.GONE);
        isModify = false;
        RxActivityTool.finishActivity();
    }

    public void uploadSuccess(UploadBean uploadBean){
        // A save made before this callback arrives still sends the previous avatar URL.
        avatar = uploadBean.getUrlS();
    }


    /**
     * 打开图片选择器选择头像
     */
    private void chooseImage() {
        // Camera shots go to a folder at the external storage root.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(1) // 图片选择张数的最大值
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and an empty selection returns
        // early.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                if (BGAPhotoPickerActivity.getSelectedPhotos(data).size() == 0) {
                    return;
                }
                // maxChooseCount(1) means the first photo is the only one selected.
                String face = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                // The local image is shown at once, before the upload finishes; if the upload
                // fails, avatar keeps the old URL.
                ImageUtils.setCircleImage(face, mBinding.imgHead);
                mPresenter.uploadFile(new File(face));
            }
        }
    }
}
