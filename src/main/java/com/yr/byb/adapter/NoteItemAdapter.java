/*
 * Shows notes in a RecyclerView using item_list_note rows. Each row gets the title, the content
 * with HTML removed, the counts, the author's avatar and name, the publish time, a like icon and
 * up to three pictures. onBindViewHolder fills the holder from the note at the position and sets
 * two clicks: one opens NoteDetailActivity with the note and its index, the other opens an action
 * sheet that posts share or report events to the default EventBus. The list is kept by reference
 * and changed through addData, removeData and setNoteVoList; only the first two notify the
 * adapter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.activity.NoteDetailActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.event.BussEvent;
import com.yr.byb.core.util.CommonUtils;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.core.util.Logger;
import com.yr.byb.core.view.dialog.ActionSheetDialog;
import com.yr.byb.model.note.Note;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 笔记适配器
 */
public class NoteItemAdapter extends RecyclerView.Adapter<NoteItemAdapter.ViewHolder>
{
	/**
	 * Kept by reference and returned as is by getNoteVoList, so changes made outside reach the
	 * adapter without any notify call.
	 */
	private List<Note> noteVoList;
	private final Context mContext;
	private LayoutInflater mLayoutInflater;

	/**
	 * 默认构造器
	 * 
	 * @param context
	 */
	public NoteItemAdapter(Context context)
	{
		mContext = context;
	}

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 * @param noteVoList
	 *            数据列表
	 */
	public NoteItemAdapter(Context context, List<Note> noteVoList)
	{
		this.noteVoList = noteVoList;
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		if (mContext == null)
			return null;
		mLayoutInflater = LayoutInflater.from(mContext);
		return new ViewHolder(mLayoutInflater.inflate(R.layout.item_list_note, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position)
	{
		if (noteVoList == null || noteVoList.size() == 0)
			return;
		final Note note = noteVoList.get(position);
		// 图片url
		String imageUrl = note.getNotePic();
		// 是否点赞
		if (note.getEvaluate() == 1)
		{
			// An evaluate of 1 shows the selected like icon. Any other value sets the gray color
			// resource as the image, which also resets a recycled row.
			viewHolder.zanIV.setImageResource(R.mipmap.zan_selected);
		}
		else
		{
			viewHolder.zanIV.setImageResource(R.color.gray);
		}
		// A recycled row may still show another note's pictures, so all three layouts start hidden.
		viewHolder.picLay1.setVisibility(View.GONE);
		viewHolder.picLay2.setVisibility(View.GONE);
		viewHolder.picLay3.setVisibility(View.GONE);
		// 判断是否有值
		if (!TextUtils.isEmpty(imageUrl))
		{
			// split drops trailing empty strings, so a,b, gives two URLs, while ,a gives an empty
			// first URL and still counts as two. A count above three matches no branch and leaves
			// every picture layout hidden.
			String[] imageUrls = imageUrl.split(",");
			// 如果一张图片
			if (imageUrls.length == 1)
			{
				// Each count makes only its own layout visible; the GONE calls above have already
				// hidden the others.
				viewHolder.picLay1.setVisibility(View.VISIBLE);
				FileUtil.loadImage(imageUrls[0], viewHolder.imgLay1IV, true, true, false);
				
			}
			// 两张图片加载
			if (imageUrls.length == 2)
			{
				viewHolder.picLay2.setVisibility(View.VISIBLE);
				
				FileUtil.loadImage(imageUrls[0], viewHolder.imgLay2IV1, true, true, false);
				FileUtil.loadImage(imageUrls[1], viewHolder.imgLay2IV2, true, true, false);
			}
			// 3张图片加载
			if (imageUrls.length == 3)
			{
				viewHolder.picLay3.setVisibility(View.VISIBLE);
				FileUtil.loadImage(imageUrls[0], viewHolder.imgLay3IV1, true, true, false);
				FileUtil.loadImage(imageUrls[1], viewHolder.imgLay3IV2, true, true, false);
				FileUtil.loadImage(imageUrls[2], viewHolder.imgLay3IV3, true, true, false);
			}
		}
		viewHolder.noteTitleTV.setText(note.getNoteTitle());
		viewHolder.noteContentTV.setText(CommonUtils.removeHtmlTag(note.getNoteContent()));
		// Adding an empty string turns the count into text, so setText shows the number instead of
		// reading it as a resource id; e.g. 12 is shown as 12.
		viewHolder.commentCountTV.setText(note.getCommentNum() + "");
		viewHolder.zanCountTV.setText(note.getGoodNum() + "");
		viewHolder.viewCountTV.setText(note.getViewNum() + "");
		String url = note.getHeadUrl();
		// A URL containing http nowhere gets Contants.STATIC_DOMAIN put in front of it, e.g.
		// /u/1.png; any other URL is used unchanged.
		if (url.indexOf("http") < 0)
		{
			url = Contants.STATIC_DOMAIN + url;
		}
		FileUtil.loadImage(url, viewHolder.headIV, true, true, false);
		viewHolder.pubName.setText(note.getUserName());
		String pdate = "";
		if (!TextUtils.isEmpty(note.getNotePubtime()))
		{
			// notePubtime is a string of epoch milliseconds parsed with Long.valueOf. A
			// non-numeric value throws NumberFormatException, while an empty or null one leaves
			// the date blank.
			pdate = CommonUtils.formatDate(new Date(Long.valueOf(note.getNotePubtime())), "yyyy-MM-dd HH:mm:ss");
		}
		viewHolder.pubDate.setText(pdate);

		// note is final and captured, so the click opens the note this row was bound with; its
		// index is looked up at the tap, as rows may have shifted since the bind.
		viewHolder.noteParentLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, NoteDetailActivity.class);
				// NEW_TASK allows the detail screen to start from a context that is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("note", note);
				// The note's current position is passed as "index" alongside the serialized note.
				bundle.putInt("index", noteVoList.indexOf(note));
				// If the note has been removed since this row was bound, the index sent is -1.
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		// 其它操作
		viewHolder.otherLay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.i(" ==================== otherLay ");
				// Builds an action sheet with two items, share and then report. Each item posts an
				// event carrying this row's note and ignores which.
				new ActionSheetDialog(mContext)
				.builder()
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.addSheetItem("分享", ActionSheetDialog.SheetItemColor.ORG,
						new ActionSheetDialog.OnSheetItemClickListener()
				{
					@Override
					public void onClick(int which)
					{
						//扩展EventBus事件，note为操作的对象
						BussEvent bussEvent = new BussEvent(Contants.EVENT_SHARE_NOTE, note);
						// The default EventBus delivers the event to whatever subscriber handles
						// EVENT_SHARE_NOTE; this adapter keeps no reference to that subscriber.
						EventBus.getDefault().post(bussEvent);
					}
				})
				.addSheetItem("举报", ActionSheetDialog.SheetItemColor.ORG,
						new ActionSheetDialog.OnSheetItemClickListener()
				{
					@Override
					public void onClick(int which)
					{
						//扩展EventBus事件，note为操作的对象
						BussEvent bussEvent = new BussEvent(Contants.EVENT_REPORT_NOTE, note);
						// Same pattern as share, but with the EVENT_REPORT_NOTE code.
						EventBus.getDefault().post(bussEvent);
					}
				})
				.show();
			}
		});
	}

	@Override
	public int getItemCount()
	{
		// A null list counts as zero rows, so onBindViewHolder is not called for any position.
		return noteVoList == null ? 0 : noteVoList.size();
	}

	/**
	 * 在指定位置插入数据列表中的每个元素
	 * 
	 * @param startPosition
	 *            起始位置
	 * @param models
	 *            数据列表
	 */
	public void addData(int startPosition, List<Note> models)
	{
		// startPosition must lie between 0 and the current size, and only 0 works on a null list.
		// E.g. with 5 notes, adding two at 0 puts them first and notifies positions 0 and 1.
		if (noteVoList == null)
			noteVoList = new ArrayList<>();
		noteVoList.addAll(startPosition, models);
		notifyItemRangeInserted(startPosition, models.size());
	}

	/**
	 * 移除指定位置元素
	 * 
	 * @param position
	 *            待移除位置元素
	 */
	public void removeData(int position)
	{
		// Removes by index and notifies that one row. The rows after it shift up, which is why the
		// detail click looks up the index at tap time.
		noteVoList.remove(position);
		notifyItemRemoved(position);
	}
	
	public List<Note> getNoteVoList()
	{
		return noteVoList;
	}

	public void setNoteVoList(List<Note> noteVoList)
	{
		// Swaps the list without any notify call, so the caller has to notify the adapter before
		// the rows change.
		this.noteVoList = noteVoList;
	}

	/**
	 * 视图控制类
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.picLay1)
		public LinearLayout picLay1;
		@Bind(R.id.picLay2)
		public LinearLayout picLay2;
		@Bind(R.id.picLay3)
		public LinearLayout picLay3;
		@Bind(R.id.imgLay1IV)
		public ImageView imgLay1IV;
		@Bind(R.id.imgLay2IV1)
		public ImageView imgLay2IV1;
		@Bind(R.id.imgLay2IV2)
		public ImageView imgLay2IV2;
		@Bind(R.id.imgLay3IV1)
		public ImageView imgLay3IV1;
		@Bind(R.id.imgLay3IV2)
		public ImageView imgLay3IV2;
		@Bind(R.id.imgLay3IV3)
		public ImageView imgLay3IV3;
		@Bind(R.id.zanIV)
		public ImageView zanIV;
		@Bind(R.id.noteTitleTV)
		public TextView noteTitleTV;
		@Bind(R.id.noteContentTV)
		public TextView noteContentTV;
		@Bind(R.id.commentCountTV)
		public TextView commentCountTV;
		@Bind(R.id.zanCountTV)
		public TextView zanCountTV;
		@Bind(R.id.headIV)
		public RoundedImageView headIV;
		@Bind(R.id.pubName)
		public TextView pubName;
		@Bind(R.id.pubDate)
		public TextView pubDate;
		@Bind(R.id.viewCountTV)
		public TextView viewCountTV;
		
		@Bind(R.id.bh_parent_layout)
		public MaterialRippleLayout noteParentLayout;
		@Bind(R.id.otherLay)
		public LinearLayout otherLay;

		/**
		 * 构造器
		 * 
		 * @param view
		 */
		ViewHolder(View view)
		{
			super(view);
			// Fills the annotated fields through NoteItemAdapter$ViewHolder$$ViewBinder; that
			// binder assigns them directly, which is why they are public.
			ButterKnife.bind(this, view);
		}
	}

}
