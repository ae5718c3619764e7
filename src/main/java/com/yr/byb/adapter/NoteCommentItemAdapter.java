/*
 * Shows note comments in a RecyclerView, one item_replay_list row per comment, with the replied-to
 * comment nested below when the comment is a reply. onCreateViewHolder inflates a row, and the
 * ViewHolder binds its views. onBindViewHolder fills those views from the list entry at the
 * position and attaches a click that opens the reply screen, or the login screen when no one is
 * logged in. The list is shared by reference with the caller; addData and removeData change it and
 * then send the matching notify call, so the RecyclerView stays in step with it.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.activity.LoginActivity;
import com.yr.byb.activity.NewNoteCommentActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.CommonUtils;
import com.yr.byb.core.util.ConfigUtil;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.note.NoteComment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 笔记评论适配器
 */
public class NoteCommentItemAdapter extends RecyclerView.Adapter<NoteCommentItemAdapter.ViewHolder>
{
	/**
	 * Kept by reference, not copied; while it is null, getItemCount reports zero rows.
	 */
	private List<NoteComment> noteCommentVoList;
	private final Context mContext;
	private LayoutInflater mLayoutInflater;

	/**
	 * Read when a row is tapped, not when it is bound, to choose between the reply screen and the
	 * login screen.
	 */
	private ConfigUtil configUtil;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 */
	public NoteCommentItemAdapter(Context context)
	{
		mContext = context;
		configUtil = ConfigUtil.getInstance(context);
	}

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 * @param noteCommentVoList
	 *            数据列表
	 */
	public NoteCommentItemAdapter(Context context, List<NoteComment> noteCommentVoList)
	{
		this.noteCommentVoList = noteCommentVoList;
		mContext = context;

		configUtil = ConfigUtil.getInstance(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		// Without a context no row can be inflated, so null is returned.
		if (mContext == null)
			return null;
		mLayoutInflater = LayoutInflater.from(mContext);
		// Passing the parent with attachToRoot false gives the row the parent's layout params
		// without adding it; RecyclerView adds the row itself.
		return new ViewHolder(mLayoutInflater.inflate(R.layout.item_replay_list, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position)
	{
		// With no data the method returns early and leaves the row as it is.
		if (noteCommentVoList == null || noteCommentVoList.size() == 0)
			return;
		final NoteComment noteComment = noteCommentVoList.get(position);
		// 评论
		if (noteComment != null)
		{
			// Concatenation turns the floor into text, e.g. 3 becomes 3楼.
			viewHolder.floorTV.setText(noteComment.getFloor() + "楼");
			viewHolder.commentTV.setText(CommonUtils.removeHtmlTag(noteComment.getCommentContent()));
			viewHolder.userNameTV.setText(noteComment.getUserName());
			String url = noteComment.getHeadUrl();
			// A URL that contains http nowhere is taken as a relative path, so /a.png becomes
			// Contants.STATIC_DOMAIN followed by /a.png; a URL that does contain http is used
			// unchanged.
			if (url.indexOf("http") < 0)
			{
				url = Contants.STATIC_DOMAIN + url;
			}
			FileUtil.loadImage(url, viewHolder.headIV, true, true, false);

			Date date = noteComment.getCommentTime();
			String pubTime = "";
			// A missing time leaves the empty string, so a recycled row never keeps an older
			// comment's time.
			if (date != null)
			{
				pubTime = CommonUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
			}
			viewHolder.commentTimeTV.setText(pubTime);

			// 如果是回复别人的
			if (!TextUtils.isEmpty(noteComment.getReplyCommentId()))
			{
				// The reply box is filled from getReplayComment only when getReplyCommentId is
				// neither null nor empty; otherwise GONE hides the box, so it takes no space.
				NoteComment replayComment = noteComment.getReplayComment();
				viewHolder.replayLay.setVisibility(View.VISIBLE);

				viewHolder.rfloorTV.setText(replayComment.getFloor() + "楼");
				viewHolder.rcommentTV.setText(CommonUtils.removeHtmlTag(replayComment.getCommentContent()));
				viewHolder.ruserNameTV.setText(replayComment.getUserName());
				// A reply with no time clears the text a recycled row may still show.
				if (replayComment.getCommentTime() != null)
				{
					pubTime = CommonUtils.formatDate(replayComment.getCommentTime(), "yyyy-MM-dd HH:mm:ss");
					viewHolder.rcommentTimeTV.setText(pubTime);
				}
				else
				{
					viewHolder.rcommentTimeTV.setText("");
				}
			}
			else
			{
				viewHolder.replayLay.setVisibility(View.GONE);
			}
			// 点击内容布局回复该评论
			viewHolder.commentLay.setOnClickListener(new View.OnClickListener()
			{
				// Each bind replaces the previous listener. The final noteComment it captures is
				// the comment this row was last bound with.
				@Override
				public void onClick(View v)
				{
					// 已登录则进入回复页面，未登录则跳转到登录页面
					if (configUtil.getLogined())
					{
						Intent intent = new Intent(mContext, NewNoteCommentActivity.class);
						// NEW_TASK lets startActivity work when mContext is not an Activity, such
						// as an application context.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						// The reply screen receives type set to replay and the whole comment
						// serialized under noteComment.
						intent.putExtra("type", "replay");
						bundle.putSerializable("noteComment", noteComment);
						intent.putExtras(bundle);
						mContext.startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(mContext, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount()
	{
		return noteCommentVoList == null ? 0 : noteCommentVoList.size();
	}

	/**
	 * 在指定位置插入数据列表中的每个元素
	 * 
	 * @param startPosition
	 *            起始位置
	 * @param models
	 *            数据列表
	 */
	public void addData(int startPosition, List<NoteComment> models)
	{
		// startPosition must lie between 0 and the current size, and on a null list only 0 works.
		// E.g. with 5 items, adding three at 5 appends them at positions 5 to 7 and notifies that
		// range.
		if (noteCommentVoList == null)
			noteCommentVoList = new ArrayList<>();
		noteCommentVoList.addAll(startPosition, models);
		notifyItemRangeInserted(startPosition, models.size());
	}
	
	/**
	 * 在末尾添加一个元素
	 * 
	 * @param model
	 */
	public void addData(NoteComment model)
	{
		// A newly created list triggers a full refresh. An existing list notifies only the new
		// last position; e.g. a size of 4 after the add gives position 3.
		if(noteCommentVoList == null)
		{
			noteCommentVoList = new ArrayList<>();
			noteCommentVoList.add(model);
			
			notifyDataSetChanged();
		}
		else
		{
			noteCommentVoList.add(model);
			notifyItemInserted(noteCommentVoList.size() - 1);
		}
	}

	/**
	 * 移除指定位置元素
	 * 
	 * @param position
	 *            待移除位置元素
	 */
	public void removeData(int position)
	{
		// remove(int) removes by index, and the rows after it move up one; notifyItemRemoved lets
		// the RecyclerView animate the gap.
		noteCommentVoList.remove(position);
		notifyItemRemoved(position);
	}

	/**
	 * 视图控制类
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.headIV)
		public RoundedImageView headIV;
		@Bind(R.id.userNameTV)
		public TextView userNameTV;
		@Bind(R.id.commentTimeTV)
		public TextView commentTimeTV;
		@Bind(R.id.floorTV)
		public TextView floorTV;
		@Bind(R.id.commentTV)
		public TextView commentTV;
		@Bind(R.id.replayLay)
		public LinearLayout replayLay; // 回复布局LinearLayout
		@Bind(R.id.commentLay)
		public LinearLayout commentLay; // 内容布局LinearLayout
		@Bind(R.id.ruserNameTV)
		public TextView ruserNameTV;
		@Bind(R.id.rcommentTimeTV)
		public TextView rcommentTimeTV;
		@Bind(R.id.rfloorTV)
		public TextView rfloorTV;
		@Bind(R.id.rcommentTV)
		public TextView rcommentTV;

		/**
		 * 构造器
		 * 
		 * @param view
		 */
		ViewHolder(View view)
		{
			super(view);
			// Fills the @Bind fields through the matching ViewBinder. The fields are public
			// because the binder assigns them from outside the holder.
			ButterKnife.bind(this, view);
		}
	}
}
