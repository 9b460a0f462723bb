/*
 * Shows payment records: info text, creation time, membership expiry and price. The expiry follows
 * a "会员到期：" label and the price is prefixed with ¥, so price 30 appears as "¥30". String.format
 * prints a null value as "null".
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.PayRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecordBean.ListBean,BaseViewHolder> {

    public PayRecordAdapter(List<PayRecordBean.ListBean> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordBean.ListBean item) {
        helper.setText(R.id.t1,item.getInfo())
        .setText(R.id.t3,item.getCreatetime())
        .setText(R.id.t2,String.format("会员到期：%s",item.getExpireTime()))
        .setText(R.id.t4,String.format("¥%s",item.getPrice()));
    }
}
