/*
 * Lets the user create or edit a focal-group record with a topic, up to 2000 characters of
 * content, a date from the past year and attached pictures. When an existing record arrives as the
 * "FOCAL_GROUP_DETAIL_BEAN" serializable extra, onCreate posts MSG_INIT through a weak-reference
 * handler, and initData then fills the fields. Gallery picks and camera shots go through
 * PicUtil.uploadPic and TransformPresenter.uploadFile. Each upload result is appended to picList
 * as a non-local AttachBean, and MSG_UPDATE rebuilds the grid from picList. Submit packs the
 * fields and each attachment's lgcSn into a QFocalGroupCreate for the FocalGroupPresenter, which
 * answers through the View callbacks.
 */
package cn.com.brirerel.party.arch.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.Inheritance.MeetingPicItemDecoration;
import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.PermissionsBaseActivity;
import cn.com.brirerel.party.arch.bean.AttachBean;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QFocalGroupCreate;
import cn.com.brirerel.party.arch.contract.FocalGroupContract;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.presenter.FocalGroupPresenter;
import cn.com.brirerel.party.arch.presenter.TransformPresenter;
import cn.com.brirerel.party.arch.utils.GreenDaoTools;
import cn.com.brirerel.party.arch.utils.MagicTextLengthWatcher;
import cn.com.brirerel.party.arch.utils.TimePickerEngine;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.callback.OnClickCallback;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.DateTimeUtil;
import cn.com.brirerel.party.util.KeyboardHelper;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.PicUtil;
import cn.com.brirerel.party.util.SimpleDateFormatUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.brirerel.party.widget.TakePhotoDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.TimeUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.leakcanary.RefWatcher;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 *
 * 重点工作新建Activity
 */

