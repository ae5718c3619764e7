/*
 * Screen that shows one note passed in the intent: its title, HTML body, author, time and circle,
 * plus a paged list of comments below it. onCreate binds the views and reads the note, then
 * initView fills the header, starts the comment and detail requests, and sets up pull-to-refresh
 * and scroll paging. Three requests (comments, detail, like) all report to this activity as
 * HttpDoneListener. requestSuccess and requestFailed tell them apart by the action label passed to
 * HttpUtils.post. EventBus carries note updates out, with the list index, and new comments in.
 * Share results come back through the Umeng listener and onActivityResult.
 */
package com.yr.byb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yr.byb.R;
import com.yr.byb.adapter.NoteCommentItemAdapter;
import com.yr.byb.core.BaseActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.http.HttpDoneListener;
import com.yr.byb.core.http.HttpUtils;
import com.yr.byb.core.util.CommonUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.util.ViewHelper;
import com.yr.byb.core.view.htmltext.HtmlTextView;
import com.yr.byb.model.QueryModel;
import com.yr.byb.model.note.Note;
import com.yr.byb.model.note.NoteComment;
import com.yr.byb.response.Response;
import com.yr.byb.response.note.NoteCommentRespone;
import com.yr.byb.response.note.NoteRespone;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 笔记详情页
 */
public class NoteDetailActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener,HttpDoneListener {

    /**
     * Receives the share SDK's result callbacks and only shows toasts. A result from the
     * WEIXIN_FAVORITE platform is reported as a saved favorite; any other platform is reported as
     * shared.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("plat", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(NoteDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(NoteDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(NoteDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(NoteDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The views below are filled in by ButterKnife.bind in onCreate and are null before it.
     */
    @Bind(R.id.noteCommentListRefLay)
    public PullRefreshLayout noteCommentListRefLay;
    @Bind(R.id.titleTV)
    public TextView titleTV;
    @Bind(R.id.backIV)
    public ImageView backIV;
    @Bind(R.id.noteContentHV)
    public HtmlTextView noteDetailHV;
    @Bind(R.id.headIV)
    public RoundedImageView headIV;
    @Bind(R.id.userNameTV)
    public TextView userNameTV;
    @Bind(R.id.userDesTV)
    public TextView userDesTV;
    @Bind(R.id.pubTv)
    public TextView pubTv;
    @Bind(R.id.noteTitleTV)
    public TextView noteTitleTV;
    @Bind(R.id.notePubTimeTV)
    public TextView notePubTimeTV;
    @Bind(R.id.circleNameTV)
    public TextView circleNameTV;
    @Bind(R.id.zanIV)
    public ImageView zanIV;
    @Bind(R.id.shareIV)
    public ImageView shareIV;
    @Bind(R.id.comment_recycler_view)
    public RecyclerView commentRecyclerView;
    @Bind(R.id.topInfoRLay)
    public RelativeLayout topInfoRLay;
    @Bind(R.id.header)
    public RecyclerViewHeader header;
    /**
     * The comments shown, for the next page's insert position. It is rebuilt when page 1 arrives
     * and appended to for later pages. It stays null until a non-empty first page or a posted-comment event arrives.
     */
    private List<NoteComment> listComments;
    private NoteCommentItemAdapter noteCommentItemAdapter;
    /**
     * The comment page number sent as dataSign on the next request. Starts at 1, is reset to 1 by
     * initView and onRefresh, and only advances after a full page arrives.
     */
    private int page = 1;
    private int position = 0;
    /**
     * Set when scroll-to-bottom fires a page request and cleared when its reply or failure
     * arrives.
     */
    private boolean isLoading = false;
    private boolean isFirst = false;
    /**
     * True only after the last page reply was full. The scroll listener requests another page only
     * while it is true.
     */
    private boolean isHasMore;

    public Note note;
    public NoteCommentRespone comRespone;
    public NoteRespone noteRespone;

    private ConfigUtil configUtil;
    /**
     * The index the caller passed in the intent; it is sent back in every EVENT_UPDATE_NOTE so
     * subscribers can locate this note.
     */
    private int index;

