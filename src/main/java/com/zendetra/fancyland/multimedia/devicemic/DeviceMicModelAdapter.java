/*
 * Supplies a RecyclerView with eight labelled model cells and highlights the cell whose position
 * equals the model index stored in UserDataUnit. getItemCount builds the label list through
 * getModelStrList, so the list is filled before onBindViewHolder reads the field directly. A tap
 * passes the holder's current position to the listener given to setListener, then rebinds every
 * cell so the highlight follows the newly stored index.
 */
package com.zendetra.fancyland.multimedia.devicemic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;

import java.util.ArrayList;
import java.util.List;

public class DeviceMicModelAdapter extends RecyclerView.Adapter<DeviceMicModelAdapter.ViewHolder>{
    private static final String TAG = "DeviceMicModelAdapter";

    /**
     * Starts empty and is filled on demand, so the labels can use the context's string resources.
     */
    private List<String> modelStrList = new ArrayList<>();
    private Context context;
    private MyItemClickListener listener;

    public DeviceMicModelAdapter(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public List<String> getModelStrList() {
        // Builds only when the list is empty and a context exists. With a null context it stays
        // empty, and the grid shows no cells. Otherwise the labels are the Model string plus 1 to
        // 8.
        if(modelStrList.size() == 0 && context != null) {
            modelStrList = new ArrayList<>();
            for (int i=0; i < 8; i++) {
                modelStrList.add(context.getString(R.string.Model)+" "+(i+1));
            }
        }
        return modelStrList;
    }

    @NonNull
    @Override
    public DeviceMicModelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mode, parent, false);
        DeviceMicModelAdapter.ViewHolder holder = new DeviceMicModelAdapter.ViewHolder(view);

        // Attached once per holder. It reads the position at click time, so a recycled holder
        // reports where it is now.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setListener must have been called before any tap. The listener stores the index
                // before notifyDataSetChanged, so the rebind highlights the tapped cell.
                listener.onItemClick(holder.getAdapterPosition());
                DeviceMicModelAdapter.this.notifyDataSetChanged();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceMicModelAdapter.ViewHolder holder, int position) {
        holder.titleTextView.setText(modelStrList.get(position));
        // Both branches set a background, so a recycled view never keeps an old highlight.
        if(position == UserDataUnit.getInstance().getDeviceMicModelIndex()) {
            holder.contentView.setBackgroundResource(R.drawable.radius_cell_select_shape);
        }else {
            holder.contentView.setBackgroundResource(R.drawable.radius_cell_shape);
        }
    }

    @Override
    public int getItemCount() {
        return getModelStrList().size();
    }

    /**
     * Looks up the title and content views once for each inflated cell_mode view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        View contentView;

        public ViewHolder(@NonNull View view) {
            super(view);
            titleTextView = view.findViewById(R.id.titleTextView);
            contentView = view.findViewById(R.id.contentView);

        }
    }

    /**
     * Receives the tapped adapter position, which DeviceMicFragment stores as the model index.
     */
    public interface MyItemClickListener {
        void onItemClick(int position);
    }
}
