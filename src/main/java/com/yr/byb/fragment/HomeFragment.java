/*
 * Builds the home screen from a shared home-data response: an advert carousel plus four-slot card
 * rows for courses, products and templates, where each card opens a detail screen. onCreateView
 * inflates and binds the views. initView then takes the cached response, fills the rows through
 * initData, starts carousel auto-play and, for a logged-in user, connects with a stored token or
 * requests one. Each row's refresh control spins an icon, bumps that row's page counter and posts
 * a request. requestSuccess and requestFailed route each reply by its action string, stop the
 * spin, redraw the row and write the new list back into indexResponse.
 */
package com.yr.byb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.CourseListActivity;
import com.yr.byb.activity.ProductListActivity;
import com.yr.byb.activity.TempletListActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.adapter.HotVedioItemAdapter;
import com.yr.byb.core.BaseFragment;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.Logger;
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

/**
 * Implements HttpDoneListener so it can pass itself as the callback to HttpUtils.post. All four
 * request kinds share the same three callbacks and are told apart only by the action string.
 */
public class HomeFragment extends BaseFragment implements HttpDoneListener {

    //advertisement
    @Bind(R.id.advNetImageView)
    public NetworkImageIndicatorView advNetImageView;
    /**
     * Fallback carousel, shown with two copies of a local drawable when there are no adverts or no
     * home data.
     */
    @Bind(R.id.advImageView)
    public ImageIndicatorView indicatorView;


    //course
    @Bind(R.id.courseLay)
    public MaterialRippleLayout courseLay;
    @Bind(R.id.courseLay1)
    public MaterialRippleLayout courseLay1;
    @Bind(R.id.courseLay2)
    public MaterialRippleLayout courseLay2;
    @Bind(R.id.courseLay3)
    public MaterialRippleLayout courseLay3;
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
    @Bind(R.id.rupdatingIV)
    public ImageView rupdatingIV;
    @Bind(R.id.rupdatingIV1)
    public ImageView rupdatingIV1;
    @Bind(R.id.rupdatingIV2)
    public ImageView rupdatingIV2;
    @Bind(R.id.rupdatingIV3)
    public ImageView rupdatingIV3;
    @Bind(R.id.freeIV)
    public ImageView freeIV;
    @Bind(R.id.freeIV1)
    public ImageView freeIV1;
    @Bind(R.id.freeIV2)
    public ImageView freeIV2;
    @Bind(R.id.freeIV3)
    public ImageView freeIV3;
    @Bind(R.id.dosIV)
    public ImageView dosIV;
    @Bind(R.id.dosIV1)
    public ImageView dosIV1;
    @Bind(R.id.dosIV2)
    public ImageView dosIV2;
    @Bind(R.id.dosIV3)
    public ImageView dosIV3;

    //product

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

    //templet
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

    /**
     * Tap targets for the course (1), product (2) and template (3) refresh controls.
     * HomeFragment$$ViewBinder attaches debounced listeners that call the matching onRefreshLay
     * handler.
     */
    @Bind(R.id.refreshLay1)
    public LinearLayout refreshLay1;
    @Bind(R.id.refreshLay2)
    public LinearLayout refreshLay2;
    @Bind(R.id.refreshLay3)
    public LinearLayout refreshLay3;
    /**
     * Icons spun during a pending refresh; the suffix matches the refresh area.
     */
    @Bind(R.id.refreshIV1)
    public ImageView refreshIV1;
    @Bind(R.id.refreshIV2)
    public ImageView refreshIV2;
    @Bind(R.id.refreshIV3)
    public ImageView refreshIV3;
    /**
     * Labels that open the course, product and template list screens.
     */
    @Bind(R.id.more1TV)
    public TextView more1TV;
    @Bind(R.id.more2TV)
    public TextView more2TV;
    @Bind(R.id.more3TV)
    public TextView more3TV;


