/*
 * Lists products with their logo, name, download count and view count, and opens the product
 * detail screen on a tap. Rows are inflated in onCreateViewHolder and filled from the product at
 * their position in onBindViewHolder. The shared product list can grow, shrink or be emptied
 * through addData, removeData and clearData, and each of these notifies the RecyclerView
 * afterwards.
 */
package com.yr.byb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yr.byb.R;
import com.yr.byb.activity.ContentDetail1Activity;
import com.yr.byb.core.Contants;
import com.yr.byb.core.util.FileUtil;
import com.yr.byb.model.product.ProductVo;

import java.util.List;

public class ProductItemAdapter extends RecyclerView.Adapter<ProductItemAdapter.ViewHolder> {
    private final Context mContext;
    private List<ProductVo> productVoList;
    private LayoutInflater mLayoutInflater;

    public ProductItemAdapter(Context context) {
        mContext = context;
    }

    public ProductItemAdapter(Context context, List<ProductVo> productVoList) {
        mContext = context;
        this.productVoList = productVoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No holder is made when the adapter has no context; null is returned instead.
        if (mContext == null)
            return null;
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_product_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (productVoList == null || productVoList.size() == 0)
            return;
        //设置基本信息
        final ProductVo productVo = productVoList.get(position);

        // The logo is always treated as a path under STATIC_DOMAIN, unlike message pictures, which
        // may already be full urls.
        String url  = Contants.STATIC_DOMAIN + productVo.getLogo();
        FileUtil.loadImage(url, viewHolder.productLogo, true, true, false);

        viewHolder.productName.setText(productVo.getProductName());

        // Appending an empty string turns the counts into text, so setText is not given an int
        // that it would treat as a resource id.
        viewHolder.downCountTV.setText(productVo.getDownNum() + "");
        viewHolder.viewCountTV.setText(productVo.getPageViewcount() + "");

        viewHolder.productParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ContentDetail1Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("productVo", productVo);
                bundle.putString("type", "product");
                // The index extra is the position as it was when this row was bound.
                bundle.putInt("index", position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return productVoList == null ? 0 : productVoList.size();
    }

    /**
     * 加载更多  data添加数据
     *
     * @param position
     * @param models
     */
    public void addData(int position, List<ProductVo> models) {
        // Needs the list from the two-argument constructor; for example, adding 3 models at
        // position 10 of a 10-item list appends rows 10 to 12.
        productVoList.addAll(position, models);
        notifyItemRangeInserted(position, models.size());
    }

    /**
     * 删除item
     *
     * @param position
     */
    public void removeData(int position) {
        // Rows after position move up by one.
        productVoList.remove(position);
        notifyItemRemoved(position);
    }

    public void clearData() {
        // Empties the shared list in place and redraws every row, since no single range describes
        // the change.
        productVoList.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.product_parent_layout)
        public MaterialRippleLayout productParentLayout;
        @Bind(R.id.productLogo)
        public RoundedImageView productLogo;
        @Bind(R.id.productNameTV)
        public TextView productName;  /*标题*/
        @Bind(R.id.downCountTV)
        public TextView downCountTV;
        @Bind(R.id.viewCountTV)
        public TextView viewCountTV;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
