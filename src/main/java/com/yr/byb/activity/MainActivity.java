/*
 * Home screen with a banner carousel and three four-slot sections of courses, products and
 * templets, plus a bottom bar that opens other screens. The content comes from one
 * HotInformationRespone held in indexResponse. initData renders it once at creation. Each
 * section's refresh row requests a new page, and requestSuccess writes the reply over that
 * section's list and redraws its slots. Replies to every request arrive through the
 * HttpDoneListener methods and are told apart only by the tag string given when posting. A back
 * press must be repeated within two seconds to leave.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.HotVedioItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ActivityManager;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.IntentUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.indicator.AutoPlayManager;
import com.yr.byb.core.view.indicator.ImageIndicatorView;
import com.yr.byb.core.view.indicator.NetworkImageIndicatorView;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.advert.AdvertModel;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.model.thesis.ThesisVo;
import com.yr.byb.response.information.HotInformationRespone;
import com.yr.byb.response.oss.OSSignResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener for the bottom bar and its own HttpDoneListener for every
 * request it posts, so all replies reach requestSuccess or requestFailed.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,HttpDoneListener,BaseActivity.NetworkTransListener{

	/**
	 * Set in onCreate before initView, which reads the login state and the RY token through it.
	 */
	private ConfigUtil configUtil;

	/**
	 * Bottom bar layouts; initView makes the activity their click listener.
	 */
	@Bind(R.id.home_lay)
	public LinearLayout homeLay;

	@Bind(R.id.bh_lay)
	public LinearLayout bhLay;

	@Bind(R.id.information_lay)
	public LinearLayout informationLay;

	@Bind(R.id.message_lay)
	public LinearLayout messageLay;

	@Bind(R.id.our_lay)
	public LinearLayout ourLay;

	/**
	 * Menu icons; only homeMenu is changed here, to its pressed image in initState.
	 */
	@Bind(R.id.home_menu)
	public ImageView homeMenu;

	@Bind(R.id.bh_menu)
	public ImageView bhMenu;

	@Bind(R.id.information_menu)
	public ImageView informationMenu;

	@Bind(R.id.message_menu)
	public ImageView messageMenu;

	@Bind(R.id.our_menu)
	public ImageView ourMenu;

	/**
	 * Four course slots. initData and the course refresh pair them by index with the course image,
	 * text and badge fields below, and make a slot visible only when an item fills it.
	 */
	@Bind(R.id.courseLay)
	public MaterialRippleLayout courseLay;

	@Bind(R.id.courseLay1)
	public MaterialRippleLayout courseLay1;

	@Bind(R.id.courseLay2)
	public MaterialRippleLayout courseLay2;

	@Bind(R.id.courseLay3)
	public MaterialRippleLayout courseLay3;

	public HotVedioItemAdapter hotVedioItemAdapter;

	/**
	 * Home payload. It comes from the "indexResponse" intent extra, or from Contants.indexResponse
	 * when that extra is absent; null when neither is there. Each successful refresh overwrites one
	 * of its lists, so advert clicks and later renders see the latest data.
	 */
	private HotInformationRespone indexResponse;

	@Bind(R.id.courseIv)
	public RoundedImageView courseIv;

	@Bind(R.id.courseIv1)
	public RoundedImageView courseIv1;

	@Bind(R.id.courseIv2)
	public RoundedImageView courseIv2;

	@Bind(R.id.courseIv3)
	public RoundedImageView courseIv3;

	@Bind(R.id.courseNameTV)
	public TextView courseNameTV;

	@Bind(R.id.courseNameTV1)
	public TextView courseNameTV1;

	@Bind(R.id.courseNameTV2)
	public TextView courseNameTV2;

	@Bind(R.id.courseNameTV3)
	public TextView courseNameTV3;

	@Bind(R.id.courseMoneyTV)
	public TextView courseMoneyTV;

	@Bind(R.id.courseMoneyTV1)
	public TextView courseMoneyTV1;

	@Bind(R.id.courseMoneyTV2)
	public TextView courseMoneyTV2;

	@Bind(R.id.courseMoneyTV3)
	public TextView courseMoneyTV3;

	@Bind(R.id.playTV)
	public TextView playTV;

	@Bind(R.id.playTV1)
	public TextView playTV1;

	@Bind(R.id.playTV2)
	public TextView playTV2;

	@Bind(R.id.playTV3)
	public TextView playTV3;

	/**
	 * Four product slots, paired by index with the product text fields below.
	 */
	@Bind(R.id.productClickLay)
	public MaterialRippleLayout productClickLay;

	@Bind(R.id.productClickLay1)
	public MaterialRippleLayout productClickLay1;

	@Bind(R.id.productClickLay2)
	public MaterialRippleLayout productClickLay2;

	@Bind(R.id.productClickLay3)
	public MaterialRippleLayout productClickLay3;

	@Bind(R.id.productNameTV)
	public TextView productNameTV;

	@Bind(R.id.productNameTV1)
	public TextView productNameTV1;

	@Bind(R.id.productNameTV2)
	public TextView productNameTV2;

	@Bind(R.id.productNameTV3)
	public TextView productNameTV3;

	@Bind(R.id.productDownTV)
	public TextView productDownTV;

	@Bind(R.id.productDownTV1)
	public TextView productDownTV1;

	@Bind(R.id.productDownTV2)
	public TextView productDownTV2;

	@Bind(R.id.productDownTV3)
	public TextView productDownTV3;

	@Bind(R.id.productViewTV)
	public TextView productViewTV;

	@Bind(R.id.productViewTV1)
	public TextView productViewTV1;

	@Bind(R.id.productViewTV2)
	public TextView productViewTV2;

	@Bind(R.id.productViewTV3)
	public TextView productViewTV3;

	/**
	 * Four templet slots, paired by index with the templet text fields below.
	 */
	@Bind(R.id.templetClickLay)
	public MaterialRippleLayout templetClickLay;

	@Bind(R.id.templetClickLay1)
	public MaterialRippleLayout templetClickLay1;

	@Bind(R.id.templetClickLay2)
	public MaterialRippleLayout templetClickLay2;

	@Bind(R.id.templetClickLay3)
	public MaterialRippleLayout templetClickLay3;

	@Bind(R.id.templetNameTV)
	public TextView templetNameTV;

	@Bind(R.id.templetNameTV1)
	public TextView templetNameTV1;

	@Bind(R.id.templetNameTV2)
	public TextView templetNameTV2;

	@Bind(R.id.templetNameTV3)
	public TextView templetNameTV3;

	@Bind(R.id.templetDownTV)
	public TextView templetDownTV;

	@Bind(R.id.templetDownTV1)
	public TextView templetDownTV1;

	@Bind(R.id.templetDownTV2)
	public TextView templetDownTV2;

	@Bind(R.id.templetDownTV3)
	public TextView templetDownTV3;

	@Bind(R.id.templetViewTV)
	public TextView templetViewTV;

	@Bind(R.id.templetViewTV1)
	public TextView templetViewTV1;

	@Bind(R.id.templetViewTV2)
	public TextView templetViewTV2;

	@Bind(R.id.templetViewTV3)
	public TextView templetViewTV3;

	@Bind(R.id.refreshLay1)
	public LinearLayout refreshLay1;

	@Bind(R.id.refreshLay2)
	public LinearLayout refreshLay2;

	@Bind(R.id.refreshLay3)
	public LinearLayout refreshLay3;

	/**
	 * Spinner icons that rotate while a section refresh is pending.
	 */
	@Bind(R.id.refreshIV1)
	public ImageView refreshIV1;

	@Bind(R.id.refreshIV2)
	public ImageView refreshIV2;

	@Bind(R.id.refreshIV3)
	public ImageView refreshIV3;

	@Bind(R.id.more1TV)
	public TextView more1TV;

	@Bind(R.id.more2TV)
	public TextView more2TV;

	@Bind(R.id.more3TV)
	public TextView more3TV;

	/**
	 * Network banner, used when the advert list is non-empty. Its item clicks open the advert at
	 * the clicked position.
	 */
	@Bind(R.id.advNetImageView)
	public NetworkImageIndicatorView advNetImageView;

	/**
	 * Local drawable banner, shown when there are no adverts or no response.
	 */
	@Bind(R.id.advImageView)
	public ImageIndicatorView indicatorView;

	/**
	 * Free badges per course slot, shown when the price is 0.
	 */
	@Bind(R.id.freeIV)
	public ImageView freeIV;

	@Bind(R.id.freeIV1)
	public ImageView freeIV1;

	@Bind(R.id.freeIV2)
	public ImageView freeIV2;

	@Bind(R.id.freeIV3)
	public ImageView freeIV3;

	/**
	 * Shown instead of the free badge when a course is not free.
	 */
	@Bind(R.id.dosIV)
	public ImageView dosIV;

	@Bind(R.id.dosIV1)
	public ImageView dosIV1;

	@Bind(R.id.dosIV2)
	public ImageView dosIV2;

	@Bind(R.id.dosIV3)
	public ImageView dosIV3;

	/**
	 * Shown on course slots whose course state is 1.
	 */
	@Bind(R.id.rupdatingIV)
	public ImageView rupdatingIV;

	@Bind(R.id.rupdatingIV1)
	public ImageView rupdatingIV1;

	@Bind(R.id.rupdatingIV2)
	public ImageView rupdatingIV2;

	@Bind(R.id.rupdatingIV3)
	public ImageView rupdatingIV3;

	/**
	 * The order matters. The layout must be set before ButterKnife.bind, which throws for any
	 * missing id. configUtil must exist before initView reads the login state. initState then
	 * marks the home icon as pressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		configUtil = ConfigUtil.getInstance(this);
		initView();
		initState();

		// This anonymous listener is what gets registered, not the activity's own empty
		// networkChange. It only warns when the connection is gone and does nothing when it
		// returns.
		setNetChangeListener(new NetworkTransListener() {
			@Override
			public void networkChange() {
				if (!IntentUtil.isConnect(MainActivity.this)) {
					ViewHelper.showToast(MainActivity.this, R.string.nonetwork);
				}
			}
		});
	}

	/**
	 * Empty; the anonymous listener registered in onCreate handles network changes instead.
	 */
	@Override
	public void networkChange() {
	}


	private void initView() {

		// The intent extra wins over the static Contants.indexResponse. With neither, initData
		// shows the local banner and leaves every section as laid out.
		indexResponse = (HotInformationRespone) getIntent().getSerializableExtra("indexResponse");
		if(indexResponse == null){
			indexResponse = Contants.indexResponse;
		}
		initData();

		// This runs only for logged-in users. A stored token goes straight to connect. Otherwise
		// getRYToken asks the server, and the RYTOKEN branch of requestSuccess stores the reply
		// and then connects.
		if(configUtil.getLogined()){
			//调用融云IM
			if(!TextUtils.isEmpty(configUtil.getRYToken())){
				connect(configUtil.getRYToken());
			}else {
				getRYToken();
			}
		}

		advNetImageView.setOnItemClickListener(new ImageIndicatorView.OnItemClickListener() {
			@Override
			public void OnItemClick(View view, int position) {

				// The position indexes the advert list of indexResponse. The network banner is
				// filled only when that list is non-empty, and no refresh replaces the advert
				// list, so positions stay aligned with the images set up in initData.
				AdvertModel advertModel = indexResponse.getListAdvertModel().get(position);
				// Type 1 opens the target URL in WebViewActivity, but only when the URL is
				// non-empty. Type 2 opens a detail screen chosen by resource type. Any other type
				// does nothing.
				if(1 == advertModel.getAdvertType()&&!TextUtils.isEmpty(advertModel.getTargetUrl())){
					Intent intent = new Intent(MainActivity.this,WebViewActivity.class);
					intent.putExtra("url", advertModel.getTargetUrl());
					startActivity(intent);
				}
				if(2 == advertModel.getAdvertType()){
					// resourceType is matched ignoring case, and an unknown type opens nothing.
					// resourceId must parse as an int, because Integer.parseInt throws
					// NumberFormatException otherwise. The new Vo carries only that id.
					if("templet".equalsIgnoreCase(advertModel.getResourceType())){
						TempletVo templetVo = new TempletVo();
						templetVo.setTempletId(Integer.parseInt(advertModel.getResourceId()));
						// Templets and products both go to ContentDetail1Activity, with the Vo
						// under its own key and a "type" string naming which key to read.
						Intent intent = new Intent(MainActivity.this,ContentDetail1Activity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("templetVo", templetVo);
						bundle.putString("type", "templet");
						intent.putExtras(bundle);
						startActivity(intent);
					}else if("product".equalsIgnoreCase(advertModel.getResourceType())){
						ProductVo productVo = new ProductVo();
						productVo.setProductId(Integer.parseInt(advertModel.getResourceId()));
						Intent intent = new Intent(MainActivity.this,ContentDetail1Activity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("productVo", productVo);
						bundle.putString("type", "product");
						intent.putExtras(bundle);
						startActivity(intent);
					}else if("thesis".equalsIgnoreCase(advertModel.getResourceType())){
						ThesisVo thesisVo = new ThesisVo();
						thesisVo.setId(Integer.parseInt(advertModel.getResourceId()));
						// Theses go to ContentDetailActivity instead.
						Intent intent = new Intent(MainActivity.this,ContentDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("thesisVo", thesisVo);
						bundle.putString("type", "thesis");
						intent.putExtras(bundle);
						startActivity(intent);
					}else if("course".equalsIgnoreCase(advertModel.getResourceType())){
						CourseVo courseVo = new CourseVo();
						courseVo.setCourseId(Integer.parseInt(advertModel.getResourceId()));
						// Courses pass no type string, only the Vo under "courseVo".
						Intent intent = new Intent(MainActivity.this,CourseDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("courseVo", courseVo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			}
		});
		//初始化自动播放器
		AutoPlayManager autoBrocastManager = new AutoPlayManager(advNetImageView);
		//设定是否可播放
		autoBrocastManager.setBroadcastEnable(true);
		//设定播放次数
		autoBrocastManager.setBroadCastTimes(5);
		//设定播放时间间隔
		autoBrocastManager.setBroadcastTimeIntevel(3000, 3000);

		//开始自动播放
		autoBrocastManager.loop();


		// homeLay gets the listener too, but onClick has no case for its id, so a tap on it does
		// nothing.
		homeLay.setOnClickListener(this);
		bhLay.setOnClickListener(this);
		informationLay.setOnClickListener(this);
		messageLay.setOnClickListener(this);
		ourLay.setOnClickListener(this);
	}

	/**
	 * Posts the user id from configUtil with the tag "RYTOKEN"; requestSuccess casts the reply to
	 * OSSignResponse. Exceptions from building or posting the request are caught and dropped.
	 */
	private void getRYToken(){
		try {
			QueryModel queryModel = new QueryModel();
			queryModel.setUserId(configUtil.getUID());
			HttpUtils.post(this,"https://rest.campus-app.example/rest/1.0/common/getRYToken",queryModel,OSSignResponse.class,"RYTOKEN",this);
		}catch (Exception e){}
	}


	private void initState() {
		homeMenu.setImageResource(R.mipmap.home_pressed);
	}


	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id){
			case R.id.bh_lay:
				toBH();
				break;
			case R.id.information_lay:
				toInformation();
				break;
			case R.id.message_lay:
				toMessage();
				break;
			case R.id.our_lay:
				toOurMain();
				break;
		}
	}

	public void toBH(){
		Intent intent = new Intent(this,BangHuiActivity.class);
		startActivity(intent);
	}

	/**
	 * The login check runs on every tap. Guests go to LoginActivity, so the result follows the
	 * current login state.
	 */
	public void toOurMain() {
		Intent intent;
		if (!configUtil.getLogined()) {
			intent = new Intent(this,LoginActivity.class);
		} else {
			intent = new Intent(this,OurMainActivity.class);
		}
		startActivity(intent);
	}

	public void toMessage(){
		Intent intent = new Intent(this,MessageMainActivity.class);
		startActivity(intent);
	}

	public void toInformation(){
		Intent intent = new Intent(this,InformationMainActivity.class);
		startActivity(intent);
	}

	/**
	 * Renders indexResponse into the banner and the three sections. It is called from initView;
	 * refreshes redraw their own section in requestSuccess instead of calling this.
	 */
	public void initData(){
		if(indexResponse != null){
			List<AdvertModel> advertModels = indexResponse.getListAdvertModel();
			// A non-empty advert list picks the network banner. A null or empty list, like a null
			// response below, falls back to the local drawable banner.
			if (advertModels != null && advertModels.size() > 0) {
				//添加图片
				if(advNetImageView.getTotalCount() <= 0) {
					List<String> imgList = new ArrayList<String>();
					for(AdvertModel advertModel:advertModels){
						String advUrl = advertModel.getPicUrl();
						// A picUrl containing "http" anywhere is used as it is. Any other value is
						// treated as a path and prefixed, so "img/a.png" becomes
						// Contants.STATIC_DOMAIN + "img/a.png". picUrl must not be null here.
						if(advUrl.indexOf("http") < 0){
							advUrl = Contants.STATIC_DOMAIN + advUrl;
						}
						imgList.add(advUrl);
					}
					advNetImageView.setupLayoutByImageUrl(imgList);
				}
				advNetImageView.setVisibility(View.VISIBLE);
				advNetImageView.setIndicateStyle(1);
				advNetImageView.show();
			}else{
				indicatorView.setVisibility(View.VISIBLE);
				if(indicatorView.getTotalCount() == 0){
					// Fallback banner: two pages of the same local drawable.
					Integer advtisements[] = { R.mipmap.guanggao,R.mipmap.guanggao};
					indicatorView.setupLayoutByDrawable(advtisements);
				}
				indicatorView.setIndicateStyle(1);
				indicatorView.show();
			}
		}else{
			//广告固定
			indicatorView.setVisibility(View.VISIBLE);
			if(indicatorView.getTotalCount() == 0){
				Integer advtisements[] = { R.mipmap.guanggao,R.mipmap.guanggao};
				indicatorView.setupLayoutByDrawable(advtisements);
			}
			indicatorView.setIndicateStyle(1);
			indicatorView.show();
		}
		// Each section renders only when its list is non-empty; otherwise its slots keep the state
		// they have in the layout.
		if (indexResponse != null){
			List<CourseVo> courseVos = indexResponse.getListCourseVo();
			if(courseVos != null && courseVos.size() > 0){
				// Index i in every array is the same card, so each array must list its fields in
				// the same slot order.
				MaterialRippleLayout courseLayArrays[] = new MaterialRippleLayout[]{courseLay,courseLay1,courseLay2,courseLay3};
				RoundedImageView courseIvArrays[] = new RoundedImageView[]{courseIv,courseIv1,courseIv2,courseIv3};
				ImageView freeIvArrays[] = new ImageView[]{freeIV,freeIV1,freeIV2,freeIV3};
				ImageView docIvArrays[] = new ImageView[]{dosIV,dosIV1,dosIV2,dosIV3};
				TextView courseNameTVArrays[] = new TextView[]{courseNameTV,courseNameTV1,courseNameTV2,courseNameTV3};
				TextView courseMoneyTVArrays[] = new TextView[]{courseMoneyTV,courseMoneyTV1,courseMoneyTV2,courseMoneyTV3};
				TextView playTVArrays[] = new TextView[]{playTV,playTV1,playTV2,playTV3};
				ImageView rupdateingArrays[] = new ImageView[]{rupdatingIV,rupdatingIV1,rupdatingIV2,rupdatingIV3};

				// Courses past the fourth are skipped because there are only four slots.
				for(int i = 0 ;i < courseVos.size() && i < courseLayArrays.length;i++){
					final CourseVo courseVo = courseVos.get(i);
					courseLayArrays[i].setVisibility(View.VISIBLE);
					// The logo is always prefixed with STATIC_DOMAIN, unlike banner URLs, which
					// are left alone when they contain "http".
					String url = Contants.STATIC_DOMAIN + courseVo.getLogo();
					FileUtil.loadImage(url, courseIvArrays[i], true, true, false);
					courseNameTVArrays[i].setText(courseVo.getCourseName());
					//价格为0时显示免费标记
					if(courseVo.getCurrentPrice() != null && courseVo.getCurrentPrice().intValue() == 0){
						freeIvArrays[i].setVisibility(View.VISIBLE);
						docIvArrays[i].setVisibility(View.GONE);
						courseMoneyTVArrays[i].setVisibility(View.GONE);
					}else{
						freeIvArrays[i].setVisibility(View.GONE);
						docIvArrays[i].setVisibility(View.VISIBLE);
						courseMoneyTVArrays[i].setVisibility(View.VISIBLE);
						courseMoneyTVArrays[i].setText(courseVo.getCurrentPrice()+"");
					}
					// Both branches set the badge, so a slot never keeps the updating badge from
					// an earlier render.
					if(courseVo.getCourseState() == 1){
						//课程状态1：更新中
						rupdateingArrays[i].setVisibility(View.VISIBLE);
					}else{
						rupdateingArrays[i].setVisibility(View.GONE);
					}
					playTVArrays[i].setText(courseVo.getPageViewcount()+"");
					// courseVo is a fresh final per iteration, so each card opens its own course.
					// A later render replaces this listener.
					courseLayArrays[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// This uses the application context with FLAG_ACTIVITY_NEW_TASK, while
							// the product and templet cards build their intents from the activity.
							Intent intent = new Intent(getApplicationContext(),CourseDetailActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putSerializable("courseVo",courseVo);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});
				}
			}

			List<ProductVo> productVos = indexResponse.getListProductVo();
			if(productVos != null && productVos.size() > 0){
				MaterialRippleLayout productLayArrays[] = new MaterialRippleLayout[]{productClickLay,productClickLay1,productClickLay2,productClickLay3};
				TextView productNameTVArrays[] = new TextView[]{productNameTV,productNameTV1,productNameTV2,productNameTV3};
				TextView productDownTVArrays[] = new TextView[]{productDownTV,productDownTV1,productDownTV2,productDownTV3};
				TextView productViewTVArrays[] = new TextView[]{productViewTV,productViewTV1,productViewTV2,productViewTV3};

				// Unlike the course loop, this walks the whole list but fills only indexes 0 to 3;
				// items after the fourth are skipped.
				for(int i = 0 ;i < productVos.size();i++){
					final ProductVo productVo = productVos.get(i);
					if(i < 4){
						productLayArrays[i].setVisibility(View.VISIBLE);
						productNameTVArrays[i].setText(productVo.getProductName());
						productDownTVArrays[i].setText(productVo.getDownNum()+"");
						productViewTVArrays[i].setText(productVo.getPageViewcount()+"");
						productLayArrays[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Sends the same extras as the product case of the advert click,
								// with the full product in place of one holding only an id.
								Intent intent = new Intent(MainActivity.this,ContentDetail1Activity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putSerializable("productVo",productVo);
								bundle.putString("type","product");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}
				}
			}

			List<TempletVo> templetVos = indexResponse.getListTempletVo();
			if(templetVos != null && templetVos.size() > 0){
				MaterialRippleLayout templetLayArrays[] = new MaterialRippleLayout[]{templetClickLay,templetClickLay1,templetClickLay2,templetClickLay3};
				TextView templetNameTVArrays[] = new TextView[]{templetNameTV,templetNameTV1,templetNameTV2,templetNameTV3};
				TextView templetDownTVArrays[] = new TextView[]{templetDownTV,templetDownTV1,templetDownTV2,templetDownTV3};
				TextView templetViewTVArrays[] = new TextView[]{templetViewTV,templetViewTV1,templetViewTV2,templetViewTV3};
				// Same four-slot rule as the products.
				for(int i = 0 ;i < templetVos.size();i++){
					final TempletVo templetVo = templetVos.get(i);
					if(i < 4){
						templetLayArrays[i].setVisibility(View.VISIBLE);
						templetNameTVArrays[i].setText(templetVo.getTempletName());
						templetDownTVArrays[i].setText(templetVo.getDownNum() + "");
						templetViewTVArrays[i].setText(templetVo.getPageViewcount()+"");
						templetLayArrays[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this,ContentDetail1Activity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putSerializable("templetVo",templetVo);
								bundle.putString("type","templet");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}
				}
			}
		}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * MobclickAgent.onResume pairs with the onPause call below so that Umeng analytics can time
	 * this screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(MainActivity.this);
	}

	/**
	 * Each "more" link opens the full list for its section: courses, products or templets.
	 */
	@OnClick(R.id.more1TV)
	public void onMore1TVClicked() {
		Intent intent = new Intent(this,CourseListActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.more2TV)
	public void onMore2TVClicked() {
		Intent intent = new Intent(this,ProductListActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.more3TV)
	public void onMore3TVClicked() {
		Intent intent = new Intent(this,TempletListActivity.class);
		startActivity(intent);
	}

	/**
	 * Row 3 refreshes templets, row 2 products and row 1 courses. The icon turns with a linear
	 * interpolator until requestSuccess or requestFailed clears the animation for the matching
	 * tag. A second tap restarts the animation and sends another request, moving the page on
	 * again.
	 */
	@OnClick(R.id.refreshLay3)
	public void onRefreshLay3() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_rob);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (operatingAnim != null) {
			refreshIV3.startAnimation(operatingAnim);
			refreshTemplete();
		}
	}

	/**
	 * Same as onRefreshLay3, for the product row.
	 */
	@OnClick(R.id.refreshLay2)
	public void onRefreshLay2() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_rob);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (operatingAnim != null) {
			refreshIV2.startAnimation(operatingAnim);
			refreshProduct();
		}
	}

	/**
	 * Same again, for the course row.
	 */
	@OnClick(R.id.refreshLay1)
	public void onRefreshLay1() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_rob);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		if (operatingAnim != null) {
			refreshIV1.startAnimation(operatingAnim);
			refreshCourse();
		}
	}
	/**
	 * Next page per section, starting at 1, so the first refresh asks for page 2. When a reply
	 * holds fewer than four items, requestSuccess sets the page to 0, so the next tap asks for
	 * page 1 and the section wraps around. Example: page is 1, a tap sends 2, the reply holds 3
	 * items, the page becomes 0, and the next tap sends 1.
	 */
	private int templetPage = 1;
	private int productPage = 1;
	private int coursePage = 1;

	/**
	 * The page is incremented before posting, so a failed request still moves it on and the next
	 * tap skips that page. The page travels as a string in dataSign, and the tag ties the reply to
	 * the templet branch.
	 */
	private void refreshTemplete(){
		try {
			templetPage++;
			QueryModel queryModel = new QueryModel();
			queryModel.setDataSign(templetPage+"");
			HttpUtils.post(MainActivity.this, "http://rest.campus-app.example/rest/1.0/common/refreshTemplet",queryModel,
					HotInformationRespone.class, "刷新首页热门模版", this);
		}catch (Exception e){}
	}

	/**
	 * Product counterpart; its tag is the one the product branches of requestSuccess and
	 * requestFailed check.
	 */
	private void refreshProduct(){
		try {
			productPage++;
			QueryModel queryModel = new QueryModel();
			queryModel.setDataSign(productPage+"");
			HttpUtils.post(MainActivity.this, "http://rest.campus-app.example/rest/1.0/common/refreshProduct",queryModel,
					HotInformationRespone.class, "刷新首页热门课程", this);
		}catch (Exception e){}
	}

	/**
	 * Course counterpart, with its own tag.
	 */
	private void refreshCourse(){
		try {
			coursePage++;
			QueryModel queryModel = new QueryModel();
			queryModel.setDataSign(coursePage+"");
			HttpUtils.post(MainActivity.this, "http://rest.campus-app.example/rest/1.0/common/refreshCourse",queryModel,
					HotInformationRespone.class, "刷新首页热门实战", this);
		}catch (Exception e){}
	}
	@Override
	public void requestStart() {

	}

	/**
	 * A failure only stops the spinner for its tag; page counters and stored lists are left as
	 * they were. Other tags, including RYTOKEN, are ignored here.
	 */
	@Override
	public void requestFailed(int failedCode, String failedMessage, String tag) {
		if("刷新首页热门模版".equals(tag)){
			refreshIV3.clearAnimation();
		}
		if("刷新首页热门课程".equals(tag)){
			refreshIV2.clearAnimation();
		}
		if("刷新首页热门实战".equals(tag)){
			refreshIV1.clearAnimation();
		}
	}

	@Override
	public void requestSuccess(Object object, String tag) {
		// Each tag branch is checked on its own. The object is cast to HotInformationRespone for
		// the refresh tags and to OSSignResponse for RYTOKEN, so each tag must be posted with the
		// matching response class.
		if("刷新首页热门模版".equals(tag)){
			refreshIV3.clearAnimation();
			HotInformationRespone tempResponse = (HotInformationRespone)object;
			List<TempletVo> templetVos = tempResponse.getListTempletVo();
			// The refreshed list replaces the stored one, if any, even when it is null or empty,
			// while the visible slots keep showing the old items.
			if(indexResponse != null){
				indexResponse.setListTempletVo(templetVos);
			}
			if(templetVos != null && templetVos.size() > 0){
				// A reply of fewer than four items is taken as the last page, so the counter
				// resets. A reply of four or more leaves the counter for the next page.
				if(templetVos.size() < 4){
					templetPage = 0;
				}
				MaterialRippleLayout templetLayArrays[] = new MaterialRippleLayout[]{templetClickLay,templetClickLay1,templetClickLay2,templetClickLay3};
				TextView templetNameTVArrays[] = new TextView[]{templetNameTV,templetNameTV1,templetNameTV2,templetNameTV3};
				TextView templetDownTVArrays[] = new TextView[]{templetDownTV,templetDownTV1,templetDownTV2,templetDownTV3};
				TextView templetViewTVArrays[] = new TextView[]{templetViewTV,templetViewTV1,templetViewTV2,templetViewTV3};
				// Only as many slots as the reply has items are redrawn. For example, a reply of 2
				// updates slots 0 and 1, while slots 2 and 3 keep the previous templets.
				for(int i = 0 ;i < templetVos.size();i++){
					final TempletVo templetVo = templetVos.get(i);
					if(i < 4){
						templetLayArrays[i].setVisibility(View.VISIBLE);
						templetNameTVArrays[i].setText(templetVo.getTempletName());
						templetDownTVArrays[i].setText(templetVo.getDownNum() + "");
						templetViewTVArrays[i].setText(templetVo.getPageViewcount()+"");
						templetLayArrays[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this,ContentDetail1Activity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putSerializable("templetVo",templetVo);
								bundle.putString("type","templet");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}
				}

			}else{
				// A null or empty reply also resets the page, and no slot is redrawn.
				templetPage = 0;
			}
		}
		// Product branch, with the same page and slot rules as the templet branch above.
		if("刷新首页热门课程".equals(tag)){
			refreshIV2.clearAnimation();
			HotInformationRespone tempResponse = (HotInformationRespone)object;
			List<ProductVo> productVos = tempResponse.getListProductVo();
			if(indexResponse != null){
				indexResponse.setListProductVo(productVos);
			}
			if(productVos != null && productVos.size() > 0){
				if(productVos.size() < 4){
					productPage = 0;
				}
				MaterialRippleLayout productLayArrays[] = new MaterialRippleLayout[]{productClickLay,productClickLay1,productClickLay2,productClickLay3};
				TextView productNameTVArrays[] = new TextView[]{productNameTV,productNameTV1,productNameTV2,productNameTV3};
				TextView productDownTVArrays[] = new TextView[]{productDownTV,productDownTV1,productDownTV2,productDownTV3};
				TextView productViewTVArrays[] = new TextView[]{productViewTV,productViewTV1,productViewTV2,productViewTV3};
				for(int i = 0 ;i < productVos.size();i++){
					final ProductVo productVo = productVos.get(i);
					if(i < 4){
						productLayArrays[i].setVisibility(View.VISIBLE);
						productNameTVArrays[i].setText(productVo.getProductName());
						productDownTVArrays[i].setText(productVo.getDownNum() + "");
						productViewTVArrays[i].setText(productVo.getPageViewcount()+"");
						productLayArrays[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(MainActivity.this,ContentDetail1Activity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								bundle.putSerializable("productVo",productVo);
								bundle.putString("type","product");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
					}

				}
			}else{
				productPage = 0;
			}
		}
		// Course branch, with the same page and slot rules; the badges are set as in initData.
		if("刷新首页热门实战".equals(tag)){
			refreshIV1.clearAnimation();
			HotInformationRespone tempResponse = (HotInformationRespone)object;
			List<CourseVo> courseVos = tempResponse.getListCourseVo();
			if(indexResponse != null){
				indexResponse.setListCourseVo(courseVos);
			}
			if(courseVos != null && courseVos.size() > 0){
				if(courseVos.size() < 4){
					coursePage = 0;
				}
				MaterialRippleLayout courseLayArrays[] = new MaterialRippleLayout[]{courseLay,courseLay1,courseLay2,courseLay3};
				RoundedImageView courseIvArrays[] = new RoundedImageView[]{courseIv,courseIv1,courseIv2,courseIv3};
				ImageView freeIvArrays[] = new ImageView[]{freeIV,freeIV1,freeIV2,freeIV3};
				ImageView docIvArrays[] = new ImageView[]{dosIV,dosIV1,dosIV2,dosIV3};
				TextView courseNameTVArrays[] = new TextView[]{courseNameTV,courseNameTV1,courseNameTV2,courseNameTV3};
				TextView courseMoneyTVArrays[] = new TextView[]{courseMoneyTV,courseMoneyTV1,courseMoneyTV2,courseMoneyTV3};
				TextView playTVArrays[] = new TextView[]{playTV,playTV1,playTV2,playTV3};
				ImageView rupdateingArrays[] = new ImageView[]{rupdatingIV,rupdatingIV1,rupdatingIV2,rupdatingIV3};

				// As at first render: four slots at most, and each slot's free, price and updating
				// badges follow its new course.
				for(int i = 0 ;i < courseVos.size() && i < courseLayArrays.length;i++){
					final CourseVo courseVo = courseVos.get(i);
					courseLayArrays[i].setVisibility(View.VISIBLE);
					String url = Contants.STATIC_DOMAIN + courseVo.getLogo();
					FileUtil.loadImage(url, courseIvArrays[i], true, true, false);
					courseNameTVArrays[i].setText(courseVo.getCourseName());
					if(courseVo.getCurrentPrice() != null && courseVo.getCurrentPrice().intValue() == 0){
						freeIvArrays[i].setVisibility(View.VISIBLE);
						docIvArrays[i].setVisibility(View.GONE);
						courseMoneyTVArrays[i].setVisibility(View.GONE);
					}else{
						freeIvArrays[i].setVisibility(View.GONE);
						docIvArrays[i].setVisibility(View.VISIBLE);
						courseMoneyTVArrays[i].setVisibility(View.VISIBLE);
						courseMoneyTVArrays[i].setText(courseVo.getCurrentPrice()+"");
					}
					if(courseVo.getCourseState() == 1){
						rupdateingArrays[i].setVisibility(View.VISIBLE);
					}else{
						rupdateingArrays[i].setVisibility(View.GONE);
					}
					playTVArrays[i].setText(courseVo.getPageViewcount()+"");
					courseLayArrays[i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getApplicationContext(),CourseDetailActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putSerializable("courseVo",courseVo);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});
				}
			}else{
				coursePage = 0;
			}
		}

		// Stores the token through configUtil, where initView looks before deciding to request
		// one, then connects with it.
		if("RYTOKEN".equals(tag)){
			String rytoken = ((OSSignResponse) object).getToken();
			configUtil.setRYToken(rytoken);
			Logger.i("rytoken received");
			connect(rytoken);
		}
	}

	/**
	 * This field is static, so every MainActivity instance shares it and it survives recreation of
	 * the activity within the process. It is true only during the two-second window after a first
	 * back press.
	 */
	private static Boolean isExit = false;

	/**
	 * Returns false for every key without calling super; only the back key runs the exit logic.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}

	/**
	 * The first press sets isExit and schedules a Timer to clear it after 2000 ms. A second press
	 * inside that window sends the task to the background and finishes all activities through
	 * ActivityManager. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s
	 * only start a new window. The timer task runs on the Timer's own thread.
	 */
	private void exitBy2Click() {
		if (isExit == false) {
			isExit = true;
			ViewHelper.showToast(this,"再按一次退出毕业僧");
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 2秒内未再次按返回键则取消退出
		} else {
			moveTaskToBack(true);
			ActivityManager.finishAllActivity();
		}
	}


	/**
	 * Ends the Umeng analytics timing started in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(MainActivity.this);
	}
}