    public HotVedioItemAdapter hotVedioItemAdapter;
    /**
     * Home data this fragment draws from. On the first initView it is copied by reference from
     * Contants.indexResponse and then kept across view re-creation. Refresh replies replace its
     * lists in place, so the object shared through Contants sees the same changes while both still
     * refer to it.
     */
    private HotInformationRespone indexResponse;
    private ConfigUtil configUtil;
    /**
     * Last template page requested. It starts at 1, so the first refresh asks for "2". A reply
     * with fewer than four items sets it to 0, and the next tap then asks for "1" again.
     */
    private int templetPage = 1;
    /**
     * Product page counter with the same increment-then-send and reset-to-0 rules as templetPage.
     */
    private int productPage = 1;
    /**
     * Course page counter, same rules as templetPage.
     */
    private int coursePage = 1;

    /**
     * Inflates fragment_main without attaching it, because the fragment manager adds the returned
     * view to container. Binding must come before initView, since initView and initData use the
     * bound fields at once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // initView needs configUtil for the login and token checks, so it is assigned before that
        // call.
        configUtil = ConfigUtil.getInstance(getActivity());
        initView();
        return view;
    }

    private void initView() {
        // Only the first call takes the shared response. Later calls, such as after the view is
        // recreated, keep this instance together with any lists a refresh wrote into it.
        if (indexResponse == null) {
            indexResponse = Contants.indexResponse;
        }
        initData();
        // The token step runs only for a logged-in user. A stored token is used at once. Otherwise
        // getRYToken posts for one, and requestSuccess stores it and connects, so later visits
        // skip the request.
        if (configUtil.getLogined()) {
            String rytoken = configUtil.getRYToken();
            if (!TextUtils.isEmpty(rytoken)) {
                connect(rytoken);
            } else {
                getRYToken();
            }
        }
        // position indexes listAdvertModel directly. This lines up because initData built the
        // carousel's image list from that same list, in the same order.
        advNetImageView.setOnItemClickListener(new ImageIndicatorView.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                AdvertModel advertModel = indexResponse.getListAdvertModel().get(position);
                // Type 1 adverts open the target URL in WebViewActivity, and only when the URL is
                // non-empty. Type 2 adverts open an in-app detail screen chosen by resourceType,
                // compared case-insensitively. Any other type or resource kind does nothing.
                if (1 == advertModel.getAdvertType()) {
                    if (!TextUtils.isEmpty(advertModel.getTargetUrl())) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", advertModel.getTargetUrl());
                        startActivity(intent);
                    }
                }
                if (2 == advertModel.getAdvertType()) {
                    if ("templet".equalsIgnoreCase(advertModel.getResourceType())) {
                        TempletVo templetVo = new TempletVo();
                        // resourceId must hold a decimal integer, because Integer.parseInt throws
                        // NumberFormatException otherwise. Only the id is set on the new TempletVo
                        // before it is passed on.
                        templetVo.setTempletId(Integer.parseInt(advertModel.getResourceId()));
                        Intent intent = new Intent(getActivity(), ContentDetail1Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("templetVo", templetVo);
                        bundle.putString("type", "templet");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("product".equalsIgnoreCase(advertModel.getResourceType())) {
                        ProductVo productVo = new ProductVo();
                        productVo.setProductId(Integer.parseInt(advertModel.getResourceId()));
                        Intent intent = new Intent(getActivity(), ContentDetail1Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("productVo", productVo);
                        bundle.putString("type", "product");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("thesis".equalsIgnoreCase(advertModel.getResourceType())) {
                        ThesisVo thesisVo = new ThesisVo();
                        thesisVo.setId(Integer.parseInt(advertModel.getResourceId()));
                        // Thesis adverts go to ContentDetailActivity rather than
                        // ContentDetail1Activity, still with a type extra.
                        Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("thesisVo", thesisVo);
                        bundle.putString("type", "thesis");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("course".equalsIgnoreCase(advertModel.getResourceType())) {
                        CourseVo courseVo = new CourseVo();
                        courseVo.setCourseId(Integer.parseInt(advertModel.getResourceId()));
                        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("courseVo", courseVo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        // Drives advNetImageView only; indicatorView gets no auto-play here. The manager is a
        // local, created afresh on each initView call.
        AutoPlayManager autoBrocastManager = new AutoPlayManager(advNetImageView);
        autoBrocastManager.setBroadcastEnable(true);
        autoBrocastManager.setBroadCastTimes(5);/* 循环播放次数 */
        autoBrocastManager.setBroadcastTimeIntevel(3 * 1000, 3 * 1000);/* 播放间隔及第一次播放延时 */
        autoBrocastManager.loop();/* 开始循环播放 */
    }

    /**
     * Renders whatever indexResponse holds into the advert area and the three card rows. A null
     * indexResponse leaves only the fallback carousel. Rows are filled but never hidden here, so
     * slots past the end of a short list keep the visibility and text the layout gave them.
     */
    public void initData() {
        //广告
        if (indexResponse != null) {
            List<AdvertModel> listAdvertModel = indexResponse.getListAdvertModel();
            // When adverts are present the network carousel is used. Images are added only while
            // it is still empty, so calling initData again does not append duplicates.
            if (listAdvertModel != null && listAdvertModel.size() > 0) {
                if (advNetImageView.getTotalCount() <= 0) {
                    List<String> imageList = new ArrayList<String>();
                    for (AdvertModel advert : listAdvertModel) {
                        String url = advert.getPicUrl();
                        // indexOf looks for "http" anywhere in the string. A relative path such as
                        // "/ad/1.png" becomes STATIC_DOMAIN + "/ad/1.png", while a full URL is
                        // kept as it is.
                        if (url.indexOf("http") < 0) {
                            url = Contants.STATIC_DOMAIN + url;
                        }
                        imageList.add(url);

                    }
                advNetImageView.setupLayoutByImageUrl(imageList);
                }
                advNetImageView.setVisibility(View.VISIBLE);
                advNetImageView.setIndicateStyle(1);
                advNetImageView.show();
            } else {
                //没有广告
                indicatorView.setVisibility(View.VISIBLE);
                // Same empty-check guard as the network carousel, so the two placeholder images
                // are set up once per view.
                if (indicatorView.getTotalCount() == 0) {
                    indicatorView.setupLayoutByDrawable(new Integer[]{R.mipmap.guanggao, R.mipmap.guanggao});
                }
                indicatorView.setIndicateStyle(1);
                indicatorView.show();
            }
        } else {
            // With no home data at all, the same placeholder carousel is shown as for an empty
            // advert list.
            indicatorView.setVisibility(View.VISIBLE);
            if (indicatorView.getTotalCount() == 0) {
                indicatorView.setupLayoutByDrawable(new Integer[]{R.mipmap.guanggao, R.mipmap.guanggao});
            }
            indicatorView.setIndicateStyle(1);
            indicatorView.show();
        }

        //实战课程
        if (indexResponse != null) {
            List<CourseVo> courseVos = indexResponse.getListCourseVo();
            if (courseVos != null && courseVos.size() > 0) {
                // The per-slot fields are gathered into arrays so that index i of every array
                // belongs to the same card. The arrays must list the fields in matching suffix
                // order.
                MaterialRippleLayout[] courseLays = new MaterialRippleLayout[]{courseLay, courseLay1, courseLay2, courseLay3};
                RoundedImageView[] courseIvs = new RoundedImageView[]{courseIv, courseIv1, courseIv2, courseIv3};
                ImageView[] freeIVs = new ImageView[]{freeIV, freeIV1, freeIV2, freeIV3};
                ImageView[] dosIVs = new ImageView[]{dosIV, dosIV1, dosIV2, dosIV3};
                TextView[] courseNameTVs = new TextView[]{courseNameTV, courseNameTV1, courseNameTV2, courseNameTV3};
                TextView[] courseMoneyTVs = new TextView[]{courseMoneyTV, courseMoneyTV1, courseMoneyTV2, courseMoneyTV3};
                TextView[] playTVs = new TextView[]{playTV, playTV1, playTV2, playTV3};
                ImageView[] rupdatingIVs = new ImageView[]{rupdatingIV, rupdatingIV1, rupdatingIV2, rupdatingIV3};
                // Bounded by both the list size and the four slots. With six courses only the
                // first four are shown; with two, slots 2 and 3 stay as laid out.
                for (int i = 0; i < courseVos.size() && i < courseLays.length; i++) {
                    final CourseVo courseVo = courseVos.get(i);
                    courseLays[i].setVisibility(View.VISIBLE);
                    // Logo paths always get STATIC_DOMAIN in front here, whereas advert URLs get
                    // it only when they lack "http".
                    String logoUrl = Contants.STATIC_DOMAIN + courseVo.getLogo();
                    FileUtil.loadImage(logoUrl, courseIvs[i], true, true, false);

                    courseNameTVs[i].setText(courseVo.getCourseName());
                    // A non-null price whose intValue is 0 counts as free: the free marker shows,
                    // and dosIV and the price label hide. A null price takes the paid branch.
                    if (courseVo.getCurrentPrice() != null && courseVo.getCurrentPrice().intValue() == 0) {
                        freeIVs[i].setVisibility(View.VISIBLE);
                        dosIVs[i].setVisibility(View.GONE);
                        courseMoneyTVs[i].setVisibility(View.GONE);
                    } else {
                        freeIVs[i].setVisibility(View.GONE);
                        dosIVs[i].setVisibility(View.VISIBLE);
                        courseMoneyTVs[i].setVisibility(View.VISIBLE);
                        courseMoneyTVs[i].setText(courseVo.getCurrentPrice() + "");
                    }
                    if (courseVo.getCourseState() == 1) {//course status
                        rupdatingIVs[i].setVisibility(View.VISIBLE);
                    }
                    playTVs[i].setText(courseVo.getPageViewcount() + "");
                    // Each card gets a new listener that captures its own final courseVo.
                    // setOnClickListener replaces the previous listener, so a card opens the item
                    // it currently shows.
                    courseLays[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("courseVo", courseVo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }

            }
            //热门项目
            List<ProductVo> productVos = indexResponse.getListProductVo();
            // Products: unlike courses, the loop runs over the whole list, and the i < 4 test
            // skips items past the fourth slot.
            if (productVos != null && productVos.size() > 0) {
                MaterialRippleLayout[] productLays = new MaterialRippleLayout[]{productClickLay, productClickLay1, productClickLay2, productClickLay3};
                TextView[] productNameTVs = new TextView[]{productNameTV, productNameTV1, productNameTV2, productNameTV3};
                TextView[] productDownTVs = new TextView[]{productDownTV, productDownTV1, productDownTV2, productDownTV3};
                TextView[] productViewTVs = new TextView[]{productViewTV, productViewTV1, productViewTV2, productViewTV3};
                for (int i = 0; i < productVos.size(); i++) {
                    final ProductVo productVo = productVos.get(i);
                    if (i < 4) {
                        productLays[i].setVisibility(View.VISIBLE);
                        productNameTVs[i].setText(productVo.getProductName());
                        productDownTVs[i].setText(productVo.getDownNum() + "");
                        productViewTVs[i].setText(productVo.getPageViewcount() + "");
                        productLays[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ContentDetail1Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("productVo", productVo);
                                bundle.putString("type", "product");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }

                }
            }
            // Templates follow the product pattern: name, download count and view count per slot,
            // and a click that opens ContentDetail1Activity with type "templet".
            List<TempletVo> templetVos = indexResponse.getListTempletVo();
            if (templetVos != null && templetVos.size() > 0) {
                MaterialRippleLayout[] templetLays = new MaterialRippleLayout[]{templetClickLay, templetClickLay1, templetClickLay2, templetClickLay3};
                TextView[] templetNameTVs = new TextView[]{templetNameTV, templetNameTV1, templetNameTV2, templetNameTV3};
                TextView[] templetDownTVs = new TextView[]{templetDownTV, templetDownTV1, templetDownTV2, templetDownTV3};
                TextView[] templetViewTVs = new TextView[]{templetViewTV, templetViewTV1, templetViewTV2, templetViewTV3};
                for (int i = 0; i < templetVos.size(); i++) {
                    final TempletVo templetVo = templetVos.get(i);
                    if (i < 4) {
                        templetLays[i].setVisibility(View.VISIBLE);
                        templetNameTVs[i].setText(templetVo.getTempletName());
                        templetDownTVs[i].setText(templetVo.getDownNum() + "");
                        templetViewTVs[i].setText(templetVo.getPageViewcount() + "");

                        templetLays[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ContentDetail1Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("templetVo", templetVo);
                                bundle.putString("type", "templet");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }


    }

    /**
     * The three "more" handlers are wired by HomeFragment$$ViewBinder through debounced listeners.
     * They open list screens without extras.
     */
    @OnClick(R.id.more1TV)
    public void onMore1TVClicked() {
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.more2TV)
    public void onMore2TVClicked() {
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.more3TV)
    public void onMore3TVClicked() {
        Intent intent = new Intent(getActivity(), TempletListActivity.class);
        startActivity(intent);
    }

    /**
     * The refresh handlers share one shape. Each loads rotate_rob, gives it a linear interpolator
     * so the icon turns at constant speed, starts it on that row's icon and posts the refresh. The
     * spin lasts until requestSuccess or requestFailed clears it for the matching action.
     */
    @OnClick(R.id.refreshLay3)
    public void onRefreshLay3() {
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_rob);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            refreshIV3.startAnimation(operatingAnim);
            refreshTemplete();
        }
    }

    /**
     * Second refresh area: spins refreshIV2 and refreshes products.
     */
    @OnClick(R.id.refreshLay2)
    public void onRefreshLay2() {
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_rob);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            refreshIV2.startAnimation(operatingAnim);
            refreshProduct();
        }
    }

    /**
     * First refresh area: spins refreshIV1 and refreshes courses.
     */
    @OnClick(R.id.refreshLay1)
    public void onRefreshLay1() {
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_rob);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            refreshIV1.startAnimation(operatingAnim);
            refreshCourse();
        }

    }

    /**
     * Requests a token for the current user id. The reply reaches requestSuccess under the action
     * "RYTOKEN", which stores the token and connects with it.
     */
    private void getRYToken() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            // The reply is parsed as OSSignResponse, and only its token is read.
            HttpUtils.post(getActivity(), "https://rest.app.example/rest/1.0/common/getRYToken", queryModel, OSSignResponse.class, "RYTOKEN", this);
        } catch (Exception e) {
        }
    }

    /**
     * Increments the page before building the request, so the value sent is the page being asked
     * for. The reply handler resets the counter to 0 when that page is short.
     */
    private void refreshTemplete() {
        try {
            templetPage += 1;
            QueryModel queryModel = new QueryModel();
            // The page number is sent as a string in the dataSign field.
            queryModel.setDataSign(templetPage + "");
            // This action string must equal the one compared in requestSuccess and requestFailed.
            // Otherwise the reply is never handled and refreshIV3 keeps spinning.
            HttpUtils.post(getActivity(), "http://rest.app.example/rest/1.0/common/refreshTemplet", queryModel, HotInformationRespone.class, "刷新首页热门模版", this);
        } catch (Exception e) {
        }
    }

    /**
     * Products use productPage with the same increment-then-send order. The reply is parsed as
     * HotInformationRespone, and only its product list is read.
     */
    private void refreshProduct() {
        try {
            productPage += 1;
            QueryModel queryModel = new QueryModel();
            queryModel.setDataSign(productPage + "");
            HttpUtils.post(getActivity(), "http://rest.app.example/rest/1.0/common/refreshProduct", queryModel, HotInformationRespone.class, "刷新首页热门课程", this);
        } catch (Exception e) {
        }
    }

    /**
     * Courses follow the same pattern with coursePage, and only the reply's course list is read.
     */
    private void refreshCourse() {
        try {
            coursePage += 1;
            QueryModel queryModel = new QueryModel();
            queryModel.setDataSign(coursePage + "");
            HttpUtils.post(getActivity(), "http://rest.app.example/rest/1.0/common/refreshCourse", queryModel, HotInformationRespone.class, "刷新首页热门实战", this);
        } catch (Exception e) {
        }
    }

    /**
     * Nothing happens at request start; for refreshes, the spin started by the click handler is
     * the only progress cue.
     */
    @Override
    public void requestStart() {

    }

    /**
     * Only stops the spin for the failed refresh. The page counters keep their incremented values
     * and the rows keep their current content. A failed "RYTOKEN" request matches no branch, so
     * nothing changes.
     */
    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        if ("刷新首页热门模版".equals(action)) {
            refreshIV3.clearAnimation();
        }
        if ("刷新首页热门课程".equals(action)) {
            refreshIV2.clearAnimation();
        }
        if ("刷新首页热门实战".equals(action)) {
            refreshIV1.clearAnimation();
        }
    }

    /**
     * Routes each reply by actionName, using the strings passed to HttpUtils.post. Each branch
     * casts response to the class requested with that action.
     */
    @Override
    public void requestSuccess(Object response, String actionName) {

        // Template reply: stop the spin, store the new list in indexResponse, then redraw up to
        // four slots.
        if ("刷新首页热门模版".equals(actionName)) {
            refreshIV3.clearAnimation();
            HotInformationRespone refreshResponse = (HotInformationRespone) response;
            List<TempletVo> templetVos = refreshResponse.getListTempletVo();
            // Writing the list back keeps indexResponse in step with the screen, so initData after
            // a view re-creation shows this page rather than the first one.
            if (indexResponse != null) {
                indexResponse.setListTempletVo(templetVos);
            }
            if (templetVos != null && templetVos.size() > 0) {
                // A short page means the end was reached. With 3 templates and templetPage at 2,
                // the counter drops to 0 and the next tap asks for page 1. Slots past the reply
                // keep their earlier text.
                if (templetVos.size() < 4) {
                    templetPage = 0;
                }
                MaterialRippleLayout[] templetLays = new MaterialRippleLayout[]{templetClickLay, templetClickLay1, templetClickLay2, templetClickLay3};
                TextView[] templetNameTVs = new TextView[]{templetNameTV, templetNameTV1, templetNameTV2, templetNameTV3};
                TextView[] templetDownTVs = new TextView[]{templetDownTV, templetDownTV1, templetDownTV2, templetDownTV3};
                TextView[] templetViewTVs = new TextView[]{templetViewTV, templetViewTV1, templetViewTV2, templetViewTV3};
                for (int i = 0; i < templetVos.size(); i++) {
                    final TempletVo templetVo = templetVos.get(i);
                    if (i < 4) {
                        templetNameTVs[i].setText(templetVo.getTempletName());
                        templetDownTVs[i].setText(templetVo.getDownNum() + "");
                        templetViewTVs[i].setText(templetVo.getPageViewcount() + "");
                        templetLays[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ContentDetail1Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("templetVo", templetVo);
                                bundle.putString("type", "templet");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                }
            } else {
                // An empty or null list also resets the counter, so the next tap starts again at
                // page 1 and the rows stay as they were.
                templetPage = 0;
            }

        }
        // Product reply: the same steps as for templates, and it also makes each filled slot
        // visible.
        if ("刷新首页热门课程".equals(actionName)) {
            refreshIV2.clearAnimation();
            HotInformationRespone refreshResponse = (HotInformationRespone) response;
            List<ProductVo> productVos = refreshResponse.getListProductVo();
            if (indexResponse != null) {
                indexResponse.setListProductVo(productVos);
            }
            if (productVos != null && productVos.size() > 0) {
                if (productVos.size() < 4) {
                    productPage = 0;
                }
                MaterialRippleLayout[] productLays = new MaterialRippleLayout[]{productClickLay, productClickLay1, productClickLay2, productClickLay3};
                TextView[] productNameTVs = new TextView[]{productNameTV, productNameTV1, productNameTV2, productNameTV3};
                TextView[] productDownTVs = new TextView[]{productDownTV, productDownTV1, productDownTV2, productDownTV3};
                TextView[] productViewTVs = new TextView[]{productViewTV, productViewTV1, productViewTV2, productViewTV3};
                for (int i = 0; i < productVos.size(); i++) {
                    final ProductVo productVo = productVos.get(i);
                    if (i < 4) {
                        productLays[i].setVisibility(View.VISIBLE);
                        productNameTVs[i].setText(productVo.getProductName());
                        productDownTVs[i].setText(productVo.getDownNum() + "");
                        productViewTVs[i].setText(productVo.getPageViewcount() + "");
                        productLays[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ContentDetail1Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("productVo", productVo);
                                bundle.putString("type", "product");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }

                }
            } else {
                productPage = 0;
            }
        }

        // Course reply: the same steps, with the row redrawn the way initData draws it.
        if ("刷新首页热门实战".equals(actionName)) {
            refreshIV1.clearAnimation();
            HotInformationRespone refreshResponse = (HotInformationRespone) response;
            List<CourseVo> courseVos = refreshResponse.getListCourseVo();
            if (indexResponse != null) {
                indexResponse.setListCourseVo(courseVos);
            }
            if (courseVos != null && courseVos.size() > 0) {
                if (courseVos.size() < 4) {
                    coursePage = 0;
                }
                MaterialRippleLayout[] courseLays = new MaterialRippleLayout[]{courseLay, courseLay1, courseLay2, courseLay3};
                RoundedImageView[] courseIvs = new RoundedImageView[]{courseIv, courseIv1, courseIv2, courseIv3};
                TextView[] courseNameTVs = new TextView[]{courseNameTV, courseNameTV1, courseNameTV2, courseNameTV3};
                TextView[] courseMoneyTVs = new TextView[]{courseMoneyTV, courseMoneyTV1, courseMoneyTV2, courseMoneyTV3};
                TextView[] playTVs = new TextView[]{playTV, playTV1, playTV2, playTV3};
                ImageView[] freeIVs = new ImageView[]{freeIV, freeIV1, freeIV2, freeIV3};
                ImageView[] dosIVs = new ImageView[]{dosIV, dosIV1, dosIV2, dosIV3};
                ImageView[] rupdatingIVs = new ImageView[]{rupdatingIV, rupdatingIV1, rupdatingIV2, rupdatingIV3};
                for (int i = 0; i < courseVos.size() && i < courseLays.length; i++) {
                    final CourseVo courseVo = courseVos.get(i);
                    courseLays[i].setVisibility(View.VISIBLE);
                    String logoUrl = Contants.STATIC_DOMAIN + courseVo.getLogo();
                    FileUtil.loadImage(logoUrl, courseIvs[i], true, true, false);
                    courseNameTVs[i].setText(courseVo.getCourseName());
                    if (courseVo.getCurrentPrice() != null && courseVo.getCurrentPrice().intValue() == 0) {
                        freeIVs[i].setVisibility(View.VISIBLE);
                        dosIVs[i].setVisibility(View.GONE);
                        courseMoneyTVs[i].setVisibility(View.GONE);
                    } else {
                        freeIVs[i].setVisibility(View.GONE);
                        dosIVs[i].setVisibility(View.VISIBLE);
                        courseMoneyTVs[i].setVisibility(View.VISIBLE);
                        courseMoneyTVs[i].setText(courseVo.getCurrentPrice() + "");
                    }
                    // The badge is hidden for any other state because the slot may still show it
                    // from the course it held before.
                    if (courseVo.getCourseState() == 1) {//course status
                        rupdatingIVs[i].setVisibility(View.VISIBLE);
                    } else {
                        rupdatingIVs[i].setVisibility(View.GONE);
                    }
                    playTVs[i].setText(courseVo.getPageViewcount() + "");
                    courseLays[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("courseVo", courseVo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                }
            } else {
                coursePage = 0;
            }
        }

        // Token reply: the token is saved first so the next initView finds it and connects without
        // another request, then connect is called with it.
        if ("RYTOKEN".equals(actionName)) {
            OSSignResponse oSSignResponse = (OSSignResponse) response;
            String token = oSSignResponse.getToken();
            configUtil.setRYToken(token);
            Logger.i("rytoken received");
            connect(token);
        }
    }
}