    /**
     * Order matters: the views must be bound and note read before initView, because initView
     * dereferences both. Registration with EventBus comes last, so the EVENT_UPDATE_NOTE that
     * initView posts is not delivered back to this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        ButterKnife.bind(this);
        note = (Note) getIntent().getSerializableExtra("note");
        configUtil = ConfigUtil.getInstance(this);
        initView();
        backIV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化页面元素
     */
    private void initView() {
        page = 1;
        index = getIntent().getExtras().getInt("index");
        // An evaluate value of 1 means the current user already liked the note, so the icon starts
        // selected.
        if (note.getEvaluate() == 1) {
            zanIV.setImageResource(R.mipmap.zan_selected);
        }
        titleTV.setText(note.getNoteTitle());
        noteDetailHV.setHtmlFromString(note.getNoteContent(), false);

        getCommentList();

        userNameTV.setText(note.getUserName());
        userDesTV.setText(note.getResume());
        noteTitleTV.setText(note.getNoteTitle());
        String pdate = "";
        // notePubtime is epoch milliseconds held as a decimal string. An empty value leaves the
        // time label blank instead of formatting.
        if (!TextUtils.isEmpty(note.getNotePubtime())) {
            pdate = CommonUtils.formatDate(new Date(Long.valueOf(note.getNotePubtime())), "yyyy-MM-dd HH:mm:ss");
        }
        notePubTimeTV.setText(pdate);
        circleNameTV.setText(note.getCircleName());
        String url = note.getHeadUrl();
        // A head URL without "http" anywhere is treated as a path on the static domain. For
        // example "/img/u1.png" becomes STATIC_DOMAIN + "/img/u1.png".
        if (url.indexOf("http") < 0) {
            url = Contants.STATIC_DOMAIN + url;
        }
        FileUtil.loadImage(url, headIV, true, true, false);


        // The view count is raised only on this local copy, then broadcast with the list index so
        // other screens can show the new count without refetching. detailInfo then fetches the
        // server's copy, whose reply only updates the circle name.
        note.setViewNum(note.getViewNum() + 1);
        BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_NOTE, note);
        bussEvent.setIndex(index);
        EventBus.getDefault().post(bussEvent);
        detailInfo();

        noteCommentListRefLay.setOnRefreshListener(this);
        noteCommentListRefLay.setRefreshStyle(PullRefreshLayout.STYLE_MATERIAL);
        int[] color = {getResources().getColor(R.color.fresh_color)};
        noteCommentListRefLay.setColorSchemeColors(color);

        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecyclerView.setVerticalScrollBarEnabled(true);
        header.attachTo(commentRecyclerView);
        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int LastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // Another page is fetched only when the adapter exists, no page is in flight, more
                // pages remain and scrolling has stopped with the last item fully visible. For
                // example, with 15 items the last completely visible position must be 14, since 14
                // + 1 == 15.
                if (noteCommentItemAdapter != null && !isLoading && isHasMore && noteCommentItemAdapter.getItemCount() == LastVisibleItem + 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isLoading = true;
                    getCommentList();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 下拉刷新，重新请求第一页评论
     */
    @Override
    public void onRefresh() {
        // Setting page back to 1 makes the reply rebuild the adapter from scratch instead of
        // appending.
        noteCommentListRefLay.setRefreshing(true);
        page = 1;
        getCommentList();
    }

    /**
     * 请求帖子评论列表
     */
    public void getCommentList() {
        // Exceptions while building the request are swallowed, so the refresh spinner and
        // isLoading are left as they were.
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(note.getNoteId());
            queryModel.setUserId(configUtil.getUID());
            // The page number is sent as a string in dataSign.
            queryModel.setDataSign(page + "");
            HttpUtils.post(this, "https://rest.notes.example/rest/1.0/note/listComment", queryModel,
                    NoteCommentRespone.class, "话题评论列表", this);
        } catch (Exception e) {

        }
    }

