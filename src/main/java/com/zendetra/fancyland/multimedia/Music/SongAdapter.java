/*
 * Binds each Song's title into a cell_mode row and gives the row the selected background when its
 * position equals UserDataUnit's play index. A tap reports the row's current adapter position to
 * the listener.
 */
package com.zendetra.fancyland.multimedia.Music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;

import java.util.List;

/**
 * Lists the song titles and highlights the one whose index UserDataUnit holds as playing.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {

    private MyItemClickListener listener;
    private List<Song> songList;

    public interface MyItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        View contentView;

        public ViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.titleTextView);
            contentView = view.findViewById(R.id.contentView);
        }
    }

    public SongAdapter(List<Song> songList) {
        this.songList = songList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell_mode layout must contain titleTextView and contentView for the ViewHolder to
        // find them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTextView.setText(songList.get(position).getSong());
        // The play index is read only at bind time, so after it changes the rows must be rebound
        // before the highlight moves.
        holder.contentView.setBackgroundResource(position == UserDataUnit.getInstance().getMisicPlayIndex()
                ? R.drawable.radius_cell_select_shape : R.drawable.radius_cell_shape);
        // Reads the position when the tap happens, not the one captured at bind, so a row that has
        // moved reports its current index.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }
}
