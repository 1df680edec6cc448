/*
 * Lists mode titles and highlights the one whose position matches the selected index kept in the
 * UserDataUnit singleton, not in the adapter. Each bind sets the row's background from that index.
 * A tap reports the position to the listener, stores the new index and redraws the old and new
 * rows.
 */
package com.zendetra.fancyland.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;

import java.util.List;

public class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder> {


    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    private MyItemClickListener listener;
    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public interface MyItemClickListener{
        void onItemClick(int position);
    }
    private static final String TAG = "SongAdapter";
    private List<String> modeTitleList;


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;
        View songView;
        View contentView;

        public ViewHolder (View view) {
            super(view);
            // The whole cell root takes the click, while contentView only carries the background.
            songView = view;
            titleTextView = view.findViewById(R.id.titleTextView);
            contentView = view.findViewById(R.id.contentView);
        }
    }

    public ModeAdapter (List<String> modeTitleList) {
        this.modeTitleList = modeTitleList;
    }

    @Override
    public ModeAdapter.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mode, parent, false);
        ModeAdapter.ViewHolder holder = new ModeAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, final int position) {
        final String title = modeTitleList.get(position);
        holder.titleTextView.setText(title);
        // Example: with stored index 2, row 2 gets the selected shape and all other rows the plain
        // one. Both branches set a background so recycled rows lose a stale highlight.
        if (position == UserDataUnit.getInstance().getModelSelectIndex()) {
            holder.contentView.setBackgroundResource(R.drawable.radius_cell_select_shape);
        } else{
            holder.contentView.setBackgroundResource(R.drawable.radius_cell_shape);
        }
        holder.songView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the stored index changes, so the listener can still read the
                // previous selection from UserDataUnit.
                listener.onItemClick(holder.getAdapterPosition());
                // Redraw both the previously selected and the newly selected cell
                int old = UserDataUnit.getInstance().getModelSelectIndex();
                UserDataUnit.getInstance().setModelSelectIndex(position);
                // Example: with old index 0 and a tap on row 3, rows 0 and 3 rebind. Tapping the
                // selected row notifies that row twice.
                notifyItemChanged(old);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount () {
        return modeTitleList.size();
    }

}
