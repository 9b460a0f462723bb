/*
 * Collects a memory's text, media and visibility and sends it to the presenter, either as a new
 * post or as an edit of the post passed in. initData picks the mode from the "id" extra and wires
 * the buttons. Picks come back through onActivityResult into media, and showMedia redraws the grid
 * from it. Publishing copies already-uploaded http paths into urls and uploads the rest through
 * the presenter; uploadSuccess calls submit once urls has one entry per media item, which is why
 * urls is cleared before each publish.
 */
package com.talteto.liferecord.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.talteto.liferecord.adapter.AddAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.OrderDataBean;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.bean.SquareDetailsBean;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.databinding.ActivityReleaseBinding;
import com.talteto.liferecord.ui.presenter.ReleasePresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a memory under a category, or edits an existing one: text, photos or one video, and who
 * may see it (r1 public, r2 chosen friends, r3 only me).
 */
public class ReleaseActivity extends BaseActivity<ReleasePresenter, ActivityReleaseBinding> {

    private static final int RC_CHOOSE_PHOTO = 1001;
    private static final int RC_CHOOSE_VIDEO = 1002;
    private static final int RC_CHOOSE_FRIEND = 1003;

    private AddAdapter adapter;
    /**
     * Picked photos, or the one video; the add tile is appended only when shown.
     */
    private List<OrderDataBean> media = new ArrayList<>();
    /**
     * URLs gathered for publishing: server paths copied from media plus one per finished upload;
     * submit joins them.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * 0 for a new memory, else the id of the post being edited.
     */
    private int postId;
    private int categoryId;
    private String topic = "";
    /**
     * 3 for chosen friends, 4 for all friends, as ReleaseFriendActivity returns it.
     */
    private int friendType = 3;
    /**
     * Friend and group selections as returned by ReleaseFriendActivity; they are passed back to it
     * on the next pick.
     */
    private String friendIds = "";
    private String groupIds = "";

    @Override
    protected ReleasePresenter getPresenter() {
        return new ReleasePresenter();
    }

