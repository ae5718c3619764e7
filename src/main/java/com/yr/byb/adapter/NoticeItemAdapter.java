/*
 * Lists messages and routes a tap on a message to the screen for the content it points at. Each
 * row shows either a plain title or, when the message has a picture, the title over that picture,
 * plus a description and a creation date. The click handler chooses the target screen from the
 * message's business type and builds a value object that holds only the parsed business id. The
 * shared message list is changed through addData and removeData, which notify the exact affected
 * range.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.activity.ContentDetailActivity;
import com.yr.byb.activity.CourseDetailActivity;
import com.yr.byb.activity.WebViewActivity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.course.CourseVo;
import com.yr.byb.model.message.MessageModel;
import com.yr.byb.model.product.ProductVo;
import com.yr.byb.model.templet.TempletVo;
import com.yr.byb.model.thesis.ThesisVo;

import java.util.List;

public class NoticeItemAdapter extends RecyclerView.Adapter<NoticeItemAdapter.ViewHolder> {
    private final Context mContext;
    private List<MessageModel> messageModelList;
    private LayoutInflater mLayoutInflater;

    public NoticeItemAdapter(Context context) {
        this.mContext = context;
    }

    public NoticeItemAdapter(Context context, List<MessageModel> messageModelList) {
        this.mContext = context;
        this.messageModelList = messageModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null instead of a holder when the adapter was built without a context.
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_message_info, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (messageModelList == null || messageModelList.size() == 0)
            return;
        final MessageModel messageModel = messageModelList.get(position);
        // Messages without a picture use the plain titleTV; otherwise titleFrame holds the title
        // over the image, and the other title view is hidden so only one title shows.
        if (TextUtils.isEmpty(messageModel.getPicUrl())) {
            viewHolder.titleTV.setVisibility(View.VISIBLE);
            viewHolder.titleFrame.setVisibility(View.GONE);
            viewHolder.titleTV.setText(messageModel.getTitle());
        } else {
            viewHolder.titleTV.setVisibility(View.GONE);
            viewHolder.titleFrame.setVisibility(View.VISIBLE);
            // Alpha 200 out of 255 keeps the title background partly see-through over the picture.
            viewHolder.titleTV2.getBackground().setAlpha(200);
            viewHolder.titleTV2.setText(messageModel.getTitle());
            //图片处理
            String url = messageModel.getPicUrl();
            // Relative paths get the static domain prefixed, so "/img/a.png" becomes STATIC_DOMAIN
            // + "/img/a.png"; any url containing "http" anywhere is used unchanged.
            if (url.indexOf("http") < 0) {
               url = Contants.STATIC_DOMAIN + url;
            }
            FileUtil.loadImage(url, viewHolder.picIV, true, true, false);
        }
        viewHolder.desTV.setText(messageModel.getDes());
        viewHolder.pubDateTV.setText(messageModel.getCreateDate());

        viewHolder.contentLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Business types are matched ignoring case. For the four known types the business
                // id must be an integer string, since Integer.parseInt throws on anything else.
                if ("templet".equalsIgnoreCase(messageModel.getBussType())) {
                    TempletVo templetVo = new TempletVo();
                    templetVo.setTempletId(Integer.parseInt(messageModel.getBussId()));
                    Intent intent = new Intent(mContext, ContentDetail1Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("templetVo", templetVo);
                    // The type extra tells ContentDetail1Activity which serialized object to read,
                    // because templet and product messages share that activity.
                    bundle.putString("type", "templet");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("product".equalsIgnoreCase(messageModel.getBussType())) {
                    ProductVo productVo = new ProductVo();
                    productVo.setProductId(Integer.parseInt(messageModel.getBussId()));
                    Intent intent = new Intent(mContext, ContentDetail1Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productVo", productVo);
                    bundle.putString("type", "product");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("thesis".equalsIgnoreCase(messageModel.getBussType())) {
                    ThesisVo thesisVo = new ThesisVo();
                    thesisVo.setId(Integer.parseInt(messageModel.getBussId()));
                    // Thesis messages open ContentDetailActivity rather than
                    // ContentDetail1Activity.
                    Intent intent = new Intent(mContext, ContentDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("thesisVo", thesisVo);
                    bundle.putString("type", "thesis");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if ("course".equalsIgnoreCase(messageModel.getBussType())) {
                    // Course messages carry no type extra, only the courseVo.
                    CourseVo courseVo = new CourseVo();
                    courseVo.setCourseId(Integer.parseInt(messageModel.getBussId()));
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseVo", courseVo);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // Any other type falls back to the message's link url, and nothing happens
                    // when that url is null or empty.
                    String url = messageModel.getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Zero when no list was supplied, so binding is never asked for a row of a null list.
        return messageModelList == null ? 0 : messageModelList.size();
    }

    /**
     * 加载更多  data添加数据
     *
     * @param position
     * @param models
     */
    public void addData(int position, List<MessageModel> models) {
        // The list must have been supplied at construction; the inserted models take positions
        // position through position+models.size()-1.
        messageModelList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * 删除item
     *
     * @param position
     */
    public void removeData(int position) {
        // Removes one message and animates only that row; later rows shift up by one.
        messageModelList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields from the item view when the
     * holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.titleTV)
        public TextView titleTV;  /*标题*/

        @Bind(R.id.titleFrame)
        public FrameLayout titleFrame;  /*标题*/
        @Bind(R.id.titleTV2)
        public TextView titleTV2;  /*标题*/
        @Bind(R.id.picIV)
        public ImageView picIV;

        @Bind(R.id.desTV)
        public TextView desTV;
        @Bind(R.id.pubDateTV)
        public TextView pubDateTV;
        @Bind(R.id.contentLay)
        public LinearLayout contentLay;  /*内容*/
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
