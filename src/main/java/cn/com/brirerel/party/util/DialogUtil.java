/*
 * Builds and shows the app's modal dialogs from inflated layouts, and shows or hides the soft
 * keyboard. Each dialog gets the alertdialog style and a single or two-button footer whose parts
 * are hidden when their texts are empty. The static alert field is shared by all show methods: if
 * it is showing, a new request is refused, returns it, or replaces it, depending on the method.
 * Only the update-style methods assign alert, and the progress variants also publish the content
 * text, progress bar and confirm button through public static fields. cancle() closes alert and
 * clears all four statics so a later dialog starts fresh.
 */
package cn.com.brirerel.party.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirerel.party.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Static holder for dialog state; the instance field dialog is not used by any method here.
 */
public class DialogUtil {
	/**
	 * Only the update-style show methods assign this; every show method checks it before building
	 * a new dialog.
	 */
	private static Dialog alert;
	private Dialog dialog;
	/**
	 * Set by the progress-update dialogs so code outside this class can reach the views while the
	 * dialog shows; cancle() nulls them again.
	 */
	public static ProgressBar pb_download;
	public static TextView contentView;
	public static TextView yes;
	
	
	/**
	 * 显示提示对话框，标题为空时显示图标
	 */
	public static Dialog showAlert(final Activity activity, String title,
			int iconResId, String content, String yes, String no,
			final View.OnClickListener yesListener, final View.OnClickListener noListener,
			boolean flag) {
	
		// If the shared update dialog is on screen, it is returned instead of stacking another
		// dialog over it.
		if (alert != null && alert.isShowing()) {
			return alert;
		}
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_alert, null);
		// A non-empty title takes the header slot; otherwise the icon resource is shown there
		// instead, so iconResId only matters when title is empty.
		if (!TextUtils.isEmpty(title)) {
			TextView tvTitle = (TextView) view.findViewById(R.id.alert_title);
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
		} else {
			CircleImageView iconView = (CircleImageView) view
					.findViewById(R.id.alert_icon);
			iconView.setImageResource(iconResId);
			iconView.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(content)) {
			((TextView) view.findViewById(R.id.alert_content)).setText(content);
		}
		final TextView yesView = (TextView) view.findViewById(R.id.alert_yes);
		final TextView noView = (TextView) view.findViewById(R.id.alert_no);
		final TextView tvSplit = (TextView) view
				.findViewById(R.id.alert_splitter);
		// The new dialog lives only in this local and the return value, so cancle() does not close
		// it; callers must keep the returned Dialog to dismiss it.
		final Dialog alertDialog = new Dialog(activity, R.style.alertdialog);
	
