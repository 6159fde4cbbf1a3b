/*
 * Lists attachments as files, with a title and an icon matched from the path's ending.
 */
package cn.com.brirerel.party.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.AttachBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 附件文件：an icon chosen by the file extension and the file name.
 */
public class FileAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

    public FileAdapter(int layoutResId, @Nullable List<AttachBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachBean item) {
        // The name is used unless it is null or empty, and the path is the fallback. When both are
        // null the title is "".
        String name = !TextUtils.isEmpty(item.getAtchNm()) ? item.getAtchNm() : item.getAtchPath();
        helper.setText(R.id.tv_title, name == null ? "" : name);
        // Lowercasing lets "Plan.DOCX" match. A null path becomes "", which gets the PDF icon. The
        // endings are checked without a dot, so any path that ends in those letters matches.
        String path = item.getAtchPath() == null ? "" : item.getAtchPath().toLowerCase();
        ImageView icon = helper.getView(R.id.iv_type);
        if (path.endsWith("doc") || path.endsWith("docx")) {
            icon.setImageResource(R.drawable.icon_type_w);
        } else if (path.endsWith("xls") || path.endsWith("xlsx")) {
            icon.setImageResource(R.drawable.icon_type_x);
        } else if (path.endsWith("ppt") || path.endsWith("pptx")) {
            icon.setImageResource(R.drawable.icon_type_p);
        } else {
            icon.setImageResource(R.drawable.icon_type_pdf);
        }
    }
}
