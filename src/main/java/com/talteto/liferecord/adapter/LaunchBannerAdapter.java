/*
 * Feeds launch-screen banner pages to the youth banner library. Each page inflates
 * item_launch_banner once, and its holder keeps a view binding, so binding a page only loads the
 * bean's image into img1.
 */
package com.talteto.liferecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.LaunchBannerBean;
import com.talteto.liferecord.databinding.ItemLaunchBannerBinding;
import com.talteto.liferecord.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LaunchBannerAdapter extends BannerAdapter<LaunchBannerBean.ListBean, LaunchBannerAdapter.BannerViewHolder> {
    /**
     * Used only to get a LayoutInflater in onCreateHolder.
     */
    private Context context;

    public LaunchBannerAdapter(Context context, List<LaunchBannerBean.ListBean> datas) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_launch_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(LaunchBannerAdapter.BannerViewHolder holder, LaunchBannerBean.ListBean data, int position, int size) {
        ImageUtils.setImage(data.getImage(), holder.itemLaunchBannerBinding.img1);
    }

    /**
     * Binding once when the holder is created lets onBindView reach img1 without looking the view
     * up on each page bind.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemLaunchBannerBinding itemLaunchBannerBinding;
        public BannerViewHolder(View itemView) {
            super(itemView);
            itemLaunchBannerBinding = ItemLaunchBannerBinding.bind(itemView);
        }
    }
}