		alertDialog.setContentView(view);
		Window win = alertDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		
		// Multiplying before dividing keeps integer math from collapsing 2/3 to 0; for a first
		// value of 1080 the dialog is 2160 / 3 = 720 pixels wide.
		params.width = ToolsUtil.getScreenSize(activity)[0] *  2 / 3;
		win.setAttributes(params);
		// flag governs both touching outside and the back key, so a false flag leaves the buttons
		// as the only way out.
		alertDialog.setCanceledOnTouchOutside(flag);
		alertDialog.setCancelable(flag);
		if (TextUtils.isEmpty(yes)) {
			yesView.setVisibility(View.GONE);
			// The splitter sits between the two buttons, so it is hidden as soon as either button
			// is missing.
			tvSplit.setVisibility(View.GONE);
		} else {
			yesView.setText(yes);
			yesView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener runs first and the dialog is then cancelled, so the yes button
					// always closes the dialog.
					if (yesListener != null) {
						yesListener.onClick(v);
					}
					alertDialog.cancel();
				}
			});
		}
		if (TextUtils.isEmpty(no)) {
			noView.setVisibility(View.GONE);
			tvSplit.setVisibility(View.GONE);
		} else {
			noView.setText(no);
			// With no listener the no button just cancels; a supplied listener replaces that, so
			// it must dismiss the dialog itself.
			if (noListener == null) {
				noView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.cancel();
					}
				});
				
			} else {
				noView.setOnClickListener(noListener);
			}
		}
		alertDialog.show();
		return alertDialog;
	}

	/**
	 * 显示提示对话框，内容为空时注入自定义视图
	 */
	public static Dialog showAlertInjectView(Activity activity, String title,
			int iconResId, View view, String content, String yes, String no,
			final View.OnClickListener yesListener,
			final View.OnClickListener noListener, boolean flag) {

		// Same guard as showAlert: a showing update dialog is returned and no new one is built.
		if (alert != null && alert.isShowing()) {
			return alert;
		}
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.dialog_alert, null);
		if (!TextUtils.isEmpty(title)) {
			TextView tvTitle = (TextView) contentView.findViewById(R.id.alert_title);
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(title);
		} else {
			CircleImageView iconView = (CircleImageView) contentView
					.findViewById(R.id.alert_icon);
			iconView.setImageResource(iconResId);
			iconView.setVisibility(View.VISIBLE);
		}
		final LinearLayout ll_container = (LinearLayout) contentView
				.findViewById(R.id.ll_container);
		// Text content wins: the custom view is injected only when content is empty and view is
		// non-null.
		if (!TextUtils.isEmpty(content)) {
			// 注入文本信息
			((TextView) contentView.findViewById(R.id.alert_content))
					.setText(content);
		} else if (view != null) {
			// 注入自定义视图
			ll_container.removeAllViews();
			ll_container.addView(view);
		}
	
		// 分割线视图和底部按钮的容器
		final LinearLayout llAlertContainer = (LinearLayout) contentView
				.findViewById(R.id.ll_alert_container);
		final TextView yesView = (TextView) contentView
				.findViewById(R.id.alert_yes);
		final TextView noView = (TextView) contentView
				.findViewById(R.id.alert_no);
		final TextView tvSplit = (TextView) contentView
				.findViewById(R.id.alert_splitter);
		final Dialog alertDialog = new Dialog(activity, R.style.alertdialog);
		
		alertDialog.setContentView(contentView);
		Window win = alertDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();

		params.width = ToolsUtil.getScreenSize(activity)[0] * 2 / 3;
		win.setAttributes(params);
		alertDialog.setCanceledOnTouchOutside(flag);
		alertDialog.setCancelable(flag);
		if (TextUtils.isEmpty(yes)) {
			yesView.setVisibility(View.GONE);
			tvSplit.setVisibility(View.GONE);
		} else {
			yesView.setText(yes);
			yesView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (yesListener != null) {
						yesListener.onClick(v);
					}
					alertDialog.cancel();
				}
			});
		}
		if (TextUtils.isEmpty(no)) {
			noView.setVisibility(View.GONE);
			tvSplit.setVisibility(View.GONE);
		} else {
			noView.setText(no);
			if (noListener == null) {
				noView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.cancel();
					}
				});
				
			} else {
				noView.setOnClickListener(noListener);
			}
		}
		// 两个按钮都没有文字时隐藏底部
		if (TextUtils.isEmpty(no) && TextUtils.isEmpty(yes)) {
			llAlertContainer.setVisibility(View.GONE);
		}

		alertDialog.show();
		return alertDialog;
	}

	/**
	 * Unlike the two alerts above, this returns null instead of the showing dialog, and it stores
	 * the new dialog in alert so cancle() can close it.
	 */
	public static Dialog showAlertUpdate(Context context, String title,
			String content, String yes, View.OnClickListener yesListener,
			View.OnClickListener noListener) {
		if (alert != null && alert.isShowing()) {
			return null;
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_alert_update, null);
		((TextView) view.findViewById(R.id.alert_title)).setText(title);
		((TextView) view.findViewById(R.id.alert_content)).setText(content);

		Button yesView = (Button) view.findViewById(R.id.alert_yes);
		TextView noView = (TextView) view.findViewById(R.id.alert_no);
		alert = new Dialog(context, R.style.alertdialog);
		alert.setContentView(view);
		// Same test as TextUtils.isEmpty: null or "" hides the confirm button.
		if (yes != null && !"".equals(yes)) {
			yesView.setText(yes);
			yesView.setOnClickListener(yesListener);
		} else {
			yesView.setVisibility(View.GONE);
		}
		// The no view always keeps the layout's own text and gets the listener as given, with no
		// automatic cancel.
		noView.setOnClickListener(noListener);
		// Not cancelable, so the dialog closes only through the listeners or cancle().
		alert.setCancelable(false);
		alert.show();
		return alert;
	}

	/**
	 * 取消对话框
	 */

	public static void cancle() {
		if (alert != null && alert.isShowing()) {
			alert.cancel();
		}
		// alert is cleared even when it was not showing, so the show guards see no dialog
		// afterwards.
		alert = null;
		pb_download = null;
		contentView = null;
		yes = null;
	}

	/**
	 * 弹出键盘
	 * 
	 * @param context
	 * @param v
	 *            接受输入的文本组件
	 */
	public static void showKeyboard(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// imm is checked for null before use; 0 passes no extra show flags.
		if (imm != null) {
			imm.showSoftInput(v, 0);
		}
	}
	
	public static void hideInput(Context context ,View input){
		//隐藏软键盘  
		InputMethodManager imm = (InputMethodManager) context  
		        .getSystemService(Context.INPUT_METHOD_SERVICE);  
		// Hides only when the input method is active, using the window token of the view passed
		// in.
		if (imm.isActive()) {  
		    imm.hideSoftInputFromWindow(input.getApplicationWindowToken(), 0);  
		}
	}

	public static Dialog showAlertForceUpdate(Context context, String title,
			String content, String yes, View.OnClickListener yesListener) {
		if (alert != null && alert.isShowing()) {
			return null;
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_alert_update, null);
		((TextView) view.findViewById(R.id.alert_title)).setText(title);
		// The literal text "null", in any case, is treated like empty content, so the dialog then
		// shows only the fixed prefix line.
		if (TextUtils.isEmpty(content) || content.equalsIgnoreCase("null")) {
			content = "版本过低，必须升级\n";
		} else {
			content = "版本过低，必须升级\n" + content;
		}
		((TextView) view.findViewById(R.id.alert_content)).setText(content);
		Button yesView = (Button) view.findViewById(R.id.alert_yes);
		TextView noView = (TextView) view.findViewById(R.id.alert_no);
		alert = new Dialog(context, R.style.alertdialog);
		alert.setContentView(view);
		if (yes != null && !"".equals(yes)) {
			yesView.setText(yes);
			yesView.setOnClickListener(yesListener);
		} else {
			yesView.setVisibility(View.GONE);
		}
		// The no view gets the str_empty resource text and no listener, and with
		// setCancelable(false) the confirm listener is left as the only action.
		noView.setText(R.string.str_empty);
		alert.setCancelable(false);
		alert.show();
		return alert;
	}

	public static Dialog showProgressAlertUpdate(Context context, String title,
			String content, String yes, String no,
			View.OnClickListener yesListener, View.OnClickListener noListener) {

		// Unlike the other update dialogs, an already showing one is replaced: cancle() closes it
		// and clears the static views before new ones are assigned.
		if (alert != null && alert.isShowing()) {
			cancle();
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.dialog_alert_update, null);

		((TextView) view.findViewById(R.id.alert_title)).setText(title);

		contentView = (TextView) view.findViewById(R.id.alert_content);
		contentView.setText(content);

		// The field is typed TextView but holds the layout's Button, which is a TextView subclass.
		DialogUtil.yes = (Button) view.findViewById(R.id.alert_yes);
		TextView noView = (TextView) view.findViewById(R.id.alert_no);
		// The progress bar is exposed through the static field for outside updates; nothing here
		// sets its value.
		pb_download = ((ProgressBar) view
				.findViewById(R.id.pb_download));
		alert = new Dialog(context, R.style.alertdialog);
		alert.setContentView(view);

		if (yes != null && !"".equals(yes)) {
			DialogUtil.yes.setText(yes);
			DialogUtil.yes.setOnClickListener(yesListener);
		} else {
			DialogUtil.yes.setVisibility(View.GONE);
		}
		noView.setText(no);
		noView.setOnClickListener(noListener);
		alert.setCancelable(false);
		alert.show();
		return alert;
	}

	public static Dialog showProgressAlertForceUpdate(Context context,
			String title, String content, String yes,
			View.OnClickListener yesListener) {
		// Refuses with null while another update dialog shows, unlike showProgressAlertUpdate,
		// which replaces it.
		if (alert != null && alert.isShowing()) {
			return null;
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.dialog_alert_update, null);

		((TextView) view.findViewById(R.id.alert_title)).setText(title);

		contentView = (TextView) view.findViewById(R.id.alert_content);

		// Same "null"/empty handling and fixed prefix as showAlertForceUpdate, so both forced
		// dialogs read alike.
		if (TextUtils.isEmpty(content) || content.equalsIgnoreCase("null")) {
			content = "版本过低，必须升级\n";
		} else {
			content = "版本过低，必须升级\n" + content;
		}

		contentView.setText(content);
		DialogUtil.yes = (Button) view.findViewById(R.id.alert_yes);

		TextView no = (TextView) view.findViewById(R.id.alert_no);
		pb_download = (ProgressBar) view.findViewById(R.id.pb_download);
		alert = new Dialog(context, R.style.alertdialog);
		alert.setContentView(view);
		if (yes != null && !"".equals(yes)) {
			DialogUtil.yes.setText(yes);
			DialogUtil.yes.setOnClickListener(yesListener);
		} else {
			DialogUtil.yes.setVisibility(View.GONE);
		}
		no.setText(R.string.str_empty);
		alert.setCancelable(false);
		alert.show();
		return alert;
	}

}
