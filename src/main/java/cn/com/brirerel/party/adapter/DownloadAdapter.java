/*
 * Lists the downloads, writing each name and picking an icon from the item's numeric type.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DownloadBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的下载：the file name with a type icon (1 Word, 2 Excel, 3 PowerPoint, otherwise PDF).
 */
public class DownloadAdapter extends BaseQuickAdapter<DownloadBean, BaseViewHolder> {

    public DownloadAdapter(int layoutResId, @Nullable List<DownloadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView icon = helper.getView(R.id.iv_type);
        // Every branch sets an icon, so a recycled row never keeps the previous item's icon. Any
        // type besides 1, 2 and 3 falls through to the PDF icon, 0 included.
        switch (item.getType()) {
            case 1:
                icon.setImageResource(R.drawable.icon_type_w);
                break;
            case 2:
                icon.setImageResource(R.drawable.icon_type_x);
                break;
            case 3:
                icon.setImageResource(R.drawable.icon_type_p);
                break;
            default:
                icon.setImageResource(R.drawable.icon_type_pdf);
                break;
        }
    }
}