@Route(path = "/ui/focal/group/create")
public class FocalGroupCreateActivity extends PermissionsBaseActivity implements FocalGroupContract.View {

	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.ll_toolbar_left)
	LinearLayout llToolbarLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.et_title)
	EditText etTitle;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.iv_pics_request_tag)
	ImageView mIvPicsRequestTag;
	/**
	 * Message codes read by MyHandler: MSG_INIT runs initData and MSG_UPDATE runs updateData, both
	 * on the main looper.
	 */
	private static final int MSG_INIT = 101;
	private static final int MSG_UPDATE = 102;
	/**
	 * Selection cap passed to PhotoPicker.setPhotoCount in choosePic.
	 */
	public static final int maxPhoto = 9;
	@BindView(R.id.stv_submit)
	SuperTextView stvSubmit;
	@BindView(R.id.met_content)
	MaterialEditText metContent;
	@BindView(R.id.iv_pics_add)
	ImageView mIvPicsAdd;
	@BindView(R.id.progress_bar)
	ProgressBar mProgressBar;
	@BindView(R.id.rv_pics)
	RecyclerView mRvPics;
	
	@BindView(R.id.tv_length_indicate)
	TextView tv_length_indicate;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	private Activity mContext;
	private Unbinder mUnbinder;
	/**
	 * Its state is saved in onSaveInstanceState and restored in onCreate, so onActivityResult can
	 * still read the photo path after the activity is recreated while the camera is open.
	 */
	private ImageCaptureManager captureManager; // 照相工具类

	FocalGroupContract.Presenter presenter;

	/**
	 * Pending messages are cleared in onDestroy, so no queued init or update runs after the views
	 * are unbound.
	 */
	private MyHandler myHandler = new MyHandler(this);
	/**
	 * Holds every attachment in grid order. updatePics builds one adapter item per entry, and
	 * deleteItem relies on that to use one position for both lists.
	 */
	private List<AttachBean> picList = new ArrayList<>();
	private CommonRecyclerViewAdapter picsAdapter;

	/**
	 * A tap opens the preview at the tapped index. A long press does nothing.
	 */
	private MyItemClickListener picsItemClickListener = new MyItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			lookPhoto(position);
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};

	/**
	 * Only the per-item delete button is handled. Other ids from the adapter are ignored.
	 */
	private OnClickCallback picsOnClickCallback = new OnClickCallback() {
		@Override
		public void onClick(int id, int position) {
			switch (id) {
                case R.id.iv_pic_delete:
                    deleteItem(position);
                    break;
                default:
                    break;

            }
		}
	};
	/**
	 * Non-null means an existing record is being edited. It drives the prefill in initData and
	 * whether submit sends an lgcSn.
	 */
	FocalGroupDetailBean focalGroupDetailBean;

	/**
	 * The list and detail results belong to other screens. Here they only log an error string.
	 */
	@Override
	public void onGetFocalGroupsFinished(FocalGroupBeanPark keyLaboratoryBeanPark) {
		LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
	}

	@Override
	public void onGetFocalGroupDetailFinished(FocalGroupDetailBean keyLaboratoryDetailBean) {
		LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));

	}

	/**
	 * A successful upload shows the server message and closes the screen.
	 */
	@Override
	public void onUploadFocalGroupFinished(String msg) {
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
		finish();
	}

	@Override
	public void deleteFocalGroupSuccess(String msg) {

	}

	@Override
	public void saveFocalGroupSuccess(String msg) {
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
		finish();
	}

	@Override
	public void showWaring(String msg) {
		ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
	}

	/**
	 * The null checks cover callbacks that arrive after ButterKnife's unbind has cleared the bound
	 * views.
	 */
	@Override
	public void startWaiting() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void endWaiting() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * The argument must be a FocalGroupContract.Presenter, or the cast throws ClassCastException.
	 */
	@Override
	public void setPresenter(Object presenter) {
		this.presenter = (FocalGroupContract.Presenter) presenter;
	}

	private void updateData() {
		updatePics(picList);
	}

	/**
	 * Text fields are set only when the bean's value is non-empty. The time is set whenever the
	 * bean exists. picList becomes the bean's own attachment list, so later adds and deletes
	 * change that same list object.
	 */
	private void initData() {
		if (focalGroupDetailBean != null && !TextUtils.isEmpty(focalGroupDetailBean.getContent())) {
			metContent.setText(focalGroupDetailBean.getContent());
		}
		if (focalGroupDetailBean != null && !TextUtils.isEmpty(focalGroupDetailBean.getTopic())) {
			etTitle.setText(focalGroupDetailBean.getTopic());
		}
		if (focalGroupDetailBean != null) {
			tvTime.setText(DateTimeUtil.getPartString(focalGroupDetailBean.getCreateTime()));
		}
		if (focalGroupDetailBean != null && focalGroupDetailBean.getAttach() != null && focalGroupDetailBean.getAttach().size() > 0) {
			picList=focalGroupDetailBean.getAttach();
			updatePics(focalGroupDetailBean.getAttach());
		}
	}

	/**
	 * Each AttachBean is wrapped as a DataModel of type 413, the type deleteItem checks before
	 * removing. A null list yields an empty grid.
	 */
	private void updatePics(List<AttachBean> picList) {
		List<DataModel> dataList = new ArrayList<>();
		if (picList != null) {
			for (AttachBean attachBean : picList) {
				dataList.add(new DataModel.Builder().type(413).object(attachBean).builder());
			}
		}

		picsAdapter.setDataList(dataList);
		picsAdapter.notifyDataSetChanged();
	}

	/**
	 * The capture state is written before super, so it is part of the bundle the framework saves.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		captureManager.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	/**
	 * getExtraData must run before initCommonUI, which checks the bean to decide whether to post
	 * MSG_INIT. ButterKnife must bind before initCommonUI touches the views. The presenter is
	 * registered as a lifecycle observer before any submit can reach it.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focal_group_create);
		mContext = this;
		ARouter.getInstance().inject(this);
		mUnbinder = ButterKnife.bind(this);
		AppManager.getAppManager().addActivity(this);
		StatusBarUtil3.setTranslucentAndAssistActivity(this);
		captureManager = new ImageCaptureManager(this);
		captureManager.onRestoreInstanceState(savedInstanceState);
		getExtraData();
		presenter = new FocalGroupPresenter(this);
		getLifecycle().addObserver(presenter);
		initCommonUI();
	}

	private void getExtraData() {
		focalGroupDetailBean = (FocalGroupDetailBean) getIntent().getSerializableExtra("FOCAL_GROUP_DETAIL_BEAN");
	}

	@Override
	protected void onDestroy() {
		// Unbinding clears the view fields, which is why startWaiting and endWaiting test for
		// null.
		mUnbinder.unbind();
		myHandler.removeCallbacksAndMessages(null); // 防止内存泄露
		AppManager.getAppManager().finishActivity(this);
		RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
		if (refWatcher != null) {
			refWatcher.watch(this);
		}
		super.onDestroy();
	}

	/*
	  * 初始化通用ui
	  */
	private void initCommonUI() {
		tvToolbarTitle.setText(R.string.focal_group_rec);
		tvToolbarTitle.setVisibility(View.VISIBLE);
		ivToolbarLeft.setVisibility(View.VISIBLE);
		tvToolbarLeft.setVisibility(View.VISIBLE);
		mTvTitle.setText(R.string.upload_pic);


		// Six thumbnails per grid row.
		GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6); // 每行个数
		mRvPics.setLayoutManager(layoutManager);
		mRvPics.addItemDecoration(new MeetingPicItemDecoration(mContext)); // 间距
		picsAdapter = new CommonRecyclerViewAdapter(mContext);
		picsAdapter.setOnItemClickListener(picsItemClickListener);
		picsAdapter.setOnClickCallback(picsOnClickCallback);
		mRvPics.setAdapter(picsAdapter);
		tvTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyboardHelper.getInstance().hideKeyBoard(etTitle);
				String currentDate = TimeUtils.date2String(new Date(), SimpleDateFormatUtil.getSimpleDateFormat1());
				// 31536000000 ms is 365 × 24 × 3600 × 1000, so the picker's earliest date is one
				// year before now.
				long startDate = TimeUtils.getNowMills() - 31536000000L;
				TimePickerEngine.initCustomTimePickerSimple(currentDate, FocalGroupCreateActivity.this, startDate, new TimePickerEngine.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						// Uses the same format as initData. On submit this text is sent untrimmed
						// as studyTime.
						tvTime.setText(DateTimeUtil.getPartString(date.getTime()));
					}
				});


			}
		});

		//设置输入框限制输入
		metContent.addTextChangedListener(new MagicTextLengthWatcher.Builder()
				.withEt_src(metContent)
				.withMaxLength(2000)
				.withTv_sign(tv_length_indicate)
				.build());

		if (focalGroupDetailBean != null) {
			// Posting instead of calling initData directly runs the prefill on a later pass of the
			// main looper, after onCreate returns.
			myHandler.obtainMessage(MSG_INIT).sendToTarget();
		}
	}

	/**
	 * 从列表中删除选中的图片
	 * @param position
	 */
	private synchronized void deleteItem(int position) {
		//找到要删除的条目
		DataModel dataModel = (DataModel) picsAdapter.getDataList().get(position);
		// The index applies to both picList and the adapter list. For example, with three
		// pictures, deleting position 1 removes picList[1] and adapter item 1, and
		// notifyItemRemoved(1) refreshes just that slot.
		if (dataModel.type == 413) {
			picList.remove(position);
			picsAdapter.getDataList().remove(position);
			picsAdapter.notifyItemRemoved(position);
		}
	}

	@OnClick({R.id.ll_toolbar_left, R.id.iv_pics_add,R.id.stv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_toolbar_left:
				finish();
				break;
			case R.id.iv_pics_add:
				showDialogTakePhoto();
				break;
			case R.id.stv_submit://上传

				// Title and content are trimmed. No field is checked here before the request goes
				// to the presenter.
				if (presenter!=null) {
					//构建上报的数据结构
					QFocalGroupCreate.Builder builder=new QFocalGroupCreate.Builder();
					builder.withToken(ToolsUtil.readToken());
					builder.withContent(metContent.getText().toString().trim());
					builder.withTopic(etTitle.getText().toString().trim());
					builder.withStudyTime(tvTime.getText().toString() );
					ArrayList<String> pics = new ArrayList<>();

					// Attachments are sent by lgcSn, in picList order, whether they came from the
					// prefilled record or from new uploads.
					for (int i = 0; i < picList.size(); i++) {
							pics.add(picList.get(i).getLgcSn());
					}

							builder.withAttachs(pics);

					// A new record goes out without an lgcSn. An edited record carries the bean's
					// lgcSn.
					if (focalGroupDetailBean!=null&&!TextUtils.isEmpty(focalGroupDetailBean.getLgcSn())){
						builder.withLgcSn(focalGroupDetailBean.getLgcSn());
					}
					QFocalGroupCreate build = builder.build();

					presenter.uploadFocalGroup(build);

				}

				break;
			default:
				break;
		}
	}

	/**
	 * 显示拍照和相册选项
	 */
	private void showDialogTakePhoto() {
		TakePhotoDialog.show(mContext, takePhotoClickListener);
	}
	/**
	 * listener
	 */
	private View.OnClickListener takePhotoClickListener = v -> {
		switch (v.getId()) {
			case R.id.tv_choose_photo:
				choosePic();
				break;
			case R.id.tv_take_photo:
				takePhoto();
				break;
			default:
				break;
		}
	};
	/**
	 * Shared by choosePic and lookPhoto. Each clears it before refilling.
	 */
	private ArrayList<String> photos = new ArrayList<>();

	private void choosePic() {
		photos.clear();
		// Only local entries with a non-empty path are preselected in the picker. Uploaded entries
		// are non-local, so they are never preselected.
		if (picList != null && picList.size() > 0) {
			for (int i = 0; i < picList.size(); i++) {
				AttachBean attachBean = picList.get(i);
				if (attachBean.isLocal()) {
					String attImagePath = attachBean.getAtchPath();
					if (!TextUtils.isEmpty(attImagePath)) {
						photos.add(attImagePath);
					}
				}
			}
		}

		// Same permission set and request code 104 as takePhoto.
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE};
		requestPermissions("需要设备权限", 104, perms, new PermissionCallback() {
			@Override
			public void hasPermission(List<String> granted) {
				LogUtil.e("msg", "权限外全部通过");
				PhotoPicker.builder()
						.setPhotoCount(maxPhoto)
						.setShowCamera(true)
						.setSelected(photos)
						.setPreviewEnabled(true)
						.start(FocalGroupCreateActivity.this, PhotoPicker.REQUEST_CODE);
			}

			@Override
			public void noPermission(List<String> granted, List<String> denied, Boolean quick) {
				// When quick is true, the user is also offered the system settings screen, using
				// request code 104.
				if (quick) {
					Toast.makeText(FocalGroupCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
					alertAppSetPermission(getString(R.string.str_system_setting), 104);
				} else {
					Toast.makeText(FocalGroupCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * 拍照
	 */
	private void takePhoto() {
		// Recreated if missing, so a cleared manager cannot cause a null call.
		if (captureManager == null) {
			captureManager = new ImageCaptureManager(this);
		}
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE};
		requestPermissions("需要设备权限", 104, perms, new PermissionCallback() {
			@Override
			public void hasPermission(List<String> granted) {
				LogUtil.e("msg", "权限外全部通过");
				Intent intent = null;
				try {
					// dispatchTakePictureIntent throws IOException when the image file cannot be
					// created, which leads to the toast below. A missing camera app only logs.
					intent = captureManager.dispatchTakePictureIntent();
					startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(FocalGroupCreateActivity.this, "无法创建图片文件", Toast.LENGTH_SHORT).show();
				} catch (ActivityNotFoundException e) {
					LogUtil.e("No Activity Found to handle Intent", e.toString());
				}
			}

			@Override
			public void noPermission(List<String> granted, List<String> denied, Boolean quick) {
				if (quick) {
					Toast.makeText(FocalGroupCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
					alertAppSetPermission(getString(R.string.str_system_setting), 104);
				} else {
					Toast.makeText(FocalGroupCreateActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 预览图片
	 * @param position
	 */
	private void lookPhoto(int position) {
		photos.clear();
		// currentItem ends equal to position whenever position is inside picList, otherwise 0. For
		// example, tapping index 2 of 4 previews the third picture.
		int currentItem = 0;
		if (picList != null && picList.size() > 0) {
			for (int i = 0; i < picList.size(); i++) {
				AttachBean attachBean = picList.get(i);
				// Every path, local or uploaded, is prefixed with GreenDaoTools.getHttpPrefix().
				photos.add(GreenDaoTools.getHttpPrefix() + attachBean.getAtchPath());
				if (position == i) {
					currentItem = i;
				}
			}
		}

		PhotoPreview.builder()
				.setPhotos(photos)
				.setCurrentItem(currentItem)
				.setShowDeleteButton(false)
				.start(FocalGroupCreateActivity.this, PhotoPreview.REQUEST_CODE);
	}
	/**
	 * Created at field initialization. Among its callbacks, only showWaring and
	 * onUploadFileFinished act.
	 */
	TransformContract.Presenter transformPresenter = new TransformPresenter(new TransformContract.View() {
		@Override
		public void startWaiting() {

		}

		@Override
		public void endWaiting() {

		}

		@Override
		public void showWaring(String msg) {
			ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
		}

		@Override
		public void setPresenter(TransformContract.Presenter presenter) {

		}

		@Override
		public void onUploadFileFinished(AttachEntity attachEntity) {
			//上传完成后加入图片列表
			AttachBean attachBean = new AttachBean.Builder()
					.withIsLocal(false)
					.withLgcSn(attachEntity.getLgcSn())//服务器返回的编号
					.withAtchPath(attachEntity.getAtchPath())//相对路径
					.build();
			// One entry is added per finished upload, so entries keep callback order. The redraw
			// goes through MSG_UPDATE on the handler.
			picList.add(attachBean);
			myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
		}

		@Override
		public void onApproveListFinished(List<ManBean> managerBean) {

		}

		@Override
		public void onApproveFlowFinished(String msg) {

		}

		@Override
		public void onPublishFlowFinished(String msg) {

		}

		@Override
		public void onCancelFlowFinished(String msg) {

		}

		@Override
		public void onSaveCoursewareFinished(String lgcSn) {

		}

		@Override
		public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {

		}
	});

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The 101/101 result pair is ignored.
		if (resultCode == 101 && requestCode == 101) {
			// 忽略该回调
		} else if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
			ArrayList<String> photos = null;
			if (data != null) {
				photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
			}
			if (photos != null) {
				// An empty selection drops the local entries and refreshes at once. A non-empty
				// selection also drops the local entries but uploads each photo, and the grid
				// refreshes as each upload finishes.
				if (photos.size() <= 0) {
					removeAllLocalPic();
					myHandler.obtainMessage(MSG_UPDATE).sendToTarget();
				} else {
					//删除本地的地址
					removeAllLocalPic();
					if (picList == null) {
						picList = new ArrayList<>();
					}
					for (String photo : photos) {
						// Each selected path is passed to PicUtil.uploadPic, and the resulting
						// file is uploaded through transformPresenter.
						PicUtil.uploadPic(photo, file -> {
							transformPresenter.uploadFile(3, "", 0L, file);
						});
					}
				}
			}
		} else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {

			if (captureManager == null) {
				captureManager = new ImageCaptureManager(this);
			}
			// The photo is added to the gallery before its path is read and uploaded.
			captureManager.galleryAddPic();
			String picPath = captureManager.getCurrentPhotoPath(); // 获取图片路径
			LogUtil.e("photo_path", picPath);

			if (picList == null) {
				picList = new ArrayList<>();
			}

			PicUtil.uploadPic(picPath, file -> {
				transformPresenter.uploadFile(3, "", 0L, file);
			});
		}
	}
	private void removeAllLocalPic() {//删除所有的本地图片
		// Local entries are removed in place and uploaded ones are kept. The loop steps i back
		// after each removal so the shifted-in entry is checked. For [L, L, R]: i=0 removes the
		// first L, i goes to -1 and then 0, that L is removed too, and R at index 0 stays.
		if (picList != null && picList.size() > 0) {
			for (int i = 0; i < picList.size(); i++) {
				AttachBean attachBean = picList.get(i);
				if (attachBean.isLocal()) {
					picList.remove(attachBean);//删除之后所有列表索引会往前移动
					i--;
				}
			}
		}
	}
	/**
	 * Static with a WeakReference, so queued messages do not keep a finished activity alive. If
	 * the activity has been collected, the message is dropped.
	 */
	private static class MyHandler extends Handler {
		private final WeakReference<FocalGroupCreateActivity> mActivity;

		private MyHandler(FocalGroupCreateActivity activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			FocalGroupCreateActivity theActivity = mActivity.get();
			if (theActivity != null) {
				if (msg.what == MSG_INIT) {
					theActivity.initData();
				} else if (msg.what == MSG_UPDATE) {
					theActivity.updateData();
				}

			}

		}
	}
}
