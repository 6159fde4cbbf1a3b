/*
 * Shows two fixed web links on the about page. The constructor writes each address into its
 * TextView as underlined, blue, clickable text through TextUtilss.addUnderline. Each link's
 * callback uses ARouter to open the "/ui/web" route, passing the address and a page title as
 * string extras. Nothing depends on the row's data, so all setup happens once at construction.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.TextUtilss;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * summary: 关于页面链接ViewHolder
 */
public class TypeAboutLinkViewHolder extends TypeAbstractViewHolder {
    private Context mContext;

    private TextView tv_contract_brirerel; // 总公司链接
    private TextView tv_contract_brirerel_zn; // 中南公司链接

    public TypeAboutLinkViewHolder(Context context, View itemView, MyItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        this.mContext = context;
        tv_contract_brirerel = (TextView) itemView.findViewById(R.id.tv_contract_brirerel);
        tv_contract_brirerel_zn = (TextView) itemView.findViewById(R.id.tv_contract_brirerel_zn);
        // With no arguments and no % in the pattern, String.format returns the text as written.
        String www_brirerel = String.format("http://www.company-main.example");
        String www_brirerel_zn = String.format("http://www.company-south.example");
        // The span runs from 0 to the full length, so the whole address is styled and clickable,
        // not just part of it.
        TextUtilss.addUnderline(www_brirerel, 0, www_brirerel.length(), R.color.textColor_title_blue, true, tv_contract_brirerel, new TextUtilss.Callback() {
            @Override
            public void onClick(View view) {
                // The extras carry the same address as the displayed text, plus a page title,
                // under the WWW_URL and WWW_TITLE keys.
                ARouter.getInstance()
                        .build("/ui/web")
                        .withString("WWW_URL", "http://www.company-main.example")
                        .withString("WWW_TITLE", "示例总公司")
                        .navigation();
            }
        });

        TextUtilss.addUnderline(www_brirerel_zn, 0, www_brirerel_zn.length(), R.color.textColor_title_blue, true, tv_contract_brirerel_zn, new TextUtilss.Callback() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/ui/web")
                        .withString("WWW_URL", "http://www.company-south.example")
                        .withString("WWW_TITLE", "示例中南")
                        .navigation();
            }
        });

        itemView.setOnClickListener(this);
    }


    /**
     * Left empty because the links never change between rows, so rebinding has nothing to update.
     */
    @Override
    public void bindHolder(DataModel dataRow, int position) {

    }
}
