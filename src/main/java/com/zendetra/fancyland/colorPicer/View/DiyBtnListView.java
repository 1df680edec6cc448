/*
 * Shows six fixed slots, each a container, a title and a selection image from
 * R.layout.view_diybtnlist, kept at matching indexes in three lists. setDiyModelList paints each
 * slot from the DiyBean at its index. setSelectIndex and onClick move the selection by hiding the
 * old image, showing the new one and repainting both slots through notifyItemChanged, and onClick
 * also hands the tapped bean to OnDiyBtnListViewItemListener. setDiyModelList has to come before
 * any selection change, since notifyItemChanged reads the model list.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.DiyBean;

import java.util.ArrayList;
import java.util.List;

public class DiyBtnListView extends ConstraintLayout implements View.OnClickListener {

    private List<DiyBean> diyModelList;
    private List<TextView> diyTextViewList = new ArrayList();
    private List<View> diyViewList = new ArrayList();
    private List<ImageView> diySelectViewList = new ArrayList();
    /**
     * Stays null until setSelectIndex runs; until then onClick reports taps but leaves the
     * selection where it is.
     */
    private ImageView currentSelectImage;
    private int selectIndex = 0;
    private OnDiyBtnListViewItemListener onDiyBtnListViewItemListener;

    public void setOnDiyBtnListViewItemListener(OnDiyBtnListViewItemListener lis) {
        this.onDiyBtnListViewItemListener = lis;
    }
    /**
     * index must be 0..5: notifyItemChanged skips larger values, but the image lookup below does
     * not. The old slot is repainted after the new one, so selecting the current slot again just
     * repaints it.
     */
    public void setSelectIndex(int index) {
        if (currentSelectImage != null) {
            currentSelectImage.setVisibility(GONE);
        }
        int tmpIndex = selectIndex;
        selectIndex = index;
        notifyItemChanged(selectIndex);
        notifyItemChanged(tmpIndex);
        currentSelectImage = diySelectViewList.get(index);
        currentSelectImage.setVisibility(View.VISIBLE);
    }
    /**
     * Redraws the slot's title and background; only the selected slot gets R.color.btn_color in
     * place of white as the second color of the rectangle.
     */
    public void notifyItemChanged(int index) {
        if(index >= diyViewList.size())
            return;

        DiyBean model = diyModelList.get(index);
        diyTextViewList.get(index).setText(model.getTitle());
        View v = diyViewList.get(index);
        if (index == selectIndex)
            v.setBackground(ViewUtils.createRectangleDrawable(model.getColor(),
                    getResources().getColor(R.color.btn_color),8,24.0f));
        else
            v.setBackground(ViewUtils.createRectangleDrawable(model.getColor(),
                    Color.WHITE,8,24.0f));
    }

    /**
     * Expects at least six beans, one per slot, and gives every slot a white second color whatever
     * selectIndex is.
     */
    public void setDiyModelList(List<DiyBean> diyModelList, boolean initView) {

        this.diyModelList = diyModelList;
        int i = 0;
        // 实现数据与UI的绑定
        for (View v : diyViewList) {
            DiyBean model = diyModelList.get(i);
            diyTextViewList.get(i).setText(model.getTitle());
            v.setBackground(ViewUtils.createRectangleDrawable(model.getColor(),
                    Color.WHITE,8,24.0f));
            i++;
        }
    }

    public DiyBtnListView(Context context) {
        this(context, null);
    }

    public DiyBtnListView(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public DiyBtnListView(Context context, AttributeSet atts, int style) {
        super(context, atts, style);
        initSubView(context);
    }

    /**
     * The three lists are filled in the same slot order, so index i in each refers to the same
     * slot. Both the container and the title get this view as click listener.
     */
    private void initSubView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_diybtnlist, this, true);

        View v1 = contentView.findViewById(R.id.content_view1);
        View v2 = contentView.findViewById(R.id.content_view2);
        View v3 = contentView.findViewById(R.id.content_view3);
        View v4 = contentView.findViewById(R.id.content_view4);
        View v5 = contentView.findViewById(R.id.content_view5);
        View v6 = contentView.findViewById(R.id.content_view6);

        diyViewList.add(v1);
        diyViewList.add(v2);
        diyViewList.add(v3);
        diyViewList.add(v4);
        diyViewList.add(v5);
        diyViewList.add(v6);
        for (View v : diyViewList) {
            v.setOnClickListener(this);
        }

        ImageView s1 = (ImageView) contentView.findViewById(R.id.selectImgView1);
        ImageView s2 = (ImageView) contentView.findViewById(R.id.selectImgView2);
        ImageView s3 = (ImageView) contentView.findViewById(R.id.selectImgView3);
        ImageView s4 = (ImageView) contentView.findViewById(R.id.selectImgView4);
        ImageView s5 = (ImageView) contentView.findViewById(R.id.selectImgView5);
        ImageView s6 = (ImageView) contentView.findViewById(R.id.selectImgView6);

        diySelectViewList.add(s1);
        diySelectViewList.add(s2);
        diySelectViewList.add(s3);
        diySelectViewList.add(s4);
        diySelectViewList.add(s5);
        diySelectViewList.add(s6);

        TextView tv1 = (TextView) contentView.findViewById(R.id.text_view1);
        TextView tv2 = (TextView) contentView.findViewById(R.id.text_view2);
        TextView tv3 = (TextView) contentView.findViewById(R.id.text_view3);
        TextView tv4 = (TextView) contentView.findViewById(R.id.text_view4);
        TextView tv5 = (TextView) contentView.findViewById(R.id.text_view5);
        TextView tv6 = (TextView) contentView.findViewById(R.id.text_view6);

        diyTextViewList.add(tv1);
        diyTextViewList.add(tv2);
        diyTextViewList.add(tv3);
        diyTextViewList.add(tv4);
        diyTextViewList.add(tv5);
        diyTextViewList.add(tv6);

        for (TextView v : diyTextViewList) {
            v.setOnClickListener(this);
        }
    }


    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

        super.onLayout(b, i, i1, i2, i3);
    }

    @Override
    public void onClick(View view) {
        int index = 0;
        // Either the container id or the title id of a slot gives its index; any other id falls
        // back to slot 0.
        switch (view.getId()) {
            case R.id.content_view1:
            case R.id.text_view1:
                index = 0;
                break;
            case R.id.content_view2:
            case R.id.text_view2:
                index = 1;
                break;
            case R.id.content_view3:
            case R.id.text_view3:
                index = 2;
                break;
            case R.id.content_view4:
            case R.id.text_view4:
                index = 3;
                break;
            case R.id.content_view5:
            case R.id.text_view5:
                index = 4;
                break;
            case R.id.content_view6:
            case R.id.text_view6:
                index = 5;
                break;
            default:
                index = 0;
                break;
        }

        // The selection only moves once setSelectIndex has set currentSelectImage.
        if (currentSelectImage != null) {
            currentSelectImage.setVisibility(GONE);
            currentSelectImage = diySelectViewList.get(index);
            currentSelectImage.setVisibility(View.VISIBLE);
            int tmpIndex = selectIndex;
            selectIndex = index;
            notifyItemChanged(index);
            notifyItemChanged(tmpIndex);
        }

        Log.d("TTTT", Thread.currentThread().getName());
        if(onDiyBtnListViewItemListener != null) {
            // The listener gets the tapped slot's bean and its index.
            onDiyBtnListViewItemListener.onDiyBtn(diyModelList.get(index),index);
        }
    }

    public interface OnDiyBtnListViewItemListener {
        void onDiyBtn(DiyBean diyModel, int i);
    }
}