    @Override
    protected void initData() {
        adapter = new AddAdapter(new ArrayList<>());
        mBinding.recycle.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Type 0 marks the add tile that showMedia appends, so only that tile opens the photo
            // picker; tapping a photo or video does nothing here.
            if (adapter.getData().get(position).getType() == 0) {
                addMedia(false);
            }
        });
        adapter.setOnDeleteInterface(data -> {
            // The deleted bean is removed from media itself, not only from the adapter's list. The
            // grid is then rebuilt so the add tile can return; for example, deleting one of nine
            // photos brings it back.
            media.remove(data);
            showMedia();
        });
        // "id" is an int category for a new memory, or the post bean to edit.
        Object extra = getIntent().getExtras().get("id");
        if (extra instanceof SquareBean.ListBean) {
            SquareBean.ListBean post = (SquareBean.ListBean) extra;
            fill(post.getId(), post.getCategoryId(), post.getInfo(), post.getTopic(), post.getType(), post.getFile(), post.getUser_type(), post.getUser_ids());
        } else if (extra instanceof SquareDetailsBean.InfoBean) {
            SquareDetailsBean.InfoBean post = (SquareDetailsBean.InfoBean) extra;
            fill(post.getId(), post.getCategoryId(), post.getInfo(), post.getTopic(), post.getType(), post.getFile(), post.getUser_type(), post.getUser_ids());
        } else {
            // Any other extra must be an Integer category id; a missing or differently typed extra
            // fails on this cast.
            categoryId = (Integer) extra;
            topic = getIntent().getExtras().getString("name", "");
        }
        mBinding.editTopic.setText(topic);
        // The topic field is hidden when no topic came with the category or the post.
        mBinding.editTopic.setVisibility(RxDataTool.isEmpty(topic) ? View.GONE : View.VISIBLE);
        showMedia();

        mBinding.sp1.setOnClickListener(v -> addMedia(false));
        mBinding.sp2.setOnClickListener(v -> addMedia(true));
        mBinding.sp3.setOnClickListener(v -> chooseFriend());
        mBinding.r2.setOnClickListener(v -> chooseFriend());
        mBinding.spLogin.setOnClickListener(v -> {
            // A post needs text (ignoring surrounding spaces) or at least one media item. Choosing
            // r2 also needs at least one chosen friend.
            if (RxDataTool.isEmpty(mBinding.editInfo.getText().toString().trim()) && media.size() == 0) {
                RxToast.info("请输入内容或选择图片、视频");
                return;
            }
            if (mBinding.r2.isChecked() && RxDataTool.isEmpty(friendIds)) {
                RxToast.info("请选择指定好友");
                return;
            }
            // Files already on the server (an edited post's media) are kept as they are.
            urls.clear();
            for (OrderDataBean bean : media) {
                if (bean.getPath().startsWith("http")) {
                    urls.add(bean.getPath());
                }
            }
            // When every item is already on the server, or there is no media at all (0 equals 0),
            // nothing is uploaded and the post goes out at once.
            if (urls.size() == media.size()) {
                submit();
                return;
            }
            for (OrderDataBean bean : media) {
                if (!bean.getPath().startsWith("http")) {
                    // One upload starts per local file, with the flag true for a video (type 1),
                    // and each result comes back through uploadSuccess. Example: two server photos
                    // and three new ones start with urls at size 2, and submit runs after the
                    // third callback brings it to 5.
                    mPresenter.uploadFile(new File(bean.getPath()), bean.getType() == 1);
                }
            }
        });
    }

    private void fill(int id, int category, String info, String postTopic, int type, List<String> files, int userType, String userIds) {
        postId = id;
        categoryId = category;
        topic = postTopic == null ? "" : postTopic;
        mBinding.tvTitle.setText("编辑回忆");
        mBinding.editInfo.setText(info);
        for (String file : files) {
            // An edited post's files are all of one kind: a type 2 post becomes video items (type
            // 1), and any other type becomes photo items (type 2).
            media.add(new OrderDataBean(type == 2 ? 1 : 2, -1, file));
        }
        // userType 2 checks r3. Values above 2 are friend visibility and restore the friend
        // selection along with r2. Values of 1 or below leave the radios as they were.
        if (userType == 2) {
            mBinding.r3.setChecked(true);
        } else if (userType > 2) {
            friendType = userType;
            friendIds = userIds;
            mBinding.r2.setChecked(true);
        }
    }

    /**
     * Up to nine photos or one video; the add tile goes once a video is picked.
     */
    private void showMedia() {
        List<OrderDataBean> list = new ArrayList<>(media);
        // The grid list is a copy so the add tile (type 0, empty path) never enters media.
        // Examples: no media shows only the tile, five photos show six cells, and nine photos or
        // one video show no tile.
        if (media.size() < 9 && (media.size() == 0 || media.get(0).getType() != 1)) {
            list.add(new OrderDataBean(0, -1, ""));
        }
        adapter.setList(list);
    }

    private void addMedia(boolean video) {
        // With nothing picked, any choice is allowed. Otherwise a video is refused, as is anything
        // more after a video or after nine photos; for example, three photos plus a video request
        // gives the toast.
        if (media.size() > 0 && (video || media.get(0).getType() == 1 || media.size() >= 9)) {
            RxToast.info("最多可上传9张图片或1个视频");
            return;
        }
        DialogUtils.showPermission(this, 1, new DialogUtils.OnPermission() {
            @Override
            public void onSure(Dialog dialog) {
                // The dialog is dismissed before the picker starts; on cancel nothing is picked.
                dialog.dismiss();
                if (video) {
                    startActivityForResult(new Intent(ReleaseActivity.this, VideoListActivity.class), RC_CHOOSE_VIDEO);
                } else {
                    chooseImage();
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
    }

    private void chooseImage() {
        File file = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // The picker is limited to the free slots, e.g. four photos already picked leaves 9 − 4 =
        // 5. Camera shots go to a folder in the external storage root.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(file)
                .maxChooseCount(9 - media.size())
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    private void chooseFriend() {
        // r2 is checked before the picker opens, and the current friend and group selection and
        // friendType are passed in.
        mBinding.r2.setChecked(true);
        Intent intent = new Intent(this, ReleaseFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", friendIds);
        bundle.putString("index", groupIds);
        bundle.putInt("user_type", friendType);
        intent.putExtras(bundle);
        startActivityForResult(intent, RC_CHOOSE_FRIEND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before any branch, so the previous media and friend selection
        // stay unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            for (String path : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                media.add(new OrderDataBean(2, -1, path));
            }
            showMedia();
        } else if (requestCode == RC_CHOOSE_VIDEO) {
            // The video picker returns one ready OrderDataBean under "data", which is added as it
            // is.
            media.add((OrderDataBean) data.getSerializableExtra("data"));
            showMedia();
        } else if (requestCode == RC_CHOOSE_FRIEND) {
            friendIds = data.getStringExtra("id");
            groupIds = data.getStringExtra("index");
            // Falls back to 3 when the picker leaves user_type out.
            friendType = data.getIntExtra("user_type", 3);
        }
    }

    /**
     * Called once per uploaded file; publishes when every file has its URL.
     */
    public void uploadSuccess(UploadBean data, boolean isChooseVideo) {
        urls.add(data.getUrlS());
        // Reached from each upload's callback; equality with media.size() means the last URL has
        // arrived.
        if (urls.size() == media.size()) {
            submit();
        }
    }

    private void submit() {
        StringBuilder builder = new StringBuilder();
        for (String url : urls) {
            builder.append(",").append(url);
        }
        // Each URL is prefixed with a comma and the first comma is cut, e.g. [a, b] gives ",a,b"
        // and then "a,b". No URLs gives "".
        String file = builder.length() == 0 ? "" : builder.substring(1);
        // Post type 2 is a video, 1 photos or text only.
        int type = media.size() > 0 && media.get(0).getType() == 1 ? 2 : 1;
        // r1 gives 1, r3 gives 2, and otherwise the friend type from the picker (3 or 4) is used.
        // Friend ids are sent only for those friend types.
        int userType = mBinding.r1.isChecked() ? 1 : mBinding.r3.isChecked() ? 2 : friendType;
        String userIds = userType > 2 ? friendIds : "";
        // The text is sent untrimmed; only the empty check above trims it.
        String info = mBinding.editInfo.getText().toString();
        // postId stays 0 unless fill set it, so 0 releases a new post and any other value edits
        // that post.
        if (postId == 0) {
            mPresenter.release(categoryId, info, type, userType, file, userIds, topic);
        } else {
            mPresenter.edit(postId, categoryId, info, type, userType, file, userIds, topic);
        }
    }
}
