/*
 * Static helpers that build one-off dialogs from view bindings, styled with R.style.Dialog_FS, and
 * show them on each call. The input and confirm dialogs do not dismiss themselves when confirmed;
 * they pass the Dialog and the text to an onAddInterface, and the caller closes the dialog.
 * showPermission ties its dialog to AndPermission's rationale step, and when a permission is
 * always denied it opens toPermission's prompt for the settings screen.
 */
package com.talteto.liferecord.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.talteto.liferecord.R;
import com.talteto.liferecord.databinding.ItemAddAlbumBinding;
import com.talteto.liferecord.databinding.ItemAddMemoriesBinding;
import com.talteto.liferecord.databinding.ItemMemoriesRemoveBinding;
import com.talteto.liferecord.databinding.ItemPermissionBinding;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;
import com.yanzhenjie.permission.AndPermission;

public class DialogUtils {

    /**
     * 图片大图展示
     */
    public static void showTotalImage(Context activity, String url){
        // The dialog is created at once but shown only inside the bitmap callback, so nothing
        // appears until ImageUtils.bitmap has delivered an image.
        RxDialogScaleView rxDialogScaleView = new RxDialogScaleView(activity);
        ImageUtils.bitmap(url, new ImageUtils.BitmapBack() {
            @Override
            public void back(Bitmap bitmap) {
                rxDialogScaleView.setImage(bitmap);
                rxDialogScaleView.show();
            }
        });
    }

