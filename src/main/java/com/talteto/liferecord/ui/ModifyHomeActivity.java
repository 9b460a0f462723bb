/*
 * Lets the user pick up to nine photos and enter a display name, uploads each chosen photo, and
 * once every upload has answered, submits the comma-joined image URLs with the name. The
 * nine-photo layout's delegate callbacks open the picker behind a permission dialog, open a
 * preview, or remove an item. onActivityResult appends the picked paths to chooseImages and
 * rebinds the layout. The submit click starts one presenter upload per path, and each result
 * reaches uploadSuccess, which compares uploadImages with chooseImages to know when the batch is
 * complete.
 */
package com.talteto.liferecord.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talteto.liferecord.adapter.ModifyHomeDataAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.databinding.ActivityModifyHomeBinding;
import com.talteto.liferecord.ui.presenter.ModifyHomePresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.ArrayList;

public class ModifyHomeActivity extends BaseActivity<ModifyHomePresenter,ActivityModifyHomeBinding> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Local paths of every photo picked so far; it is the list bound to the layout and the count
     * that uploadSuccess waits for.
     */
    private ArrayList<String> chooseImages = new ArrayList<>();
    private ModifyHomeDataAdapter modifyHomeDataAdapter;
    /**
     * URLs returned by finished uploads, in the order uploadSuccess receives them.
     */
    private ArrayList<String> uploadImages = new ArrayList<>();
    private String study;
    private String felling;
    private String life;
    private String cause;
    private String desc;

    /**
     * Request codes that tell onActivityResult which started screen is answering; only
     * RC_CHOOSE_PHOTO is acted on there.
     */
    private static final int RC_CHOOSE_PHOTO = 1001;
    private static final int RC_PHOTO_PREVIEW = 1002;

    @Override
    protected ModifyHomePresenter getPresenter() {
        return new ModifyHomePresenter();
    }

    @Override
    protected void initData() {
        mBinding.layout.setDelegate(this);
        mBinding.spLogin.setOnClickListener(view -> {
            // Both checks run before any upload, so an empty name or no picture never starts a
            // request.
            if (RxDataTool.isEmpty(mBinding.name.getText().toString())){
                RxToast.info("请输入展示姓名");
                return;
            }

            if (chooseImages.size()==0){
                RxToast.info("请选择图片上传");
                return;
            }
            // Each file is uploaded on its own. The results come back one by one through
            // uploadSuccess, which waits for all of them; each submit counts from zero.
            uploadImages.clear();
            for (String chooseImage : chooseImages) {
                mPresenter.uploadFile(new File(chooseImage));
            }
        });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        chooseImage();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mBinding.layout.removeItem(position);
        uploadImages.clear();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mBinding.layout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否为拍照产生的图片
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    public void uploadSuccess(UploadBean uploadBean){
        uploadImages.add(uploadBean.getUrlS());
        // Submits only when the reply count equals the photo count; with three photos, the first
        // two calls just store URLs and the third sends them all.
        if (uploadImages.size()==chooseImages.size()){
            StringBuilder urlString = new StringBuilder();
            for (String img : uploadImages) {
                // Every URL gets a leading comma, so substring(1) drops just the first one: "a"
                // and "b" build ",a,b", which becomes "a,b".
                urlString.append(",").append(img);
            }
            mPresenter.modifyData(urlString.toString().substring(1),mBinding.name.getText().toString());
        }
    }


    private void chooseImage() {
        // Photos taken with the camera from inside the picker are written to this folder in
        // external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(9)
                .pauseOnScroll(false)
                .build();

        // The picker opens only when the user confirms the permission dialog; cancelling leaves
        // the selection unchanged.
        DialogUtils.showPermission(ModifyHomeActivity.this, 1, new DialogUtils.OnPermission() {
            @Override
            public void onSure(Dialog dialog) {
                dialog.dismiss();
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                ArrayList<String> models = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // An empty pick returns early and keeps the current list.
                if (models.size() == 0) {
                    return;
                }
                // New picks are appended rather than replacing the list, so repeated trips to the
                // picker build up paths, and the whole list is rebound each time.
                chooseImages.addAll(models);
                mBinding.layout.setData(chooseImages);
            }
        }
    }

}
