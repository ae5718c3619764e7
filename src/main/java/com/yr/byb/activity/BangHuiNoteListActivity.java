/*
 * Shows one circle's header (name, logo, member and note counts, join state) from the CirclesVo
 * passed in the intent, above a pinned-note list and a paged note list fetched from the server.
 * Every HttpUtils.post started here reports back through requestSuccess or requestFailed, which
 * branch on the action string given when the request was sent, so a tag must match in both places.
 * The page, isLoading and isHasMore fields are shared by the scroll listener, pull-to-refresh and
 * the note-list response handler. EventBus events update note counters, insert newly posted notes
 * and trigger reporting or sharing, and changes to the circle are posted back out with index.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yr.byb.R;
import com.yr.byb.adapter.NoteItemAdapter;
import com.yr.byb.adapter.NoteZhiDingitemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.recyview.BYBLinearLayoutManager;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.circles.CirclesModel;
import com.yr.byb.model.circles.CirclesVo;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.reported.ReportedModel;
import com.yr.byb.response.Response;
import com.yr.byb.response.note.NoteRespone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the refresh listener and as the listener for every HTTP request it sends.
 */
public class BangHuiNoteListActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpDoneListener {


    @Bind(R.id.noteListRefLay)
    public PullRefreshLayout noteListRefLay;
    @Bind(R.id.zdlist_recycler_view)
    public RecyclerView zhidingRecyclerView;
    @Bind(R.id.notelist_recycler_view)
    public RecyclerView noteListRecyclerView;
    @Bind(R.id.obSView)
    public ObservableScrollView obSView;
    @Bind(R.id.fab)
    public FloatingActionButton fab;
    @Bind(R.id.memberIV)
    public ImageView memberIV;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.bhName)
    public TextView bhName;
    @Bind(R.id.bhRIV)
    public RoundedImageView bhRIV;
    @Bind(R.id.memberCountTV)
    public TextView memberCountTV;
    @Bind(R.id.noteCountTV)
    public TextView noteCountTV;
    @Bind(R.id.joinBhIV)
    public ImageView joinBhIV;
    @Bind(R.id.loadingIv)
    public ImageView loadingIv;

    /**
     * Read from the "circlesVo" extra and dereferenced at once in initView, so the activity must
     * be started with it. Its join flag and counts are edited here after join, exit or a new note,
     * then sent out in an update event.
     */
    public CirclesVo circlesVo;
    public Response response;
    /**
     * Mirrors circlesVo.getJoin() == 1; it chooses the endpoint joinCircles calls and the icon
     * shown on joinBhIV, and is flipped only after a successful response.
     */
    public boolean isjoin = false;

    public ConfigUtil configUtil;

    public NoteRespone noteRespone;
    private NoteZhiDingitemAdapter noteZhiDingItemAdapter;
    public NoteItemAdapter noteItemAdapter;
    /**
     * Collects notes across loaded pages; it is replaced with an empty list when page 1 returns
     * data.
     */
    private List<Note> noteVoList;

    /**
     * Next page number, sent as dataSign; refresh resets it to 1, and it grows only after a full
     * page arrives.
     */
    private int page = 1;
    private int position = 0;
    /**
     * Set before a scroll-triggered load and cleared when the note-list request succeeds or fails,
     * so one scroll gesture cannot queue a second page request.
     */
    private boolean isLoading = false;
    /**
     * Starts false, so scrolling cannot request more pages until the first response has set it.
     */
    private boolean isHasMore;
    private boolean isFirst = false;

    /**
     * The "index" extra (default 0), copied into each circle update event so receivers know which
     * entry changed.
     */
    private int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.banghui_note_list);
        // Views must be bound before initView, which reads them immediately.
        ButterKnife.bind(this);
        circlesVo = (CirclesVo) getIntent().getSerializableExtra("circlesVo");
        index = getIntent().getIntExtra("index", 0);
        initView();
        // Assigned after initView, which works because initView reads configUtil only inside click
        // listeners, while getNoteList below needs it at once.
        configUtil = ConfigUtil.getInstance(this);
        // The spinner image stays up and the list stays hidden until the first response or failure
        // for any request.
        loadingIv.setVisibility(View.VISIBLE);
        noteListRecyclerView.setVisibility(View.GONE);
        getTopNoteList();
        getNoteList();
        // Subscribes onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        // Resets page to 1.
        page = 1;
        noteListRefLay.setOnRefreshListener(this);
        noteListRefLay.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        // A single color, so the refresh indicator uses that one color.
        int[] color = {getResources().getColor(R.color.fresh_color)};
        noteListRefLay.setColorSchemeColors(color);
        noteListRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        noteListRecyclerView.setVerticalScrollBarEnabled(true);

        noteListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 15 items loaded, the last fully visible position is 14, so 14 + 1
                // == 15 and the next page is requested once scrolling stops.
                int LastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // The null check covers the time before the first page has created the adapter.
                if (noteItemAdapter != null && !isLoading && isHasMore && noteItemAdapter.getItemCount() == LastVisibleItem + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isLoading = true;
                    getNoteList();
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Records the first visible item each time scrolling comes to rest.
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        zhidingRecyclerView.setLayoutManager(new BYBLinearLayoutManager(this));
        // Starts with an empty adapter; requestSuccess replaces it only when the pinned request
        // returns at least one note.
        zhidingRecyclerView.setAdapter(new NoteZhiDingitemAdapter(this));


        // Attaches the button to obSView so it reacts to that view's scrolling.
        fab.attachToScrollView(obSView);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read at click time, so logging in elsewhere takes effect without
                // reopening this screen.
                boolean isLogined = configUtil.getLogined();
                if (isLogined) {
                    toNote();
                } else {
                    toLogin();
                }
            }
        });
        memberIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBangHuiDetail();
            }
        });

        bhName.setText(circlesVo.getCirclesName());
        String url = circlesVo.getCirclesLogo();
        // A logo path without "http", for example "img/a.png", gets Contants.STATIC_DOMAIN put in
        // front of it; a full URL is used as it is.
        if (url.indexOf("http") < 0) {
            url = Contants.STATIC_DOMAIN + url;
        }
        FileUtil.loadImage(url, bhRIV, true, true, false);
        memberCountTV.setText(circlesVo.getMemberCount() + "");
        noteCountTV.setText(circlesVo.getNoteCount() + "");


        // Any join value other than 1 leaves isjoin false.
        if (circlesVo.getJoin() == 1)
            isjoin = true;
        joinBhIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinCircles();
            }
        });
        // The exit icon is shown when joined, and the join icon otherwise.
        if (isjoin) {
            joinBhIV.setImageResource(R.mipmap.exit_bh);
        } else {
            joinBhIV.setImageResource(R.mipmap.joinbh);
        }


    }

    public void toNote() {
        Intent intent = new Intent(this, NewNoteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("circlesVo", circlesVo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    public void toBangHuiDetail() {
        Intent intent = new Intent(this, BangHuiDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("circlesVo", circlesVo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends the circle id, the circle name as query string, the user id and the current page as
     * dataSign; requestSuccess then appends to the list or rebuilds it depending on page.
     */
    public void getNoteList() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(circlesVo.getCirclesId() + "");
            queryModel.setQueryString(circlesVo.getCirclesName());
            queryModel.setUserId(configUtil.getUID());
            queryModel.setDataSign(page + "");
            HttpUtils.post(this, "http://rest.campus.example/rest/1.0/note/list", queryModel, NoteRespone.class, "话题列表", this);
        } catch (Exception e) {
        }
    }

    /**
     * Asks only for the circle's pinned notes; the response fills zhidingRecyclerView.
     */
    public void getTopNoteList() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(circlesVo.getCirclesId() + "");
            HttpUtils.post(this, "http://rest.campus.example/rest/1.0/note/listtop", queryModel, NoteRespone.class, "帖子置顶列表", this);
        } catch (Exception e) {
        }
    }

    /**
     * Reports one note by circle id and note id, reached through an EVENT_REPORT_NOTE event.
     */
    public void reported(Note note) {
        try {
            ReportedModel reportedModel = new ReportedModel();
            reportedModel.setCirclesId(note.getCircleId());
            reportedModel.setNoteId(note.getNoteId());
            // The reporter id is set only when a user id is stored, and that id is parsed as an
            // integer.
            if (!TextUtils.isEmpty(configUtil.getUID())) {
                reportedModel.setReportUserId(Integer.parseInt(configUtil.getUID()));
            }
            HttpUtils.post(this, "http://rest.campus.example/rest/1.0/common/reported", reportedModel, Response.class, "举报", this);
        } catch (Exception e) {
        }
    }

    /**
     * A user who is not logged in is sent to login; otherwise the join or exit endpoint is chosen
     * from isjoin, and the UI changes only in requestSuccess.
     */
    public void joinCircles() {
        try {
            boolean islog = configUtil.getLogined();
            if (islog) {
                CirclesModel circlesModel = new CirclesModel();
                circlesModel.setCirclesid(circlesVo.getCirclesId() + "");
                circlesModel.setUserId(configUtil.getUID());
                if (!isjoin) {
                    HttpUtils.post(this, "http://rest.campus.example/rest/1.0/circle/join", circlesModel, Response.class, "加入帮会", this);
                } else {
                    HttpUtils.post(this, "http://rest.campus.example/rest/1.0/circle/exit", circlesModel, Response.class, "退出帮会", this);
                }
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }


        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        isFirst = true;
        loadingIv.setVisibility(View.GONE);
        noteListRecyclerView.setVisibility(View.VISIBLE);
        if ("话题列表".equals(action)) {
            noteListRefLay.setRefreshing(false);
            isLoading = false;
        }
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        if ("话题列表".equals(action)) {
            isFirst = true;
            noteListRefLay.setRefreshing(false);
            isLoading = false;
            NoteRespone noteRespone = (NoteRespone) obj;
            List<Note> tnoteVoList = noteRespone.getListNote();
            if (tnoteVoList != null && tnoteVoList.size() != 0) {
                // Page 1, from the first load or a refresh, builds a new adapter around the
                // returned list, replacing any earlier one.
                if (page == 1) {
                    noteVoList = new ArrayList<Note>();
                    noteItemAdapter = new NoteItemAdapter(this, tnoteVoList);
                    noteListRecyclerView.setAdapter(noteItemAdapter);
                    noteItemAdapter.notifyDataSetChanged();
                    loadingIv.setVisibility(View.GONE);
                    noteListRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Later pages are appended after the last existing item.
                    noteItemAdapter.addData(noteItemAdapter.getItemCount(), tnoteVoList);

                }
                noteVoList.addAll(tnoteVoList);
                // Example: 15 notes on page 1 sets isHasMore true and moves page to 2, while 7
                // notes sets isHasMore false and leaves page unchanged.
                if (tnoteVoList.size() > 0 && tnoteVoList.size() < 15) {
                    isHasMore = false;
                } else {
                    isHasMore = true;
                    page++;
                }
            } else {
                // An empty or missing page stops further loading; the "no more" toast appears only
                // past page 1.
                isHasMore = false;
                if (page != 1) {
                    ViewHelper.showToast(getApplicationContext(), "暂无更多");
                }
            }
        }
        // Runs for every action, so any response also ends the initial loading state.
        loadingIv.setVisibility(View.GONE);
        noteListRecyclerView.setVisibility(View.VISIBLE);
        if ("加入帮会".equals(action)) {
            response = (Response) obj;
            // Any other rescode leaves the icon, the flag and the counts unchanged.
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "加入成功！");
                joinBhIV.setImageResource(R.mipmap.exit_bh);
                isjoin = true;
                circlesVo.setMemberCount(circlesVo.getMemberCount() + 1);
                memberCountTV.setText(circlesVo.getMemberCount() + "");
                circlesVo.setJoin(1);
                // Carries the updated circle and index so other screens can refresh their copy.
                BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_CIRCLES, circlesVo);
                bussEvent.setIndex(index);
                EventBus.getDefault().post(bussEvent);
            }
        }
        if ("退出帮会".equals(action)) {
            response = (Response) obj;
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "退出成功！");
                joinBhIV.setImageResource(R.mipmap.joinbh);
                isjoin = false;
                // Example: a count of 0 would drop to -1, so it is held at 0.
                int mcount = circlesVo.getMemberCount() - 1;
                if (mcount < 0) {
                    mcount = 0;
                }
                circlesVo.setJoin(0);
                circlesVo.setMemberCount(mcount);
                memberCountTV.setText(mcount + "");
                BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_CIRCLES, circlesVo);
                bussEvent.setIndex(index);
                EventBus.getDefault().post(bussEvent);
            }
        }

        if ("举报".equals(action)) {
            response = (Response) obj;
            if (response.getRescode() == Contants.SUCCESS_CODE) {
                ViewHelper.showToast(this, "举报成功！");
            }
        }
        if ("帖子置顶列表".equals(action)) {
            NoteRespone noteRespone = (NoteRespone) obj;
            List<Note> noteVoList = noteRespone.getListNote();
            // An empty pinned list keeps whatever adapter the list already has.
            if (noteVoList != null && noteVoList.size() > 0) {
                noteZhiDingItemAdapter = new NoteZhiDingitemAdapter(this, noteVoList);
                zhidingRecyclerView.setAdapter(noteZhiDingItemAdapter);
                noteZhiDingItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.backIV)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        noteListRefLay.setRefreshing(true);
        page = 1;
        getNoteList();
    }

    /**
     * EventBus calls this on the main thread, so the views can be changed directly.
     */
    public void onEventMainThread(BussEvent event) {

        if (event.getEventType() == Contants.EVENT_UPDATE_NOTE) {
            // The event's index is read as a position in the adapter's current note list; only the
            // view, like and comment counts are copied.
            int index = event.getIndex();
            Note tempNote = noteItemAdapter.getNoteVoList().get(index);
            tempNote.setViewNum(event.getNote().getViewNum());
            tempNote.setGoodNum(event.getNote().getGoodNum());
            tempNote.setCommentNum(event.getNote().getCommentNum());
            noteItemAdapter.notifyItemChanged(index);
        }
        //帖子发布成功
        if (event.getEventType() == Contants.EVENT_NEW_NOTE) {
            Note tempNote = event.getNote();
            List<Note> list = new ArrayList<Note>();
            list.add(tempNote);
            // A note posted before any list has loaded gets a new adapter, so the insert below has
            // somewhere to go.
            if (noteItemAdapter == null) {
                if (noteVoList == null) {
                    noteVoList = new ArrayList<Note>();
                }
                noteItemAdapter = new NoteItemAdapter(this, noteVoList);
                noteListRecyclerView.setAdapter(noteItemAdapter);
            }
            // New notes go to position 0, at the top; the note count is raised by one and sent out
            // as a circle update.
            noteItemAdapter.addData(0, list);
            circlesVo.setNoteCount(circlesVo.getNoteCount() + 1);
            noteCountTV.setText(circlesVo.getNoteCount() + "");
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_CIRCLES, circlesVo);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        }
        //单个帖子举报
        if (event.getEventType() == Contants.EVENT_REPORT_NOTE) {
            Note tempNote = event.getNote();
            reported(tempNote);
        }
        //分享内容
        if (event.getEventType() == Contants.EVENT_SHARE_NOTE) {
            Note tempNote = event.getNote();
            shareContent(tempNote);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void shareContent(Note note) {
        // The share panel offers these four platforms.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};
        // The shared link is the note's page under Contants.DOMAIN, built from its id.
        String shareTargetUrl = Contants.DOMAIN + "front/noteinfo/" + note.getNoteId();
        String title = note.getNoteTitle();
        String notePics = note.getNotePic();

        // A note with no pictures shares Contants.SHARE_DEFAULT_IMG as its image.
        if (TextUtils.isEmpty(notePics)) {
            notePics = Contants.SHARE_DEFAULT_IMG;
            UMImage image = new UMImage(this, notePics);
            new ShareAction(this).setDisplayList(displaylist)
                    .withText(title)
                    .withTitle(title)
                    .withTargetUrl(shareTargetUrl)
                    .withMedia(image)
                    .setListenerList(umShareListener)
                    .open();
        } else {
            // Pictures are stored comma-separated; for "a.jpg,b.jpg" only "a.jpg" is shared.
            notePics = notePics.split(",")[0];
            UMImage image = new UMImage(this, notePics);
            new ShareAction(this).setDisplayList(displaylist)
                    .withText(title)
                    .withTitle(title)
                    .withTargetUrl(shareTargetUrl)
                    .withMedia(image)
                    .setListenerList(umShareListener)
                    .open();
        }
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("plat", "platform" + platform);
            // Compares the platform name so a save to favorites shows its own message instead of
            // the share message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(BangHuiNoteListActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BangHuiNoteListActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BangHuiNoteListActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BangHuiNoteListActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the share library can finish the share and report back through
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Logger.d("result", "onActivityResult");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking; each onResume call is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
