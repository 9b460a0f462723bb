/*
 * Shows the photos of one album in a three-column grid, grouped under full-width date headers, and
 * lets the owner upload and delete photos. When the "show" extra is true, the edit controls are
 * hidden and the screen is read-only. Upload runs requestPermission, then the permission dialog,
 * then chooseImage's picker; onActivityResult uploads each picked file, and uploadSuccess gathers
 * the URLs until every file has answered, then binds them to the album. Delete runs through manage
 * mode: ticked photo ids gather in deleteIds, the delete button sends them joined by commas, and
 * deleteSuccess leaves manage mode and reloads. bindSuccess and deleteSuccess both reload through
 * getDetails(id).
 */
package com.talteto.liferecord.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.talteto.liferecord.adapter.AlbumDetailsAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.AlbumDetailsBean;
import com.talteto.liferecord.bean.AlbumDetailsModifyBean;
import com.talteto.liferecord.bean.AlbumTimeBean;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.databinding.ActivityAlbumDetailsBinding;
import com.talteto.liferecord.databinding.AlbumEmptyBinding;
import com.talteto.liferecord.ui.presenter.AlbumDetailsPresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlbumDetailsActivity extends BaseActivity<AlbumDetailsPresenter, ActivityAlbumDetailsBinding> {

    private AlbumDetailsAdapter adapter;
    /**
     * Album id from the launch extras, used for both loading the details and binding uploaded
     * URLs.
     */
    private int id;
    /**
     * Passed to the picker as the preselection, and its size is the target count that
     * uploadSuccess waits for; bindSuccess empties it after a batch.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private static final int RC_CHOOSE_PHOTO = 1001;
    private boolean isModify = false;
    /**
     * Comes from the "show" extra; when true, initAdd is never run, so no edit listener is
     * attached.
     */
    private boolean isFriend = false;
    private AlbumEmptyBinding albumEmptyBinding;


    @Override
    protected AlbumDetailsPresenter getPresenter() {
        return new AlbumDetailsPresenter();
    }

    @Override
    protected void initData() {
        // The screen expects to be started with a bundle holding "id", "name" and "show";
        // getExtras() is dereferenced without a check.
        id = getIntent().getExtras().getInt("id");
        isFriend = getIntent().getExtras().getBoolean("show");
        mPresenter.getDetails(id);
        mBinding.tvTitle.setText(getIntent().getExtras().getString("name"));
        albumEmptyBinding = AlbumEmptyBinding.inflate(getLayoutInflater());
        // Friend view hides add and modify and strips the upload button and hint from the empty
        // view, leaving only the empty text.
        if (isFriend) {
            mBinding.tvModify.setVisibility(View.GONE);
            mBinding.imgAdd.setVisibility(View.GONE);
            albumEmptyBinding.upload.setVisibility(View.GONE);
            albumEmptyBinding.hint.setVisibility(View.GONE);
            albumEmptyBinding.tvEmpty.setText("好友相册空空如也~~~");
            mBinding.tvModify.setVisibility(View.GONE);
        } else {
            initAdd();
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The lookup reads the adapter field, which is assigned further down before the grid is
        // laid out.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // date headers take the whole row
                if (adapter.getItemViewType(position) == 1) {
                    // Full row for a header; every other item takes one of the three columns.
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        adapter = new AlbumDetailsAdapter(new ArrayList<>());
        mBinding.recycleAlbum.setLayoutManager(manager);
        mBinding.recycleAlbum.setAdapter(adapter);
        // The adapter reports each checkbox change; deleteIds collects the ids of ticked photos
        // while in manage mode.
        adapter.setCheckListener((isCheck, albumDetailsModifyBean) -> {
            if (isCheck) {
                deleteIds.add(albumDetailsModifyBean.getListBean().getId());
            } else {
                deleteIds.remove(albumDetailsModifyBean.getListBean().getId());
            }
        });
    }

    private void initAdd() {
        albumEmptyBinding.upload.setOnClickListener(view -> {
            requestPermission();
        });
        mBinding.tvModify.setOnClickListener(view -> {
            isModify = true;
            switchBtn();
        });
        mBinding.tvCancel.setOnClickListener(view -> {
            isModify = false;
            switchBtn();
        });
        mBinding.tvDelete.setOnClickListener(view -> {
            // Deleting needs at least one ticked photo, which also keeps the substring below from
            // running on an empty string.
            if (deleteIds.size() == 0){
                RxToast.info("请先选择需要删除图片");
                return;
            }
            StringBuilder builder  = new StringBuilder();
            for (Integer deleteId : deleteIds) {
                builder.append(",").append(deleteId);
            }
            // Ids are sent comma-joined without a leading comma, e.g. 12 and 15 become "12,15".
            mPresenter.deleteImage(builder.toString().substring(1));
        });
        mBinding.imgAdd.setOnClickListener(view -> {
            requestPermission();
        });
    }

    private void switchBtn() {
        // Every photo's tick is reset below, so the collected ids must go too.
        deleteIds.clear();
        // INVISIBLE rather than GONE keeps each control's space in the toolbar, so the swapped
        // buttons do not shift the layout.
        mBinding.iconBack.setVisibility(isModify?View.INVISIBLE:View.VISIBLE);
        mBinding.imgAdd.setVisibility(isModify?View.INVISIBLE:View.VISIBLE);
        mBinding.tvCancel.setVisibility(isModify?View.VISIBLE:View.INVISIBLE);
        mBinding.tvDelete.setVisibility(isModify?View.VISIBLE:View.INVISIBLE);
        mBinding.tvModify.setVisibility(isModify?View.INVISIBLE:View.VISIBLE);
        List<MultiItemEntity> list = new ArrayList<>();
        for (MultiItemEntity datum : adapter.getData()) {
            // Only type 2 items are photos carrying the mode and tick state; date headers are
            // copied over unchanged.
            if (datum.getItemType() == 2) {
                AlbumDetailsModifyBean bean = (AlbumDetailsModifyBean)datum;
                bean.setModify(isModify);
                bean.setCheck(false);
                list.add(bean);
            } else {
                list.add(datum);
            }
        }
        if (list.size() > 0) {
            adapter.setList(list);
        }
    }

    /**
     * Server URLs of the current batch, added one per finished upload.
     */
    List<String> uploadedUrls = new ArrayList<>();

    private void requestPermission() {
        // Only confirming the dialog opens the picker; cancelling does nothing.
        DialogUtils.showPermission(this, 1, new DialogUtils.OnPermission() {
            @Override
            public void onSure(Dialog dialog) {
                chooseImage();
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    private void chooseImage() {
        File file = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(file)
                .maxChooseCount(9)
                .selectedPhotos(selectedPhotos)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // A new batch counts from zero, so URLs left by a batch that did not finish are dropped.
            uploadedUrls.clear();
            // One upload request goes out per file, so uploadSuccess is called once per picked
            // photo.
            selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            for (String selectedPhoto : selectedPhotos) {
                File file = new File(selectedPhoto);
                mPresenter.uploadFile(file);
            }
        }
    }

    List<Integer> deleteIds = new ArrayList<>();

    public void uploadSuccess(UploadBean uploadBean) {
        uploadedUrls.add(uploadBean.getUrlS());
        // Binding happens only when the count of URLs equals the count picked, e.g. three photos
        // bind on the third success as "u1,u2,u3"; the URL order is the order in which the
        // responses arrived.
        if (uploadedUrls.size() == selectedPhotos.size()) {
            StringBuilder builder = new StringBuilder();
            for (String s : uploadedUrls) {
                builder.append(",").append(s);
            }
            mPresenter.bindAlbum(builder.toString().substring(1), id);
        }
    }

    public void bindSuccess() {
        // Emptied so the next batch counts from zero and the picker opens with no preselection.
        uploadedUrls.clear();
        selectedPhotos.clear();
        mPresenter.getDetails(id);
    }

    public void deleteSuccess() {
        isModify = false;
        switchBtn();
        mPresenter.getDetails(id);
    }

    public void showData(AlbumDetailsBean albumDetailsBean) {
        // An empty album hides add and modify and shows the inflated empty view; for the owner,
        // its upload button is the way to add photos.
        if (albumDetailsBean.getList().size() == 0) {
            mBinding.tvModify.setVisibility(View.GONE);
            mBinding.imgAdd.setVisibility(View.GONE);
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(albumEmptyBinding.getRoot());
        } else {
            // In friend view the controls stay hidden even when photos exist.
            if (!isFriend){
                mBinding.tvModify.setVisibility(View.VISIBLE);
                mBinding.imgAdd.setVisibility(View.VISIBLE);
            }
            List<MultiItemEntity> list = new ArrayList<>();
            // The set holds each distinct creation time once; its iteration order decides the
            // order of the date sections.
            Set<String> timeList = new HashSet<>();
            for (AlbumDetailsBean.ListBean bean : albumDetailsBean.getList()) {
                timeList.add(bean.getCreatetime());
            }
            // For each time, a header is added and then every photo with that exact time, in
            // server order; e.g. times A, B, A give header A, p1, p3 and header B, p2.
            for (String time : timeList) {
                list.add(new AlbumTimeBean(time));
                for (AlbumDetailsBean.ListBean listBean : albumDetailsBean.getList()) {
                    if (time.equals(listBean.getCreatetime())) {
                        list.add(new AlbumDetailsModifyBean(false,isModify,listBean));
                    }
                }
            }
            adapter.setList(list);
        }
    }
}
