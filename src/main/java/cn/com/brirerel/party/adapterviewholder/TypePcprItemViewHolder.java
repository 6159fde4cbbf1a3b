/*
 * Binds a knowledge-repository list row. Only DataModel entries of type 880 are handled, and their
 * KnowledgeRepository object supplies the topic, the description, a subtype label and the creation
 * time. The subtype label comes from a GreenDaoTools lookup that runs on every bind. Each of the
 * four views is written on every bind, with empty text as the fallback, so a recycled row never
 * shows text left over from an earlier item.
 */
package cn.com.brirerel.party.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.DictoryBean;
import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.utils.DateUtil;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.callback.MyItemClickListener;

public class TypePcprItemViewHolder extends TypeAbstractViewHolder {

    private TextView tv_title;
    private TextView tv_content;
    private Context mContext;
    private TextView tv_type;
    private TextView tv_time;


    public TypePcprItemViewHolder(Context context, View bindView, MyItemClickListener myItemClickListener) {
        super(bindView, myItemClickListener);
        this.mContext = context;
        bindView.setOnClickListener(this);
        tv_title = (TextView) bindView.findViewById(R.id.tv_title);
        tv_content = (TextView) bindView.findViewById(R.id.tv_content);
        tv_type = (TextView) bindView.findViewById(R.id.tv_type);
        tv_time = (TextView) bindView.findViewById(R.id.tv_time);
    }

    @Override
    public void bindHolder(DataModel dataModelBean, int position) {
        // Rows of any other type return at once and keep their previous content, so the adapter
        // must route only type 880 rows here.
        if (dataModelBean.type != 880) {
            return;
        }

        // For type 880 rows, object must be a non-null KnowledgeRepository, because it is
        // dereferenced on the next line without a check.
        KnowledgeRepository knowledgeRepository = (KnowledgeRepository) dataModelBean.object;
        // The subtype is looked up by knowlgType. A null result leaves tv_type blank.
        DictoryBean knowledgeTypebean = GreenDaoTools.getKnowledgeSubType(knowledgeRepository.getKnowlgType());

        if (!TextUtils.isEmpty(knowledgeRepository.getTopic())) {
            this.tv_title.setText(knowledgeRepository.getTopic());
        } else {
            this.tv_title.setText("");
        }

        // An empty description hides the content view with GONE rather than INVISIBLE, so the row
        // collapses and reserves no space for it.
        if (!TextUtils.isEmpty(knowledgeRepository.getDescription())) {
            this.tv_content.setText(knowledgeRepository.getDescription());
            this.tv_content.setVisibility(View.VISIBLE);
        } else {
            this.tv_content.setText("");
            this.tv_content.setVisibility(View.GONE);
        }

        if(knowledgeTypebean!=null){
            this.tv_type.setText(knowledgeTypebean.getValue());
        } else {
            this.tv_type.setText("");
        }

        // DateUtil.getDateDiff converts the creation time into the string that tv_time shows.
        String createTime = DateUtil.getDateDiff(knowledgeRepository.getCreateTime());

        this.tv_time.setText(createTime);

    }

}
