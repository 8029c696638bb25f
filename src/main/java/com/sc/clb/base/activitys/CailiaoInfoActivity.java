/*
 * Shows one zixun entry together with its comment list, and lets the user post comments or replies
 * with up to five photos. load() fetches the entry's title, HTML content, share image and pbutton
 * flag into the WebView and fields. loadData() and loadData4() fill the RecyclerView page by page
 * as the list is scrolled to its end. loadData2() or loadData3() checks the member before opening
 * the posting popup; OnClick7() then joins the photo slots and picks sendComment() or
 * sendComment2() by the send button's label. A successful post clears the popup and reloads
 * comments from page 1.
 */
package com.sc.clb.base.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sc.clb.R;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.RestClientBuilder;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.HtmlFormat;
import com.sc.clb.utils.ImgDonwloads;
import com.sc.clb.utils.SharePlatform;
import com.sc.clb.utils.StatusBarUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.LogUtils;
import com.sc.clb.utils.manager.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Hosts the detail page and receives child clicks from the comment list's adapter; the posting
 * popup is shared by new comments and replies, and the send button's label is the only state
 * telling the two apart.
 */
public class CailiaoInfoActivity extends EmptyActivity implements
		BaseQuickAdapter.OnItemChildClickListener {

	@BindView(R.id.web)
	WebView web;
	@BindView(R.id.iv_1)
	ImageView iv_1;

	@BindView(R.id.tv_1)
	TextView tv_1;
	/**
	 * Turns a comment-list response into list entities; loadData clears it before converting page
	 * 1, and loadData4 converts later pages without clearing it.
	 */
	private DynamicDetailDataConverter mDataConverter;
	@BindView(R.id.rv_dynamic_detail)
	RecyclerView mRecyclerView;
	@BindView(R.id.swip)
	SwipeRefreshLayout mRefresh;
	private CailiaoAdapter mAdapter;
	private LinearLayoutManager mManager;
	/**
	 * The entry id read from the launching Intent's "id" extra; every request, share link and post
	 * in this class uses it as zixunId or objectid.
	 */
	private String id;
	/**
	 * Last bitmap fetched by returnBitMap; it is kept when a later fetch fails.
	 */
	private Bitmap bitmap;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.rlPopupVip)
	RelativeLayout rlPopupVip;
	@BindView(R.id.rlPopupVip2)
	RelativeLayout rlPopupVip2;

	@BindView(R.id.et_dialog_send_content)
	EditText et_dialog_send_content;
	@BindView(R.id.tv_dialog_send_sure)
	TextView tv_dialog_send_sure;

	@BindView(R.id.iv_dialog_send_sure)
	ImageView iv_dialog_send_sure;
	/**
	 * Fills the parent in both directions; the same instance is used when the video view goes into
	 * the holder and when the holder goes into the decor view.
	 */
	protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	//通过一个View视频播放
	private View customView;
	//全屏时视频加载view
	private FrameLayout fullscreenContainer;
	//1.定义一个callback对象便于对视频的操作
	private WebChromeClient.CustomViewCallback customViewCallback;

	@BindView(R.id.linear1)
	LinearLayout linear1;
	@BindView(R.id.re1)
	RelativeLayout re1;
	@BindView(R.id.re2)
	RelativeLayout re2;
	@BindView(R.id.re3)
	RelativeLayout re3;
	@BindView(R.id.re4)
	RelativeLayout re4;
	@BindView(R.id.re5)
	RelativeLayout re5;
	@BindView(R.id.re6)
	RelativeLayout re6;
	/**
	 * Five photo path slots filled from the picker result in list order, with "" meaning empty.
	 * re5 and re6 show slots 4 and 5.
	 */
	public String selectedPhoto1 = "";
	public String selectedPhoto2 = "";
	public String selectedPhoto3 = "";
	public String selectedPhoto4 = "";
	public String selectedPhoto5 = "";
	@BindView(R.id.bo_iv1)
	ImageView bo_iv1;
	@BindView(R.id.bo_iv2)
	ImageView bo_iv2;
	@BindView(R.id.bo_iv3)
	ImageView bo_iv3;
	@BindView(R.id.bo_iv4)
	ImageView bo_iv4;
	@BindView(R.id.bo_iv5)
	ImageView bo_iv5;
	@BindView(R.id.bo_iv6)
	ImageView bo_iv6;
	/**
	 * The list returned by the picker or preview activity; onActivityResult copies its entries
	 * into the slots.
	 */
	private List<String> mImageList;
	private String mImgUrls;
	/**
	 * Request codes that onActivityResult uses to tell a picker result from a preview result.
	 */
	public static final int RC_CHOOSE_PHOTO = 1;
	public static final int RC_PHOTO_PREVIEW = 2;

	@BindView(R.id.boc_iv1)
	CircleImageView boc_iv1;
	@BindView(R.id.boc_iv2)
	CircleImageView boc_iv2;
	@BindView(R.id.boc_iv3)
	CircleImageView boc_iv3;
	@BindView(R.id.boc_iv5)
	CircleImageView boc_iv5;
	@BindView(R.id.boc_iv6)
	CircleImageView boc_iv6;

	/**
	 * Both the iv_shanchu and img_photo taps go through the permission check, which opens the
	 * picker only when access is already granted.
	 */
	@OnClick(R.id.iv_shanchu)
	void OnClick2() {
		requestCameraPermission();
	}

	/**
	 * Resets the posting popup: hides it, empties all five slots and the joined text, hides the
	 * photo tiles and clears the typed text. re4 and linear1 keep their visibility. The post
	 * success callbacks call it too.
	 */
	@OnClick(R.id.iv_close)
	void OnClick1() {
		rlPopupVip2.setVisibility(View.GONE);
		selectedPhoto1 = "";
		selectedPhoto2 = "";
		selectedPhoto3 = "";
		selectedPhoto4 = "";
		selectedPhoto5 = "";
		selectedPhotosText = "";
		re1.setVisibility(View.GONE);
		re2.setVisibility(View.GONE);
		re3.setVisibility(View.GONE);
		re5.setVisibility(View.GONE);
		re6.setVisibility(View.GONE);
		et_dialog_send_content.setText("");
	}

	/**
	 * Each close button clears one slot and hides its tile, so OnClick7 leaves that photo out of
	 * the joined text.
	 */
	@OnClick(R.id.bo_iv_close1)
	void OnClick3() {
		re1.setVisibility(View.GONE);
		selectedPhoto1 = "";
	}

	@OnClick(R.id.bo_iv_close2)
	void OnClick4() {
		re2.setVisibility(View.GONE);
		selectedPhoto2 = "";
	}

	@OnClick(R.id.bo_iv_close3)
	void OnClick5() {
		re3.setVisibility(View.GONE);
		selectedPhoto3 = "";
	}

	/**
	 * The re5 tile holds slot 4, so its close button clears selectedPhoto4.
	 */
	@OnClick(R.id.bo_iv_close5)
	void OnClick8() {
		re5.setVisibility(View.GONE);
		selectedPhoto4 = "";
	}

	/**
	 * The re6 tile holds slot 5, so its close button clears selectedPhoto5.
	 */
	@OnClick(R.id.bo_iv_close6)
	void OnClick9() {
		re6.setVisibility(View.GONE);
		selectedPhoto5 = "";
	}

	@OnClick(R.id.img_photo)
	void OnClick6() {
		requestCameraPermission();
	}

	/**
	 * Builds selectedPhotosText from the five slots, then sends it as a reply or as a new comment.
	 */
	@OnClick(R.id.tv_dialog_send_sure)
	void OnClick7() {
		// Each of the 31 non-empty combinations of the five slots has its own branch, and each
		// joins the filled slots in slot order with commas. For example, slots 1 and 3 filled with
		// a.jpg and c.jpg give "a.jpg,c.jpg"; no slots filled falls through to the else.
		if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1;
		} else if (selectedPhoto2 != ""
				&& selectedPhoto1 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto2;
		} else if (selectedPhoto3 != ""
				&& selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto3;
		} else if (selectedPhoto4 != ""
				&& selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto4;
		} else if (selectedPhoto5 != ""
				&& selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto3 == "") {
			selectedPhotosText = selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto3;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto4;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto3;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto4;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto3 + "," + selectedPhoto4;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto3 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto3;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto4;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto3 + "," + selectedPhoto4;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto3 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 == ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto3 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto3 + "," + selectedPhoto4;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto3 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 == ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto3 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 == "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto3 + "," + selectedPhoto4;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 == ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto3 + "," + selectedPhoto5;
		} else if (selectedPhoto1 == ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto2 + "," + selectedPhoto3 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else if (selectedPhoto1 != ""
				&& selectedPhoto2 != ""
				&& selectedPhoto3 != ""
				&& selectedPhoto4 != ""
				&& selectedPhoto5 != "") {
			selectedPhotosText = selectedPhoto1 + "," + selectedPhoto2 + "," + selectedPhoto3 + "," + selectedPhoto4 + "," + selectedPhoto5;
		} else {
			selectedPhotosText = "";
		}
		// The label is "回复" when the popup was opened from a list item's tv_detail (reply to
		// id2/id3), and "评论" when it was opened from img_fabiao.
		if (tv_dialog_send_sure.getText().toString().equals("回复")) {
			sendComment2();
		} else {
			sendComment();
		}
	}

	/**
	 * First image of the entry and its title, set by load's response; the share handlers read
	 * them.
	 */
	private String image;
	private String tit;
	/**
	 * Set from the member-info response; "1" keeps the posting popup closed.
	 */
	private String forbidden;
	/**
	 * Set from the entry detail. "2" stops loadData2 from opening the popup. The "" start value
	 * lets the check pass if load has not answered yet.
	 */
	private String pbutton = "";

	/**
	 * The label is set right away, but the popup only opens later if the member check in loadData2
	 * passes.
	 */
	@OnClick(R.id.img_fabiao)
	void onClickLeaveMessage() {
		loadData2();
		tv_dialog_send_sure.setText("评论");
	}

	@OnClick(R.id.rela_guanbi)
	void OnClickRelaV() {
		rlPopupVip.setVisibility(View.GONE);
	}

	@OnClick(R.id.iv_fenxiang)
	void OnClickRelaV2() {
		rlPopupVip.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the share link from the stored user id and the entry id. The link only has the entry
	 * id and image if load has already answered; both share handlers close the share popup
	 * afterwards.
	 */
	@OnClick(R.id.rela_q)
	void OnClickRela1() {
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
				R.mipmap.logo3);

		sharePlatform = new SharePlatform(this);
		// The first argument is the only difference between this handler and OnClickRela2.
		sharePlatform.share("5", "长乐帮", tit,
				image, "http://www.share.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + id);
		rlPopupVip.setVisibility(View.GONE);
	}

	@OnClick(R.id.rela_h)
	void OnClickRela2() {
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
				R.mipmap.logo3);
		sharePlatform = new SharePlatform(this);
		sharePlatform.share("-1", "长乐帮", tit,
				image, "http://www.share.example/sc-demo-api/clb/h5/Detail/zixun?memberid=" + SharedPreferenceUtils.getUserId() + "&zixunid=" + id);
		rlPopupVip.setVisibility(View.GONE);
	}

	@Override
	public Object setLayout() {
		return R.layout.activity_mine_company5;
	}

	/**
	 * Order: the entry id must be read before load and loadData, which both send it. The adapter
	 * must exist before loadData's response calls setNewData. setEvent's scroll check reads type3,
	 * which stays null until loadData answers.
	 */
	@Override
	public void onBindView(Bundle savedInstanceState) {

		StatusBarUtil.setStatusTextColor(true, this);
		initRefreshLayout(mRefresh);
		id = getIntent().getStringExtra("id");
		load();
		initRecyclerView();
		loadData();
		setEvent();
	}

	@Override
	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	@Override
	public void emptyLoadData() {

	}

	/**
	 * Pull to refresh reloads page 1. The next scroll fetch restarts at page 2, and isLoading is
	 * cleared, which is the only reset after a failed loadData4.
	 */
	@Override
	public void onRefresh() {
		loadData();
		page = 2;
		isLoading = false;
	}

	/**
	 * The entity is taken from the adapter's current data at the clicked position. Only tv_detail
	 * reacts: it runs the member check for a reply to that comment and relabels the send button so
	 * OnClick7 sends a reply.
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view,
	                             int position) {
		BaseEntity entity = (BaseEntity) mAdapter.getData().get(
				position);
		switch (view.getId()) {
			case R.id.tv_detail:
				// Passes the comment's memberid and its own id; loadData3 stores them as id2 and
				// id3 only if the member check passes.
				loadData3(entity.getField("memberid"),entity.getField("id"));
				tv_dialog_send_sure.setText("回复");
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView() {

		mManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mManager);

		mDataConverter = new DynamicDetailDataConverter();
		// The adapter starts on the converter's ENTITIES list, and the click listener is attached
		// before the adapter goes on the RecyclerView.
		mAdapter = new CailiaoAdapter(this,
				R.layout.item_medicinelist,
				mDataConverter.ENTITIES);
		//添加点击的listener
		mAdapter.setOnItemChildClickListener(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * Reply target set by loadData3, sent by sendComment2 as hmemberid (id2) and yuliu1 (id3);
	 * both keep their last values until the next reply check.
	 */
	private String id2;
	private String id3;

	/**
	 * Fetches the entry detail, then fills the title, stores tit, image and pbutton, and renders
	 * the content. It also wires image long-press saving and fullscreen video on the WebView. A
	 * failed request shows a toast and closes the activity.
	 */
	private void load() {
		WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("zixunId", id);
		RestClient.builder()
				.url("clb/api/zixun/getZixunDetailList")
				.params(map)
				.success(new ISuccess() {
					@Override
					public void onSuccess(String response) {
						JSONObject jsonObject = JSON.parseObject(response)
								.getJSONObject("data");
						tv_title.setText(jsonObject.getString("title"));
						tit = jsonObject.getString("title");
						// Keeps only the text before the first comma, so "a.jpg,b.jpg" gives
						// "a.jpg", and a value with no comma is kept whole.
						if (jsonObject.getString("image").contains(",")) {
							image = jsonObject.getString("image").substring(
									0, jsonObject.getString("image").indexOf(",")
							);
						} else {
							image = jsonObject.getString("image");
						}
						// The content goes through HtmlFormat.getNewContent and is loaded as UTF-8
						// HTML with no base URL.
						web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(jsonObject.getString("content")), "text/html", "utf-8", null);
						pbutton = jsonObject.getString("pbutton");
						// On long press over an image, asks whether to save it and downloads the
						// hit test's image URL if the user confirms.
						web.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View view) {
								final WebView.HitTestResult hitTestResult = web.getHitTestResult();
								//注意这个回掉Type是放大5 和 大图8 模式
								if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
									AlertDialog.Builder builder = new AlertDialog.Builder(CailiaoInfoActivity.this);
									builder.setTitle("提示");
									builder.setMessage("保存图片到本地");
									builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											String url = hitTestResult.getExtra();
											ImgDonwloads.donwloadImg(CailiaoInfoActivity.this, url);
										}
									});
									builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									AlertDialog dialog = builder.create();
									dialog.show();

								}
								// Returning false leaves the long press unconsumed, so the
								// WebView's own handling still runs.
								return false;
							}
						});

						//网页视频全屏播放的支持
						web.setWebChromeClient(new WebChromeClient() {

							//这个方法是视频开始播放前调用
							@Override
							public View getVideoLoadingProgressView() {
								// Returns an empty full-size frame as the view the WebView shows
								// while a video is loading.
								FrameLayout frameLayout = new FrameLayout(CailiaoInfoActivity.this);
								frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
								return frameLayout;
							}

							//这个方法是视频正在播放的时候调用
							@Override
							public void onShowCustomView(View view, CustomViewCallback callback) {
								showCustomView(view, callback);
							}

							//视频播放结束或者退出时调用
							@Override
							public void onHideCustomView() {
								hideCustomView();
							}
						});

					}

				})
				.error(new IError() {
					@Override
					public void onError(int code, String msg) {
						ToastUtils.showText(CailiaoInfoActivity.this, "加载失败");
						finish();
					}
				})
				.build()
				.get();
	}

	private String type3;
	/**
	 * Loads page 1 of up to 100 comments with the list loader shown. On success it toggles the
	 * empty-state image and text, stops the refresh spinner and replaces the adapter data from a
	 * cleared converter.
	 */
	private void loadData() {
		WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("limit", "100");
		map.put("page", "1");
		map.put("objectid", id);
		map.put("type", "1");
		String mUrl = "clb/api/liuyan/getLiuyanList";
		String content = JSON.toJSONString(map);
		RestClient.builder()
				.url(mUrl)
				.loader(this)
				.params(map)
				.success(new ISuccess() {

					@Override
					public void onSuccess(String response) {
						// "1" is what allows setEvent to fetch further pages; the error path sets
						// "2", which stops all scroll loading until a later refresh succeeds.
						type3 = "1";
						JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
						// Shows iv_1 and tv_1 only when page 1 has no records.
						if (array.size() > 0) {
							iv_1.setVisibility(View.GONE);
							tv_1.setVisibility(View.GONE);
						} else {
							iv_1.setVisibility(View.VISIBLE);
							tv_1.setVisibility(View.VISIBLE);
						}
						mRefresh.setRefreshing(false);
						// Clearing first means a refresh replaces the list instead of adding to
						// it.
						mDataConverter.clearData();
						mAdapter.setNewData(mDataConverter.setJsonData(response).convert());

					}
				})
				.error(new IError() {

					@Override
					public void onError(int code, String msg) {
						mRefresh.setRefreshing(false);
						type3 = "2";
					}
				})
				.build()
				.get();
	}


	/**
	 * Guards against overlapping page fetches: set when a fetch starts, cleared by loadData4's
	 * success path or by onRefresh.
	 */
	private boolean isLoading = false;

	// 声明为全局变量
	private int page = 2;

	/**
	 * Starts loading the next comment page when the list is scrolled so that its last item is
	 * visible.
	 */
	private void setEvent() {
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


			@Override
			public void onScrollStateChanged(
					RecyclerView recyclerView, final int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx,
			                       int dy) {
				super.onScrolled(recyclerView, dx, dy);

				int lastPos = mManager.findLastVisibleItemPosition();

				// findLastVisibleItemPosition is zero-based, so with 100 items the fetch starts
				// once index 99 is visible (99 + 1 == 100). type3 is compared with equals, so it
				// needs a value from loadData first.
				if (lastPos + 1 == mAdapter.getItemCount()
						&& !mRefresh.isRefreshing() && !isLoading
						&& type3.equals("1")) {

					// Set before the request goes out, so further scroll events during the request
					// do not start the same page again.
					isLoading = true;

					loadData4(page);

				}
			}

		});
	}

	/**
	 * Fetches one further page of 100 comments. The page number starts at 2 because loadData
	 * already fetched page 1.
	 */
	private void loadData4(int pages) {

		WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("limit", "100");
		map.put("page", String.valueOf(pages));
		map.put("objectid", id);
		map.put("type", "1");
		String mUrl = "clb/api/liuyan/getLiuyanList";
		String content = JSON.toJSONString(map);
		RestClientBuilder builder = RestClient.builder();
		builder.url(mUrl)
				.params(map)
				.success(new ISuccess() {

					@Override
					public void onSuccess(String response) {
						JSON.parseObject(response);
						JSONArray array = JSON.parseObject(response).getJSONObject("data").getJSONObject("page").getJSONArray("records");
						// An empty page clears isLoading without moving page, so the same page
						// number is asked for again on the next scroll to the end.
						if (array.size() > 0) {
							isLoading = false;
							// The converter was not cleared here, so the adapter gets whatever it
							// now holds after this response is added.
							mAdapter.setNewData(mDataConverter.setJsonData(response).convert());
							// page moves forward only after a non-empty page, so the next fetch
							// asks for the following page.
							page++;
						} else {
							isLoading = false;
						}
					}
				})
				.error(new IError() {

					@Override
					public void onError(int code, String msg) {
						// No "no more" toast when page 2 fails. isLoading is not cleared on this
						// path, so paging stays stopped until onRefresh resets it.
						if (pages != 2) {
							Toast.makeText(CailiaoInfoActivity.this, "没有更多内容了", Toast.LENGTH_LONG).show();
						}
						mRefresh.setRefreshing(false);

					}
				})
				.build()
				.get();
	}

	/**
	 * Loads the image at url through Glide and blocks on the result. Any exception is printed and
	 * swallowed, so the caller then gets the earlier value of the bitmap field, or null if none
	 * was ever loaded.
	 */
	public Bitmap returnBitMap(String url) {
		FutureTarget<Bitmap> future =
				Glide.with(this)
						.asBitmap()
						.load(url)
						.submit();
		try {

			bitmap = future.get();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	private SharePlatform sharePlatform;

	/**
	 * Called by the WebChromeClient when a video asks for fullscreen. The video view is placed in
	 * a black touch-absorbing holder over the whole window, and the status bar is hidden.
	 */
	private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// if a view already exists then immediately terminate the new one
		if (customView != null) {
			// Only one fullscreen view at a time: a second request is told at once that its view
			// was hidden.
			callback.onCustomViewHidden();
			return;
		}

		// Stash the custom view callback
		customViewCallback = callback;

		// Add the custom view to the view hierarchy
		FrameLayout decor = (FrameLayout) getWindow().getDecorView();
		// The holder and the callback are kept in fields so hideCustomView can remove the holder
		// and notify the callback.
		fullscreenContainer = new FullscreenHolder(CailiaoInfoActivity.this);
		fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
		// Assumes the window's decor view is a FrameLayout, as the cast requires; the holder is
		// added on top of all the activity's content.
		decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
		customView = view;
		setStatusBarVisibility(false);

	}

	//自定义的全屏View
	static class FullscreenHolder extends FrameLayout {

		/**
		 * Black background behind the video.
		 */
		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			// Consumes every touch that reaches the holder, so it does not pass through to the
			// page underneath.
			return true;
		}
	}

	/**
	 * Undoes showCustomView: restores the status bar, removes the holder, clears both fields and
	 * notifies the callback. It does nothing when no fullscreen view is showing.
	 */
	private void hideCustomView() {
		if (customView == null) {
			return;
		}

		// Hide the custom view.
		setStatusBarVisibility(true);
		FrameLayout decor = (FrameLayout) getWindow().getDecorView();
		decor.removeView(fullscreenContainer);
		fullscreenContainer = null;
		customView = null;
		// The WebView is told the view is gone only after the holder has been removed and
		// customView cleared, so a new fullscreen request can be accepted.
		customViewCallback.onCustomViewHidden();
		web.setVisibility(View.VISIBLE);
	}

	/**
	 * 切换全屏（隐藏或显示状态栏）
	 */
	private void setStatusBarVisibility(boolean visible) {
		// With FLAG_FULLSCREEN as the mask, setFlags changes only that bit: 0 clears it to show
		// the status bar, and the flag itself sets it to hide the bar.
		int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	//设置回退
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {  //捕捉返回事件按钮
		// Back first leaves fullscreen video, then steps back in the WebView's history, and only
		// then closes the activity. Back is always consumed; other keys go to the superclass.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (customView != null) {
					hideCustomView();
				} else if (web.canGoBack()) {
					//返回上一页面
					web.goBack();
				} else {
					//结束当前页面
					finish();
				}
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Checks the current member before opening the popup for a new comment. pbutton "2" blocks
	 * commenting on this entry, checked before forbidden "1" blocks the account. A failed request
	 * does nothing.
	 */
	private void loadData2() {

		WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("memberid", SharedPreferenceUtils.getUserId());
		String json = JSON.toJSONString(map);
		RestClient.builder()
				.url("clb/api/renzheng/getMemberInfo")
				.params(map)
				.loader(this)
				.toast()
				.success(new ISuccess() {
					@Override
					public void onSuccess(String response) {
						JSONObject jsonObject = JSON.parseObject(response)
								.getJSONObject("data");
						forbidden = jsonObject.getString("forbidden");
						if (pbutton.equals("2")) {
							ToastUtils.showText(CailiaoInfoActivity.this,
									"该资讯不能评论");
						} else {
							if (forbidden.equals("1")) {
								ToastUtils.showText(CailiaoInfoActivity.this,
										"该账号已被禁用，暂不能发表评论");
							} else {
								rlPopupVip2.setVisibility(View.VISIBLE);
							}
						}
					}
				})
				.error(new IError() {
					@Override
					public void onError(int code, String msg) {
					}
				})
				.build()
				.get();


	}

	/**
	 * Member check for a reply. Unlike loadData2, it ignores pbutton. The parameter id hides the
	 * field id: it carries the comment's memberid, and id1 carries the comment's own id.
	 */
	private void loadData3(String id,String id1) {

		WeakHashMap<String, Object> map = new WeakHashMap<>();
		map.put("memberid", SharedPreferenceUtils.getUserId());
		String json = JSON.toJSONString(map);
		RestClient.builder()
				.url("clb/api/renzheng/getMemberInfo")
				.params(map)
				.loader(this)
				.toast()
				.success(new ISuccess() {
					@Override
					public void onSuccess(String response) {
						JSONObject jsonObject = JSON.parseObject(response)
								.getJSONObject("data");
						forbidden = jsonObject.getString("forbidden");
							if (forbidden.equals("1")) {
								ToastUtils.showText(CailiaoInfoActivity.this,
										"该账号已被禁用，暂不能发表评论");
							} else {
								// The reply target is stored only when the popup actually opens,
								// so the target matches the popup being shown.
								id2=id;
								id3=id1;
								rlPopupVip2.setVisibility(View.VISIBLE);
							}
					}
				})
				.error(new IError() {
					@Override
					public void onError(int code, String msg) {
					}
				})
				.build()
				.get();


	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to the WebView so it pauses what it can while the activity is not in
		// front.
		web.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the WebView along with the activity.
		web.onResume();
	}

	/**
	 * Opens the photo picker with camera capture into a fixed directory on external storage. At
	 * most 5 photos can be chosen, matching the five slots, and the picker starts with nothing
	 * selected.
	 */
	private void choicePhotoWrapper() {
		// 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
		File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

		BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(this)
				.cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
				.maxChooseCount(5) // 图片选择张数的最大值
				.selectedPhotos(null) // 当前已选中的图片路径集合

				.pauseOnScroll(false); // 滚动列表时是否暂停加载图片
		Intent photoPickerIntent = photoPickerIntentBuilder.build();
		// The result comes back to onActivityResult under RC_CHOOSE_PHOTO.
		startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);

	}

	/**
	 * Copies the picked or previewed photo paths into the slots and tiles. The tile for slot 4 is
	 * bo_iv5 and for slot 5 is bo_iv6.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result code of 200 is ignored altogether.
		if (resultCode != 200) {
			if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
				// A list of size n fills slots 1 to n and shows the matching tiles. Slots 4 and 5
				// appear in re5/bo_iv5 and re6/bo_iv6. re4 is shown for any size from 1 to 5. An
				// empty list matches no branch; it only shows linear1 and clears the slots.
				mImageList = BGAPhotoPickerActivity.getSelectedPhotos(data);
				linear1.setVisibility(View.VISIBLE);
				selectedPhoto1 = "";
				selectedPhoto2 = "";
				selectedPhoto3 = "";
				selectedPhoto4 = "";
				selectedPhoto5 = "";
				if (mImageList.size() == 1) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.GONE);
					re3.setVisibility(View.GONE);
					re5.setVisibility(View.GONE);
					re6.setVisibility(View.GONE);
					re4.setVisibility(View.VISIBLE);
					loadImg(mImageList.get(0), bo_iv1);
					selectedPhoto1 = mImageList.get(0);
				} else if (mImageList.size() == 2) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.GONE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.GONE);
					re6.setVisibility(View.GONE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
				} else if (mImageList.size() == 3) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.VISIBLE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.GONE);
					re6.setVisibility(View.GONE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					selectedPhoto3 = mImageList.get(2);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
					loadImg(mImageList.get(2), bo_iv3);
				} else if (mImageList.size() == 4) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.VISIBLE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.VISIBLE);
					re6.setVisibility(View.GONE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					selectedPhoto3 = mImageList.get(2);
					selectedPhoto4 = mImageList.get(3);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
					loadImg(mImageList.get(2), bo_iv3);
					loadImg(mImageList.get(3), bo_iv5);
				} else if (mImageList.size() == 5) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.VISIBLE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.VISIBLE);
					re6.setVisibility(View.VISIBLE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					selectedPhoto3 = mImageList.get(2);
					selectedPhoto4 = mImageList.get(3);
					selectedPhoto5 = mImageList.get(4);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
					loadImg(mImageList.get(2), bo_iv3);
					loadImg(mImageList.get(3), bo_iv5);
					loadImg(mImageList.get(4), bo_iv6);
				}

				LogUtils.d("RC_CHOOSE_PHOTO 图片size: " + mImageList.size());
			} else if (requestCode == RC_PHOTO_PREVIEW) {
				mImageList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
				if (mImageList.size() == 1) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.GONE);
					re3.setVisibility(View.GONE);
					re5.setVisibility(View.GONE);
					re6.setVisibility(View.GONE);
					re4.setVisibility(View.VISIBLE);
					loadImg(mImageList.get(0), bo_iv1);
					selectedPhoto1 = mImageList.get(0);
				} else if (mImageList.size() == 2) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.GONE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.GONE);
					re6.setVisibility(View.GONE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
				} else if (mImageList.size() == 3) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.VISIBLE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.GONE);
					re6.setVisibility(View.GONE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					selectedPhoto3 = mImageList.get(2);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
					loadImg(mImageList.get(2), bo_iv3);
				} else if (mImageList.size() == 4) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.VISIBLE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.VISIBLE);
					re6.setVisibility(View.GONE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					selectedPhoto3 = mImageList.get(2);
					selectedPhoto4 = mImageList.get(3);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
					loadImg(mImageList.get(2), bo_iv3);
					loadImg(mImageList.get(3), bo_iv5);
				} else if (mImageList.size() == 5) {
					re1.setVisibility(View.VISIBLE);
					re2.setVisibility(View.VISIBLE);
					re3.setVisibility(View.VISIBLE);
					re4.setVisibility(View.VISIBLE);
					re5.setVisibility(View.VISIBLE);
					re6.setVisibility(View.VISIBLE);
					selectedPhoto1 = mImageList.get(0);
					selectedPhoto2 = mImageList.get(1);
					selectedPhoto3 = mImageList.get(2);
					selectedPhoto4 = mImageList.get(3);
					selectedPhoto5 = mImageList.get(4);
					loadImg(mImageList.get(0), bo_iv1);
					loadImg(mImageList.get(1), bo_iv2);
					loadImg(mImageList.get(2), bo_iv3);
					loadImg(mImageList.get(3), bo_iv5);
					loadImg(mImageList.get(4), bo_iv6);
				}
				LogUtils.d("RC_PHOTO_PREVIEW 图片size: " + mImageList.size());
			}
		}
	}

	/**
	 * Opens the picker only if READ_EXTERNAL_STORAGE, CAMERA and WRITE_EXTERNAL_STORAGE are all
	 * granted. Otherwise it asks for the last two under request code 11 and returns without
	 * opening the picker.
	 */
	public void requestCameraPermission() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED) {


			choicePhotoWrapper();
			return;
		}
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);

	}

	/**
	 * Comma-joined photo paths built by OnClick7 and sent as pimage. It is null until OnClick7 or
	 * OnClick1 first sets it.
	 */
	String selectedPhotosText;

	/**
	 * Posts a new comment on the entry. It needs text, photos or both, and sends an empty string
	 * for missing text.
	 */
	private void sendComment() {
		String s = et_dialog_send_content.getText().toString();

		// Text alone, photos alone or both are accepted; only when both are empty does it show a
		// toast and send nothing.
		if (TextUtils.isEmpty(s) && TextUtils.isEmpty(selectedPhotosText)) {
			ToastUtils.showText(CailiaoInfoActivity.this, "请输入发表内容");
			return;
		} else {
			if (TextUtils.isEmpty(s)) {
				s = "";
			}
			String finalS9 = s;
			WeakHashMap<String, Object> map = new WeakHashMap<>();
			map.put("type", "1");
			map.put("memberid", SharedPreferenceUtils.getUserId());
			map.put("objectid", id);
			map.put("content", finalS9);
			map.put("pimage", selectedPhotosText);
			// Empty reply fields mark this post as a new comment, not a reply.
			map.put("hmemberid", "");
			map.put("yuliu1", "");
			RestClient.builder()
					.url("clb/api/liuyan/pinglun")
					.params(map)
					.loader(this)
					.toast()
					.success(new ISuccess() {
						@Override
						public void onSuccess(String response) {
							// After a successful post, the popup and slots are reset and comments
							// reload from page 1. No error callback is set, so a failed post
							// leaves the popup and its content as they were.
							OnClick1();
							ToastUtils.showText(CailiaoInfoActivity.this, "发表成功");
							onRefresh();
						}
					})
					.build()
					.post();
		}

	}

	/**
	 * 回复评论
	 */
	private void sendComment2() {
		// Same checks and request as sendComment, but sent as a reply to the comment chosen in
		// onItemChildClick.
		String s = et_dialog_send_content.getText().toString();
		if (TextUtils.isEmpty(s) && TextUtils.isEmpty(selectedPhotosText)) {
			ToastUtils.showText(CailiaoInfoActivity.this, "请输入发表内容");
			return;
		} else {
			if (TextUtils.isEmpty(s)) {
				s = "";
			}
			String finalS9 = s;
			WeakHashMap<String, Object> map = new WeakHashMap<>();
			map.put("type", "1");
			map.put("memberid", SharedPreferenceUtils.getUserId());
			map.put("objectid", id);
			map.put("content", finalS9);
			// id2 and id3 come from the last successful loadData3 call, the comment's member id
			// and the comment's id.
			map.put("hmemberid", id2);
			map.put("yuliu1", id3);
			map.put("pimage", selectedPhotosText);
			RestClient.builder()
					.url("clb/api/liuyan/pinglun")
					.params(map)
					.loader(this)
					.toast()
					.success(new ISuccess() {
						@Override
						public void onSuccess(String response) {
							OnClick1();
							ToastUtils.showText(CailiaoInfoActivity.this, "发表成功");
							onRefresh();
						}
					})
					.build()
					.post();

		}
	}
}
