/*
 * Shows one video course. onCreate wires the views and click handlers, reads the CourseVo from the
 * intent and posts the detail request. Every HTTP reply comes back through requestSuccess, which
 * tells requests apart by their action string. The isFav and isLike flags it sets decide which
 * request the favourite and like buttons send next. Chapter clicks reach playVedio, which asks
 * vodMediaData for a play address; the listener set up in onCreate then hides the logo and starts
 * the VideoView.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.lecloud.sdk.api.md.mediadata.VodMediaData;
import com.lecloud.sdk.listener.MediaDataListener;
import com.umeng.analytics.MobclickAgent;
import com.yr.byb.R;
import com.yr.byb.adapter.CourseZhangJieItemAdapter;
import com.yr.byb.adapter.HotVedioItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.course.CourseKpointVo;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.response.Response;
import com.yr.byb.response.course.CourseRespone;

import java.math.BigDecimal;

/**
 * 视频课程详情: 课程信息、章节列表(点击播放)、相关课程, 收藏/取消收藏/赞。
 * 章节视频的播放地址由乐视云 VodMediaData 取得, 用 VideoView 播放。
 */
public class CourseDetailActivity extends BaseActivity implements HttpDoneListener {

    // 取播放地址用的码率
    private static final String VIDEO_RATE = "hd";

