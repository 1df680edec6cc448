/*
 * Inflates or wraps the fragment_music_play layout and exposes fourteen of its descendant views,
 * plus the root ConstraintLayout, as typed final fields. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. An instance therefore exists only when every
 * field holds a view. bind looks the ids up in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that resource.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlView;

public final class FragmentMusicPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final SegmentedControlView musicModeSeg;

  @NonNull
  public final ConstraintLayout playContentView;

  @NonNull
  public final ImageButton playModeImgView;

  @NonNull
  public final TextView playingDuration;

  @NonNull
  public final ImageButton playingNext;

  @NonNull
  public final ImageButton playingPlay;

  @NonNull
  public final ImageButton playingPrevious;

  @NonNull
  public final TextView playingSong;

  @NonNull
  public final TextView playingTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FCSlider slider;

  private FragmentMusicPlayBinding(@NonNull ConstraintLayout rootView, @NonNull View divider0,
      @NonNull View divider1, @NonNull SegmentedControlView musicModeSeg,
      @NonNull ConstraintLayout playContentView, @NonNull ImageButton playModeImgView,
      @NonNull TextView playingDuration, @NonNull ImageButton playingNext,
      @NonNull ImageButton playingPlay, @NonNull ImageButton playingPrevious,
      @NonNull TextView playingSong, @NonNull TextView playingTime,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull FCSlider slider) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.musicModeSeg = musicModeSeg;
    this.playContentView = playContentView;
    this.playModeImgView = playModeImgView;
    this.playingDuration = playingDuration;
    this.playingNext = playingNext;
    this.playingPlay = playingPlay;
    this.playingPrevious = playingPrevious;
    this.playingSong = playingSong;
    this.playingTime = playingTime;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied; the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by the addView below. A
    // true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and falls to the error path with id still holding the id
    // that was not found. If divider0 is found but divider1 is not, id equals R.id.divider1 and
    // the message names that resource.
    missingId: {
      id = R.id.divider0;
      View divider0 = rootView.findViewById(id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.musicModeSeg;
      // A view with this id but another class raises ClassCastException rather than the
      // missing-view error.
      SegmentedControlView musicModeSeg = (SegmentedControlView) rootView.findViewById(id);
      if (musicModeSeg == null) {
        break missingId;
      }

      id = R.id.playContentView;
      ConstraintLayout playContentView = (ConstraintLayout) rootView.findViewById(id);
      if (playContentView == null) {
        break missingId;
      }

      id = R.id.playModeImgView;
      ImageButton playModeImgView = (ImageButton) rootView.findViewById(id);
      if (playModeImgView == null) {
        break missingId;
      }

      id = R.id.playing_duration;
      TextView playingDuration = (TextView) rootView.findViewById(id);
      if (playingDuration == null) {
        break missingId;
      }

      id = R.id.playing_next;
      ImageButton playingNext = (ImageButton) rootView.findViewById(id);
      if (playingNext == null) {
        break missingId;
      }

      id = R.id.playing_play;
      ImageButton playingPlay = (ImageButton) rootView.findViewById(id);
      if (playingPlay == null) {
        break missingId;
      }

      id = R.id.playing_previous;
      ImageButton playingPrevious = (ImageButton) rootView.findViewById(id);
      if (playingPrevious == null) {
        break missingId;
      }

      id = R.id.playing_song;
      TextView playingSong = (TextView) rootView.findViewById(id);
      if (playingSong == null) {
        break missingId;
      }

      id = R.id.playing_time;
      TextView playingTime = (TextView) rootView.findViewById(id);
      if (playingTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slider;
      FCSlider slider = (FCSlider) rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      // The root itself is cast too, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children were found.
      return new FragmentMusicPlayBinding((ConstraintLayout) rootView, divider0, divider1,
          musicModeSeg, playContentView, playModeImgView, playingDuration, playingNext,
          playingPlay, playingPrevious, playingSong, playingTime, recyclerView, seekBar, slider);
    }
    // Only the first missing id in lookup order is reported, because the ids after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
