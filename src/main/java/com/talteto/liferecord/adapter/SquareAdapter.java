/*
 * Binds each square post to an item_square row: avatar, name, date, highlighted text, a media
 * grid, a like counter and a collapsible comment list. Media goes to a nested SquareItemAdapter
 * and comments to a nested SquareCommonAdapter, both rebuilt on every bind. Likes, show/hide and
 * replies are forwarded to the optional onSquareInterface listener, while avatar and row taps
 * navigate straight to FriendDetailsActivity or SquareDetailsActivity.
 */
package com.talteto.liferecord.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.FriendDetailsActivity;
import com.talteto.liferecord.ui.SquareDetailsActivity;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseQuickAdapter<SquareBean.ListBean, BaseViewHolder> {

    /**
     * Set once in the constructor and applied to every row; there is no setter.
     */
    private boolean showMore;
    /**
     * Optional host listener; every call site checks it for null, so with none set those taps do
     * nothing.
     */
    private onSquareInterface onSquareInterface;

    public void setOnSquareInterface(SquareAdapter.onSquareInterface onSquareInterface) {
        this.onSquareInterface = onSquareInterface;
    }

    /**
     * Positions passed back are adapter positions; ids are post or comment ids read from the bound
     * item.
     */
    public interface onSquareInterface {
        void onHide(int position);

        void onPraise(int id, int status);

        void onShow(int position);

        void onCommon(View view, int id, int pid);

    }

    /**
     * The showMore flag only controls whether the more icon is shown; that icon is registered as a
     * child click view so the host can handle it.
     */
    public SquareAdapter(List<SquareBean.ListBean> data, boolean showMore) {
        super(R.layout.item_square, data);
        this.showMore = showMore;
        addChildClickViewIds(R.id.icon_more);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SquareBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_date, item.getCreatetime())
                .setVisible(R.id.icon_more, showMore)
                .setText(R.id.tv_name, item.getNickname());
        // A value starting with http is used as is; any other value is treated as a server path,
        // so /img/a.png becomes HttpConfig.getBaseApi() + /img/a.png.
        ImageUtils.setCircleImage(item.getAvatar().startsWith("http") ? item.getAvatar() : HttpConfig.getBaseApi() + item.getAvatar(), baseViewHolder.getView(R.id.img_icon));
        TextView reply = baseViewHolder.getView(R.id.sp_common);
        SuperTextView sp_common_num = baseViewHolder.getView(R.id.sp_common_num);
        SuperTextView sp_zan = baseViewHolder.getView(R.id.sp_zan);
        SuperTextView sp_common_show = baseViewHolder.getView(R.id.sp_common_show);
        SuperTextView sp_common_hide = baseViewHolder.getView(R.id.sp_common_hide);
        RecyclerView item_recycle = baseViewHolder.getView(R.id.recycle_item);
        RecyclerView common_recycle = baseViewHolder.getView(R.id.recycle_common);
        // The topic, or an empty string when it is missing, gets a fixed foreground colour and is
        // followed by a space and the post text.
        RxTextTool.getBuilder("")
                .append(RxDataTool.isEmpty(item.getTopic()) ? "" : item.getTopic())
                .setForegroundColor(Color.parseColor("#C2610A"))
                .append(" ").append(item.getInfo())
                .into(baseViewHolder.getView(R.id.tv_content));
        // A praise of 0 selects the default icon and any other value the filled one.
        sp_zan.setLeftIcon(item.getPraise() == 0 ? R.mipmap.icon_zan_default : R.mipmap.icon_zan).setRightString(item.getCount() + "");
        baseViewHolder.getView(R.id.img_icon).setOnClickListener(v -> {
            // Tapping your own avatar, matched against the stored user_id preference, only shows a
            // toast; any other author opens FriendDetailsActivity with id, name and the raw avatar
            // value.
            if (RxSPTool.getInt(getContext(), "user_id") == item.getUserId()) {
                RxToast.info("不可以查看本人详情");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getUserId());
                bundle.putString("name", item.getNickname());
                bundle.putString("avg", item.getAvatar());
                RxActivityTool.skipActivity(getContext(), FriendDetailsActivity.class, bundle);
            }
        });
        sp_common_num.setRightString(item.getComment_count() + "");
        // isShowCommon picks which of the show/hide buttons appears, and the list also stays gone
        // when there are no comments; nothing in this adapter changes the flag.
        sp_common_hide.setVisibility(item.isShowCommon() ? View.VISIBLE : View.GONE);
        common_recycle.setVisibility(item.isShowCommon() && item.getComment().size() > 0 ? View.VISIBLE : View.GONE);
        sp_common_show.setVisibility(item.isShowCommon() ? View.GONE : View.VISIBLE);
        // Type 2 (also passed below as isVideo) or one file gives 1 column, two files give 2, and
        // three or more, or none, give 3.
        if (item.getType() == 2 || item.getFile().size() == 1) {
            item_recycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else if (item.getFile().size() == 2) {
            item_recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            item_recycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        SquareItemAdapter itemAdapter = new SquareItemAdapter(item.getType() == 2, item.getFile());
        item_recycle.setAdapter(itemAdapter);
        common_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SquareBean.ListBean.CommentBean> topComments = new ArrayList<>();
        List<SquareBean.ListBean.CommentBean> flatComments = new ArrayList<>();
        // Builds display order: each top-level comment (pid 0) followed by its direct replies, so
        // ids 1 (pid 0), 2 (pid 1), 3 (pid 0) become 1, 2, 3; a comment whose pid matches no
        // top-level id is not shown.
        for (SquareBean.ListBean.CommentBean bean : item.getComment()) {
            if (bean.getPid() == 0) {
                topComments.add(bean);
            }
        }
        for (SquareBean.ListBean.CommentBean bean : topComments) {
            flatComments.add(bean);
            for (SquareBean.ListBean.CommentBean bean2 : item.getComment()) {
                if (bean.getId().equals(bean2.getPid())) {
                    flatComments.add(bean2);
                }
            }
        }
        sp_zan.setOnSuperTextViewClickListener(s -> {
            if (onSquareInterface != null) {
                // Requests status 1 when the post is not liked yet and 2 when it is.
                onSquareInterface.onPraise(item.getId(), item.getPraise() == 0 ? 1 : 2);
            }
        });
        SquareCommonAdapter adapter = new SquareCommonAdapter(flatComments);
        common_recycle.setAdapter(adapter);
        // With no comments a toast is shown instead of asking the host to expand.
        sp_common_show.setOnClickListener(v -> {
            if (item.getComment().size() == 0) {
                RxToast.info("暂无评论");
            } else {
                if (onSquareInterface != null) {
                    onSquareInterface.onShow(baseViewHolder.getAdapterPosition());
                }
            }
        });
        sp_common_hide.setOnClickListener(v -> {
            if (onSquareInterface != null) {
                onSquareInterface.onHide(baseViewHolder.getAdapterPosition());
            }
        });
        reply.setOnClickListener(v -> {
            if (onSquareInterface != null) {
                // A pid of 0 means a reply to the post itself.
                onSquareInterface.onCommon(reply, item.getId(), 0);
            }
        });
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            if (onSquareInterface != null) {
                // The index points into the flattened list, so the tapped comment's id becomes the
                // pid of the new reply.
                onSquareInterface.onCommon(reply, item.getId(), adapter.getData().get(i).getId());
            }
        });
        // Tapping the row opens the post details, keyed by the post id.
        baseViewHolder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            RxActivityTool.skipActivity(getContext(), SquareDetailsActivity.class, bundle);
        });
    }
}