    public VideoView videoView;
    public ImageView logoIV;
    public ImageView favIV;
    public ImageView likeIV;
    public TextView courseNameTV;
    public TextView priceTV;
    public RecyclerView zjRecyclerView;
    public RecyclerView hotRecyclerView;
    public ConfigUtil configUtil;
    private CourseVo courseVo;
    private VodMediaData vodMediaData;
    /**
     * Mirror the course's like and favourite state. They are set from the detail reply and after
     * each successful collect, uncollect or like, and the click handlers read them to choose the
     * request.
     */
    public boolean isLike = false;
    public boolean isFav = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        configUtil = ConfigUtil.getInstance(this);
        titleTV = (TextView) findViewById(R.id.titleTV);
        videoView = (VideoView) findViewById(R.id.videoView);
        logoIV = (ImageView) findViewById(R.id.logoIV);
        favIV = (ImageView) findViewById(R.id.favIV);
        likeIV = (ImageView) findViewById(R.id.likeIV);
        courseNameTV = (TextView) findViewById(R.id.courseNameTV);
        priceTV = (TextView) findViewById(R.id.priceTV);
        zjRecyclerView = (RecyclerView) findViewById(R.id.zjRecyclerView);
        hotRecyclerView = (RecyclerView) findViewById(R.id.hotRecyclerView);
        zjRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        favIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login both buttons open the login page and send nothing, so the user
                // has to tap again after logging in.
                if (configUtil.getLogined()) {
                    collectCourse();
                } else {
                    startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                }
            }
        });
        likeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (configUtil.getLogined()) {
                    likeCourse();
                } else {
                    startActivity(new Intent(CourseDetailActivity.this, LoginActivity.class));
                }
            }
        });
        // One VodMediaData serves every chapter: each playVedio call replaces its params, and this
        // single listener handles every reply.
        vodMediaData = new VodMediaData(this);
        vodMediaData.setMediaDataListener(new MediaDataListener() {
            @Override
            public void onMediaDataEvent(int event, Bundle bundle) {
                // Only status_code 600001 leads to playback; any other code, including a missing
                // key that Bundle.getInt reads as 0, shows the failure toast. The logo is hidden
                // so the video surface can be seen.
                if (bundle.getInt("status_code") == 600001) {
                    logoIV.setVisibility(View.GONE);
                    videoView.setVideoURI(Uri.parse(vodMediaData.findUrlByRate(VIDEO_RATE)));
                    videoView.start();
                } else {
                    ViewHelper.showToast(CourseDetailActivity.this, "视频加载失败");
                }
            }
        });
        // Only the course id of the intent's CourseVo is used before the reply; requestSuccess
        // replaces this object with the fuller CourseVo from the server.
        courseVo = (CourseVo) getIntent().getSerializableExtra("courseVo");
        getCourseDetail();
    }

    private void getCourseDetail() {
        QueryModel queryModel = new QueryModel();
        queryModel.setId(courseVo.getCourseId() + "");
        queryModel.setUserId(configUtil.getUID());
        // The dialog shown here is closed in requestSuccess or requestFailed; requestStart shows
        // none, so the collect and like requests run without a dialog.
        showLoadingDialog();
        HttpUtils.post(this, Contants.REQUEST_COURSEDETAIL, queryModel, CourseRespone.class, Contants.REQUEST_COURSEDETAIL_ACTION, this);
    }

    /**
     * 收藏与取消收藏按 isFav 切换
     */
    public void collectCourse() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setUserId(configUtil.getUID());
            queryModel.setId(courseVo.getCourseId() + "");
            // isFav picks the endpoint: false sends collect, true sends uncollect. The flag only
            // changes in requestSuccess, after the server has replied.
            if (!isFav) {
                HttpUtils.post(this, Contants.REQUEST_COLLECTCOURSE, queryModel, Response.class, Contants.REQUEST_COLLECTCOURSE_ACTION, this);
            } else {
                HttpUtils.post(this, Contants.REQUEST_UNCOLLECTCOURSE, queryModel, Response.class, Contants.REQUEST_UNCOLLECTCOURSE_ACTION, this);
            }
        } catch (Exception e) {
        }
    }

    public void likeCourse() {
        try {
            // A request goes out only while isLike is false; once liked, taps do nothing, as no
            // unlike request exists here.
            if (!isLike) {
                QueryModel queryModel = new QueryModel();
                queryModel.setUserId(configUtil.getUID());
                queryModel.setId(courseVo.getCourseId() + "");
                HttpUtils.post(this, Contants.REQUEST_LIKECOURSE, queryModel, Response.class, Contants.REQUEST_LIKECOURSE_ACTION, this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 章节点击: 用章节的乐视云 uu/vu 请求播放地址, 结果在 onMediaDataEvent 里播放
     */
    public void playVedio(CourseKpointVo courseKpointVo) {
        // The chapter's uu and vu values go in under the keys uuid and vuid. requestVod answers
        // later through the listener set in onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("uuid", courseKpointVo.getVideoUu());
        bundle.putString("vuid", courseKpointVo.getVideoVu());
        vodMediaData.setMediaDataParams(bundle);
        vodMediaData.requestVod();
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // Any failure, whatever its action, only closes the dialog; the icons and flags keep their
        // previous state.
        dismissLoadingDialog();
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        dismissLoadingDialog();
        // Each action gets its own if and at most one matches per reply. An action not listed only
        // closes the dialog.
        if (Contants.REQUEST_COURSEDETAIL_ACTION.equals(action)) {
            CourseRespone courseRespone = (CourseRespone) obj;
            courseVo = courseRespone.getCourseVo();
            titleTV.setText(courseVo.getCourseName());
            courseNameTV.setText(courseVo.getCourseName());
            FileUtil.loadImage(Contants.STATIC_DOMAIN + courseVo.getLogo(), logoIV, true, true, false);
            // Price is compared with zero as a BigDecimal, ignoring scale. For example, 9.90 shows
            // as ¥9.90, while 0.00 or a negative price shows 免费.
            if (courseVo.getCurrentPrice().compareTo(new BigDecimal(0)) > 0) {
                priceTV.setText("¥" + courseVo.getCurrentPrice());
            } else {
                priceTV.setText("免费");
            }
            // Only the value 1 switches an icon on; any other value leaves the default icon and
            // the flag at its initial false.
            if (courseVo.getFav() == 1) {
                favIV.setImageResource(R.mipmap.fav_top_pressed);
                isFav = true;
            }
            if (courseVo.getEvaluate() == 1) {
                likeIV.setImageResource(R.mipmap.like_pressed);
                isLike = true;
            }
            zjRecyclerView.setAdapter(new CourseZhangJieItemAdapter(this, courseRespone.getListKpoint(), this));
            hotRecyclerView.setAdapter(new HotVedioItemAdapter(this, courseRespone.getListCourse()));
        }
        if (Contants.REQUEST_COLLECTCOURSE_ACTION.equals(action)) {
            ViewHelper.showToast(this, "收藏成功");
            favIV.setImageResource(R.mipmap.fav_top_pressed);
            isFav = true;
        }
        if (Contants.REQUEST_UNCOLLECTCOURSE_ACTION.equals(action)) {
            ViewHelper.showToast(this, "取消收藏成功");
            favIV.setImageResource(R.mipmap.fav_top);
            isFav = false;
        }
        if (Contants.REQUEST_LIKECOURSE_ACTION.equals(action)) {
            ViewHelper.showToast(this, "表态成功");
            likeIV.setImageResource(R.mipmap.like_pressed);
            isLike = true;
        }
    }

    /**
     * onResume and onPause report this page to the analytics agent as a pair; the other pages
     * below do the same.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
