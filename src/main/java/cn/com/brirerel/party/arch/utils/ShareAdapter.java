/*
 * List adapter that turns each TargetBean into a share-target row. getView inflates item_share
 * only when no recycled view is passed in, and keeps its text and image views in a ViewHolder
 * stored as the view's tag. It then maps the bean's tv_share key to a display label and sets the
 * icon from resID.
 */
package cn.com.brirerel.party.arch.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.TargetBean;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
	private Context context;
	private List<TargetBean> targetBeanList;
	private LayoutInflater inflater;

	public ShareAdapter(Context context, List<TargetBean> targetBeanList) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.targetBeanList = targetBeanList;
	}

	
	class ViewHolder {
		TextView tv_share;
		ImageView iv_share;
	}

	@Override
	public int getCount() {
		return targetBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so a caller that needs the bean must look it
		// up by position in the list it passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_share, null);

			holder.tv_share = (TextView) convertView
					.findViewById(R.id.tv_item_share);
			holder.iv_share = (ImageView) convertView
					.findViewById(R.id.iv_item_share);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder from the branch above, so no view lookups
			// are repeated.
			holder = (ViewHolder) convertView.getTag();
		}

		TargetBean targetBean = targetBeanList.get(position);
		
		// Keys match case-insensitively. Any other key leaves the label untouched, so a recycled
		// row keeps the previous row's text.
		if (targetBean.tv_share.equalsIgnoreCase("weixin")){
			holder.tv_share.setText("微信好友");
		} else if (targetBean.tv_share.equalsIgnoreCase("circle")){
			holder.tv_share.setText("微信朋友圈");
		} else if (targetBean.tv_share.equalsIgnoreCase("qq")){
			holder.tv_share.setText("QQ");
		} else if (targetBean.tv_share.equalsIgnoreCase("zone")){
			holder.tv_share.setText("QQ空间");
		}
		holder.iv_share.setImageResource(targetBean.resID);
		return convertView;
	}

}