    /**
     * 相册分组
     */
    public static void addAlbumGroup(FragmentActivity activity, onAddInterface listener) {
        ItemAddAlbumBinding binding = ItemAddAlbumBinding.inflate(activity.getLayoutInflater());
        // The name is not checked here, so the listener may receive an empty string and must
        // dismiss the dialog itself.
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        binding.spCancel.setOnClickListener(view -> dialog.dismiss());
        binding.spEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdd(dialog, binding.editName.getText().toString());
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 回忆分组
     */
    public static void removeMemoriesGroup(FragmentActivity activity, onAddInterface listener) {
        final ItemMemoriesRemoveBinding binding = ItemMemoriesRemoveBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        binding.tvPermission.setText("是否确定删除分组?");
        binding.spCancel.setOnClickListener(view -> dialog.dismiss());
        binding.spEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdd(dialog, "");
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 回忆分组
     */
    public static void removeMemoriesGroup(FragmentActivity activity, onAddInterface listener, String tips) {
        final ItemMemoriesRemoveBinding binding = ItemMemoriesRemoveBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        binding.tvPermission.setText(tips);
        binding.spCancel.setOnClickListener(view -> dialog.dismiss());
        binding.spEnsure.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAdd(dialog, "");
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 回忆分组
     */
    public static void addMemoriesGroup(FragmentActivity activity, onAddInterface listener) {
        final ItemAddMemoriesBinding binding = ItemAddMemoriesBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        binding.spCancel.setOnClickListener(view -> dialog.dismiss());
        binding.spEnsure.setOnClickListener(view -> {
            // Input that RxDataTool.isEmpty rejects only shows a toast and leaves the dialog open
            // for another try.
            if (RxDataTool.isEmpty(binding.editName.getText().toString())) {
                RxToast.info("请输入有效数据");
                return;
            }
            if (listener != null) {
                listener.onAdd(dialog, binding.editName.getText().toString());
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 回忆添加数据
     */
    public static void addEditView(FragmentActivity activity, onAddInterface listener, String text, String defaultText, String hint) {
        final ItemAddMemoriesBinding binding = ItemAddMemoriesBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        binding.title.setText(text);
        binding.editName.setHint(hint);
        binding.editName.setText(defaultText);
        binding.spCancel.setOnClickListener(view -> dialog.dismiss());
        binding.spEnsure.setOnClickListener(view -> {
            if (RxDataTool.isEmpty(binding.editName.getText().toString())) {
                RxToast.info("请输入有效数据");
                return;
            }
            if (listener != null) {
                listener.onAdd(dialog, binding.editName.getText().toString());
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /**
     * 权限申请
     */
    public static void showPermission(FragmentActivity activity, int types, OnPermission permission) {
        String[] permissions;
        String content;
        switch (types) {
            case 2: //位置
                permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                content = "设备需要获取当前位置，请先申请位置权限。";
                break;
            case 3: //录音机
                permissions = new String[]{"android.permission.RECORD_AUDIO"};
                content = "当前页面需要语音提示功能，请先申请录音机权限";
                break;
            default:
                permissions = new String[]{"android.permission.CAMERA", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
                content = "上传照片或者视频需要先获取设备存储权限以及摄像头权限，是否允许设备申请权限";
        }
        final ItemPermissionBinding binding = ItemPermissionBinding.inflate(LayoutInflater.from(activity));
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        // The dialog appears only when AndPermission calls the rationale step; if it runs, the
        // request waits for the user's choice in that dialog.
        AndPermission.with(activity).runtime().permission(permissions)
                .rationale((context, data, executor) -> {
                    dialog.show();
                    // The request only moves on once the user confirms in the rationale dialog;
                    // cancelling or closing it cancels the request, which then reports the denial.
                    binding.spEnsure.setOnClickListener(view -> executor.execute());
                    dialog.setOnCancelListener(d -> executor.cancel());
                }).onGranted(data -> {
                    // onSure receives the dialog before it is dismissed, so the caller can still
                    // use it.
                    permission.onSure(dialog);
                    dialog.dismiss();
                }).onDenied(data -> {
                    RxToast.info("您已经拒绝设备权限申请，相关功能将无法使用");
                    /*
                     * 这个权限是否已经不再提示了。
                     */
                    if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                        toPermission(activity, types);
                    }
                    dialog.dismiss();
                }
        ).start();
        // The content view and text are set after start(), and they are in place by the time the
        // rationale step shows the dialog.
        dialog.setContentView(binding.getRoot());
        binding.tvPermission.setText(content);
        // These buttons call cancel() rather than dismiss(), which fires the cancel listener set
        // in the rationale step and so cancels the pending request.
        binding.spCancel.setOnClickListener(view -> dialog.cancel());
        binding.tvClose.setOnClickListener(view -> dialog.cancel());
    }

    /**
     * onSure is called once the permissions are granted, with the rationale dialog still open.
     */
    public interface OnPermission {
        void onSure(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * text is the entered name, or an empty string for dialogs that only ask for confirmation.
     */
    public interface onAddInterface {
        void onAdd(Dialog dialog, String text);
    }

    /**
     * Type 2 names location, type 3 the microphone, any other type camera and storage.
     */
    public static void toPermission(Context activity,int types) {
        String permission = "";
        switch (types){
            case 2: //位置
                permission = "您已经拒绝该权限，使用该功能必须先获取设备位置权限，是否前往设置页面进行设置";
                break;
            case 3: //录音机
                permission = "您已经拒绝该权限，使用该功能必须先获取设备录音机权限，是否前往设置页面进行设置";
                break;
            default:
                permission = "您已经拒绝该权限，使用该功能必须先获取设备存储权限以及摄像头权限，是否前往设置页面进行设置";
        }
        final ItemPermissionBinding binding = ItemPermissionBinding.inflate(LayoutInflater.from(activity));
        final Dialog dialog = new Dialog(activity, R.style.Dialog_FS);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        binding.tvPermission.setText(permission);
        binding.spCancel.setOnClickListener(view -> dialog.dismiss());
        binding.spEnsure.setOnClickListener(view -> {
            // Confirming calls IntentUtil.toSetting and then closes the dialog, while cancel and
            // close only dismiss it, so the permission is never requested again from here.
            IntentUtil.toSetting(activity);
            dialog.dismiss();
        });
        binding.tvClose.setOnClickListener(view -> dialog.dismiss());
    }
}
