/*
 * Binds a type-429 row holding a NoticeDetailBean's single attachment: it shows the attachment
 * name and an icon chosen from the file extension, or hides the container when there is no file. A
 * tap builds the full URL from GreenDaoTools.getHttpPrefix() plus the attachment path. PDF, Word,
 * Excel and PowerPoint suffixes are sent through ARouter to "/ui/common" as a DocInfo for preview;
 * any other suffix goes to the system through an ACTION_VIEW intent; a missing path shows a toast.
 * The bean is kept in a field so the click handler reads whatever row was bound last.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DocInfo;
import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.ResourceUtil;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.Tools;

import com.alibaba.android.arouter.launcher.ARouter;

public class TypeNoticeDetailFileViewHolder extends TypeAbstractViewHolder {

    private Context mContext;
    /**
     * Written on each bind and read at tap time, so the click handler always acts on the most
     * recently bound row.
     */
    private NoticeDetailBean mNoticeDetailBean;
    private TextView tv_title;
    private ImageView iv_type;
    private LinearLayout ll_container;

    public TypeNoticeDetailFileViewHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView, listener);
        this.mContext = context;
        itemView.setOnClickListener(this);
        tv_title = itemView.findViewById(R.id.tv_title);
        iv_type = itemView.findViewById(R.id.iv_type);
        ll_container = itemView.findViewById(R.id.ll_container);

    }

    @Override
    public void bindHolder(DataModel dataModel, int position) {
        if (dataModel.type != 429) {
            return;
        }

        mNoticeDetailBean = (NoticeDetailBean) dataModel.object;

        if (mNoticeDetailBean != null && mNoticeDetailBean.getFile() != null) {
            ll_container.setVisibility(View.VISIBLE);
            // An empty name leaves the title text from the layout or an earlier bind.
            if (!TextUtils.isEmpty(mNoticeDetailBean.getFile().getAtchNm())) {
                tv_title.setText(mNoticeDetailBean.getFile().getAtchNm());
            }
            if (!TextUtils.isEmpty(mNoticeDetailBean.getFile().getAtchPath())) {
                String attUrl = GreenDaoTools.getHttpPrefix() + mNoticeDetailBean.getFile().getAtchPath();
                // Suffixes are compared on the lowercased URL, so a path ending ".PDF" still gets
                // the PDF icon; an unlisted suffix leaves the icon unchanged.
                if (attUrl.toLowerCase().endsWith("pdf")) {
                    iv_type.setImageResource(R.drawable.icon_type_pdf);
                } else if (attUrl.toLowerCase().endsWith("doc") || attUrl.toLowerCase().endsWith("docx")) {
                    iv_type.setImageResource(R.drawable.icon_type_w);
                } else if (attUrl.toLowerCase().endsWith("xls") || attUrl.toLowerCase().endsWith("xlsx")) {
                    iv_type.setImageResource(R.drawable.icon_type_x);
                } else if (attUrl.toLowerCase().endsWith("ppt") || attUrl.toLowerCase().endsWith("pptx")) {
                    iv_type.setImageResource(R.drawable.icon_type_p);
                }
            }
        } else {
            ll_container.setVisibility(View.GONE);
        }
        // The listener is attached even when the container is hidden, which is why the handler
        // re-checks the bean and file below.
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoticeDetailBean != null && mNoticeDetailBean.getFile() != null && !TextUtils.isEmpty(mNoticeDetailBean.getFile().getAtchPath())) {
                    final String attUrl = GreenDaoTools.getHttpPrefix() + mNoticeDetailBean.getFile().getAtchPath();
                    // The same suffix list as the icon selection decides between in-app preview
                    // and handing the URL to the system.
                    if (attUrl.toLowerCase().endsWith("pdf")
                            || attUrl.toLowerCase().endsWith("doc")
                            || attUrl.toLowerCase().endsWith("docx")
                            || attUrl.toLowerCase().endsWith("xls")
                            || attUrl.toLowerCase().endsWith("xlsx")
                            || attUrl.toLowerCase().endsWith("ppt")
                            || attUrl.toLowerCase().endsWith("pptx")) {
                        // The display name is the attachment name (or empty) plus getLgcSn() plus
                        // "." plus the extension; for name "Plan", serial 3 and extension "pdf" it
                        // becomes "Plan3.pdf".
                        String name = "";
                        if (!TextUtils.isEmpty(mNoticeDetailBean.getFile().getAtchNm())) {
                            name = mNoticeDetailBean.getFile().getAtchNm();
                        }
                        name += mNoticeDetailBean.getFile().getLgcSn() + "." + ResourceUtil.getFileExtension(attUrl);
                        DocInfo docInfo = new DocInfo();
                        docInfo.setName(name);
                        DocInfo.CurrentVersion currentVersion = new DocInfo.CurrentVersion();
                        currentVersion.setUrl(attUrl);
                        docInfo.setCurrent_version(currentVersion);

                        // The options from Tools.createOptions are passed along with the route,
                        // together with the DocInfo under "DOCINFO" and the business type string.
                        ActivityOptionsCompat options = Tools.createOptions(mContext);
                        ARouter.getInstance().build("/ui/common")
                                .withOptionsCompat(options)
                                .withSerializable("DOCINFO", docInfo)
                                .withString("BUSINESS_TYPE", "COMMON_DOC_PREVIEW")
                                .navigation();
                    } else {
                        // Any other suffix is opened by whichever app handles a VIEW intent for
                        // the URL, using the holder's Context.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(attUrl);
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }
                } else {
                    // Reached when the bean, file or path is missing, so a tap never builds a URL
                    // from only the prefix.
                    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "无法正确打开");
                }
            }
        });
    }
}