    /**
     * 帖子点赞
     */
    @OnClick(R.id.zanIV)
    public void like() {
        try {
            // Likes are only sent when the note is not already liked (evaluate == 1 means liked).
            // There is no unlike path. The note counts as liked from the tap, so a second tap
            // before the reply sends nothing; a failed like clears it again.
            if (note.getEvaluate() != 1) {
                note.setEvaluate(1);
                QueryModel queryModel = new QueryModel();
                queryModel.setId(note.getNoteId());
                queryModel.setUserId(configUtil.getUID());
                HttpUtils.post(this, "https://rest.notes.example/rest/1.0/note/like", queryModel,
                        Response.class, "帖子赞操作", this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 帖子详情请求
     */
    public void detailInfo() {
        try {
            QueryModel queryModel = new QueryModel();
            queryModel.setId(note.getNoteId());
            queryModel.setUserId(configUtil.getUID());
            HttpUtils.post(this, "https://rest.notes.example/rest/1.0/note/get", queryModel,
                    NoteRespone.class, "帖子详情", this);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestFailed(int failedCode, String failedMessage, String action) {
        // On a comment list failure, the spinner stops and isLoading is cleared, so a later scroll
        // to the bottom can retry the same page.
        if ("话题评论列表".equals(action)) {
            noteCommentListRefLay.setRefreshing(false);
            isLoading = false;
        }
        // Undoes the optimistic flag set in like(), so the user can tap again.
        if ("帖子赞操作".equals(action)) {
            note.setEvaluate(0);
        }
    }

    @Override
    public void requestSuccess(Object obj, String action) {
        // The spinner and isLoading are cleared on every comment reply, including an empty one.
        if ("话题评论列表".equals(action)) {
            isFirst = true;
            noteCommentListRefLay.setRefreshing(false);
            isLoading = false;
            comRespone = (NoteCommentRespone) obj;
            List<NoteComment> tcommentVoList = comRespone.getListNoteComment();
            if (tcommentVoList != null && tcommentVoList.size() != 0) {
                if (page == 1) {//第一页，重建列表
                    listComments = new ArrayList<>();
                    noteCommentItemAdapter = new NoteCommentItemAdapter(NoteDetailActivity.this, tcommentVoList);
                    commentRecyclerView.setAdapter(noteCommentItemAdapter);
                    noteCommentItemAdapter.notifyDataSetChanged();
                    dismissLoadingDialog();
                } else {
                    // The adapter holds its own list; listComments' old size is the insert position.
                    noteCommentItemAdapter.addData(listComments.size(), tcommentVoList);
                }
                // listComments tracks every comment shown, as CourseListActivity's list does.
                listComments.addAll(tcommentVoList);
                // A reply with fewer than 15 comments is taken as the last page. A full one
                // advances page for the next request. For example, page 1 with 15 items moves page
                // to 2; page 2 with 7 items stops paging and page stays 2.
                if (tcommentVoList.size() > 0 && tcommentVoList.size() < 15) {
                    isHasMore = false;
                } else {
                    isHasMore = true;
                    page++;
                }
            } else {
                // An empty or null reply ends paging. On page 1 this stays silent and keeps any
                // adapter already shown; on later pages it shows a "no more" toast.
                isHasMore = false;
                if (page != 1) {
                    ViewHelper.showToast(getApplicationContext(), "暂无更多");
                }
            }
        }
        // Only the circle name is taken from the detail reply; the other fields keep the values
        // from the intent's note.
        if ("帖子详情".equals(action)) {
            noteRespone = (NoteRespone) obj;
            Note tnote = noteRespone.getNote();
            circleNameTV.setText(tnote.getCircleName());
        }

        // The icon, like count and event are updated only after the server accepts the like. The
        // updated note goes out with the list index so other screens can show the new count.
        if ("帖子赞操作".equals(action)) {
            zanIV.setImageResource(R.mipmap.zan_selected);
            note.setEvaluate(1);
            note.setGoodNum(note.getGoodNum() + 1);
            ViewHelper.showToast(this, "点赞成功");
            BussEvent bussEvent = new BussEvent(Contants.EVENT_UPDATE_NOTE, note);
            bussEvent.setIndex(index);
            EventBus.getDefault().post(bussEvent);
        }
    }

    @OnClick(R.id.pubTv)
    public void toComment() {
        // Posting a comment requires a login. A logged-out user is sent to the login screen, and
        // the comment screen is not opened afterwards.
        if (configUtil.getLogined()) {
            Intent intent = new Intent(this, NewNoteCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("note", note);
            intent.putExtra("index", index);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 跳转到用户信息页
     */
    @OnClick(R.id.topInfoRLay)
    public void toUserInfo() {
        Intent intent = new Intent(this, MemberInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("note", note);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 分享
     */
    @OnClick(R.id.shareIV)
    public void onShareIVOnClicked() {
        shareContent();
    }

    //EventBus subscriber: new comment posted
    public void onEventMainThread(BussEvent event) {
        // EventBus calls this on the main thread for every BussEvent, and only
        // EVENT_UPDATE_COMMENTLIST is handled. If no comment page has loaded yet, an adapter is
        // created over listComments (made empty if null) so the new comment can be shown at once.
        if (event.getEventType() == Contants.EVENT_UPDATE_COMMENTLIST) {
            if (noteCommentItemAdapter == null) {
                if (listComments == null) {
                    listComments = new ArrayList<NoteComment>();
                }
                noteCommentItemAdapter = new NoteCommentItemAdapter(NoteDetailActivity.this, listComments);
                commentRecyclerView.setAdapter(noteCommentItemAdapter);
            }
            NoteComment comment = event.getNoteComment();
            noteCommentItemAdapter.addData(comment);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    public void shareContent() {
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ
        };

        // The shared link is built from DOMAIN and the note id. Title and text are both the note
        // title.
        String shareTargetUrl = Contants.DOMAIN + "front/noteinfo/" + note.getNoteId();
        String title = note.getNoteTitle();
        String notePics = note.getNotePic();
        // When the note has no pictures, the default share image is used instead.
        if (TextUtils.isEmpty(notePics)) {
            notePics = Contants.SHARE_DEFAULT_IMG;
            UMImage image = new UMImage(NoteDetailActivity.this, notePics);
            new ShareAction(NoteDetailActivity.this).setDisplayList(displaylist)
                    .withText(title)
                    .withTitle(title)
                    .withTargetUrl(shareTargetUrl)
                    .withMedia(image)
                    .setListenerList(umShareListener)
                    .open();
        } else {
            // notePic holds comma-separated image URLs, and only the first is shared. For example
            // "a.jpg,b.jpg" shares "a.jpg".
            notePics = notePics.split(",")[0];
            UMImage image = new UMImage(NoteDetailActivity.this, notePics);
            new ShareAction(NoteDetailActivity.this).setDisplayList(displaylist)
                    .withText(title)
                    .withTitle(title)
                    .withTargetUrl(shareTargetUrl)
                    .withMedia(image)
                    .setListenerList(umShareListener)
                    .open();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK launches other apps for some platforms. Their results arrive here and must
        // be passed to UMShareAPI, or its callbacks may not reach umShareListener.
        UMShareAPI.get(NoteDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        Logger.d("result", "onActivityResult");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics SDK can track how long the
        // page was shown.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
